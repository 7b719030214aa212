package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import annotations.MaybeNull;
import annotations.NeverNull;
import binding.BindableProperty;
import binding.BindingUtil;
import norrira.com.cn.deling.R;
import norrira.com.cn.deling.viewmodels.room.RoomApplyDetailViewModel;

/**
 * Abstract binding for room_applydetail_activity with two bindable variables, context and
 * viewModel, both of which may be null.
 */
public abstract class RoomApplyDetailBinding extends ViewDataBinding {

	@NeverNull
	public final LinearLayout rootLayout;

	@NeverNull
	public final Button submitButton;

	@BindableProperty
	public Context context;
	@BindableProperty
	public RoomApplyDetailViewModel viewModel;

	/**
	 * Only the root layout and the submit button are exposed as view fields.
	 */
	public RoomApplyDetailBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Button submitButton) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.submitButton = submitButton;
	}

	@NeverNull
	public static RoomApplyDetailBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot) {
		// Overloads without a component use BindingUtil.getDefaultComponent(); the deprecated
		// overloads take the component explicitly.
		return inflate(inflater, root, attachToRoot, BindingUtil.getDefaultComponent());
	}

	public static RoomApplyDetailBinding bindView(@NeverNull View view) {
		return bind(view, BindingUtil.getDefaultComponent());
	}

	@MaybeNull
	public Context getContext() {
		return this.context;
	}

	@MaybeNull
	public RoomApplyDetailViewModel getViewModel() {
		return this.viewModel;
	}

	public abstract void setContext(@MaybeNull Context context);

	public abstract void setViewModel(@MaybeNull RoomApplyDetailViewModel viewModel);

	@Deprecated
	@NeverNull
	public static RoomApplyDetailBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
		return (RoomApplyDetailBinding) ViewDataBinding.a(inflater, R.layout.room_applydetail_activity, root, attachToRoot, component);
	}

	@NeverNull
	public static RoomApplyDetailBinding inflate(@NeverNull LayoutInflater inflater) {
		return inflate(inflater, BindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NeverNull
	public static RoomApplyDetailBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull Object component) {
		// Passes no parent and false for attachToRoot.
		return (RoomApplyDetailBinding) ViewDataBinding.a(inflater, R.layout.room_applydetail_activity, (ViewGroup) null, false, component);
	}

	@Deprecated
	public static RoomApplyDetailBinding bind(@NeverNull View view, @MaybeNull Object component) {
		return (RoomApplyDetailBinding) ViewDataBinding.a(component, view, R.layout.room_applydetail_activity);
	}
}
