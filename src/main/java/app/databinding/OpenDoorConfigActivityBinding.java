/*
 * Gives typed access to the opendoor_config_activity layout: one LinearLayout root and one
 * bindable toggleHandler variable of type SpConstant.PrefsAccessor. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which builds the concrete subclass and returns it
 * cast to this type. The subclass implements setToggleHandler, while getToggleHandler just returns
 * the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.SpConstant;
import norrira.com.cn.deling.R;

public abstract class OpenDoorConfigActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout opendoorConfigLayout;

    /**
     * Holds the last value given to setToggleHandler and is null until one is stored.
     */
    @Bindable
    public SpConstant.PrefsAccessor mToggleHandler;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
     * finds the layout view first and passes it in.
     */
    public OpenDoorConfigActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout opendoorConfigLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.opendoorConfigLayout = opendoorConfigLayout;
    }

    public abstract void setToggleHandler(@Nullable SpConstant.PrefsAccessor toggleHandler);

    @Nullable
    public SpConstant.PrefsAccessor getToggleHandler() {
        return mToggleHandler;
    }

    @NonNull
    public static OpenDoorConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is whatever
        // DataBindingUtil.setDefaultComponent last installed, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OpenDoorConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (OpenDoorConfigActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.opendoor_config_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OpenDoorConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OpenDoorConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (OpenDoorConfigActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.opendoor_config_activity, null, false, bindingComponent);
    }
    public static OpenDoorConfigActivityBinding bind(@NonNull View view) {
        // The view must be the root of an inflated opendoor_config_activity layout, because the
        // layout id is what selects this binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OpenDoorConfigActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OpenDoorConfigActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.opendoor_config_activity);
    }
}
