/*
 * Gives typed access to the repair_record_activity layout: a container, a SwipeRefreshLayout and a
 * RecyclerView fixed at construction, and five bindable variables. Setters are abstract, so a
 * subclass decides how each value reaches the views, while the getters just return the stored
 * fields. Inflate and bind overloads without a component argument forward to deprecated twins
 * using DataBindingUtil.getDefaultComponent(). Those twins call ViewDataBinding with the layout id
 * and cast the result.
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

import adapter.RepairRecordAdapter;
import norrira.com.cn.deling.R;
import pay.RepairRecordViewModel;

public abstract class RepairRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public RepairRecordAdapter mAdapter;

  @Bindable
  public Context mContext;

  @Bindable
  public LinearLayoutManager mLayoutManager;

  /**
   * Boxed so it can be null; RepairRecordBindingImpl unboxes null to 0 before applying it.
   */
  @Bindable
  public Integer mRefreshColor;

  @Bindable
  public RepairRecordViewModel mPresenter;

  /**
   * RepairRecordBindingImpl passes 0 for _localFieldCount because it observes no fields.
   */
  public RepairRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.container = container;
  }

  public abstract void setContext(@Nullable Context context);

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  /**
   * Implementations must store into the matching m-field, since the getters return only those
   * fields.
   */
  public abstract void setPresenter(@Nullable RepairRecordViewModel presenter);

  public abstract void setAdapter(@Nullable RepairRecordAdapter adapter);

  public abstract void setRefreshColor(@Nullable Integer refreshColor);

  @Nullable
  public RepairRecordAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @Nullable
  public Integer getRefreshColor() {
    return mRefreshColor;
  }

  @Nullable
  public RepairRecordViewModel getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static RepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RepairRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.repair_record_activity, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment: the caller must place getRoot() into a hierarchy.
   */
  @NonNull
  public static RepairRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RepairRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.repair_record_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from repair_record_activity.
   */
  public static RepairRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (RepairRecordBinding)ViewDataBinding.bind(component, view, R.layout.repair_record_activity);
  }
}
