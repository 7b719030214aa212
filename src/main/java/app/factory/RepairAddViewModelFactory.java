package app.factory;

import api.RepairRepository;
import api.RoomAccessRepository;

import norrira.com.cn.deling.viewmodels.repair.RepairAddViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates RepairAddViewModel from the room access repository and the repair repository.
 */
public final class RepairAddViewModelFactory implements ViewModelProvider.Factory {
    public final RoomAccessRepository repairRepository;
    public final RepairRepository repairApi;

    /**
     * Ignores modelClass. Arguments pass the room access repository first and the repair
     * repository second, one new view model per call.
     */
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        return (T)(new RepairAddViewModel(this.repairRepository, this.repairApi));
    }

    public RepairAddViewModelFactory(@NonNull RoomAccessRepository repairRepository, @NonNull RepairRepository repairApi) {
        this.repairRepository = repairRepository;
        this.repairApi = repairApi;
    }
}
