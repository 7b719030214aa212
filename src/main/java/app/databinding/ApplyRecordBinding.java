package app.databinding;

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

/**
 * Holds the bindable fields and view references for the apply-record layout. Getters return the
 * fields as they are, and each setter is left to a subclass.
 */
public abstract class ApplyRecordBinding extends ViewDataBinding {

    @i1.Bindable
    public Integer pageNumber;
    @i1.Bindable
    public LinearLayoutManager layoutManager;
    @i1.Bindable
    public VisitCodeListViewModel viewModel;
    @i1.Bindable
    public ListAdapter presenter;
    @i1.Bindable
    public Context context;

    @j.NonNull
    public final RecyclerView recyclerView;
    @j.NonNull
    public final SwipeRefreshLayout refreshLayout;
    @j.NonNull
    public final LinearLayout container;

    public ApplyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , LinearLayout container
    ) {
        // The count goes to ViewDataBinding unchanged. A subclass must pass the number of
        // observable slots it handles.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }

    public abstract void setPageNumber(@j.Nullable Integer pageNumber);

    @j.Nullable
    public Integer getPageNumber() {
        return pageNumber;
    }

    public abstract void setLayoutManager(@j.Nullable LinearLayoutManager layoutManager);

    @j.Nullable
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public abstract void setViewModel(@j.Nullable VisitCodeListViewModel viewModel);

    @j.Nullable
    public VisitCodeListViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setPresenter(@j.Nullable ListAdapter presenter);

    @j.Nullable
    public ListAdapter getPresenter() {
        return presenter;
    }

    public abstract void setContext(@j.Nullable Context context);

    @j.Nullable
    public Context getContext() {
        return context;
    }

    @j.NonNull
    public static ApplyRecordBinding inflate(@j.NonNull LayoutInflater inflater, @j.Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads delegate to the deprecated forms below, using i1.DataBindingUtil.a() as
        // the binding component.
        return inflate(inflater, root, attachToRoot, i1.DataBindingUtil.a());
    }

    @j.NonNull
    public static ApplyRecordBinding inflate(@j.NonNull LayoutInflater inflater) {
        return inflate(inflater, i1.DataBindingUtil.a());
    }

    public static ApplyRecordBinding bind(@j.NonNull View view) {
        return bind(view, i1.DataBindingUtil.a());
    }

    @Deprecated
    @j.NonNull
    public static ApplyRecordBinding inflate(@j.NonNull LayoutInflater inflater, @j.Nullable ViewGroup root, boolean attachToRoot, @j.Nullable Object _bindingComponent) {
        // Every inflate and bind goes through R.layout.visit_applyrecord_activity. If the result
        // is not an ApplyRecordBinding, the cast throws ClassCastException.
        return (ApplyRecordBinding) ViewDataBinding.a(inflater, R.layout.visit_applyrecord_activity, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @j.NonNull
    public static ApplyRecordBinding inflate(@j.NonNull LayoutInflater inflater, @j.Nullable Object _bindingComponent) {
        // With a null root and false, the inflated view is not attached, and the caller must add
        // it to a parent.
        return (ApplyRecordBinding) ViewDataBinding.a(inflater, R.layout.visit_applyrecord_activity, null, false, _bindingComponent);
    }

    @Deprecated
    public static ApplyRecordBinding bind(@j.NonNull View view, @j.Nullable Object _bindingComponent) {
        return (ApplyRecordBinding) ViewDataBinding.a(_bindingComponent, view, R.layout.visit_applyrecord_activity);
    }
}
