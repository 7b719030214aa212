/*
 * Supplies a ViewModelProvider with RoomCertificationViewModel instances, each holding the
 * RoomApplyRepository given to the constructor, which the view model calls through applyRoom when
 * the form is submitted.
 */
package app.factory;

import api.RoomApplyRepository;

import app.items.RoomCertificationViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates RoomCertificationViewModel over RoomApplyRepository.
 */
public final class RoomCertificationViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Set once in the constructor and shared by every view model this factory creates.
     */
    public final RoomApplyRepository repository;

    /**
     * Ignores modelClass and returns one new view model per call.
     */
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // The cast to T is unchecked, so the result is a RoomCertificationViewModel whatever T is.
        return (T)(new RoomCertificationViewModel(this.repository));
    }

    public RoomCertificationViewModelFactory(@NonNull RoomApplyRepository repository) {
        this.repository = repository;
    }
}
