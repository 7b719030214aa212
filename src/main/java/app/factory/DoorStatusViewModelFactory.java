package app.factory;

import api.InhabitantRepository;

import app.residents.DoorStatusViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates DoorStatusViewModel over InhabitantRepository.
 */
public final class DoorStatusViewModelFactory extends ViewModelProvider.Factory {
    public final InhabitantRepository repository;

    /**
     * modelClass is ignored. Each call builds a new view model with the shared repository.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new DoorStatusViewModel(this.repository));
    }

    public DoorStatusViewModelFactory(@aa.NonNull InhabitantRepository repository) {
        this.repository = repository;
    }
}
