package app.factory;

import api.RoomDetailRepository;

import room.RoomViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates room.RoomViewModel, not inhabitant.RoomViewModel, over RoomDetailRepository.
 */
public final class RoomDetailViewModelFactory extends ViewModelProvider.Factory {
    public final RoomDetailRepository repository;

    /**
     * Ignores modelClass and returns one new view model per call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new RoomViewModel(this.repository));
    }

    public RoomDetailViewModelFactory(@aa.NonNull RoomDetailRepository repository) {
        this.repository = repository;
    }
}
