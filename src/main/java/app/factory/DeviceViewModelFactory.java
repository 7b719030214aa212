package app.factory;

import api.InhabitantApi;

import app.residents.InhabitantAddViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates InhabitantAddViewModel over InhabitantApi.
 */
public final class DeviceViewModelFactory extends ViewModelProvider.Factory {
    public final InhabitantApi repository;

    /**
     * Ignores modelClass and returns a new view model on every call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new InhabitantAddViewModel(this.repository));
    }

    public DeviceViewModelFactory(@aa.NonNull InhabitantApi repository) {
        this.repository = repository;
    }
}
