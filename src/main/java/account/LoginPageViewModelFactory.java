/*
 * Supplies LoginPageViewModel instances to ViewModelProvider, all of them sharing the one
 * AccountRepository passed to the constructor.
 */
package account;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import api.AccountRepository;

import norrira.com.cn.deling.viewmodels.login.LoginPageViewModel;

/**
 * Creates the login page's LoginPageViewModel over AccountRepository.
 */
public final class LoginPageViewModelFactory implements ViewModelProvider.Factory {
    public final AccountRepository repository;

    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // The requested class is ignored: every call builds a fresh LoginPageViewModel on the
        // stored repository, cast unchecked to T.
        return (T)(new LoginPageViewModel(this.repository));
    }

    public LoginPageViewModelFactory(@NonNull AccountRepository repository) {
        this.repository = repository;
    }
}
