package app.factory;

import api.RepairListRepository;

import pay.PayViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates PayViewModel over RepairListRepository.
 */
public final class PayViewModelFactory extends ViewModelProvider.Factory {
    public final RepairListRepository repository;

    /**
     * Ignores modelClass and returns a new view model on every call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new PayViewModel(this.repository));
    }

    public PayViewModelFactory(@aa.NonNull RepairListRepository repository) {
        this.repository = repository;
    }
}
