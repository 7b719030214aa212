/*
 * Builds RepairAddViewModel from a room-access repository and a repair repository, both stored by
 * the constructor.
 */
package app.factory;

import api.RepairRepository;
import api.RoomAccessRepository;

import norrira.com.cn.deling.viewmodels.repair.RepairAddViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class RepairAddViewModelFactory implements ViewModelProvider.Factory {
    public final RoomAccessRepository roomRepository;
    public final RepairRepository repairRepository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // The room repository goes first and the repair repository second; modelClass is ignored.
        return (T)(new RepairAddViewModel(this.roomRepository, this.repairRepository));
    }

    /**
     * The two parameters differ in type, so swapping them at a call site fails to compile.
     */
    public RepairAddViewModelFactory(@NonNull RoomAccessRepository roomRepository, @NonNull RepairRepository repairRepository) {
        this.roomRepository = roomRepository;
        this.repairRepository = repairRepository;
    }
}
