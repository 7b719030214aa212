/*
 * Supplies a ViewModelProvider with InhabitantRoomViewModel instances, each built around the
 * single RoomAccessRepository given to the constructor.
 */
package app.factory;

import api.RoomAccessRepository;

import app.residents.InhabitantRoomViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates InhabitantRoomViewModel over RoomAccessRepository.
 */
public final class InhabitantRoomViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Set once in the constructor and passed to every view model this factory creates.
     */
    public final RoomAccessRepository repository;

    /**
     * Ignores modelClass and returns one new view model per call.
     */
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // The cast to T is unchecked, so the returned object is an InhabitantRoomViewModel
        // whatever T is.
        return (T)(new InhabitantRoomViewModel(this.repository));
    }

    public InhabitantRoomViewModelFactory(@NonNull RoomAccessRepository repository) {
        this.repository = repository;
    }
}
