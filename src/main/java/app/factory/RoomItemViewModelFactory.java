/*
 * Builds room-list view models over one LocationApi stored at construction.
 */
package app.factory;

import api.LocationApi;

import app.items.RoomItemViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class RoomItemViewModelFactory implements ViewModelProvider.Factory {
    public final LocationApi repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is ignored; each call returns a new RoomItemViewModel, cast unchecked to T.
        return (T)(new RoomItemViewModel(this.repository));
    }

    public RoomItemViewModelFactory(@NonNull LocationApi repository) {
        this.repository = repository;
    }
}
