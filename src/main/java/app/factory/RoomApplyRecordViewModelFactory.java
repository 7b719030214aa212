/*
 * Lets ViewModelProvider create RoomApplyRecordViewModel instances, each built on the stored
 * RoomListRepository.
 */
package app.factory;

import api.RoomListRepository;

import app.items.RoomApplyRecordViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates RoomApplyRecordViewModel over RoomListRepository.
 */
public final class RoomApplyRecordViewModelFactory implements ViewModelProvider.Factory {
    public final RoomListRepository repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is never read; every call makes a new view model and casts it unchecked to T.
        return (T)(new RoomApplyRecordViewModel(this.repository));
    }

    public RoomApplyRecordViewModelFactory(@NonNull RoomListRepository repository) {
        this.repository = repository;
    }
}
