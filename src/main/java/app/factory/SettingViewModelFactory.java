/*
 * Provides SettingViewModel to ViewModelProvider over the stored LogoutApi.
 */
package app.factory;

import api.LogoutApi;

import park.SettingViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates SettingViewModel over LogoutApi.
 */
public final class SettingViewModelFactory implements ViewModelProvider.Factory {
    public final LogoutApi repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is not read; each call makes a new SettingViewModel and casts it unchecked to
        // T.
        return (T)(new SettingViewModel(this.repository));
    }

    public SettingViewModelFactory(@NonNull LogoutApi repository) {
        this.repository = repository;
    }
}
