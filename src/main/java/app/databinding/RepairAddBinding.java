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

import annotations.MaybeNull;
import annotations.NeverNull;
import app.ui.base.BaseLoadingActivity;
import binding.BindableProperty;
import binding.BindingUtil;
import norrira.com.cn.deling.R;
import norrira.com.cn.deling.viewmodels.repair.RepairAddViewModel;

/**
 * Abstract binding for repair_add_activity. It has three numbered image slots (a frame, an image
 * and a delete ImageView each), room and type rows, a submit button and a container.
 */
public abstract class RepairAddBinding extends ViewDataBinding {

	@NeverNull
	public final ImageView imageOne;

	@NeverNull
	public final ImageView imageTwo;

	@NeverNull
	public final FrameLayout imageOneFrame;

	@NeverNull
	public final LinearLayout typeLayout;

	@NeverNull
	public final LinearLayout roomLayout;

	@NeverNull
	public final TextView roomText;

	@NeverNull
	public final Button submitButton;

	@NeverNull
	public final ImageView imageThree;

	@NeverNull
	public final ImageView imageThreeDelete;

	@NeverNull
	public final FrameLayout imageThreeFrame;

	@NeverNull
	public final ImageView imageOneDelete;

	@NeverNull
	public final ImageView imageTwoDelete;

	@NeverNull
	public final FrameLayout imageTwoFrame;

	@NeverNull
	public final FrameLayout repairContainer;
	/**
	 * listItemBinding is typed BaseLoadingActivity and handler is typed RepairAddViewModel.Companion. All
	 * three variables may be null.
	 */
	@BindableProperty
	public BaseLoadingActivity listItemBinding;
	@BindableProperty
	public RepairAddViewModel.Companion handler;
	@BindableProperty
	public RepairAddViewModel viewModel;

	/**
	 * The fourteen views are positional: six are ImageViews and four are FrameLayouts. The
	 * compiler cannot catch two same-typed arguments swapped, and this order does not follow the
	 * one, two, three naming.
	 */
	public RepairAddBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageOne, ImageView imageTwo, FrameLayout imageOneFrame, LinearLayout typeLayout, LinearLayout roomLayout, TextView roomText, Button submitButton, ImageView imageThree, ImageView imageThreeDelete, FrameLayout imageThreeFrame, ImageView imageOneDelete, ImageView imageTwoDelete, FrameLayout imageTwoFrame, FrameLayout repairContainer) {
		super(bindingComponent, root, localFieldCount);
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.imageOneFrame = imageOneFrame;
		this.typeLayout = typeLayout;
		this.roomLayout = roomLayout;
		this.roomText = roomText;
		this.submitButton = submitButton;
		this.imageThree = imageThree;
		this.imageThreeDelete = imageThreeDelete;
		this.imageThreeFrame = imageThreeFrame;
		this.imageOneDelete = imageOneDelete;
		this.imageTwoDelete = imageTwoDelete;
		this.imageTwoFrame = imageTwoFrame;
		this.repairContainer = repairContainer;
	}

	@NeverNull
	public static RepairAddBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot) {
		// Uses BindingUtil.getDefaultComponent(); the deprecated overloads take the component
		// explicitly.
		return inflate(inflater, root, attachToRoot, BindingUtil.getDefaultComponent());
	}

	public static RepairAddBinding bindView(@NeverNull View view) {
		return bind(view, BindingUtil.getDefaultComponent());
	}

	@MaybeNull
	public BaseLoadingActivity getListItemBinding() {
		return this.listItemBinding;
	}

	@MaybeNull
	public RepairAddViewModel.Companion getHandler() {
		return this.handler;
	}

	@MaybeNull
	public RepairAddViewModel getViewModel() {
		return this.viewModel;
	}

	public abstract void setListItemBinding(@MaybeNull BaseLoadingActivity listItemBinding);

	public abstract void setHandler(@MaybeNull RepairAddViewModel.Companion handler);

	public abstract void setViewModel(@MaybeNull RepairAddViewModel viewModel);

	@Deprecated
	@NeverNull
	public static RepairAddBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
		return (RepairAddBinding) ViewDataBinding.a(inflater, R.layout.repair_add_activity, root, attachToRoot, component);
	}

	@NeverNull
	public static RepairAddBinding inflate(@NeverNull LayoutInflater inflater) {
		return inflate(inflater, BindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NeverNull
	public static RepairAddBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull Object component) {
		// Passes no parent and false for attachToRoot.
		return (RepairAddBinding) ViewDataBinding.a(inflater, R.layout.repair_add_activity, (ViewGroup) null, false, component);
	}

	@Deprecated
	public static RepairAddBinding bind(@NeverNull View view, @MaybeNull Object component) {
		return (RepairAddBinding) ViewDataBinding.a(component, view, R.layout.repair_add_activity);
	}
}
