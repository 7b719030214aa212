/*
 * Builds RoomVisitViewModel from the room-access repository and the visit-code API stored at
 * construction.
 */
package app.factory;

import api.RoomAccessRepository;
import api.VisitCodeApi;

import app.visitcode.RoomVisitViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class RoomVisitViewModelFactory implements ViewModelProvider.Factory {
    public final RoomAccessRepository roomAccessRepository;
    public final VisitCodeApi visitCodeApi;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // Passes the room repository first and then the API, the same order as the constructor;
        // modelClass is ignored and the cast to T is unchecked.
        return (T)(new RoomVisitViewModel(this.roomAccessRepository, this.visitCodeApi));
    }

    public RoomVisitViewModelFactory(@NonNull RoomAccessRepository roomAccessRepository, @NonNull VisitCodeApi visitCodeApi) {
        this.roomAccessRepository = roomAccessRepository;
        this.visitCodeApi = visitCodeApi;
    }
}
