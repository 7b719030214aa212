package app.databinding;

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
import binding.DataBindingUtil;

/**
 * Abstract base for account_cancellation_activity; subclasses supply the setters and the binding
 * logic.
 */
public abstract class AccountCancellationBinding extends ViewDataBinding {
	@binding.Bindable
	public AccountCancellationActivity.CancellationActions mPresenter;
	@binding.Bindable
	public AccountCancellationViewModel mViewModel;
	@annotation.NonNull
	public final LinearLayout mainLayout;
	@annotation.NonNull
	public final EditText mobileInput;
	@annotation.NonNull
	public final EditText codeInput;
	@annotation.NonNull
	public final TextView title;

	/**
	 * _localFieldCount is how many observables the binding tracks by local field id.
	 */
	public AccountCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainLayout,
	                                  EditText mobileInput,
	                                  EditText codeInput,
	                                  TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mainLayout = mainLayout;
		this.mobileInput = mobileInput;
		this.codeInput = codeInput;
		this.title = title;
	}

	@annotation.Nullable
	public AccountCancellationActivity.CancellationActions getPresenter() {
		return mPresenter;
	}

	@annotation.Nullable
	public AccountCancellationViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setPresenter(@annotation.Nullable AccountCancellationActivity.CancellationActions presenter);

	public abstract void setViewModel(@annotation.Nullable AccountCancellationViewModel viewModel);

	/**
	 * Uses the default binding component; the overload taking a component is only for a custom
	 * one.
	 */
	@annotation.NonNull
	public static AccountCancellationBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@annotation.NonNull
	public static AccountCancellationBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable ViewGroup root, boolean attachToRoot, @annotation.Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.account_cancellation_activity, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
	 */
	@annotation.NonNull
	public static AccountCancellationBinding inflate(@annotation.NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@annotation.NonNull
	public static AccountCancellationBinding inflate(@annotation.NonNull LayoutInflater inflater, @annotation.Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.account_cancellation_activity, null, false, component);
	}

	public static AccountCancellationBinding bind(@annotation.NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * view must be the root of an account_cancellation_activity layout; the result is cast, so a
	 * binding of another type throws ClassCastException.
	 */
	@Deprecated
	public static AccountCancellationBinding bind(@annotation.NonNull View view, @annotation.Nullable Object component) {
		return (AccountCancellationBinding) ViewDataBinding.bind(component, view, R.layout.account_cancellation_activity);
	}
}
