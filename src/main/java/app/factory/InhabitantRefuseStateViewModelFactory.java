/*
 * Gives ViewModelProvider a new InhabitantRefuseStateViewModel on each create call, all built on
 * the InhabitantRepository stored at construction.
 */
package app.factory;

import api.InhabitantRepository;

import app.residents.InhabitantRefuseStateViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates InhabitantRefuseStateViewModel over InhabitantRepository.
 */
public final class InhabitantRefuseStateViewModelFactory implements ViewModelProvider.Factory {
    public final InhabitantRepository repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is not examined, so every request is answered with this view model type
        // through an unchecked cast.
        return (T)(new InhabitantRefuseStateViewModel(this.repository));
    }

    public InhabitantRefuseStateViewModelFactory(@NonNull InhabitantRepository repository) {
        this.repository = repository;
    }
}
