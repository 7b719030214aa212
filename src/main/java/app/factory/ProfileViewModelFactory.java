package app.factory;

import api.LocationApi;

import app.items.GateItemViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates GateItemViewModel over LocationApi.
 */
public final class ProfileViewModelFactory extends ViewModelProvider.Factory {
    public final LocationApi repository;

    /**
     * Ignores modelClass and returns a new view model on every call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new GateItemViewModel(this.repository));
    }

    public ProfileViewModelFactory(@aa.NonNull LocationApi repository) {
        this.repository = repository;
    }
}
