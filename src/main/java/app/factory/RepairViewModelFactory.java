package app.factory;

import api.RoomAccessRepository;

import inhabitant.RoomViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates inhabitant.RoomViewModel, not room.RoomViewModel, over RoomAccessRepository.
 */
public final class RepairViewModelFactory extends ViewModelProvider.Factory {
    public final RoomAccessRepository repository;

    /**
     * Ignores modelClass and returns one new view model per call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new RoomViewModel(this.repository));
    }

    public RepairViewModelFactory(@aa.NonNull RoomAccessRepository repository) {
        this.repository = repository;
    }
}
