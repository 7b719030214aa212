package app.factory;

import api.LocationApi;

import app.items.CityItemViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates CityItemViewModel over LocationApi.
 */
public final class NoticeViewModelFactory extends ViewModelProvider.Factory {
    public final LocationApi repository;

    /**
     * Ignores modelClass and returns a new view model on every call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new CityItemViewModel(this.repository));
    }

    public NoticeViewModelFactory(@aa.NonNull LocationApi repository) {
        this.repository = repository;
    }
}
