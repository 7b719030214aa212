/*
 * Supplies ViewModelProvider with area-message view models. The constructor stores an API and two
 * repositories, and create hands those same three objects to each new AreaMessageViewModel. The
 * getters return the stored dependencies unchanged.
 */
package app.factory;

import api.AreaMessageApi;
import api.AreaMessageRepository;
import api.AreaMessageStateRepository;

import ads.AreaMessageViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory for AreaMessageViewModel, holding the API and both message repositories it needs.
 */
public final class AreaMessageViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Holds the AreaMessageApi, which is the first argument to AreaMessageViewModel.
     */
    @NonNull
    public final AreaMessageApi sessionRepository;
    /**
     * Holds the notice repository, which is the second constructor and view-model argument.
     */
    @NonNull
    public final AreaMessageRepository noticeDao;
    /**
     * Holds the message-state repository, which is the third argument.
     */
    @NonNull
    public final AreaMessageStateRepository orderDao;

    /**
     * modelClass is ignored. Every call returns a new AreaMessageViewModel, and the cast to T is
     * unchecked.
     */
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        return (T)(new AreaMessageViewModel(sessionRepository, noticeDao, orderDao));
    }

    /**
     * Stores the three dependencies in the same order in which create passes them on.
     */
    public AreaMessageViewModelFactory(@NonNull AreaMessageApi sessionRepository, @NonNull AreaMessageRepository noticeDao, @NonNull AreaMessageStateRepository orderDao) {
        this.sessionRepository = sessionRepository;
        this.noticeDao = noticeDao;
        this.orderDao = orderDao;
    }

    @NonNull
    public final AreaMessageRepository getNoticeDao() {
        return this.noticeDao;
    }

    @NonNull
    public final AreaMessageApi getSessionRepository() {
        return this.sessionRepository;
    }

    @NonNull
    public final AreaMessageStateRepository getOrderDao() {
        return this.orderDao;
    }
}
