/*
 * Builds city-list view models over one stored LocationApi.
 */
package app.factory;

import api.LocationApi;

import app.items.CityItemViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CityItemViewModelFactory implements ViewModelProvider.Factory {
    public final LocationApi repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // Ignores modelClass and returns a new CityItemViewModel per call, cast unchecked to T, so
        // it is meant only for requests for that class.
        return (T)(new CityItemViewModel(this.repository));
    }

    public CityItemViewModelFactory(@NonNull LocationApi repository) {
        this.repository = repository;
    }
}
