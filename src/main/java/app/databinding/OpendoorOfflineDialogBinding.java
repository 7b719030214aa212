package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import norrira.com.cn.deling.R;
import i1.m_2;
import j.i0_2;
import j.j0_2;

/**
 * Base binding for the offline dialog. It has no variables, only the icon and message views.
 */
public abstract class OpendoorOfflineDialogBinding extends ViewDataBinding {
  @i0_2
  public final ImageView iconImage;

  @i0_2
  public final TextView messageText;

  public OpendoorOfflineDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @i0_2
  public static OpendoorOfflineDialogBinding inflate(@i0_2 LayoutInflater inflater) {
    // Uses the default component from m_2.a(). The overload with root and attachToRoot does the
    // same.
    return inflate(inflater, m_2.a());
  }

  @i0_2
  public static OpendoorOfflineDialogBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m_2.a());
  }

  @Deprecated
  @i0_2
  public static OpendoorOfflineDialogBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup root, boolean attachToRoot, @j0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.opendoor_offline_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @i0_2
  public static OpendoorOfflineDialogBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.opendoor_offline_dialog, null, false, component);
  }

  public static OpendoorOfflineDialogBinding bind(@i0_2 View view) {
    return bind(view, m_2.a());
  }

  @Deprecated
  public static OpendoorOfflineDialogBinding bind(@i0_2 View view, @j0_2 Object component) {
    // The opendoor_offline_dialog layout id tells the binder which binding to create.
    return (OpendoorOfflineDialogBinding) ViewDataBinding.bind(component, view, R.layout.opendoor_offline_dialog);
  }
}
