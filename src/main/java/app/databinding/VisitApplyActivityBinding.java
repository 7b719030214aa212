package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseLoadingActivity;
import app.visitcode.RoomVisitViewModel;
import norrira.com.cn.deling.R;

/**
 * Abstract binding for R.layout.visit_apply_activity, with two variables: presenter and viewModel.
 * The public final fields are views from that layout.
 */
public abstract class VisitApplyActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RadioButton radioThird;
    @NonNull
    public final LinearLayout optionsContainer;
    @NonNull
    public final RadioButton radioFourth;
    @Bindable
    public BaseLoadingActivity mPresenter;
    @Bindable
    public RoomVisitViewModel mViewModel;

    public VisitApplyActivityBinding(Object bindingComponent, View root,
      int localFieldCount, EditText remarkEdit, RadioButton radioFirst, RadioButton radioSecond,
      RadioGroup radioGroup, Button submitButton, RadioButton radioThird,
      LinearLayout optionsContainer, RadioButton radioFourth) {
        // localFieldCount is how many observable fields the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.remarkEdit = remarkEdit;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
        this.submitButton = submitButton;
        this.radioThird = radioThird;
        this.optionsContainer = optionsContainer;
        this.radioFourth = radioFourth;
    }

    /**
     * The short overloads pass DataBindingUtil.getDefaultComponent() to the overloads that take a
     * component argument.
     */
    public static VisitApplyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VisitApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VisitApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BaseLoadingActivity getPresenter() {
        return mPresenter;
    }

    /**
     * Writing mPresenter or mViewModel directly only stores the reference. The abstract setters
     * are the path a subclass uses to schedule a rebind.
     */
    public abstract void setPresenter(@Nullable BaseLoadingActivity presenter);

    @Nullable
    public RoomVisitViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable RoomVisitViewModel viewModel);

    @NonNull
    @Deprecated
    public static VisitApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding returned for this layout id is the one generated for
        // this class.
        return (VisitApplyActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.visit_apply_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static VisitApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        return (VisitApplyActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.visit_apply_activity, null, false, bindingComponent);
    }

    @Deprecated
    public static VisitApplyActivityBinding bind(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
        // The view must be the root of a visit_apply_activity layout for the cast to hold.
        return (VisitApplyActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.visit_apply_activity);
    }
}
