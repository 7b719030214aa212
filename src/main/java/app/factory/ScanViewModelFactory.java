package app.factory;

import api.OpenDoorRecordRepository;
import api.TextApi;

import ads.HomeTabPresenter;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates HomeTabPresenter from the text API and the open-door record repository.
 */
public final class ScanViewModelFactory extends ViewModelProvider.Factory {
    public final TextApi repository;
    public final OpenDoorRecordRepository applyDao;

    /**
     * modelClass is unused. Each call yields a new presenter, cast unchecked to T.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new HomeTabPresenter(this.repository, this.applyDao));
    }

    public ScanViewModelFactory(@aa.NonNull TextApi repository, @aa.NonNull OpenDoorRecordRepository applyDao) {
        this.repository = repository;
        this.applyDao = applyDao;
    }
}
