/*
 * Builds RoomKeyViewModel instances over one RoomAccessRepository stored at construction.
 */
package app.factory;

import api.RoomAccessRepository;

import app.items.RoomKeyViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class RoomKeyViewModelFactory implements ViewModelProvider.Factory {
    public final RoomAccessRepository repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is ignored; each call returns a new view model through an unchecked cast to
        // T.
        return (T)(new RoomKeyViewModel(this.repository));
    }

    public RoomKeyViewModelFactory(@NonNull RoomAccessRepository repository) {
        this.repository = repository;
    }
}
