package app.factory;

import api.InhabitantRepository;

import app.residents.DoorInfoViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates DoorInfoViewModel over InhabitantRepository.
 */
public final class DoorInfoViewModelFactory extends ViewModelProvider.Factory {
    public final InhabitantRepository repository;

    /**
     * modelClass is ignored. Each call builds a new view model with the shared repository.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new DoorInfoViewModel(this.repository));
    }

    public DoorInfoViewModelFactory(@aa.NonNull InhabitantRepository repository) {
        this.repository = repository;
    }
}
