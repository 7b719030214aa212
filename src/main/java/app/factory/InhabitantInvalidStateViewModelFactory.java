/*
 * Gives ViewModelProvider a new InhabitantInvalidStateViewModel on each create call, all built on
 * the InhabitantRepository stored at construction.
 */
package app.factory;

import api.InhabitantRepository;

import app.residents.InhabitantInvalidStateViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates InhabitantInvalidStateViewModel over InhabitantRepository.
 */
public final class InhabitantInvalidStateViewModelFactory implements ViewModelProvider.Factory {
    public final InhabitantRepository repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is not examined, so every request is answered with this view model type
        // through an unchecked cast.
        return (T)(new InhabitantInvalidStateViewModel(this.repository));
    }

    public InhabitantInvalidStateViewModelFactory(@NonNull InhabitantRepository repository) {
        this.repository = repository;
    }
}
