/*
 * Builds LaunchViewModel instances for ViewModelProvider, each one wrapping the UserApi given to
 * the constructor.
 */
package account;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import api.UserApi;

import launch.LaunchViewModel;

/**
 * Creates the start page's LaunchViewModel over UserApi.
 */
public final class LaunchViewModelFactory implements ViewModelProvider.Factory {
    public final UserApi repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is not checked: each call returns a new LaunchViewModel over the same
        // repository, cast to T.
        return (T)(new LaunchViewModel(this.repository));
    }

    public LaunchViewModelFactory(@NonNull UserApi repository) {
        this.repository = repository;
    }
}
