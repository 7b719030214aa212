/*
 * Builds area-list view models for ViewModelProvider, each over the LocationApi passed into the
 * constructor.
 */
package app.factory;

import api.LocationApi;

import app.items.AreaItemViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates AreaItemViewModel over LocationApi.
 */
public final class AreaItemViewModelFactory implements ViewModelProvider.Factory {
    public final LocationApi repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is not consulted; every call returns a new AreaItemViewModel, cast unchecked
        // to T.
        return (T)(new AreaItemViewModel(this.repository));
    }

    public AreaItemViewModelFactory(@NonNull LocationApi repository) {
        this.repository = repository;
    }
}
