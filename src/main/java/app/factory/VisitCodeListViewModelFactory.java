/*
 * Builds a VisitCodeListViewModel around the given VisitCodeListApi for ViewModelProvider. create
 * ignores modelClass and always returns that view model, cast without a check to T.
 */
package app.factory;

import api.VisitCodeListApi;

import app.visitcode.VisitCodeListViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class VisitCodeListViewModelFactory implements ViewModelProvider.Factory {
    public final VisitCodeListApi repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        return (T)(new VisitCodeListViewModel(this.repository));
    }

    public VisitCodeListViewModelFactory(@NonNull VisitCodeListApi repository) {
        this.repository = repository;
    }
}
