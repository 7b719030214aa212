package app.factory;

import api.FeedbackListApi;

import ui.feedback.FeedbackViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates FeedbackViewModel instances over FeedbackListApi.
 */
public final class FaqViewModelFactory extends ViewModelProvider.Factory {
    @aa.NonNull
    public final FeedbackListApi repository;

    /**
     * modelClass is not consulted. A new view model is built per call with the shared repository.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new FeedbackViewModel(this.repository));
    }

    public FaqViewModelFactory(@aa.NonNull FeedbackListApi repository) {
        this.repository = repository;
    }

    @aa.NonNull
    public final FeedbackListApi getRepository() {
        return this.repository;
    }
}
