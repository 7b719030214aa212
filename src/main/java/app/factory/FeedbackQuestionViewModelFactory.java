/*
 * Lets ViewModelProvider create FeedbackQuestionViewModel instances, each receiving the
 * FeedbackApi given at construction.
 */
package app.factory;

import api.FeedbackApi;

import norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class FeedbackQuestionViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    public final FeedbackApi repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // modelClass is not checked; a new view model is built on every call and cast unchecked to
        // T.
        return (T)(new FeedbackQuestionViewModel(this.repository));
    }

    public FeedbackQuestionViewModelFactory(@NonNull FeedbackApi repository) {
        this.repository = repository;
    }

    /**
     * Returns the same FeedbackApi that create passes on.
     */
    @NonNull
    public final FeedbackApi getRepository() {
        return this.repository;
    }
}
