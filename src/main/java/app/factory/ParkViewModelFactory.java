package app.factory;

import api.SimpleApi;

import park.ParkViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates ParkViewModel over SimpleApi.
 */
public final class ParkViewModelFactory extends ViewModelProvider.Factory {
    public final SimpleApi repository;

    /**
     * Ignores modelClass and returns a new view model per call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new ParkViewModel(this.repository));
    }

    public ParkViewModelFactory(@aa.NonNull SimpleApi repository) {
        this.repository = repository;
    }
}
