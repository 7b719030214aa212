package app.factory;

import api.AreaMessageApi;
import api.AreaMessageRepository;
import api.AreaMessageStateRepository;

import ads.AreaMessageDataSource;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Factory for AreaMessageDataSource, holding the API and both message repositories it needs.
 */
public final class SessionViewModelFactory extends ViewModelProvider.Factory {
    @aa.NonNull
    public final AreaMessageApi sessionRepository;
    @aa.NonNull
    public final AreaMessageRepository noticeDao;
    @aa.NonNull
    public final AreaMessageStateRepository orderDao;

    /**
     * modelClass is ignored. Every call returns a new AreaMessageDataSource, and the cast to T is
     * unchecked.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new AreaMessageDataSource(sessionRepository, noticeDao, orderDao));
    }

    public SessionViewModelFactory(@aa.NonNull AreaMessageApi sessionRepository, @aa.NonNull AreaMessageRepository noticeDao, @aa.NonNull AreaMessageStateRepository orderDao) {
        this.sessionRepository = sessionRepository;
        this.noticeDao = noticeDao;
        this.orderDao = orderDao;
    }

    /**
     * These getters return the same references held in the public fields.
     */
    @aa.NonNull
    public final AreaMessageRepository getNoticeDao() {
        return this.noticeDao;
    }

    @aa.NonNull
    public final AreaMessageApi getSessionRepository() {
        return this.sessionRepository;
    }

    @aa.NonNull
    public final AreaMessageStateRepository getOrderDao() {
        return this.orderDao;
    }
}
