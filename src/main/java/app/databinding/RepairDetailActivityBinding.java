/*
 * Gives typed access to the repair detail layout. It holds nine view references fixed at
 * construction and three bound variables: a RepairDetailViewModel, a
 * RepairDetailViewModel.Companion handler and a BaseLoadingActivity. The inflate and bind methods
 * create or attach an instance through ViewDataBinding with the repair_detail_activity id. A
 * subclass implements each setter to store the value, mark it changed and schedule a rebind, while
 * each getter only returns the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseLoadingActivity;
import norrira.com.cn.deling.R;
import norrira.com.cn.deling.viewmodels.repair.RepairDetailViewModel;

public abstract class RepairDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  /**
   * setVariable dispatches through setHandler, and getHandler returns this field.
   */
  @Bindable
  protected RepairDetailViewModel.Companion mHandler;

  /**
   * The activity the subclass passes to the view model when an image is clicked. It is null until
   * setActivity is called.
   */
  @Bindable
  protected BaseLoadingActivity mActivity;

  /**
   * Backs getViewModel and setViewModel.
   */
  @Bindable
  protected RepairDetailViewModel mViewModel;

  /**
   * The parameter order must match the casts the subclass makes from its bindings array.
   * _localFieldCount is the number of observable slots the base class tracks.
   */
  public RepairDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusIcon, LinearLayout timeLayout, LinearLayout typeLayout,
      LinearLayout stateLayout, TextView typeText, LinearLayout contentLayout, TextView timeText,
      ImageView imageOne, ImageView imageTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.timeLayout = timeLayout;
    this.typeLayout = typeLayout;
    this.stateLayout = stateLayout;
    this.typeText = typeText;
    this.contentLayout = contentLayout;
    this.timeText = timeText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  /**
   * Setters are abstract; writing a protected field directly skips the change bit, so no rebind or
   * property notification follows.
   */
  public abstract void setHandler(@Nullable RepairDetailViewModel.Companion handler);

  @Nullable
  public RepairDetailViewModel.Companion getHandler() {
    return mHandler;
  }

  public abstract void setActivity(@Nullable BaseLoadingActivity activity);

  @Nullable
  public BaseLoadingActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable RepairDetailViewModel viewModel);

  @Nullable
  public RepairDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; the deprecated overload below takes one explicitly.
   */
  @NonNull
  public static RepairDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepairDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RepairDetailActivityBinding>inflateInternal(inflater, R.layout.repair_detail_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view unattached, the same as passing a null root and
   * false.
   */
  @NonNull
  public static RepairDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepairDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RepairDetailActivityBinding>inflateInternal(inflater, R.layout.repair_detail_activity, null, false, component);
  }

  public static RepairDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from repair_detail_activity.
    return (RepairDetailActivityBinding)bind(component, view, R.layout.repair_detail_activity);
  }
}
