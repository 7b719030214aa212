/*
 * Stores one FeedbackListApi and passes it to every FeedbackRecordViewModel that create builds for
 * ViewModelProvider.
 */
package app.factory;

import api.FeedbackListApi;

import ui.feedback.FeedbackRecordViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates FeedbackRecordViewModel instances over FeedbackListApi.
 */
public final class FeedbackRecordViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    public final FeedbackListApi repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // The requested class is ignored; each call yields a separate view model sharing the
        // stored API, with an unchecked cast to T.
        return (T)(new FeedbackRecordViewModel(this.repository));
    }

    public FeedbackRecordViewModelFactory(@NonNull FeedbackListApi repository) {
        this.repository = repository;
    }

    /**
     * Exposes the stored API; the field itself is also public and final.
     */
    @NonNull
    public final FeedbackListApi getRepository() {
        return this.repository;
    }
}
