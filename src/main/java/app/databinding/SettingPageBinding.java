/*
 * Gives typed access to the setting page's views and its two bindable variables. The constructor
 * only stores the views handed to it. The setters are abstract, so a subclass controls how a new
 * handler or view model reaches the views, and the getters just return the stored fields. Static
 * inflate and bind overloads without a component argument forward to deprecated twins using
 * DataBindingUtil.getDefaultComponent(). Those twins call ViewDataBinding with
 * R.layout.setting_page_activity and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norrira.com.cn.deling.R;
import norrira.com.cn.deling.ui.other.SettingActivity;
import park.SettingViewModel;

/**
 * Typed holder for setting_page_activity, with five views and two variables, handler and
 * viewModel.
 */
public abstract class SettingPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView versionText;

  @Bindable
  public SettingActivity.ClickHandler mHandler;

  @Bindable
  public SettingViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable slots; the five views are stored
   * exactly as the caller passes them.
   */
  public SettingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView titleView, FrameLayout frameLayout2,
      LinearLayout linearLayout, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.frameLayout2 = frameLayout2;
    this.linearLayout = linearLayout;
    this.versionText = versionText;
  }

  /**
   * Implementations must store into mHandler and mViewModel, since the getters read only those
   * fields.
   */
  public abstract void setHandler(@Nullable SettingActivity.ClickHandler handler);

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SettingPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_page_activity, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment: the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static SettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SettingPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_page_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from setting_page_activity.
   */
  public static SettingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingPageBinding)ViewDataBinding.bind(component, view, R.layout.setting_page_activity);
  }
}
