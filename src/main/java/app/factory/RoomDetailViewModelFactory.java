package app.factory;

import api.RoomDetailRepository;

import app.items.RoomViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates app.items.RoomViewModel, not app.residents.RoomViewModel, over RoomDetailRepository.
 */
public final class RoomDetailViewModelFactory implements ViewModelProvider.Factory {
    public final RoomDetailRepository repository;

    /**
     * Ignores modelClass and returns one new view model per call.
     */
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        return (T)(new RoomViewModel(this.repository));
    }

    public RoomDetailViewModelFactory(@NonNull RoomDetailRepository repository) {
        this.repository = repository;
    }
}
