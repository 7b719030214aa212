/*
 * Connects the login screen to a LoginPageViewModel in both directions. executeBindings reads six
 * observable fields of the view model and registers each under a local index. These are phone, SMS
 * code, countdown text, phone hint visibility, SMS button state and version text, and their values
 * are written into the views. When one of them changes, onFieldChange sets its dirty bit and a
 * rebind follows. Edits in the two EditTexts flow back through the inverse listeners into the
 * phone and SMS code fields. Clicks reach onClick, whose source id picks clearPhone, sendSmsCode
 * or login.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import norrira.com.cn.deling.viewmodels.login.LoginPageViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoginPageActivityBindingImpl extends LoginPageActivityBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Root LinearLayout. mboundView1 is the phone EditText and mboundView2 is the FrameLayout that
     * clears the phone on click, with visibility following phoneHintVisibility. mboundView3 is the
     * SMS code EditText.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final EditText mboundView1;
    @NonNull
    public final FrameLayout mboundView2;
    @NonNull
    public final EditText mboundView3;
    /**
     * Click wrappers made with this object as handler: mCallback7 has source id 3 (login),
     * mCallback5 id 1 (clearPhone) and mCallback6 id 2 (sendSmsCode).
     */
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    // Writes the edited phone text back into the view model
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text at the moment of the edit; the write is skipped when there is no view
            // model or its phone field is null.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            LoginPageViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelPhone = null;
            boolean viewModelPhoneJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhone = viewModel.getPhone();
                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    // Setting phone fires onFieldChange with index 2, which sets bit 0x4, so the
                    // next pass writes the value back into mboundView1.
                    viewModelPhone.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // Writes the edited SMS code text back into the view model
    public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow as the phone listener, for smsCode: a write here comes back as index 1 and
            // bit 0x2.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            LoginPageViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelSmsCode = null;
            boolean viewModelSmsCodeJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSmsCode = viewModel.getSmsCode();
                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {
                    viewModelSmsCode.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty bits: 0x1 countdownText, 0x2 smsCode, 0x4 phone, 0x8 phoneHintVisibility,
    // 0x10 smsButtonEnabled, 0x20 versionText, 0x40 viewModel, 0x80 context, 0x100 set by invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LoginPageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped. Indexes 0–3 are kept here; 4, 5 and 6 go to the base as
        // smsButton, loginButton and versionText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LoginPageActivityBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The count 6 gives the base six registration slots, one per observable field indexed 0 to
        // 5 in executeBindings.
        super(bindingComponent, root, 6
                , (Button) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        this.loginButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.smsButton.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        mCallback7 = new ClickListener(this, 3);
        mCallback5 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 2);
        // Sets bit 0x100, which every mask in executeBindings contains, so the first pass reads
        // all six fields and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 drops other pending bits, which is harmless because each mask in
            // executeBindings includes 0x100.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 takes the view model and id 9 the context; any other id changes nothing and
        // returns false.
        if (10 == variableId) {
            setViewModel((LoginPageViewModel) variable);
        } else if (9 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginPageViewModel viewModel) {
        // Bit 0x40 is in every field mask, so a new view model makes the next pass re-read and
        // re-register all six fields.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context context) {
        // Bit 0x80 appears in no mask of executeBindings; the context is read only by onClick.
        this.mContext = context;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock makes a change that arrives during this
            // pass mark the next pass.
            mDirtyFlags = 0;
        }
        LoginPageViewModel viewModel = mViewModel;
        String androidTextViewModelCountdownText = null;
        ObservableField<String> viewModelPhone = null;
        // Stays 0, which is View.VISIBLE, when there is no view model or its phoneHintVisibility
        // field is null; the text locals likewise stay null.
        int androidVisibilityViewModelPhoneHintVisibility = 0;
        boolean androidEnabledViewModelSmsButtonEnabled = false;
        String androidTextViewModelSmsCode = null;
        ObservableField<String> viewModelVersionText = null;
        String androidTextViewModelPhone = null;
        ObservableField<String> viewModelCountdownText = null;
        ObservableField<String> viewModelSmsCode = null;
        ObservableInt viewModelPhoneHintVisibility = null;
        String androidTextViewModelVersionText = null;
        ObservableBoolean viewModelSmsButtonEnabled = null;

        // 0x17f covers the six field bits, 0x40 and 0x100, but not the context bit 0x80. Example:
        // with only setContext pending, 0x17f & 0x80 is 0, so the pass reads nothing and changes
        // no view.
        if ((dirtyFlags & 0x17fL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // Example: a set on the view model's countdownText field gives bit 0x1; 0x141
                    // & 0x1 is nonzero, so only this block and the smsButton text write below run.
                    viewModelCountdownText = viewModel.getCountdownText();
                }
                // Index 0 routes later changes of this field to onFieldChange case 0. It is redone
                // whenever this block runs, so after a new view model its field is the one
                // watched.
                this.updateRegistration(0, viewModelCountdownText);


                if (viewModelCountdownText != null) {
                    androidTextViewModelCountdownText = viewModelCountdownText.get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (viewModel != null) {
                    viewModelSmsCode = viewModel.getSmsCode();
                }
                this.updateRegistration(1, viewModelSmsCode);


                if (viewModelSmsCode != null) {
                    androidTextViewModelSmsCode = viewModelSmsCode.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                this.updateRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    androidTextViewModelPhone = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneHintVisibility = viewModel.getPhoneHintVisibility();
                }
                this.updateRegistration(3, viewModelPhoneHintVisibility);


                if (viewModelPhoneHintVisibility != null) {
                    androidVisibilityViewModelPhoneHintVisibility = viewModelPhoneHintVisibility.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (viewModel != null) {
                    viewModelSmsButtonEnabled = viewModel.getSmsButtonEnabled();
                }
                this.updateRegistration(4, viewModelSmsButtonEnabled);


                if (viewModelSmsButtonEnabled != null) {
                    // With no view model this stays false, which disables smsButton.
                    androidEnabledViewModelSmsButtonEnabled = viewModelSmsButtonEnabled.get();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (viewModel != null) {
                    viewModelVersionText = viewModel.getVersionText();
                }
                this.updateRegistration(5, viewModelVersionText);


                if (viewModelVersionText != null) {
                    androidTextViewModelVersionText = viewModelVersionText.get();
                }
            }
        }
        // Click listeners and text watchers are attached only on a full pass. The watchers carry
        // just the inverse listeners, with no before, on or after callbacks.
        if ((dirtyFlags & 0x100L) != 0) {
            this.loginButton.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            this.smsButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, androidTextViewModelPhone);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The int is used directly as a View visibility value; 0 shows the FrameLayout.
            this.mboundView2.setVisibility(androidVisibilityViewModelPhoneHintVisibility);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, androidTextViewModelSmsCode);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.smsButton, androidTextViewModelCountdownText);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // smsButton is enabled by smsButtonEnabled, and clicking it sends the SMS code
            // (source 2).
            this.smsButton.setEnabled(androidEnabledViewModelSmsButtonEnabled);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, androidTextViewModelVersionText);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the view model and context at click time. With no view model a click does nothing,
        // while a null context is passed on as is.
        LoginPageViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        Context context = mContext;
        // A source id other than 1, 2 or 3 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearPhone();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.login(context);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.sendSmsCode(context);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index from executeBindings: 0 countdownText, 1 smsCode,
        // 2 phone, 3 phoneHintVisibility, 4 smsButtonEnabled, 5 versionText. Returning true
        // requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCountdownText(((ObservableField<String>) object), fieldId);
            case 1:
                return onChangeViewModelSmsCode(((ObservableField<String>) object), fieldId);
            case 2:
                return onChangeViewModelPhone(((ObservableField<String>) object), fieldId);
            case 3:
                return onChangeViewModelPhoneHintVisibility(((ObservableInt) object), fieldId);
            case 4:
                return onChangeViewModelSmsButtonEnabled(((ObservableBoolean) object), fieldId);
            case 5:
                return onChangeViewModelVersionText(((ObservableField<String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCountdownText(ObservableField<String> ViewModelCountdownText, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and asks for a rebind; any other id returns false. The
        // handlers below follow the same rule with their own bits.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSmsCode(ObservableField<String> ViewModelSmsCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: typing in mboundView1 sets phone through the inverse listener, this marks 0x4, and
     * the 0x144 masks then rewrite mboundView1 with the same text.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPhoneHintVisibility(ObservableInt ViewModelPhoneHintVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSmsButtonEnabled(ObservableBoolean ViewModelSmsButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVersionText(ObservableField<String> ViewModelVersionText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
}
