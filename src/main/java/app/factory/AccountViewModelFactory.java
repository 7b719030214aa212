package app.factory;

import api.VisitCodeListApi;

import app.visitcode.VisitCodeListViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates VisitCodeListViewModel over VisitCodeListApi.
 */
public final class AccountViewModelFactory extends ViewModelProvider.Factory {
    public final VisitCodeListApi repository;

    /**
     * modelClass is ignored. Each call builds a new view model with the shared repository.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new VisitCodeListViewModel(this.repository));
    }

    public AccountViewModelFactory(@aa.NonNull VisitCodeListApi repository) {
        this.repository = repository;
    }
}
