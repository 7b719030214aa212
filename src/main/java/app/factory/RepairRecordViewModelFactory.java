/*
 * Lets ViewModelProvider create RepairRecordViewModel instances, each built on the stored
 * RepairListRepository.
 */
package app.factory;

import api.RepairListRepository;

import pay.RepairRecordViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates RepairRecordViewModel over RepairListRepository.
 */
public final class RepairRecordViewModelFactory implements ViewModelProvider.Factory {
    public final RepairListRepository repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is not used; the new view model is returned through an unchecked cast.
        return (T)(new RepairRecordViewModel(this.repository));
    }

    public RepairRecordViewModelFactory(@NonNull RepairListRepository repository) {
        this.repository = repository;
    }
}
