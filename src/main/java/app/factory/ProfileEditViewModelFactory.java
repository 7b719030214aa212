package app.factory;

import api.LocationApi;

import app.items.RoomItemViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates RoomItemViewModel over LocationApi.
 */
public final class ProfileEditViewModelFactory extends ViewModelProvider.Factory {
    public final LocationApi repository;

    /**
     * Ignores modelClass and returns a new view model on every call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new RoomItemViewModel(this.repository));
    }

    public ProfileEditViewModelFactory(@aa.NonNull LocationApi repository) {
        this.repository = repository;
    }
}
