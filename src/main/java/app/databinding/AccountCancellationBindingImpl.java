/*
 * Keeps the account cancellation views and six view-model observables in step through a bitmask of
 * pending changes. Setters, invalidateAll() and the per-observable change handlers OR bits into
 * mDirtyFlags and request a rebind. executeBindings() then takes and clears the bits, re-reads and
 * re-registers only the observables whose masks are hit, and pushes their values into the views.
 * Text typed into the three edit fields flows back into the view model through the
 * InverseBindingListener fields, and button clicks reach the presenter through onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import callback.ClickListener;
import norrira.com.cn.deling.ui.other.AccountCancellationActivity;
import norrira.com.cn.deling.viewmodels.other.AccountCancellationViewModel;

public class AccountCancellationBindingImpl
		extends AccountCancellationBinding
		implements ClickListener.ClickHandler {

	/**
	 * Both are null, as the static block sets them, so mapBindings gets no included layouts and no
	 * id-to-index table.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes;

	@Nullable
	public static final SparseIntArray viewsWithIds;
	@NonNull

	public final TextView phoneText;
	@NonNull

	public final EditText smsCodeEdit;
	@NonNull

	public final Button submitButton;
	@Nullable

	public final View.OnClickListener submitClickListener;
	@Nullable

	public final View.OnClickListener sendCodeClickListener;


	public AccountCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings collects the layout's 7 views into an array in the index order the
		// three-argument constructor reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, AccountCancellationBindingImpl.includes, AccountCancellationBindingImpl.viewsWithIds));

	}

	/**
	 * Two-way path for cancellationReasonEdit: the typed text goes into the view model's reason. Nothing is
	 * written while the view model or that field is null.
	 */
	public InverseBindingListener cancellationReasonEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {

			String txt = TextViewBindingAdapter.getTextString(cancellationReasonEdit);

			AccountCancellationViewModel vmOb = mViewModel;
			ObservableField<String> name = null;
			if (vmOb != null) {
				name = vmOb.getReason();
				if (name != null) {
					name.set(txt);
				}

			}

		}
	};
	/**
	 * Writes cancellationSuggestEdit's text into getSuggestion(), under the same null rules.
	 */
	public InverseBindingListener cancellationSuggestEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {

			String txt = TextViewBindingAdapter.getTextString(cancellationSuggestEdit);

			AccountCancellationViewModel vmOb = mViewModel;
			ObservableField<String> name = null;
			if (vmOb != null) {
				name = vmOb.getSuggestion();
				if (name != null) {
					name.set(txt);
				}

			}
		}
	};
	/**
	 * Writes smsCodeEdit's text into getSmsCode(), under the same null rules.
	 */
	public InverseBindingListener smsCodeEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {

			String txt = TextViewBindingAdapter.getTextString(smsCodeEdit);

			AccountCancellationViewModel vmOb = mViewModel;
			ObservableField<String> name = null;
			if (vmOb != null) {
				name = vmOb.getSmsCode();
				if (name != null) {
					name.set(txt);
				}

			}
		}
	};
	/**
	 * Pending work as bits: 1 sendCodeEnabled, 2 reason, 4 suggestion, 8 sendCodeText, 16 smsCode,
	 * 32 phone, 64 presenter, 128 view model, 256 full refresh; 0 means nothing to rebind.
	 */
	public long mDirtyFlags;

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs because 256 is in every mask that executeBindings() tests,
			// so it alone refreshes all views and sets the text watchers and click listeners
			// again.
			this.mDirtyFlags = 256L;
		}

		requestRebind();
	}

	/**
	 * Reached from onFieldChange for slot 1. Only field id 0, which an observable field uses when
	 * its whole value changes, sets bit 2 and returns true so a rebind follows; any other id is
	 * ignored.
	 */
	private boolean onChangeViewModelReason(ObservableField<String> text, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelSendCodeText(ObservableField<String> text, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 8L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelSmsCode(ObservableField<String> text, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 16L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelSuggestion(ObservableField<String> text, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
				return true;
			}
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Id 12 goes to setPresenter and id 10 to setViewModel; any other id returns false and changes
	 * nothing. A value of the wrong type for either id fails at the cast.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled = true;
		if (12 == variableId) {
			this.setPresenter((AccountCancellationActivity.CancellationActions) variable);
		} else {
			if (10 != variableId) {
				handled = false;
				return handled;
			}

			this.setViewModel((AccountCancellationViewModel) variable);
		}

		return handled;
	}

	public AccountCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
		// The local field count of 6 matches the six observables read in executeBindings(). views[0], [4], [5]
		// and [3] go to the base class fields.
		super(bindingComponent, root, 6, (LinearLayout) (views[0]), (EditText) (views[4]), (EditText) (views[5]), (TextView) (views[3]));
		// invalidateAll() below overwrites this with 256.
		this.mDirtyFlags = -1L;
		this.mainLayout.setTag((Object) null);
		this.cancellationReasonEdit.setTag((Object) null);
		this.cancellationSuggestEdit.setTag((Object) null);
		this.phoneText = (TextView) (views[1]);
		this.phoneText.setTag((Object) null);
		this.smsCodeEdit = (EditText) (views[2]);
		this.smsCodeEdit.setTag((Object) null);
		this.submitButton = (Button) (views[6]);
		this.submitButton.setTag((Object) null);
		this.sendCodeButton.setTag((Object) null);
		// Stores this binding on the root view so it can later be found from that view.
		setRootTag(root);
		// The 2 and 1 given here are the sourceId values that onClick switches on to pick submit
		// or send code.
		this.submitClickListener = new ClickListener(this, 2);
		this.sendCodeClickListener = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void setPresenter(@Nullable AccountCancellationActivity.CancellationActions presenter) {
		this.mPresenter = presenter;
		synchronized (this) {
			// Bit 64 is in none of executeBindings()'s masks. The presenter is read only at click time, so
			// setting it redraws nothing.
			this.mDirtyFlags |= 64L;
		}

		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		boolean sendCodeEnabled = false;
		String reason = null;
		String suggestion = null;
		String sendCodeText = null;
		String smsCode = null;
		String phone = null;
		{
			synchronized (this) {
				// Reads and clears the flags together under the lock, so a change that arrives
				// while the views are being updated sets fresh bits for the next pass instead of
				// being lost.
				dirtyFlags = this.mDirtyFlags;
				this.mDirtyFlags = 0L;
			}

			AccountCancellationViewModel model = this.mViewModel;
			// 447 covers every bit except 64, so a change to the presenter alone skips all reads.
			// Example: a phone change sets 32, 32 & 447 is non-zero, and of the inner masks only
			// 416 contains 32, so only getPhone() is read.
			if ((447L & dirtyFlags) != 0L) {
				// Each inner mask is 256 + 128 plus that observable's own bit, here 1, so a full
				// refresh or a new view model re-reads every observable, and otherwise only the
				// one that changed is read.
				if ((dirtyFlags & 385) != 0L) {
					ObservableBoolean o = null;
					if (model != null) {
						o = model.getSendCodeEnabled();
					}

					// This index must match the case in onFieldChange that sets bit 1.
					updateRegistration(0, o);
					if (o != null) {
						sendCodeEnabled = o.get();
					}
				}

				if ((dirtyFlags & 386) != 0L) {
					ObservableField<String> name = null;
					if (model != null) {
						name = model.getReason();
					}

					// updateRegistration moves slot 1's listener to this observable and drops the
					// earlier one; with null it only drops it, so replacing the view model stops
					// updates from the old one.
					updateRegistration(1, name);
					if (name != null) {
						reason = name.get();
					}
				}

				if ((dirtyFlags & 388) != 0L) {
					ObservableField<String> name = null;
					if (model != null) {
						name = model.getSuggestion();
					}

					updateRegistration(2, name);
					if (name != null) {
						suggestion = name.get();
					}
				}

				if ((dirtyFlags & 392) != 0L) {
					ObservableField<String> name = null;
					if (model != null) {
						name = model.getSendCodeText();
					}

					updateRegistration(3, name);
					if (name != null) {
						sendCodeText = name.get();
					}
				}

				if ((dirtyFlags & 400) != 0L) {
					ObservableField<String> name = null;
					if (model != null) {
						name = model.getSmsCode();
					}

					updateRegistration(4, name);
					if (name != null) {
						smsCode = name.get();
					}
				}

				if ((dirtyFlags & 416) != 0L) {
					ObservableField<String> name = null;
					if (model != null) {
						name = model.getPhone();
					}

					updateRegistration(5, name);
					if (name != null) {
						phone = name.get();
					}
				}
			}
		}

		// With a null view model or field, the views get null text and sendCodeButton is disabled.
		if ((dirtyFlags & 386) != 0L) {
			TextViewBindingAdapter.setText(this.cancellationReasonEdit, reason);
		}

		// Listeners are attached only on the first full binding
		if ((dirtyFlags & 256) != 0L) {
			// These watchers send typed text back through the inverse listeners above; without
			// them, typing would not reach the view model's reason, suggestion or SMS code.
			TextViewBindingAdapter.setTextWatcher(this.cancellationReasonEdit, null, null, null, this.cancellationReasonEditandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.cancellationSuggestEdit, null, null, null, this.cancellationSuggestEditandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.smsCodeEdit, null, null, null, this.smsCodeEditandroidTextAttrChanged);
			this.submitButton.setOnClickListener(this.submitClickListener);
			this.sendCodeButton.setOnClickListener(this.sendCodeClickListener);
		}

		if ((dirtyFlags & 388) != 0L) {
			TextViewBindingAdapter.setText(this.cancellationSuggestEdit, suggestion);
		}

		if ((dirtyFlags & 416) != 0L) {
			TextViewBindingAdapter.setText(this.phoneText, phone);
		}

		if ((dirtyFlags & 400) != 0L) {
			TextViewBindingAdapter.setText(this.smsCodeEdit, smsCode);
		}

		if ((dirtyFlags & 392) != 0L) {
			TextViewBindingAdapter.setText(this.sendCodeButton, sendCodeText);
		}

		if ((dirtyFlags & 385) != 0L) {
			// sendCodeButton carries the send-code text and enabled state, and its clicks go to
			// onSendCodeClick.
			this.sendCodeButton.setEnabled(sendCodeEnabled);
		}

	}

	@Override
	public void setViewModel(@Nullable AccountCancellationViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 128 is in every mask, so the next rebind fetches and re-registers all six
			// observables from the new view model.
			this.mDirtyFlags |= 128L;
		}

		notifyPropertyChanged(10);
		super.requestRebind();
	}

	private boolean onChangeViewModelSendCodeEnabled(ObservableBoolean enabled, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelPhone(ObservableField<String> text, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 32L;
				return true;
			}
		}
	}

	/**
	 * localFieldId is the slot passed to updateRegistration in executeBindings(); each of slots 0
	 * to 5 goes to the handler that sets that observable's bit. Unknown slots return false, so no
	 * rebind is requested.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return this.onChangeViewModelSendCodeEnabled((ObservableBoolean) object, fieldId);
		case 1:
			return this.onChangeViewModelReason((ObservableField) object, fieldId);
		case 2:
			return this.onChangeViewModelSuggestion((ObservableField) object, fieldId);
		case 3:
			return this.onChangeViewModelSendCodeText((ObservableField) object, fieldId);
		case 4:
			return this.onChangeViewModelSmsCode((ObservableField) object, fieldId);
		case 5:
			return this.onChangeViewModelPhone((ObservableField) object, fieldId);
		default:
			return false;
		}
	}

	/**
	 * With no presenter set the click is ignored, and an unknown sourceId does nothing.
	 */
	@Override
	public final void onClick(int sourceId, View view) {
		AccountCancellationActivity.CancellationActions presenter;
		switch (sourceId) {
		case 1:
			presenter = this.mPresenter;
			if (presenter != null) {
				presenter.onSendCodeClick();
			}
			break;
		case 2:
			presenter = this.mPresenter;
			if (presenter != null) {
				presenter.onSubmitClick();
			}
		}

	}

	static {
		includes = null;

		viewsWithIds = null;
	}
}
