package app.factory;

import api.UserProfileRepository;

import ads.ProfileEditViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates ads.ProfileEditViewModel over UserProfileRepository.
 */
public final class ScanResultViewModelFactory extends ViewModelProvider.Factory {
    public final UserProfileRepository repository;

    /**
     * modelClass is ignored. Each call builds a new view model with the shared repository.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new ProfileEditViewModel(this.repository));
    }

    public ScanResultViewModelFactory(@aa.NonNull UserProfileRepository repository) {
        this.repository = repository;
    }
}
