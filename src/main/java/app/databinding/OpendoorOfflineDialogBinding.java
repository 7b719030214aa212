/*
 * Declares the binding for the offline open-door dialog layout, exposing its icon ImageView and
 * message TextView with no bindable variables. The static inflate and bind helpers pass that
 * layout's resource id to ViewDataBinding, using the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import norrira.com.cn.deling.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class OpendoorOfflineDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  /**
   * The subclass passes in the two views it found; the observed-field count is handed to the base
   * unchanged.
   */
  public OpendoorOfflineDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @NonNull
  public static OpendoorOfflineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.getDefaultComponent(). The overload with root and attachToRoot does the
    // same.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OpendoorOfflineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpendoorOfflineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.opendoor_offline_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OpendoorOfflineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.opendoor_offline_dialog, null, false, component);
  }

  public static OpendoorOfflineDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the dialog layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpendoorOfflineDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (OpendoorOfflineDialogBinding) ViewDataBinding.bind(component, view, R.layout.opendoor_offline_dialog);
  }
}
