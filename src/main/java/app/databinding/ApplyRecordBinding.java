/*
 * Declares the binding surface for the visit_applyrecord_activity layout. It holds three final
 * view fields (a recycler list, a swipe-refresh view and an outer linear layout), which a subclass
 * constructor hands in, and five bindable variables whose setters are abstract. The getters only
 * return the protected fields, so a value appears there only after a subclass setter stores it.
 * The static inflate and bind methods produce an instance for that layout through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() instead.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ListAdapter;
import app.visitcode.VisitCodeListViewModel;
import norrira.com.cn.deling.R;

public abstract class ApplyRecordBinding extends ViewDataBinding {

    /**
     * Integer rather than int, so this field can hold null. Like the other bindable fields it is
     * protected so a subclass setter can write it, and the getters below only read it.
     */
    @Bindable
    protected Integer mRefreshColor;
    @Bindable
    protected LinearLayoutManager mLayoutManager;
    @Bindable
    protected VisitCodeListViewModel mViewModel;
    @Bindable
    protected ListAdapter mPresenter;
    @Bindable
    protected Context mContext;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout visitApplyRecordRefreshView;
    @NonNull
    public final LinearLayout container;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The three views are stored in final
     * fields here once and are never reassigned.
     */
    public ApplyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SwipeRefreshLayout visitApplyRecordRefreshView
            , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.visitApplyRecordRefreshView = visitApplyRecordRefreshView;
        this.container = container;
    }

    public abstract void setRefreshColor(@Nullable Integer refreshColor);

    @Nullable
    public Integer getRefreshColor() {
        return mRefreshColor;
    }

    public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

    @Nullable
    public LinearLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public abstract void setViewModel(@Nullable VisitCodeListViewModel viewModel);

    @Nullable
    public VisitCodeListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPresenter(@Nullable ListAdapter presenter);

    @Nullable
    public ListAdapter getPresenter() {
        return mPresenter;
    }

    public abstract void setContext(@Nullable Context context);

    @Nullable
    public Context getContext() {
        return mContext;
    }

    @NonNull
    public static ApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads delegate to the deprecated forms below, using DataBindingUtil.getDefaultComponent() as
        // the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, through the two-argument form below.
     */
    @NonNull
    public static ApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view already inflated from the layout instead of inflating a new one.
     */
    public static ApplyRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.visit_applyrecord_activity and returns its binding,
        // cast here to this type. root and attachToRoot keep their LayoutInflater meaning.
        return (ApplyRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.visit_applyrecord_activity, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // A null root with attachToRoot false returns the view unattached, so the caller must add
        // it to a parent itself.
        return (ApplyRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.visit_applyrecord_activity, null, false, _bindingComponent);
    }

    @Deprecated
    public static ApplyRecordBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Looks up the binding for the given view against the same layout id, using the given
        // component.
        return (ApplyRecordBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.visit_applyrecord_activity);
    }
}
