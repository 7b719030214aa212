/*
 * Declares the binding for the login screen layout: the login button, the SMS button and the
 * version text. It also holds a bindable context and a login view model, whose setters a subclass
 * implements. The static inflate and bind helpers pass the login layout's resource id to
 * ViewDataBinding, using the default component when none is given.
 */
package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import norrira.com.cn.deling.R;
import norrira.com.cn.deling.viewmodels.login.LoginPageViewModel;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LoginPageActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView smsButton;

  @NonNull
  public final TextView versionText;

  @Bindable
  public Context mContext;

  @Bindable
  public LoginPageViewModel mViewModel;

  /**
   * The subclass passes in the views it found and the number of observable fields it watches; the
   * view references are final for the binding's life.
   */
  public LoginPageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, TextView smsButton, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.smsButton = smsButton;
    this.versionText = versionText;
  }

  public abstract void setContext(@Nullable Context mContext);

  @Nullable
  public Context getContext() {
    // Returns the last context given to setContext, or null; getViewModel works the same way for
    // setViewModel.
    return mContext;
  }

  public abstract void setViewModel(@Nullable LoginPageViewModel mViewModel);

  @Nullable
  public LoginPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.getDefaultComponent(). Every overload below that takes no component does
    // the same.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.login_page_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.login_page_activity, null, false, component);
  }

  public static LoginPageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the login layout instead of inflating a new one.
    return (LoginPageActivityBinding) ViewDataBinding.bind(component, view, R.layout.login_page_activity);
  }
}
