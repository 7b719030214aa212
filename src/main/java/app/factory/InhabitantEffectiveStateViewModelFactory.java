/*
 * Gives ViewModelProvider a new InhabitantEffectiveStateViewModel on each create call, all built
 * on the InhabitantRepository stored at construction.
 */
package app.factory;

import api.InhabitantRepository;

import app.residents.InhabitantEffectiveStateViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates InhabitantEffectiveStateViewModel over InhabitantRepository.
 */
public final class InhabitantEffectiveStateViewModelFactory implements ViewModelProvider.Factory {
    public final InhabitantRepository repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is not examined, so every request is answered with this view model type
        // through an unchecked cast.
        return (T)(new InhabitantEffectiveStateViewModel(this.repository));
    }

    public InhabitantEffectiveStateViewModelFactory(@NonNull InhabitantRepository repository) {
        this.repository = repository;
    }
}
