package app.factory;

import api.FaqApi;
import api.FaqRepository;

import ui.feedback.FaqViewModel;

import t1.ResultCallback;
import t1.ViewModelProvider;

/**
 * Creates FaqViewModel from a FaqRepository and a FaqApi.
 */
public final class ReportViewModelFactory extends ViewModelProvider.Factory {
    public final FaqRepository repository;
    public final FaqApi userRepository;

    /**
     * Ignores modelClass. Arguments go repository first, then API, as FaqViewModel receives them.
     */
    @Override
    public <T extends ResultCallback> T create(@aa.NonNull final Class<T> modelClass) {
        return (T)(new FaqViewModel(this.repository, this.userRepository));
    }

    public ReportViewModelFactory(@aa.NonNull FaqRepository repository, @aa.NonNull FaqApi userRepository) {
        this.repository = repository;
        this.userRepository = userRepository;
    }
}
