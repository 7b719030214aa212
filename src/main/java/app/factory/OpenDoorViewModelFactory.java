/*
 * Lets ViewModelProvider build OpenDoorViewModel from five dependencies held in final fields: the
 * key and open-door record repositories, the advertising and area-message APIs, and the
 * area-message repository.
 */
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

public final class OpenDoorViewModelFactory implements ViewModelProvider.Factory {
    public final KeyRepository keyRepository;
    public final OpenDoorRecordRepository openDoorRecordRepository;
    public final AdvertisingApi advertisingApi;
    /**
     * Holds the AreaMessageApi, which is the fourth view-model argument.
     */
    public final AreaMessageApi sessionRepository;
    public final AreaMessageRepository noticeDao;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // Passes the fields in the constructor's order; modelClass is ignored and the cast to T is
        // unchecked.
        return (T)(new OpenDoorViewModel(this.keyRepository, this.openDoorRecordRepository, this.advertisingApi, this.sessionRepository, this.noticeDao));
    }

    /**
     * Each of the five parameters has a different type, so a call site that reorders them does not
     * compile.
     */
    public OpenDoorViewModelFactory(@NonNull KeyRepository keyRepository, @NonNull OpenDoorRecordRepository openDoorRecordRepository, @NonNull AdvertisingApi advertisingApi, @NonNull AreaMessageApi sessionRepository, @NonNull AreaMessageRepository noticeDao) {
        this.keyRepository = keyRepository;
        this.openDoorRecordRepository = openDoorRecordRepository;
        this.advertisingApi = advertisingApi;
        this.sessionRepository = sessionRepository;
        this.noticeDao = noticeDao;
    }
}
