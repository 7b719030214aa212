package app.factory;

import api.LocationApi;

import app.items.CityItemViewModel2;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates CityItemViewModel2 over LocationApi.
 */
public final class NoticeDetailViewModelFactory extends ViewModelProvider.Factory {
    public final LocationApi repository;

    /**
     * Ignores modelClass and returns a new view model on every call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new CityItemViewModel2(this.repository));
    }

    public NoticeDetailViewModelFactory(@aa.NonNull LocationApi repository) {
        this.repository = repository;
    }
}
