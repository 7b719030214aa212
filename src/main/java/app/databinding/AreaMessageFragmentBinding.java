/*
 * Gives typed access to the views and bound variables of the area_message_fragment layout. The
 * static inflate and bind methods create or attach an instance through ViewDataBinding using that
 * layout id. A subclass in this package implements the setters, which store a value, mark it
 * changed and schedule a rebind. Each getter returns the last value given to its setter, or null
 * before any call. The three view fields are final, so they stay fixed after construction.
 */
package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.AreaMessageAdapter;
import ads.AreaMessageViewModel;
import norrira.com.cn.deling.R;

public abstract class AreaMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected AreaMessageAdapter mAdapter;

  @Bindable
  protected Context mContext;

  @Bindable
  protected LinearLayoutManager mLayoutManager;

  @Bindable
  protected Integer mColorRes;

  @Bindable
  protected AreaMessageViewModel mPresenter;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * slots the base class reserves for field tracking.
   */
  public AreaMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Each setter is abstract and paired with a getter that only reads the protected field.
   * Assigning the field directly skips the change flag, so no rebind or property notification
   * follows.
   */
  public abstract void setAdapter(@Nullable AreaMessageAdapter adapter);

  @Nullable
  public AreaMessageAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setColorRes(@Nullable Integer colorRes);

  @Nullable
  public Integer getColorRes() {
    return mColorRes;
  }

  public abstract void setPresenter(@Nullable AreaMessageViewModel presenter);

  @Nullable
  public AreaMessageViewModel getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default component set on DataBindingUtil; the overload below lets a caller pass one
   * explicitly.
   */
  @NonNull
  public static AreaMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AreaMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AreaMessageFragmentBinding>inflateInternal(inflater, R.layout.area_message_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is not attached to
   * any ViewGroup.
   */
  @NonNull
  public static AreaMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AreaMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AreaMessageFragmentBinding>inflateInternal(inflater, R.layout.area_message_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static AreaMessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for this layout id; the cast assumes the view came from
    // area_message_fragment.
    return (AreaMessageFragmentBinding)bind(component, view, R.layout.area_message_fragment);
  }
}
