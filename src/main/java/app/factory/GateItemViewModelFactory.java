/*
 * Builds gate-list view models over one LocationApi stored at construction.
 */
package app.factory;

import api.LocationApi;

import app.items.GateItemViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class GateItemViewModelFactory implements ViewModelProvider.Factory {
    public final LocationApi repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is ignored; each call gives a new GateItemViewModel, cast unchecked to T.
        return (T)(new GateItemViewModel(this.repository));
    }

    public GateItemViewModelFactory(@NonNull LocationApi repository) {
        this.repository = repository;
    }
}
