package app.factory;

import api.AdvertisingApi;
import api.AreaMessageApi;
import api.AreaMessageRepository;
import api.KeyRepository;
import api.OpenDoorRecordRepository;

import norrira.com.cn.deling.viewmodels.home.OpenDoorViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates OpenDoorViewModel from five dependencies, kept in public fields in the order they are
 * passed on.
 */
public final class OpenDoorViewModelFactory implements ViewModelProvider.Factory {
    public final KeyRepository openDoorRepository;
    public final OpenDoorRecordRepository applyDao;
    public final AdvertisingApi prefs;
    public final AreaMessageApi sessionRepository;
    public final AreaMessageRepository noticeDao;

    /**
     * modelClass is ignored. Every call builds a new OpenDoorViewModel, and all of them share the
     * same five dependencies.
     */
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        return (T)(new OpenDoorViewModel(this.openDoorRepository, this.applyDao, this.prefs, this.sessionRepository, this.noticeDao));
    }

    public OpenDoorViewModelFactory(@NonNull KeyRepository openDoorRepository, @NonNull OpenDoorRecordRepository applyDao, @NonNull AdvertisingApi prefs, @NonNull AreaMessageApi sessionRepository, @NonNull AreaMessageRepository noticeDao) {
        this.openDoorRepository = openDoorRepository;
        this.applyDao = applyDao;
        this.prefs = prefs;
        this.sessionRepository = sessionRepository;
        this.noticeDao = noticeDao;
    }
}
