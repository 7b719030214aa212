/*
 * Keeps the four privacy toggles' checked state in step with four ObservableBoolean values of
 * PrivacySettingViewModel. Changes arrive through setViewModel, invalidateAll and onFieldChange,
 * each of which sets or ORs a bit into mDirtyFlags under the object lock. executeBindings later
 * takes and clears those bits and re-reads only the observables whose mask overlaps them. It then
 * moves its listeners onto those observables and pushes the values into the toggles.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import norrira.com.cn.deling.R;
import privacy.PrivacySettingViewModel;

public class PrivacySettingBindingImpl
		extends PrivacySettingBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes;

	/**
	 * includes is null because the layout has no included bindings. viewsWithIds maps one view id
	 * to the slot that view takes in the views array.
	 */
	@Nullable
	public static final SparseIntArray viewsWithIds;
	/**
	 * Dirty bits are 1 microphone, 2 contacts, 4 camera, 8 location, 16 view model replaced and 32
	 * full refresh. Outside the constructor they are read and written under synchronized(this).
	 */
	public long mDirtyFlags;

	public PrivacySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a six-slot array with the layout's tagged views and those listed in
		// viewsWithIds. The other constructor reads slots 0 to 5 from it.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, PrivacySettingBindingImpl.includes, PrivacySettingBindingImpl.viewsWithIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 32 is in every mask in executeBindings(), so this refreshes all four toggles.
			this.mDirtyFlags = 32L;
		}

		requestRebind();
	}

	/**
	 * Only fieldId 0, a change of the whole ObservableBoolean, marks location dirty. Any other id
	 * returns false, so no rebind follows.
	 */
	private boolean onChangeViewModelLocationChecked(ObservableBoolean state, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 8L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelContactsChecked(ObservableBoolean state, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
				return true;
			}
		}
	}

	private boolean onChangeViewModelMicrophoneChecked(ObservableBoolean state, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled = true;
		// 10 is the view model's variable id, the same id passed to notifyPropertyChanged in
		// setViewModel. Any other id is reported as not handled.
		if (10 == variableId) {
			this.setViewModel((PrivacySettingViewModel) variable);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True while any dirty bit is waiting for executeBindings, which clears them all.
			if (this.mDirtyFlags != 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	public PrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
		// localFieldCount is 4, one listener slot per observed toggle value, matching ids 0 to 3
		// in updateRegistration. Slot views[3] is camera, [1] location, [2] contacts, [0] the root
		// layout, [4] microphone and [5] the status text.
		super(bindingComponent, root, 4, (ToggleButton) (views[3]), (ToggleButton) (views[1]), (ToggleButton) (views[2]), (LinearLayout) (views[0]), (ToggleButton) (views[4]), (TextView) (views[5]));
		this.mDirtyFlags = -1L;
		this.toggleCamera.setTag((Object) null);
		this.toggleLocation.setTag((Object) null);
		this.toggleContacts.setTag((Object) null);
		this.rootLayout.setTag((Object) null);
		this.toggleMicrophone.setTag((Object) null);
		// setRootTag links root to this binding, so a later bind() on the same view can find it.
		setRootTag(root);
		// Leaves 32 as the only dirty bit and requests the first rebind, so every toggle is read
		// once the binding runs.
		invalidateAll();
	}

	@Override
	public void setViewModel(@Nullable PrivacySettingViewModel viewModel) {
		// Bit 16 is in all four toggle masks, so a new model, or null, refreshes every toggle.
		this.mViewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 16L;
		}

		// Tells listeners on this binding that viewModel changed, then requestRebind schedules
		// executeBindings.
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		boolean contactsChecked = false;
		boolean microphoneChecked = false;
		boolean cameraChecked = false;
		boolean locationChecked = false;
		{
			synchronized (this) {
				// Taking and clearing the flags in one locked step means a change that arrives
				// during this pass sets fresh bits for the next pass instead of being lost.
				dirtyFlags = this.mDirtyFlags;
				this.mDirtyFlags = 0L;
			}

			PrivacySettingViewModel model = this.mViewModel;
			// 63 covers all six bits. Any one of them means at least one toggle value must be
			// re-read.
			if ((63L & dirtyFlags) != 0L) {
				if ((dirtyFlags & 49) != 0L) {
					ObservableBoolean o = null;
					if (model != null) {
						o = model.getMicrophoneChecked();
					}

					// Moves listener slot 0 to the current observable and drops the one from a
					// replaced model. With a null model, o is null, the slot is cleared and
					// microphoneChecked stays false. For example, a microphone change gives
					// dirtyFlags 1: 1 & 49 is nonzero, so this block runs, while 1 & 50, 1 & 52
					// and 1 & 56 are 0, so the other three blocks are skipped.
					updateRegistration(0, o);
					if (o != null) {
						microphoneChecked = o.get();
					}
				}

				if ((dirtyFlags & 50) != 0L) {
					ObservableBoolean o = null;
					if (model != null) {
						o = model.getContactsChecked();
					}

					updateRegistration(1, o);
					if (o != null) {
						contactsChecked = o.get();
					}
				}

				if ((dirtyFlags & 52) != 0L) {
					ObservableBoolean o = null;
					if (model != null) {
						o = model.getCameraChecked();
					}

					updateRegistration(2, o);
					if (o != null) {
						cameraChecked = o.get();
					}
				}

				if ((dirtyFlags & 56) != 0L) {
					ObservableBoolean o = null;
					if (model != null) {
						o = model.getLocationChecked();
					}

					updateRegistration(3, o);
					if (o != null) {
						locationChecked = o.get();
					}
				}
			}
		}

		// Each toggle is written only when its mask matched above, so an untouched toggle keeps
		// its current state.
		if ((dirtyFlags & 52) != 0L) {
			CompoundButtonBindingAdapter.setChecked(this.toggleCamera, cameraChecked);
		}

		if ((dirtyFlags & 56) != 0L) {
			CompoundButtonBindingAdapter.setChecked(this.toggleLocation, locationChecked);
		}

		if ((dirtyFlags & 50) != 0L) {
			CompoundButtonBindingAdapter.setChecked(this.toggleContacts, contactsChecked);
		}

		if ((dirtyFlags & 49) != 0L) {
			CompoundButtonBindingAdapter.setChecked(this.toggleMicrophone, microphoneChecked);
		}

	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// What must match executeBindings() is the bit each case sets.
		switch (localFieldId) {
		case 0:
			return this.onChangeViewModelMicrophoneChecked((ObservableBoolean) object, fieldId);
		case 1:
			return this.onChangeViewModelContactsChecked((ObservableBoolean) object, fieldId);
		case 2:
			return this.onChangeViewModelCameraChecked((ObservableBoolean) object, fieldId);
		case 3:
			return this.onChangeViewModelLocationChecked((ObservableBoolean) object, fieldId);
		default:
			return false;
		}
	}

	private boolean onChangeViewModelCameraChecked(ObservableBoolean state, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
				return true;
			}
		}
	}

	static {
		includes = null;

		viewsWithIds = new SparseIntArray();
		// Puts the view with id unknownInstallPermissionBtn into slot 5 of the array that
		// mapBindings builds, which the constructor assigns to statusText.
		viewsWithIds.put(R.id.unknownInstallPermissionBtn, 5);
	}
}
