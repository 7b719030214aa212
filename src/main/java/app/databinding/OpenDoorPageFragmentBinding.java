/*
 * Gives typed access to the opendoor_page_fragment layout: four views reachable by field, and two
 * bindable variables, a BaseLoadingActivity handler and an OpenDoorViewModel. Subclasses implement
 * the two setters, and the getters return whatever was stored, which is null until a setter runs.
 * The static inflate and bind methods pass the layout id to ViewDataBinding, which creates the
 * matching binding and returns it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import norrira.com.cn.deling.R;
import norrira.com.cn.deling.viewmodels.home.OpenDoorViewModel;
import app.ui.base.BaseLoadingActivity;

public abstract class OpenDoorPageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout opendoorLayout;
    @NonNull
    public final AppCompatTextView opendoorList;
    @NonNull
    public final RecyclerView openDoorListView;

    /**
     * Both variables stay null until their setters run, so code reading them through the getters
     * must allow for null.
     */
    @Bindable
    public BaseLoadingActivity mHandler;
    @Bindable
    public OpenDoorViewModel mViewModel;

    /**
     * The parameter order is text, list, image, layout, which differs from the field order. Every
     * type is distinct, so a swap fails to compile instead of binding the wrong view.
     */
    public OpenDoorPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView opendoorList, RecyclerView openDoorListView,
        ImageView imageView, LinearLayout opendoorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.opendoorList = opendoorList;
        this.openDoorListView = openDoorListView;
        this.imageView = imageView;
        this.opendoorLayout = opendoorLayout;
    }

    public abstract void setHandler(@Nullable BaseLoadingActivity handler);

    @Nullable
    public BaseLoadingActivity getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable OpenDoorViewModel viewModel);

    @Nullable
    public OpenDoorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OpenDoorPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was installed with
        // setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OpenDoorPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (OpenDoorPageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.opendoor_page_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OpenDoorPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OpenDoorPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root gets no layout params from a container and the caller
        // must attach it.
        return (OpenDoorPageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.opendoor_page_fragment, null, false, bindingComponent);
    }
    public static OpenDoorPageFragmentBinding bind(@NonNull View view) {
        // The view must be the root of an inflated opendoor_page_fragment layout, because the
        // layout id picks the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OpenDoorPageFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OpenDoorPageFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.opendoor_page_fragment);
    }
}
