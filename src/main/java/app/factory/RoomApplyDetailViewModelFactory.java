/*
 * Lets ViewModelProvider create RoomApplyDetailViewModel instances, each built on the stored
 * RoomApplyRepository.
 */
package app.factory;

import api.RoomApplyRepository;

import norrira.com.cn.deling.viewmodels.room.RoomApplyDetailViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates RoomApplyDetailViewModel over RoomApplyRepository.
 */
public final class RoomApplyDetailViewModelFactory implements ViewModelProvider.Factory {
    public final RoomApplyRepository repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is never read; every call makes a new view model and casts it unchecked to T.
        return (T)(new RoomApplyDetailViewModel(this.repository));
    }

    public RoomApplyDetailViewModelFactory(@NonNull RoomApplyRepository repository) {
        this.repository = repository;
    }
}
