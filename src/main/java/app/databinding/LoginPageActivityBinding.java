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
import i1.c_2;
import i1.m_2;
import j.i0_2;
import j.j0_2;

/**
 * Base binding for the login layout. The Impl subclass supplies both setters; the getters return
 * whatever was last set, which is null until then.
 */
public abstract class LoginPageActivityBinding extends ViewDataBinding {
  @i0_2
  public final Button loginButton;

  @i0_2
  public final TextView registerText;

  @i0_2
  public final TextView forgotText;

  @c_2
  public Context mContext;

  @c_2
  public LoginPageViewModel mViewModel;

  public LoginPageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, TextView registerText, TextView forgotText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.registerText = registerText;
    this.forgotText = forgotText;
  }

  public abstract void setContext(@j0_2 Context mContext);

  @j0_2
  public Context getContext() {
    return mContext;
  }

  public abstract void setViewModel(@j0_2 LoginPageViewModel mViewModel);

  @j0_2
  public LoginPageViewModel getViewModel() {
    return mViewModel;
  }

  @i0_2
  public static LoginPageActivityBinding inflate(@i0_2 LayoutInflater inflater) {
    // Uses the default component from m_2.a(). Every overload below that takes no component does
    // the same.
    return inflate(inflater, m_2.a());
  }

  @i0_2
  public static LoginPageActivityBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m_2.a());
  }

  @Deprecated
  @i0_2
  public static LoginPageActivityBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup root, boolean attachToRoot, @j0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.login_page_activity, root, attachToRoot, component);
  }

  @Deprecated
  @i0_2
  public static LoginPageActivityBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.login_page_activity, null, false, component);
  }

  public static LoginPageActivityBinding bind(@i0_2 View view) {
    return bind(view, m_2.a());
  }

  @Deprecated
  public static LoginPageActivityBinding bind(@i0_2 View view, @j0_2 Object component) {
    // The layout id tells the binder which binding to create for this view.
    return (LoginPageActivityBinding) ViewDataBinding.bind(component, view, R.layout.login_page_activity);
  }
}
