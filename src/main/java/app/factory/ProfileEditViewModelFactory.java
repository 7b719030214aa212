/*
 * Builds ProfileEditViewModel over the UserProfileRepository given at construction.
 */
package app.factory;

import api.UserProfileRepository;

import ads.ProfileEditViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ProfileEditViewModelFactory implements ViewModelProvider.Factory {
    public final UserProfileRepository repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // Ignores modelClass; each call creates a new view model and casts it unchecked to T.
        return (T)(new ProfileEditViewModel(this.repository));
    }

    public ProfileEditViewModelFactory(@NonNull UserProfileRepository repository) {
        this.repository = repository;
    }
}
