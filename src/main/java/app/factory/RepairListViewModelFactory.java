package app.factory;

import api.RoomAccessRepository;

import app.items.RoomKeyViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates RoomKeyViewModel over RoomAccessRepository.
 */
public final class RepairListViewModelFactory extends ViewModelProvider.Factory {
    public final RoomAccessRepository repository;

    /**
     * modelClass is ignored. Each call builds a new view model with the shared repository.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new RoomKeyViewModel(this.repository));
    }

    public RepairListViewModelFactory(@aa.NonNull RoomAccessRepository repository) {
        this.repository = repository;
    }
}
