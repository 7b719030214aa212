package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import annotations.MaybeNull;
import annotations.NeverNull;
import binding.BindableProperty;
import binding.BindingUtil;
import norrira.com.cn.deling.R;
import privacy.PrivacySettingViewModel;

/**
 * Abstract binding for privacy_setting_activity. The subclass supplies setViewModel and the
 * refresh logic.
 */
public abstract class PrivacySettingBinding extends ViewDataBinding {

	@NeverNull
	public final ToggleButton toggleCamera;

	@NeverNull
	public final ToggleButton toggleLocation;

	@NeverNull
	public final ToggleButton toggleContacts;

	@NeverNull
	public final LinearLayout rootLayout;

	@NeverNull
	public final ToggleButton toggleMicrophone;

	@NeverNull
	public final TextView statusText;

	@BindableProperty
	public PrivacySettingViewModel viewModel;

	/**
	 * The views are positional and four of them are ToggleButtons, so a swapped argument still
	 * compiles but wires the wrong toggle.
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

	@NeverNull
	public static PrivacySettingBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot) {
		// The overloads without a component use BindingUtil.getDefaultComponent(); the deprecated
		// overloads take the component explicitly.
		return inflate(inflater, root, attachToRoot, BindingUtil.getDefaultComponent());
	}

	public static PrivacySettingBinding bindView(@NeverNull View view) {
		return bind(view, BindingUtil.getDefaultComponent());
	}

	@MaybeNull
	public PrivacySettingViewModel getViewModel() {
		return this.viewModel;
	}

	@Deprecated
	@NeverNull
	public static PrivacySettingBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
		return (PrivacySettingBinding) ViewDataBinding.a(inflater, R.layout.privacy_setting_activity, root, attachToRoot, component);
	}

	@NeverNull
	public static PrivacySettingBinding inflate(@NeverNull LayoutInflater inflater) {
		return inflate(inflater, BindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NeverNull
	public static PrivacySettingBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull Object component) {
		return (PrivacySettingBinding) ViewDataBinding.a(inflater, R.layout.privacy_setting_activity, (ViewGroup) null, false, component);
	}

	@Deprecated
	public static PrivacySettingBinding bind(@NeverNull View view, @MaybeNull Object component) {
		return (PrivacySettingBinding) ViewDataBinding.a(component, view, R.layout.privacy_setting_activity);
	}

	public abstract void setViewModel(@MaybeNull PrivacySettingViewModel viewModel);
}
