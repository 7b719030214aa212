/*
 * Builds an InhabitantAddViewModel around the given InhabitantApi for ViewModelProvider. create
 * ignores modelClass and always returns that view model, cast without a check to T.
 */
package app.factory;

import api.InhabitantApi;

import app.residents.InhabitantAddViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class InhabitantAddViewModelFactory implements ViewModelProvider.Factory {
    public final InhabitantApi repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        return (T)(new InhabitantAddViewModel(this.repository));
    }

    public InhabitantAddViewModelFactory(@NonNull InhabitantApi repository) {
        this.repository = repository;
    }
}
