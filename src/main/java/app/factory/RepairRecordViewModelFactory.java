package app.factory;

import api.RepairListRepository;

import pay.PayViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates PayViewModel over RepairListRepository.
 */
public final class RepairRecordViewModelFactory implements ViewModelProvider.Factory {
    public final RepairListRepository repository;

    /**
     * Ignores modelClass and returns a new view model on every call.
     */
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        return (T)(new PayViewModel(this.repository));
    }

    public RepairRecordViewModelFactory(@NonNull RepairListRepository repository) {
        this.repository = repository;
    }
}
