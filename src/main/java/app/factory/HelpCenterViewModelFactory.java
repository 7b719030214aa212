package app.factory;

import api.FaqApi;
import api.FaqRepository;

import ui.feedback.HelpCenterViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates HelpCenterViewModel from a FaqRepository and a FaqApi.
 */
public final class HelpCenterViewModelFactory implements ViewModelProvider.Factory {
    public final FaqRepository repository;
    public final FaqApi faqApi;

    /**
     * Ignores modelClass. Arguments go repository first, then API, as HelpCenterViewModel receives them.
     */
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        return (T)(new HelpCenterViewModel(this.repository, this.faqApi));
    }

    public HelpCenterViewModelFactory(@NonNull FaqRepository repository, @NonNull FaqApi faqApi) {
        this.repository = repository;
        this.faqApi = faqApi;
    }
}
