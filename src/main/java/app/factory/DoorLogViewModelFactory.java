package app.factory;

import api.InhabitantRepository;

import app.residents.DoorLogViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates DoorLogViewModel over InhabitantRepository.
 */
public final class DoorLogViewModelFactory extends ViewModelProvider.Factory {
    public final InhabitantRepository repository;

    /**
     * modelClass is ignored. Each call builds a new view model with the shared repository.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new DoorLogViewModel(this.repository));
    }

    public DoorLogViewModelFactory(@aa.NonNull InhabitantRepository repository) {
        this.repository = repository;
    }
}
