/*
 * Declares the binding for the repair_add_activity layout. It holds final references to three
 * image slots, each with a frame, an image and a delete image, plus a repair-type row and its
 * text, a content layout, a photo frame and a submit button. It exposes three bindable variables,
 * an activity, a handler and a view model, through getters and abstract setters that a subclass
 * implements. The static inflate and bind overloads route through ViewDataBinding using the
 * default or a given component and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.ui.base.BaseLoadingActivity;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import norrira.com.cn.deling.R;
import norrira.com.cn.deling.viewmodels.repair.RepairAddViewModel;

public abstract class RepairAddBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imageOne;

	@NonNull
	public final ImageView imageTwo;

	@NonNull
	public final FrameLayout imageOneLayout;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final LinearLayout repairTypeLayout;

	@NonNull
	public final TextView repairTypeText;

	@NonNull
	public final Button submitButton;

	@NonNull
	public final ImageView imageThree;

	@NonNull
	public final ImageView imageThreeDelete;

	@NonNull
	public final FrameLayout imageThreeLayout;

	@NonNull
	public final ImageView imageOneDelete;

	@NonNull
	public final ImageView imageTwoDelete;

	@NonNull
	public final FrameLayout imageTwoLayout;

	@NonNull
	public final FrameLayout photoLayout;
	/**
	 * activity is typed BaseLoadingActivity and handler is typed RepairAddViewModel.Companion. All
	 * three variables may be null.
	 */
	@Bindable
	protected BaseLoadingActivity mActivity;
	@Bindable
	protected RepairAddViewModel.Companion mHandler;
	@Bindable
	protected RepairAddViewModel mViewModel;

	/**
	 * Assigns the fourteen view references once. localFieldCount goes to ViewDataBinding as the
	 * number of observables the subclass may watch.
	 */
	public RepairAddBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageOne, ImageView imageTwo, FrameLayout imageOneLayout, LinearLayout contentLayout, LinearLayout repairTypeLayout, TextView repairTypeText, Button submitButton, ImageView imageThree, ImageView imageThreeDelete, FrameLayout imageThreeLayout, ImageView imageOneDelete, ImageView imageTwoDelete, FrameLayout imageTwoLayout, FrameLayout photoLayout) {
		super(bindingComponent, root, localFieldCount);
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.imageOneLayout = imageOneLayout;
		this.contentLayout = contentLayout;
		this.repairTypeLayout = repairTypeLayout;
		this.repairTypeText = repairTypeText;
		this.submitButton = submitButton;
		this.imageThree = imageThree;
		this.imageThreeDelete = imageThreeDelete;
		this.imageThreeLayout = imageThreeLayout;
		this.imageOneDelete = imageOneDelete;
		this.imageTwoDelete = imageTwoDelete;
		this.imageTwoLayout = imageTwoLayout;
		this.photoLayout = photoLayout;
	}

	@NonNull
	public static RepairAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil.getDefaultComponent(); the deprecated overloads take the component
		// explicitly.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds an already inflated view using the default component. The result is cast, so the view
	 * must come from repair_add_activity.
	 */
	public static RepairAddBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public BaseLoadingActivity getActivity() {
		return this.mActivity;
	}

	@Nullable
	public RepairAddViewModel.Companion getHandler() {
		return this.mHandler;
	}

	@Nullable
	public RepairAddViewModel getViewModel() {
		return this.mViewModel;
	}

	/**
	 * These setters are abstract, so the subclass decides how a new activity, handler or view
	 * model reaches the views. The getters above only return the stored fields.
	 */
	public abstract void setActivity(@Nullable BaseLoadingActivity activity);

	public abstract void setHandler(@Nullable RepairAddViewModel.Companion handler);

	public abstract void setViewModel(@Nullable RepairAddViewModel viewModel);

	@Deprecated
	@NonNull
	public static RepairAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates repair_add_activity. With attachToRoot false and a non-null root, root only
		// supplies layout parameters.
		return (RepairAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.repair_add_activity, root, attachToRoot, component);
	}

	@NonNull
	public static RepairAddBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent by calling the deprecated overload below with the default
		// component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static RepairAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent and attachToRoot false, the root view is returned unattached and has
		// no parent layout parameters.
		return (RepairAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.repair_add_activity, (ViewGroup) null, false, component);
	}

	@Deprecated
	public static RepairAddBinding bind(@NonNull View view, @Nullable Object component) {
		// Finds or creates the binding for an existing repair_add_activity view using the given
		// component, which may be null. The result is cast to this type.
		return (RepairAddBinding) ViewDataBinding.bind(component, view, R.layout.repair_add_activity);
	}
}
