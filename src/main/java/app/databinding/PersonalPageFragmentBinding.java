/*
 * Gives typed access to the personal_page_fragment layout: nine views reachable by field, and four
 * bindable variables, a Context, a PersonalPageViewModel and two Integer ids for the error and
 * placeholder images. Subclasses implement each setter, and each getter just returns the stored
 * field, which stays null until its setter runs. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which builds the matching binding and returns it cast to this
 * type.
 */
package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ads.PersonalPageViewModel;
import norrira.com.cn.deling.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PersonalPageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout propertyRepairLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final FrameLayout visitApplyLayout;
    @NonNull
    public final FrameLayout inhabitantManagerLayout;
    @NonNull
    public final FrameLayout addInhabitantLayout;
    @NonNull
    public final ConstraintLayout profileLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;

    @Bindable
    public Context mContext;
    @Bindable
    public PersonalPageViewModel mViewModel;
    /**
     * The drawable ids are boxed so that null can be stored. Implementations must check for null before
     * unboxing, because unboxing null throws.
     */
    @Bindable
    public Integer mErrorId;
    /**
     * Follows the same boxing rule as mErrorId: null means no id has been set.
     */
    @Bindable
    public Integer mPlaceholderId;

    /**
     * Arguments follow the order repair, visit, profile, info, resident management, avatar image, name,
     * phone, resident adding, which is not the field order. Several share the type FrameLayout or
     * TextView, so a swapped pair still compiles and binds the wrong view.
     */
    public PersonalPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout propertyRepairLayout, FrameLayout visitApplyLayout,
        ConstraintLayout profileLayout, LinearLayout infoLayout,
        FrameLayout inhabitantManagerLayout, CircleImageView avatarImage,
        TextView nameText, TextView phoneText,
        FrameLayout addInhabitantLayout) {
        // _localFieldCount goes straight to ViewDataBinding, which reserves that many slots for
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.propertyRepairLayout = propertyRepairLayout;
        this.visitApplyLayout = visitApplyLayout;
        this.profileLayout = profileLayout;
        this.infoLayout = infoLayout;
        this.inhabitantManagerLayout = inhabitantManagerLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addInhabitantLayout = addInhabitantLayout;
    }

    public abstract void setContext(@Nullable Context context);

    @Nullable
    public Context getContext() {
        return mContext;
    }

    public abstract void setViewModel(@Nullable PersonalPageViewModel viewModel);

    @Nullable
    public PersonalPageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Takes a boxed Integer, so an int argument is autoboxed and null clears the id.
     */
    public abstract void setErrorId(@Nullable Integer errorId);

    @Nullable
    public Integer getErrorId() {
        return mErrorId;
    }

    public abstract void setPlaceholderId(@Nullable Integer placeholderId);

    @Nullable
    public Integer getPlaceholderId() {
        return mPlaceholderId;
    }

    @NonNull
    public static PersonalPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was set with
        // setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PersonalPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params, and a null root supplies none.
        return (PersonalPageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_page_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonalPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PersonalPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This works like a null root with attachToRoot false: the returned root view is not
        // attached anywhere.
        return (PersonalPageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_page_fragment, null, false, bindingComponent);
    }
    public static PersonalPageFragmentBinding bind(@NonNull View view) {
        // The view must be the root of an inflated personal_page_fragment layout, because the
        // layout id is what picks the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonalPageFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id selects a subclass of this type.
        return (PersonalPageFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.personal_page_fragment);
    }
}
