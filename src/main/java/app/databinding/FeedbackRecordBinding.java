/*
 * Declares the binding for the feedback_record_activity layout. It holds two views from
 * construction, a LinearLayout and a SwipeRefreshLayout, and five bindable variables: a
 * FeedbackAdapter, a Context, a LinearLayoutManager, an Integer colour and a
 * FeedbackRecordViewModel. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Nothing here assigns the bindable fields, so each getter
 * returns null until the subclass's setter has stored a value.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import norrira.com.cn.deling.R;
import help.FeedbackAdapter;
import ui.feedback.FeedbackRecordViewModel;

public abstract class FeedbackRecordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SwipeRefreshLayout feedbackRecordRefreshView;
    @Bindable
    protected FeedbackAdapter mModel;
    @Bindable
    protected Context mContext;
    @Bindable
    protected LinearLayoutManager mLayoutManager;
    @Bindable
    protected Integer mRefreshColor;
    @Bindable
    protected FeedbackRecordViewModel mPresenter;

    /**
     * The views arrive by position from the subclass's view array and are final, so they stay the
     * same objects for the life of the binding. _localFieldCount is the number of observable slots
     * the subclass tracks.
     */
    public FeedbackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, SwipeRefreshLayout feedbackRecordRefreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.feedbackRecordRefreshView = feedbackRecordRefreshView;
    }

    @NonNull
    public static FeedbackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, so a component installed with
        // DataBindingUtil.setDefaultComponent also reaches this inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the root only supplies layout parameters
        // and the inflated view is left unattached.
        return (FeedbackRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feedback_record_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FeedbackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is attached nowhere and gets no layout
        // parameters from a parent.
        return (FeedbackRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feedback_record_activity, null, false, component);
    }

    public static FeedbackRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from feedback_record_activity; the layout id selects which binding
        // the library builds for it.
        return (FeedbackRecordBinding)ViewDataBinding.bind(component, view, R.layout.feedback_record_activity);
    }

    @Nullable
    public FeedbackAdapter getModel() {
        return this.mModel;
    }

    @Nullable
    public Context getContext() {
        return this.mContext;
    }

    @Nullable
    public LinearLayoutManager getLayoutManager() {
        return this.mLayoutManager;
    }

    @Nullable
    public Integer getRefreshColor() {
        return this.mRefreshColor;
    }

    @Nullable
    public FeedbackRecordViewModel getPresenter() {
        return this.mPresenter;
    }

    /**
     * Each setter is supplied by the subclass, which stores the value in the protected field its
     * getter reads.
     */
    public abstract void setModel(@Nullable FeedbackAdapter model);

    public abstract void setContext(@Nullable Context context);

    public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

    public abstract void setRefreshColor(@Nullable Integer refreshColor);

    public abstract void setPresenter(@Nullable FeedbackRecordViewModel presenter);
}
