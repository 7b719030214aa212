package app.factory;

import api.RoomListRepository;

import app.items.RoomListViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates RoomListViewModel over RoomListRepository.
 */
public final class RoomViewModelFactory extends ViewModelProvider.Factory {
    public final RoomListRepository repository;

    /**
     * Ignores modelClass and returns a new view model on every call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new RoomListViewModel(this.repository));
    }

    public RoomViewModelFactory(@aa.NonNull RoomListRepository repository) {
        this.repository = repository;
    }
}
