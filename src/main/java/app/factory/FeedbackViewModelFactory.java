package app.factory;

import api.FeedbackApi;

import norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates FeedbackQuestionViewModel over FeedbackApi.
 */
public final class FeedbackViewModelFactory extends ViewModelProvider.Factory {
    @aa.NonNull
    public final FeedbackApi repository;

    /**
     * Ignores modelClass. Each call builds a new view model that shares the one repository.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new FeedbackQuestionViewModel(this.repository));
    }

    public FeedbackViewModelFactory(@aa.NonNull FeedbackApi repository) {
        this.repository = repository;
    }

    @aa.NonNull
    public final FeedbackApi getRepository() {
        return this.repository;
    }
}
