package app.factory;

import api.RoomDetailRepository;

import norrira.com.cn.deling.viewmodels.room.RoomApplyDetailViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates RoomApplyDetailViewModel over RoomDetailRepository.
 */
public final class RoomApplyDetailViewModelFactory extends ViewModelProvider.Factory {
    public final RoomDetailRepository repository;

    /**
     * modelClass is ignored. Each call builds a new view model with the shared repository.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new RoomApplyDetailViewModel(this.repository));
    }

    public RoomApplyDetailViewModelFactory(@aa.NonNull RoomDetailRepository repository) {
        this.repository = repository;
    }
}
