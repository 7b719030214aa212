/*
 * Declares the typed data-binding handle for the account cancellation screen layout. It exposes
 * four views as final fields and holds a presenter and a view model as bindable variables, which
 * subclasses set through the abstract setters. The static inflate methods create an instance by
 * inflating the layout, and the bind methods attach one to a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated forms
 * that take one.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import norrira.com.cn.deling.R;
import norrira.com.cn.deling.ui.other.AccountCancellationActivity;
import norrira.com.cn.deling.viewmodels.other.AccountCancellationViewModel;
import androidx.databinding.DataBindingUtil;

public abstract class AccountCancellationBinding extends ViewDataBinding {
	/**
	 * These variables are public fields, so assigning them directly bypasses
	 * setPresenter/setViewModel and schedules no rebind; the getters return null until a value is
	 * set.
	 */
	@Bindable
	public AccountCancellationActivity.CancellationActions mPresenter;
	@Bindable
	public AccountCancellationViewModel mViewModel;
	@NonNull
	public final LinearLayout mainLayout;
	@NonNull
	public final EditText cancellationReasonEdit;
	@NonNull
	public final EditText cancellationSuggestEdit;
	@NonNull
	public final TextView sendCodeButton;

	public AccountCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainLayout,
	                                  EditText cancellationReasonEdit,
	                                  EditText cancellationSuggestEdit,
	                                  TextView sendCodeButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mainLayout = mainLayout;
		this.cancellationReasonEdit = cancellationReasonEdit;
		this.cancellationSuggestEdit = cancellationSuggestEdit;
		this.sendCodeButton = sendCodeButton;
	}

	@Nullable
	public AccountCancellationActivity.CancellationActions getPresenter() {
		return mPresenter;
	}

	@Nullable
	public AccountCancellationViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * The implementation stores the presenter and requests a rebind; onClick reads the stored
	 * presenter each time a button is clicked.
	 */
	public abstract void setPresenter(@Nullable AccountCancellationActivity.CancellationActions presenter);

	public abstract void setViewModel(@Nullable AccountCancellationViewModel viewModel);

	@NonNull
	public static AccountCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// When root is non-null and attachToRoot is true, the inflated view is added to root, as
		// with LayoutInflater.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AccountCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.account_cancellation_activity, root, attachToRoot, component);
	}

	@NonNull
	public static AccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static AccountCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with a null root and attachToRoot false, so the caller must add getRoot() to a
		// parent itself.
		return ViewDataBinding.inflateInternal(inflater, R.layout.account_cancellation_activity, null, false, component);
	}

	public static AccountCancellationBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AccountCancellationBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast expects view to be the root of account_cancellation_activity.
		return (AccountCancellationBinding) ViewDataBinding.bind(component, view, R.layout.account_cancellation_activity);
	}
}
