package app.factory;

import api.RoomAccessRepository;

import app.residents.RoomViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates app.residents.RoomViewModel, not app.items.RoomViewModel, over RoomAccessRepository.
 */
public final class RepairViewModelFactory implements ViewModelProvider.Factory {
    public final RoomAccessRepository repository;

    /**
     * Ignores modelClass and returns one new view model per call.
     */
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        return (T)(new RoomViewModel(this.repository));
    }

    public RepairViewModelFactory(@NonNull RoomAccessRepository repository) {
        this.repository = repository;
    }
}
