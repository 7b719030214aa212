package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import norrira.com.cn.deling.R;
import norrira.com.cn.deling.data.db.entity.AreaMessage;
import i1.c_2;
import i1.m_2;
import j.i0_2;
import j.j0_2;

/**
 * Base binding for the area message detail layout. It holds the title and content views and the
 * bound AreaMessage; the Impl supplies the setter.
 */
public abstract class AreaMessageDetailBinding extends ViewDataBinding {
  @i0_2
  public final TextView titleText;

  @i0_2
  public final LinearLayout contentLayout;

  @c_2
  public AreaMessage mAreaMessage;

  public AreaMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  public abstract void setAreaMessage(@j0_2 AreaMessage mAreaMessage);

  @j0_2
  public AreaMessage getAreaMessage() {
    return mAreaMessage;
  }

  @i0_2
  public static AreaMessageDetailBinding inflate(@i0_2 LayoutInflater inflater) {
    // Uses the default component from m_2.a(). The overload with root and attachToRoot does the
    // same.
    return inflate(inflater, m_2.a());
  }

  @i0_2
  public static AreaMessageDetailBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m_2.a());
  }

  @Deprecated
  @i0_2
  public static AreaMessageDetailBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup root, boolean attachToRoot, @j0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.area_message_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @i0_2
  public static AreaMessageDetailBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.area_message_detail_activity, null, false, component);
  }

  public static AreaMessageDetailBinding bind(@i0_2 View view) {
    return bind(view, m_2.a());
  }

  @Deprecated
  public static AreaMessageDetailBinding bind(@i0_2 View view, @j0_2 Object component) {
    // The area_message_detail_activity layout id tells the binder which binding to create.
    return (AreaMessageDetailBinding) ViewDataBinding.bind(component, view, R.layout.area_message_detail_activity);
  }
}
