package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.TextViewAdapter;
import annotations.MaybeNull;
import annotations.NeverNull;
import binding.BindingComponent;
import binding.InverseChangeListener;
import binding.ObservableValue;
import callback.ClickListener;
import norrira.com.cn.deling.ui.other.AccountCancellationActivity;
import norrira.com.cn.deling.viewmodels.other.AccountCancellationViewModel;

/**
 * Binds the account cancellation layout to AccountCancellationViewModel and sends clicks to the
 * activity's CancellationActions presenter. The dirty bits are 1 sendCodeEnabled, 2 reason, 4
 * suggestion, 8 sendCodeText, 16 smsCode, 32 phone, 64 presenter, 128 viewModel and 256 full
 * rebind.
 */
public class AccountCancellationBinding2
		extends AccountCancellationBinding
		implements ClickListener.ClickHandler {

	@MaybeNull
	public static final ViewDataBinding.j_2 includes;

	@MaybeNull
	public static final SparseIntArray viewsWithIds;
	@NeverNull

	public final TextView titleText2;
	@NeverNull

	public final EditText inputEdit;
	@NeverNull

	public final Button submitButton;
	@MaybeNull

	public final View.OnClickListener submitClickListener;
	@MaybeNull

	public final View.OnClickListener cancelClickListener;


	public AccountCancellationBinding2(@MaybeNull BindingComponent bindingComponent, @NeverNull View root) {
		// The view array has 7 slots, indexes 0 to 6, which match the casts in the three-argument
		// constructor.
		this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 7, AccountCancellationBinding2.includes, AccountCancellationBinding2.viewsWithIds));

	}

	/**
	 * Two-way path for firstInput: the typed text goes into the view model's reason. Nothing is
	 * written while the view model or that field is null.
	 */
	public InverseChangeListener accountNameChanged = new InverseChangeListener() {
		@Override
		public void onChange() {

			String txt = TextViewAdapter.getText(firstInput);

			AccountCancellationViewModel vmOb = viewModel;
			ObservableValue<String> name = null;
			if (vmOb != null) {
				name = vmOb.getReason();
				if (name != null) {
					name.set(txt);
				}

			}

		}
	};
	/**
	 * Writes secondInput's text into getSuggestion(), under the same null rules.
	 */
	public InverseChangeListener phoneChanged = new InverseChangeListener() {
		@Override
		public void onChange() {

			String txt = TextViewAdapter.getText(secondInput);

			AccountCancellationViewModel vmOb = viewModel;
			ObservableValue<String> name = null;
			if (vmOb != null) {
				name = vmOb.getSuggestion();
				if (name != null) {
					name.set(txt);
				}

			}
		}
	};
	/**
	 * Writes inputEdit's text into getSmsCode(), under the same null rules.
	 */
	public InverseChangeListener emailChanged = new InverseChangeListener() {
		@Override
		public void onChange() {

			String txt = TextViewAdapter.getText(inputEdit);

			AccountCancellationViewModel vmOb = viewModel;
			ObservableValue<String> name = null;
			if (vmOb != null) {
				name = vmOb.getSmsCode();
				if (name != null) {
					name.set(txt);
				}

			}
		}
	};
	public long mDirtyFlags;

	@Override
	public void h() {
		synchronized (this) {
			this.mDirtyFlags = 256L;
		}

		i();
	}

	/**
	 * Local field 1 (reason) sets bit 2. In every onChange method, only fieldId 0 sets the bit;
	 * any other id returns false.
	 */
	private boolean onChangeNameText(ObservableValue<String> text, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
				return true;
			}
		}
	}

	/**
	 * Local field 3 (sendCodeText) sets bit 8.
	 */
	private boolean onChangeEmailText(ObservableValue<String> text, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 8L;
				return true;
			}
		}
	}

	/**
	 * Local field 4 (smsCode) sets bit 16.
	 */
	private boolean onChangeStatusText(ObservableValue<String> text, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 16L;
				return true;
			}
		}
	}

	/**
	 * Local field 2 (suggestion) sets bit 4.
	 */
	private boolean onChangePhoneText(ObservableValue<String> text, int fieldId) {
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
	public boolean g() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public boolean a(int variableId, @MaybeNull Object variable) {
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

	public AccountCancellationBinding2(BindingComponent bindingComponent, View root, Object[] views) {
		// The local field count of 6 matches the six observables read in b(). views[0], [4], [5]
		// and [3] go to the base class fields.
		super(bindingComponent, root, 6, (LinearLayout) (views[0]), (EditText) (views[4]), (EditText) (views[5]), (TextView) (views[3]));
		// h() below overwrites this with 256.
		this.mDirtyFlags = -1L;
		this.mainLayout.setTag((Object) null);
		this.firstInput.setTag((Object) null);
		this.secondInput.setTag((Object) null);
		this.titleText2 = (TextView) (views[1]);
		this.titleText2.setTag((Object) null);
		this.inputEdit = (EditText) (views[2]);
		this.inputEdit.setTag((Object) null);
		this.submitButton = (Button) (views[6]);
		this.submitButton.setTag((Object) null);
		this.titleText.setTag((Object) null);
		b(root);
		// Ids 1 and 2 are the sourceId values that onClick switches on.
		this.submitClickListener = new ClickListener(this, 2);
		this.cancelClickListener = new ClickListener(this, 1);
		this.h();
	}

	@Override
	public void setPresenter(@MaybeNull AccountCancellationActivity.CancellationActions presenter) {
		this.presenter = presenter;
		synchronized (this) {
			// Bit 64 is in none of b()'s masks. The presenter is read only at click time, so
			// setting it redraws nothing.
			this.mDirtyFlags |= 64L;
		}

		this.b(12);
		super.i();
	}

	@Override
	public void b() {
		long dirtyFlags = 0L;
		boolean sendCodeEnabled = false;
		String reason = null;
		String suggestion = null;
		String sendCodeText = null;
		String smsCode = null;
		String phone = null;
		{
			synchronized (this) {
				// The flags are copied and cleared under the lock. A change that arrives during
				// this pass then sets a fresh bit for the next pass instead of being lost.
				dirtyFlags = this.mDirtyFlags;
				this.mDirtyFlags = 0L;
			}

			AccountCancellationViewModel model = this.viewModel;
			// 447 = 256 | 128 | 63: a full rebind, a new view model, or any of the six
			// observables.
			if ((447L & dirtyFlags) != 0L) {
				// 385 = 256 | 128 | 1. Each mask below pairs one observable bit with the rebind
				// and view-model bits; for example 416 = 256 | 128 | 32 for phone.
				if ((dirtyFlags & 385) != 0L) {
					ObservableBoolean o = null;
					if (model != null) {
						o = model.getSendCodeEnabled();
					}

					// This index must match the case in a(int, Object, int) that sets bit 1.
					a(0, o);
					if (o != null) {
						sendCodeEnabled = o.b();
					}
				}

				if ((dirtyFlags & 386) != 0L) {
					ObservableValue<String> name = null;
					if (model != null) {
						name = model.getReason();
					}

					a(1, name);
					if (name != null) {
						reason = name.get();
					}
				}

				if ((dirtyFlags & 388) != 0L) {
					ObservableValue<String> name = null;
					if (model != null) {
						name = model.getSuggestion();
					}

					a(2, name);
					if (name != null) {
						suggestion = name.get();
					}
				}

				if ((dirtyFlags & 392) != 0L) {
					ObservableValue<String> name = null;
					if (model != null) {
						name = model.getSendCodeText();
					}

					a(3, name);
					if (name != null) {
						sendCodeText = name.get();
					}
				}

				if ((dirtyFlags & 400) != 0L) {
					ObservableValue<String> name = null;
					if (model != null) {
						name = model.getSmsCode();
					}

					a(4, name);
					if (name != null) {
						smsCode = name.get();
					}
				}

				if ((dirtyFlags & 416) != 0L) {
					ObservableValue<String> name = null;
					if (model != null) {
						name = model.getPhone();
					}

					a(5, name);
					if (name != null) {
						phone = name.get();
					}
				}
			}
		}

		// With a null view model or field, the views get null text and titleText is disabled.
		if ((dirtyFlags & 386) != 0L) {
			TextViewAdapter.setText(this.firstInput, reason);
		}

		// Listeners are attached only on the first full binding
		if ((dirtyFlags & 256) != 0L) {
			TextViewAdapter.setTextWatcher(this.firstInput, null, null, null, this.accountNameChanged);
			TextViewAdapter.setTextWatcher(this.secondInput, null, null, null, this.phoneChanged);
			TextViewAdapter.setTextWatcher(this.inputEdit, null, null, null, this.emailChanged);
			this.submitButton.setOnClickListener(this.submitClickListener);
			this.titleText.setOnClickListener(this.cancelClickListener);
		}

		if ((dirtyFlags & 388) != 0L) {
			TextViewAdapter.setText(this.secondInput, suggestion);
		}

		if ((dirtyFlags & 416) != 0L) {
			TextViewAdapter.setText(this.titleText2, phone);
		}

		if ((dirtyFlags & 400) != 0L) {
			TextViewAdapter.setText(this.inputEdit, smsCode);
		}

		if ((dirtyFlags & 392) != 0L) {
			TextViewAdapter.setText(this.titleText, sendCodeText);
		}

		if ((dirtyFlags & 385) != 0L) {
			// titleText carries the send-code text and enabled state, and its clicks go to
			// onSendCodeClick.
			this.titleText.setEnabled(sendCodeEnabled);
		}

	}

	@Override
	public void setViewModel(@MaybeNull AccountCancellationViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 128L;
		}

		this.b(10);
		super.i();
	}

	private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}
	}

	private boolean onChangeTitle(ObservableValue<String> text, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 32L;
				return true;
			}
		}
	}

	@Override
	public boolean a(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return this.onChangeEnabled((ObservableBoolean) object, fieldId);
		case 1:
			return this.onChangeNameText((ObservableValue) object, fieldId);
		case 2:
			return this.onChangePhoneText((ObservableValue) object, fieldId);
		case 3:
			return this.onChangeEmailText((ObservableValue) object, fieldId);
		case 4:
			return this.onChangeStatusText((ObservableValue) object, fieldId);
		case 5:
			return this.onChangeTitle((ObservableValue) object, fieldId);
		default:
			return false;
		}
	}

	@Override
	public final void onClick(int sourceId, View view) {
		AccountCancellationActivity.CancellationActions presenter;
		switch (sourceId) {
		case 1:
			presenter = this.presenter;
			if (presenter != null) {
				presenter.onSendCodeClick();
			}
			break;
		case 2:
			presenter = this.presenter;
			if (presenter != null) {
				presenter.onSubmitClick();
			}
		}

	}

	static {
		// No included layouts and no views registered by id.
		includes = null;

		viewsWithIds = null;
	}

	public static EditText getInputEdit(AccountCancellationBinding2 binding) {
		return binding.inputEdit;
	}
}
