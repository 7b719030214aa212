/*
 * Declares the binding for the area message detail layout: it holds the area-name TextView and the
 * content LinearLayout, plus a bindable AreaMessage that a subclass must apply through
 * setAreaMessage. The static inflate and bind helpers all end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout's resource id. When no component is given, they use the
 * default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import norrira.com.cn.deling.R;
import norrira.com.cn.deling.data.db.entity.AreaMessage;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AreaMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaNameStr;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  public AreaMessage mAreaMessage;

  /**
   * The subclass passes in the views it found; _localFieldCount is the number of observable fields
   * it will watch.
   */
  public AreaMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaNameStr, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaNameStr = areaNameStr;
    this.contentLayout = contentLayout;
  }

  public abstract void setAreaMessage(@Nullable AreaMessage mAreaMessage);

  @Nullable
  public AreaMessage getAreaMessage() {
    // Returns the last value given to setAreaMessage, or null if none was set.
    return mAreaMessage;
  }

  @NonNull
  public static AreaMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.getDefaultComponent(). The overload with root and attachToRoot does the
    // same.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AreaMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AreaMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.area_message_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AreaMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.area_message_detail_activity, null, false, component);
  }

  public static AreaMessageDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (AreaMessageDetailBinding) ViewDataBinding.bind(component, view, R.layout.area_message_detail_activity);
  }
}
