/*
 * Declares the binding for the privacy_setting_activity layout. It holds final references to four
 * toggle buttons, a linear layout and a text view, plus one bindable view model. The static
 * inflate and bind overloads go through ViewDataBinding with the default or a given component and
 * cast the result to this type. A concrete subclass supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import norrira.com.cn.deling.R;
import privacy.PrivacySettingViewModel;

public abstract class PrivacySettingBinding extends ViewDataBinding {

	@NonNull
	public final ToggleButton toggleCamera;

	@NonNull
	public final ToggleButton toggleLocation;

	@NonNull
	public final ToggleButton toggleContacts;

	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final ToggleButton toggleMicrophone;

	@NonNull
	public final TextView statusText;

	@Bindable
	protected PrivacySettingViewModel mViewModel;

	/**
	 * Passes localFieldCount on to ViewDataBinding as the number of observables it can watch. Each
	 * view reference is set once here and never reassigned, since the fields are final.
	 */
	public PrivacySettingBinding(Object bindingComponent, View root, int localFieldCount, ToggleButton toggleCamera, ToggleButton toggleLocation, ToggleButton toggleContacts, LinearLayout rootLayout, ToggleButton toggleMicrophone, TextView statusText) {
		super(bindingComponent, root, localFieldCount);
		this.toggleCamera = toggleCamera;
		this.toggleLocation = toggleLocation;
		this.toggleContacts = toggleContacts;
		this.rootLayout = rootLayout;
		this.toggleMicrophone = toggleMicrophone;
		this.statusText = statusText;
	}

	@NonNull
	public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The overloads without a component use DataBindingUtil.getDefaultComponent(); the deprecated
		// overloads take the component explicitly.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds an already inflated view tree. The result is cast to this type, so the view must come
	 * from privacy_setting_activity.
	 */
	public static PrivacySettingBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public PrivacySettingViewModel getViewModel() {
		return this.mViewModel;
	}

	@Deprecated
	@NonNull
	public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates privacy_setting_activity under root. When attachToRoot is false, root only
		// supplies layout parameters, as with LayoutInflater.
		return (PrivacySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.privacy_setting_activity, root, attachToRoot, component);
	}

	@NonNull
	public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent is given and nothing is attached, so the returned root view has no layout
		// parameters from a parent until the caller adds it somewhere.
		return (PrivacySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.privacy_setting_activity, (ViewGroup) null, false, component);
	}

	@Deprecated
	public static PrivacySettingBinding bind(@NonNull View view, @Nullable Object component) {
		return (PrivacySettingBinding) ViewDataBinding.bind(component, view, R.layout.privacy_setting_activity);
	}

	/**
	 * The subclass implements this by storing the model, marking it changed and scheduling a
	 * rebind. Null is allowed.
	 */
	public abstract void setViewModel(@Nullable PrivacySettingViewModel viewModel);
}
