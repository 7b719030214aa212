/*
 * Declares the binding for the help_center_activity layout. It holds five views from construction,
 * a RecyclerView, an EditText, two Buttons and a LinearLayout, and four bindable variables: a
 * Context, a FaqAdapter, a LinearLayoutManager and a HelpCenterViewModel. The static factories
 * route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and they
 * fill in DataBindingUtil.getDefaultComponent() where no component is given. Setters are left to a
 * subclass; the getters return the protected fields, which stay null until a setter stores a
 * value.
 */
package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrira.com.cn.deling.R;
import help.FaqAdapter;
import ui.feedback.HelpCenterViewModel;

public abstract class HelpCenterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final Button feedbackRecordButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button feedbackButton;
    @Bindable
    protected Context mContext;
    @Bindable
    protected FaqAdapter mModel;
    @Bindable
    protected LinearLayoutManager mLayoutManager;
    @Bindable
    protected HelpCenterViewModel mPresenter;

    /**
     * Views are passed by position. feedbackRecordButton and feedbackButton are both Button, so swapped
     * arguments compile without complaint.
     */
    public HelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, EditText searchEdit, Button feedbackRecordButton, LinearLayout container, Button feedbackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.feedbackRecordButton = feedbackRecordButton;
        this.container = container;
        this.feedbackButton = feedbackButton;
    }

    @NonNull
    public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. With attachToRoot
        // false, a non-null root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root stays unattached until the caller adds it
        // to a view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on help_center_activity producing this binding type. The same id appears
        // in all three factories that name a layout, so a rename of the layout must change each of
        // them.
        return (HelpCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.help_center_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HelpCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.help_center_activity, null, false, component);
    }

    public static HelpCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // Takes a view already inflated from help_center_activity; the layout id selects which
        // binding the library builds for it.
        return (HelpCenterBinding)ViewDataBinding.bind(component, view, R.layout.help_center_activity);
    }

    @Nullable
    public FaqAdapter getModel() {
        return this.mModel;
    }

    /**
     * Each abstract setter is implemented by the subclass, which stores into the protected field
     * read by the getter next to it.
     */
    public abstract void setModel(@Nullable FaqAdapter model);

    @Nullable
    public Context getContext() {
        return this.mContext;
    }

    public abstract void setContext(@Nullable Context context);

    @Nullable
    public LinearLayoutManager getLayoutManager() {
        return this.mLayoutManager;
    }

    public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

    @Nullable
    public HelpCenterViewModel getPresenter() {
        return this.mPresenter;
    }

    public abstract void setPresenter(@Nullable HelpCenterViewModel presenter);
}
