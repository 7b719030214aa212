/*
 * Supplies HomePageViewModel to ViewModelProvider, passing on the open-log list API and the
 * open-door record repository stored by the constructor.
 */
package app.factory;

import api.OpenDoorRecordRepository;
import api.OpenLogListApi;

import ads.HomePageViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates HomePageViewModel from the open-log list API and the open-door record repository.
 */
public final class HomePageViewModelFactory implements ViewModelProvider.Factory {
    public final OpenLogListApi repository;
    public final OpenDoorRecordRepository openDoorRecordRepository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // Uses the same order as the constructor, API first and repository second. modelClass is
        // not checked, and the cast to T is unchecked.
        return (T)(new HomePageViewModel(this.repository, this.openDoorRecordRepository));
    }

    public HomePageViewModelFactory(@NonNull OpenLogListApi repository, @NonNull OpenDoorRecordRepository openDoorRecordRepository) {
        this.repository = repository;
        this.openDoorRecordRepository = openDoorRecordRepository;
    }
}
