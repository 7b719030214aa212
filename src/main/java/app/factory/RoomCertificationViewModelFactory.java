package app.factory;

import api.RoomDetailRepository;

import app.items.RoomCertificationViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates RoomCertificationViewModel over RoomDetailRepository.
 */
public final class RoomCertificationViewModelFactory implements ViewModelProvider.Factory {
    public final RoomDetailRepository repository;

    /**
     * Ignores modelClass and returns one new view model per call.
     */
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        return (T)(new RoomCertificationViewModel(this.repository));
    }

    public RoomCertificationViewModelFactory(@NonNull RoomDetailRepository repository) {
        this.repository = repository;
    }
}
