/*
 * Declares the binding for the room_applydetail_activity layout. It holds the layout's root linear
 * layout and submit button, plus two nullable bindable variables: a Context and a
 * RoomApplyDetailViewModel. The inflate and bind overloads delegate to ViewDataBinding with the
 * default or a supplied component, and a subclass supplies the setters.
 */
package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import norrira.com.cn.deling.R;
import norrira.com.cn.deling.viewmodels.room.RoomApplyDetailViewModel;

public abstract class RoomApplyDetailBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final Button submitButton;

	/**
	 * Kept as a bindable variable. getContext returns this field, not the context of the root
	 * view.
	 */
	@Bindable
	protected Context mContext;
	@Bindable
	protected RoomApplyDetailViewModel mViewModel;

	/**
	 * Only two views get fields. localFieldCount is forwarded to ViewDataBinding.
	 */
	public RoomApplyDetailBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Button submitButton) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.submitButton = submitButton;
	}

	@NonNull
	public static RoomApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Overloads without a component use DataBindingUtil.getDefaultComponent(); the deprecated
		// overloads take the component explicitly.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static RoomApplyDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public Context getContext() {
		return this.mContext;
	}

	@Nullable
	public RoomApplyDetailViewModel getViewModel() {
		return this.mViewModel;
	}

	/**
	 * Both setters accept null, and the subclass decides how the stored values reach the layout.
	 */
	public abstract void setContext(@Nullable Context context);

	public abstract void setViewModel(@Nullable RoomApplyDetailViewModel viewModel);

	@Deprecated
	@NonNull
	public static RoomApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates room_applydetail_activity. root gives layout parameters and is attached to only
		// when attachToRoot is true.
		return (RoomApplyDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.room_applydetail_activity, root, attachToRoot, component);
	}

	@NonNull
	public static RoomApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static RoomApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent is given, so the view is returned detached.
		return (RoomApplyDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.room_applydetail_activity, (ViewGroup) null, false, component);
	}

	@Deprecated
	public static RoomApplyDetailBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast requires the view to come from room_applydetail_activity.
		return (RoomApplyDetailBinding) ViewDataBinding.bind(component, view, R.layout.room_applydetail_activity);
	}
}
