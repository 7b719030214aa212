package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.visitcode.VisitCodeViewModel;
import app.ui.base.BaseLoadingActivity;
import norrira.com.cn.deling.R;

/**
 * Base for the visit_applydetail_activity layout. The views are fixed at construction, while apply
 * and callback stay null until their setters run.
 */
public abstract class VisitApplyDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RadioGroup choiceGroup;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final LinearLayout detailContainer;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RadioButton footerRadio;
    @Bindable
    public BaseLoadingActivity apply;
    @Bindable
    public VisitCodeViewModel callback;

    /**
     * Views are taken by position, with four RadioButton and two TextView parameters. Swapping two
     * of the same type in a subclass still compiles but binds the wrong views.
     */
    public VisitApplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RadioButton firstRadio, RadioButton secondRadio, Button submitButton, RadioGroup choiceGroup, RadioButton thirdRadio, LinearLayout detailContainer, TextView footerText, RadioButton footerRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.submitButton = submitButton;
        this.choiceGroup = choiceGroup;
        this.thirdRadio = thirdRadio;
        this.detailContainer = detailContainer;
        this.footerText = footerText;
        this.footerRadio = footerRadio;
    }

    @NonNull
    public static VisitApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component delegate to the deprecated ones, which alone name the
        // layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.a());
    }

    @NonNull
    public static VisitApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.a());
    }

    @Deprecated
    @NonNull
    public static VisitApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VisitApplyDetailBinding)ViewDataBinding.a(inflater, R.layout.visit_applydetail_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VisitApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VisitApplyDetailBinding)ViewDataBinding.a(inflater, R.layout.visit_applydetail_activity, null, false, component);
    }

    public static VisitApplyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.a());
    }

    @Deprecated
    public static VisitApplyDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // If the returned binding is not of this type, the cast throws ClassCastException.
        return (VisitApplyDetailBinding)ViewDataBinding.a(component, view, R.layout.visit_applydetail_activity);
    }

    @Nullable
    public BaseLoadingActivity getApply() {
        return this.apply;
    }

    /**
     * Abstract so that each subclass marks its own dirty bit when the value changes.
     */
    public abstract void setApply(@Nullable BaseLoadingActivity apply);

    @Nullable
    public VisitCodeViewModel getCallback() {
        return this.callback;
    }

    public abstract void setCallback(@Nullable VisitCodeViewModel callback);
}
