package app.factory;

import api.RoomAccessRepository;
import api.VisitCodeApi;

import app.visitcode.RoomVisitViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates RoomVisitViewModel from the room access repository and the visit code API.
 */
public final class ParkDetailViewModelFactory extends ViewModelProvider.Factory {
    public final RoomAccessRepository repairRepository;
    public final VisitCodeApi tokenStore;

    /**
     * Ignores modelClass. The room access repository goes first and the visit code API second, one
     * new view model per call.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new RoomVisitViewModel(this.repairRepository, this.tokenStore));
    }

    public ParkDetailViewModelFactory(@aa.NonNull RoomAccessRepository repairRepository, @aa.NonNull VisitCodeApi tokenStore) {
        this.repairRepository = repairRepository;
        this.tokenStore = tokenStore;
    }
}
