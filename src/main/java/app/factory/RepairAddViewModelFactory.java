package app.factory;

import api.RepairRepository;
import api.RoomAccessRepository;

import norrira.com.cn.deling.viewmodels.repair.RepairAddViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates RepairAddViewModel from the room access repository and the repair repository.
 */
public final class RepairAddViewModelFactory extends ViewModelProvider.Factory {
    public final RoomAccessRepository repairRepository;
    public final RepairRepository repairApi;

    /**
     * Ignores modelClass. Arguments pass the room access repository first and the repair
     * repository second, one new view model per call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new RepairAddViewModel(this.repairRepository, this.repairApi));
    }

    public RepairAddViewModelFactory(@aa.NonNull RoomAccessRepository repairRepository, @aa.NonNull RepairRepository repairApi) {
        this.repairRepository = repairRepository;
        this.repairApi = repairApi;
    }
}
