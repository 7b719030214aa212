/*
 * Binds the personal page to a PersonalPageViewModel. The view model's avatarUrl, phoneMasked and
 * userName observables feed the avatar image, phone text and name text, and the avatar load also
 * uses the error and placeholder drawable ids. Eight layouts get click listeners that send their
 * click id through onClick to one of the view model's open methods, with the stored context.
 * Setters and observable changes only set bits in dirtyFlags under the object's lock and ask for a
 * rebind. executeBindings then takes those bits and updates only the views they touch.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ads.PersonalPageViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

/**
 * Click ids 1 to 8 given to each ClickListener come back into onClick, which forwards them to
 * the view model.
 */
public class PersonalPageFragmentBindingImpl extends PersonalPageFragmentBinding implements ClickListener.ClickHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds = null;

	/**
	 * One bit per input: 0x1 avatarUrl, 0x2 phoneMasked, 0x4 userName, 0x8 errorId, 0x10
	 * context, 0x20 placeholderId, 0x40 view model, 0x80 full rebind. -1 marks everything dirty
	 * until invalidateAll runs.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final android.widget.FrameLayout mboundView1;
	@NonNull
	public final android.widget.FrameLayout mboundView2;
	@NonNull
	public final android.widget.FrameLayout mboundView3;

	@Nullable
	public final android.view.View.OnClickListener mCallback35;
	@Nullable
	public final android.view.View.OnClickListener mCallback33;
	@Nullable
	public final android.view.View.OnClickListener mCallback39;
	@Nullable
	public final android.view.View.OnClickListener mCallback40;
	@Nullable
	public final android.view.View.OnClickListener mCallback38;
	@Nullable
	public final android.view.View.OnClickListener mCallback36;
	@Nullable
	public final android.view.View.OnClickListener mCallback34;
	@Nullable
	public final android.view.View.OnClickListener mCallback37;

	/**
	 * mapBindings collects the 12 views of the inflated root into the array that the other
	 * constructor reads by index.
	 */
	public PersonalPageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	/**
	 * The array indices must follow mapBindings' order: 8 and 7 are the add and manager layouts, 1
	 * is the profile layout, 2 to 4 are the avatar and the two texts, and 11, 5 and 6 are the
	 * three bound frames.
	 */
	public PersonalPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 local fields are the avatarUrl, phoneMasked and userName observables, ids 0 to 2 in
		// onFieldChange and updateRegistration.
		super(bindingComponent, root, 3
				, (android.widget.FrameLayout) bindings[8]
				, (android.widget.FrameLayout) bindings[7]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
				, (android.widget.LinearLayout) bindings[0]
				, (android.widget.FrameLayout) bindings[10]
				, (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[4]
				, (android.widget.FrameLayout) bindings[9]
		);
		// Clearing the tags that data binding used to find these views leaves each view's tag free
		// for other uses.
		this.addInhabitantLayout.setTag(null);
		this.inhabitantManagerLayout.setTag(null);
		// These three frames have no field in the base binding, so they are kept here and used
		// only as click targets.
		this.mboundView1 = (android.widget.FrameLayout) bindings[11];
		this.mboundView1.setTag(null);
		this.mboundView2 = (android.widget.FrameLayout) bindings[5];
		this.mboundView2.setTag(null);
		this.mboundView3 = (android.widget.FrameLayout) bindings[6];
		this.mboundView3.setTag(null);
		this.profileLayout.setTag(null);
		this.infoLayout.setTag(null);
		this.propertyRepairLayout.setTag(null);
		this.avatarImage.setTag(null);
		this.nameText.setTag(null);
		this.phoneText.setTag(null);
		this.visitApplyLayout.setTag(null);
		setRootTag(root);
		// Each id must match a case in onClick; for example id 1 on profileLayout calls
		// openPersonalInfo.
		mCallback35 = new ClickListener(this, 3);
		mCallback33 = new ClickListener(this, 1);
		mCallback39 = new ClickListener(this, 5);
		mCallback40 = new ClickListener(this, 6);
		mCallback38 = new ClickListener(this, 4);
		mCallback36 = new ClickListener(this, 2);
		mCallback34 = new ClickListener(this, 8);
		mCallback37 = new ClickListener(this, 7);
		// This replaces the initial -1 with 0x80, so the first executeBindings attaches every
		// click listener and reads every input.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// dirtyFlags is shared between the setters, observable callbacks and executeBindings, so
		// every change to it happens under this lock.
		synchronized (this) {
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// The ids match the notifyPropertyChanged ids in the setters. An unknown id returns false
		// so the caller knows the variable does not belong to this layout. A value of the wrong
		// type throws on the cast.
		if (13 == variableId) {
			setErrorId((Integer) variable);
		} else if (9 == variableId) {
			setContext((android.content.Context) variable);
		} else if (7 == variableId) {
			setPlaceholderId((Integer) variable);
		} else if (10 == variableId) {
			setViewModel((PersonalPageViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setErrorId(@Nullable Integer ErrorId) {
		this.mErrorId = ErrorId;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}

	/**
	 * Bit 0x10 is in no executeBindings mask, so a new context refreshes no view; onClick
	 * reads the field at click time.
	 */
	@Override
	public void setContext(@Nullable android.content.Context Context) {
		this.mContext = Context;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public void setPlaceholderId(@Nullable Integer PlaceholderId) {
		this.mPlaceholderId = PlaceholderId;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable PersonalPageViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelAvatarUrl((ObservableField<java.lang.String>) object, fieldId);
			case 1:
				return onChangeViewModelPhoneMasked((ObservableField<java.lang.String>) object, fieldId);
			case 2:
				return onChangeViewModelUserName((ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelUserName(ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
		// fieldId 0 is the whole-value notification that ObservableField.set sends. Any other
		// field id is ignored.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelPhoneMasked(ObservableField<java.lang.String> ViewModelPhoneMasked, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAvatarUrl(ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	// callback impls
	@Override
	public final void onClick(int sourceId, android.view.View callbackArg_0) {
		// Each case reads the view model and context at click time, so views bound before
		// setViewModel do nothing until it is set. A null context is passed on to the open method
		// as it is.
		boolean viewModelJavaLangObjectNull = false;
		PersonalPageViewModel viewModel;
		android.content.Context context;

		switch (sourceId) {
			case 1: {
				viewModel = this.mViewModel;
				context = this.mContext;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.openPersonalInfo(context);
				}
				break;
			}
			case 2: {
				viewModel = this.mViewModel;
				context = this.mContext;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.openRoomCertification(context);
				}
				break;
			}
			case 3: {
				viewModel = this.mViewModel;
				context = this.mContext;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.openHelpCenter(context);
				}
				break;
			}
			case 4: {
				viewModel = this.mViewModel;
				context = this.mContext;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.openInhabitantManagement(context);
				}
				break;
			}
			case 5: {
				viewModel = this.mViewModel;
				context = this.mContext;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.openInhabitantAdd(context);
				}
				break;
			}
			case 6: {
				viewModel = this.mViewModel;
				context = this.mContext;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.openVisitApply(context);
				}
				break;
			}
			case 7: {
				viewModel = this.mViewModel;
				context = this.mContext;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.openRepairAdd(context);
				}
				break;
			}
			case 8: {
				viewModel = this.mViewModel;
				context = this.mContext;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.openMyRoom(context);
				}
				break;
			}
		}
	}

	@Override
	public void executeBindings() {
		// Reading and zeroing the flags in one locked step means a change that arrives while views
		// are being bound sets fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final Integer errorId = this.mErrorId;
		final Integer placeholderId = this.mPlaceholderId;
		final PersonalPageViewModel viewModel = this.mViewModel;
		// These defaults stay when no mask matches. They are only used inside branches guarded by
		// the same masks that assign them.
		int androidxDatabindingViewDataBindingSafeUnboxErrorId = 0;
		int androidxDatabindingViewDataBindingSafeUnboxPlaceholderId = 0;
		java.lang.String viewModelAvatarUrlGet = null;
		java.lang.String viewModelPhoneMaskedGet = null;
		java.lang.String viewModelUserNameGet = null;

		// 0xe9 is 0x80 | 0x40 | 0x20 | 0x8 | 0x1: full rebind, view model, either drawable id, or avatarUrl.
		// safeUnbox turns a null id into 0.
		if ((dirtyFlags & 0xe9L) != 0) {
			androidxDatabindingViewDataBindingSafeUnboxErrorId = ViewDataBinding.safeUnbox(errorId);
			androidxDatabindingViewDataBindingSafeUnboxPlaceholderId = ViewDataBinding.safeUnbox(placeholderId);
		}

		// 0xef is the union of the avatarUrl, phoneMasked and userName masks; the context bit is left
		// out.
		if ((dirtyFlags & 0xefL) != 0) {
			if ((dirtyFlags & 0xe9L) != 0) {
				// updateRegistration moves the id 0 listener from the previous observable to this
				// one. Without a view model it clears the registration, and the avatar then loads
				// with a null url.
				ObservableField<java.lang.String> viewModelAvatarUrl = (viewModel != null) ? viewModel.getAvatarUrl() : null;
				updateRegistration(0, viewModelAvatarUrl);
				viewModelAvatarUrlGet = (viewModelAvatarUrl != null) ? viewModelAvatarUrl.get() : null;
			}
			// 0xc2 is 0x80 | 0x40 | 0x2. For example, a new phoneMasked value sets only 0x2, which
			// passes the 0xef check and this one but not 0xe9 or 0xc4, so only phoneText changes.
			if ((dirtyFlags & 0xc2L) != 0) {
				ObservableField<java.lang.String> viewModelPhoneMasked = (viewModel != null) ? viewModel.getPhoneMasked() : null;
				updateRegistration(1, viewModelPhoneMasked);
				viewModelPhoneMaskedGet = (viewModelPhoneMasked != null) ? viewModelPhoneMasked.get() : null;
			}
			// 0xc4 is 0x80 | 0x40 | 0x4, meaning the userName observable itself or a new view
			// model.
			if ((dirtyFlags & 0xc4L) != 0) {
				ObservableField<java.lang.String> viewModelUserName = (viewModel != null) ? viewModel.getUserName() : null;
				updateRegistration(2, viewModelUserName);
				viewModelUserNameGet = (viewModelUserName != null) ? viewModelUserName.get() : null;
			}
		}

		// The callbacks are final and made in the constructor, so they are attached only on a full
		// rebind. Clicks map as follows: id 8 opens my room, id 2 opens room certification, id 3
		// opens the help center, id 5 adds an inhabitant, id 4 opens inhabitant management, id 6
		// opens visit apply and id 7 adds a repair.
		if ((dirtyFlags & 0x80L) != 0) {
			this.addInhabitantLayout.setOnClickListener(mCallback39);
			this.inhabitantManagerLayout.setOnClickListener(mCallback38);
			this.mboundView1.setOnClickListener(mCallback34);
			this.mboundView2.setOnClickListener(mCallback36);
			this.mboundView3.setOnClickListener(mCallback35);
			this.profileLayout.setOnClickListener(mCallback33);
			this.propertyRepairLayout.setOnClickListener(mCallback37);
			this.visitApplyLayout.setOnClickListener(mCallback40);
		}
		if ((dirtyFlags & 0xe9L) != 0) {
			// Runs when the avatarUrl, either drawable id or the view model changes; a change of
			// placeholderId alone (0x20) still re-reads the avatarUrl, since 0xe9 covers both.
			BindingAdapters.loadImage(this.avatarImage, viewModelAvatarUrlGet, androidxDatabindingViewDataBindingSafeUnboxErrorId, androidxDatabindingViewDataBindingSafeUnboxPlaceholderId);
		}
		if ((dirtyFlags & 0xc4L) != 0) {
			TextViewBindingAdapter.setText(this.nameText, viewModelUserNameGet);
		}
		if ((dirtyFlags & 0xc2L) != 0) {
			TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneMaskedGet);
		}
	}
}
