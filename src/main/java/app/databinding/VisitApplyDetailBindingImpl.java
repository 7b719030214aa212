/*
 * Keeps a visit-code detail layout in step with a VisitCodeViewModel set as the callback variable:
 * fifteen observables it exposes feed text views, the checked state of four radio buttons and the
 * submit button's visibility. Each observable owns one registration slot and one dirty bit, from
 * 0x1 to 0x4000. setCallback adds 0x10000 and invalidateAll sets 0x20000, and either one forces
 * every read. executeBindings takes and clears the bits, rereads only the matching observables,
 * re-registers them and updates only their views. A submit click hands the apply variable to the
 * callback's buildVisitMessage.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseLoadingActivity;
import app.visitcode.VisitCodeViewModel;
import norrira.com.cn.deling.R;
import norrira.com.cn.deling.bean.VisitCodeInfo;

public class VisitApplyDetailBindingImpl extends VisitApplyDetailBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The radio group is found by id rather than by binding tag and lands at index 19 of the
        // bindings array, which is why mapBindings is asked for 20 entries.
        sViewsWithIds.put(R.id.smsRadioGroup, 19);
    }

    /**
     * Views held only by this class, each assigned once in the constructor from the bindings
     * array; in this class their text is set only in executeBindings.
     */
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView markText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView eighthText;
    /**
     * The single click listener, source id 1. onClick ignores the id because the submit button is
     * its only user.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x20000
     * before the first pass.
     */
    public long mDirtyFlags = -1L;

    public VisitApplyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 entries, indices 0 to 19, the last being the radio group from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public VisitApplyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 local field slots, numbered 0 to 14, one for each observable that executeBindings
        // registers.
        super(bindingComponent, root, 15
                , (TextView) bindings[14]
                , (RadioButton) bindings[13]
                , (RadioButton) bindings[11]
                , (Button) bindings[18]
                , (RadioGroup) bindings[19]
                , (RadioButton) bindings[10]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (RadioButton) bindings[12]
        );
        // Each view's tag is cleared right after the view is taken from the array, removing the
        // tags that mapBindings used to find it.
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.phoneText = (TextView) bindings[15];
        this.phoneText.setTag(null);
        this.markText = (TextView) bindings[16];
        this.markText.setTag(null);
        this.createTimeText = (TextView) bindings[17];
        this.createTimeText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[4];
        this.fourthText.setTag(null);
        this.fifthText = (TextView) bindings[6];
        this.fifthText.setTag(null);
        this.sixthText = (TextView) bindings[7];
        this.sixthText.setTag(null);
        this.seventhText = (TextView) bindings[8];
        this.seventhText.setTag(null);
        this.eighthText = (TextView) bindings[9];
        this.eighthText.setTag(null);
        // The same tag clearing for the views that the parent class holds.
        this.titleText.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.submitButton.setTag(null);
        this.thirdRadio.setTag(null);
        this.detailContainer.setTag(null);
        this.footerText.setTag(null);
        this.footerRadio.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // This comes last so every view field and mCallback1 are assigned before the first pass is
        // asked for.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20000 lies in every read mask, all of the form 0x3xxxx, and in the mask that
            // attaches the click listener, so the next pass reads all fifteen observables and sets
            // every view.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x8000 from setApply, although that bit alone
        // makes executeBindings change no view.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match those passed to notifyPropertyChanged by setApply and setCallback. Any
        // other id returns false and changes nothing, and a wrong-typed value throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setApply((BaseLoadingActivity) variable);
        } else if (10 == variableId) {
            setCallback((VisitCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApply(@Nullable BaseLoadingActivity apply) {
        this.mApply = apply;
        synchronized (this) {
            // 0x8000 is in no mask in executeBindings, so a new apply changes no view. It is read
            // only in onClick.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable VisitCodeViewModel callback) {
        // 0x10000 is in every read mask, so the next pass rereads all fifteen observables from the
        // new view model and updateRegistration points each slot at them. With null, every slot
        // gets null: texts become null, radios unchecked and visibility 0, which is View.VISIBLE.
        this.mCallback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the order of the updateRegistration calls in executeBindings.
        // For example, slot 10 is codeChar4 with bit 0x400, slot 4 is pushed with bit 0x10, and
        // slot 5 is codeTypeOne with bit 0x20.
        switch (localFieldId) {
            case 0:
                return onChangeCallbackUnpushed((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeCallbackVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeCallbackVisitCodeInfo((ObservableField<VisitCodeInfo>) object, fieldId);
            case 3:
                return onChangeCallbackCodeTypeZero((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeCallbackPushed((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeCallbackCodeTypeOne((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeCallbackCodeChar0((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeCallbackCodeChar1((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeCallbackCodeChar2((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeCallbackCodeChar3((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeCallbackCodeChar4((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeCallbackCodeChar5((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeCallbackCodeChar7((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeCallbackCodeChar6((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeCallbackCodeText((ObservableField<String>) object, fieldId);
        }
        // A slot outside 0 to 14 reports no change, so no rebind follows.
        return false;
    }

    /**
     * The observable types notify a value change with field id 0; any other id returns false,
     * telling the base class nothing became dirty, while true leads to a rebind. Here it is slot 0
     * and bit 0x1, which refresh only firstRadio's checked state.
     */
    private boolean onChangeCallbackUnpushed(ObservableBoolean CallbackUnpushed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2: the int is reread and passed to submitButton's setVisibility.
     */
    private boolean onChangeCallbackVisibility(ObservableInt CallbackVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, bit 0x2000: refreshes sixthText only.
     */
    private boolean onChangeCallbackCodeChar6(ObservableField<String> CallbackCodeChar6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8: refreshes secondRadio's checked state only.
     */
    private boolean onChangeCallbackCodeTypeZero(ObservableBoolean CallbackCodeTypeZero, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, bit 0x1000: refreshes seventhText only.
     */
    private boolean onChangeCallbackCodeChar7(ObservableField<String> CallbackCodeChar7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40: refreshes firstText only.
     */
    private boolean onChangeCallbackCodeChar0(ObservableField<String> CallbackCodeChar0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100: refreshes thirdText only.
     */
    private boolean onChangeCallbackCodeChar2(ObservableField<String> CallbackCodeChar2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200: refreshes fourthText only.
     */
    private boolean onChangeCallbackCodeChar3(ObservableField<String> CallbackCodeChar3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Drives footerText only, not one of the numbered texts.
     */
    private boolean onChangeCallbackCodeChar4(ObservableField<String> CallbackCodeChar4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, bit 0x800: refreshes fifthText only.
     */
    private boolean onChangeCallbackCodeChar5(ObservableField<String> CallbackCodeChar5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Drives thirdRadio's checked state only.
     */
    private boolean onChangeCallbackCodeTypeOne(ObservableBoolean CallbackCodeTypeOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Drives footerRadio's checked state only.
     */
    private boolean onChangeCallbackPushed(ObservableBoolean CallbackPushed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80: refreshes secondText only.
     */
    private boolean onChangeCallbackCodeChar1(ObservableField<String> CallbackCodeChar1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4: one bit covers four views, the phone, mark, create-time and title texts,
     * all read from the same VisitCodeInfo.
     */
    private boolean onChangeCallbackVisitCodeInfo(ObservableField<VisitCodeInfo> CallbackVisitCodeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, bit 0x4000: refreshes eighthText only.
     */
    private boolean onChangeCallbackCodeText(ObservableField<String> CallbackCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock. A change notified while this pass runs sets its bit in
        // the cleared field and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value below defaults to null, 0 or false. A default reaches a view only when that
        // view's block runs, so a partial pass never blanks views it did not reread.
        VisitCodeViewModel callback = mCallback;
        java.lang.String callbackVisitCodeInfoVPhone = null;
        java.lang.String callbackVisitCodeInfoVName = null;
        java.lang.String callbackVisitCodeInfoVMark = null;
        java.lang.String callbackVisitCodeInfoCreateTime = null;
        java.lang.String codeChar0Get = null;
        java.lang.String codeChar1Get = null;
        java.lang.String codeChar2Get = null;
        java.lang.String codeChar3Get = null;
        java.lang.String codeChar4Get = null;
        java.lang.String codeChar5Get = null;
        java.lang.String codeChar6Get = null;
        java.lang.String codeChar7Get = null;
        java.lang.String codeTextGet = null;
        int visibilityGet = 0;
        boolean unpushedGet = false;
        boolean codeTypeZeroGet = false;
        boolean pushedGet = false;
        boolean codeTypeOneGet = false;

        // 0x37fff covers the fifteen observable bits plus 0x10000 and 0x20000, but not 0x8000.
        // Example: after codeChar3 changes the flags are 0x200; the outer check passes, but only
        // the group with mask 0x30200 matches, so only codeChar3 is reread and only fourthText is
        // set.
        if ((dirtyFlags & 0x37fffL) != 0) {

            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableBoolean callbackUnpushed = null;
                if (callback != null) {
                    // read callback.unpushed
                    callbackUnpushed = callback.getUnpushed();
                }
                // The slot is registered on every run of the block, even with null, so it follows
                // the current callback's observable; a null callback empties the slot and leaves
                // the radio unchecked.
                updateRegistration(0, callbackUnpushed);

                if (callbackUnpushed != null) {
                    // read callback.unpushed.get()
                    unpushedGet = callbackUnpushed.get();
                }
            }

            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableInt callbackVisibility = null;
                if (callback != null) {
                    // read callback.visibility
                    callbackVisibility = callback.getVisibility();
                }
                updateRegistration(1, callbackVisibility);

                if (callbackVisibility != null) {
                    // read callback.visibility.get()
                    visibilityGet = callbackVisibility.get();
                }
            }

            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableField<VisitCodeInfo> callbackVisitCodeInfo = null;
                if (callback != null) {
                    // read callback.visitCodeInfo
                    callbackVisitCodeInfo = callback.getVisitCodeInfo();
                }
                // Only the ObservableField is registered here, not the VisitCodeInfo it holds, so
                // the four texts refresh only when that field notifies.
                updateRegistration(2, callbackVisitCodeInfo);

                VisitCodeInfo callbackVisitCodeInfoGet = null;
                if (callbackVisitCodeInfo != null) {
                    // read callback.visitCodeInfo.get()
                    callbackVisitCodeInfoGet = callbackVisitCodeInfo.get();
                }

                // The four getters are read only for a non-null value; otherwise the phone, mark,
                // create-time and title texts all receive null.
                if (callbackVisitCodeInfoGet != null) {
                    // read callback.visitCodeInfo.get().VPhone
                    callbackVisitCodeInfoVPhone = callbackVisitCodeInfoGet.getVPhone();
                    // read callback.visitCodeInfo.get().VMark
                    callbackVisitCodeInfoVMark = callbackVisitCodeInfoGet.getVMark();
                    // read callback.visitCodeInfo.get().VName
                    callbackVisitCodeInfoVName = callbackVisitCodeInfoGet.getVName();
                    // read callback.visitCodeInfo.get().createTime
                    callbackVisitCodeInfoCreateTime = callbackVisitCodeInfoGet.getCreateTime();
                }
            }

            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableBoolean callbackCodeTypeZero = null;
                if (callback != null) {
                    // read callback.codeTypeZero
                    callbackCodeTypeZero = callback.getCodeTypeZero();
                }
                updateRegistration(3, callbackCodeTypeZero);

                if (callbackCodeTypeZero != null) {
                    // read callback.codeTypeZero.get()
                    codeTypeZeroGet = callbackCodeTypeZero.get();
                }
            }

            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableBoolean callbackPushed = null;
                if (callback != null) {
                    // read callback.pushed
                    callbackPushed = callback.getPushed();
                }
                updateRegistration(4, callbackPushed);

                if (callbackPushed != null) {
                    // read callback.pushed.get()
                    pushedGet = callbackPushed.get();
                }
            }

            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableBoolean callbackCodeTypeOne = null;
                if (callback != null) {
                    // read callback.codeTypeOne
                    callbackCodeTypeOne = callback.getCodeTypeOne();
                }
                updateRegistration(5, callbackCodeTypeOne);

                if (callbackCodeTypeOne != null) {
                    // read callback.codeTypeOne.get()
                    codeTypeOneGet = callbackCodeTypeOne.get();
                }
            }

            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<java.lang.String> callbackCodeChar0 = null;
                if (callback != null) {
                    // read callback.codeChar0
                    callbackCodeChar0 = callback.getCodeChar0();
                }
                updateRegistration(6, callbackCodeChar0);

                if (callbackCodeChar0 != null) {
                    // read callback.codeChar0.get()
                    codeChar0Get = callbackCodeChar0.get();
                }
            }

            if ((dirtyFlags & 0x30080L) != 0) {
                ObservableField<java.lang.String> callbackCodeChar1 = null;
                if (callback != null) {
                    // read callback.codeChar1
                    callbackCodeChar1 = callback.getCodeChar1();
                }
                updateRegistration(7, callbackCodeChar1);

                if (callbackCodeChar1 != null) {
                    // read callback.codeChar1.get()
                    codeChar1Get = callbackCodeChar1.get();
                }
            }

            if ((dirtyFlags & 0x30100L) != 0) {
                ObservableField<java.lang.String> callbackCodeChar2 = null;
                if (callback != null) {
                    // read callback.codeChar2
                    callbackCodeChar2 = callback.getCodeChar2();
                }
                updateRegistration(8, callbackCodeChar2);

                if (callbackCodeChar2 != null) {
                    // read callback.codeChar2.get()
                    codeChar2Get = callbackCodeChar2.get();
                }
            }

            if ((dirtyFlags & 0x30200L) != 0) {
                ObservableField<java.lang.String> callbackCodeChar3 = null;
                if (callback != null) {
                    // read callback.codeChar3
                    callbackCodeChar3 = callback.getCodeChar3();
                }
                updateRegistration(9, callbackCodeChar3);

                if (callbackCodeChar3 != null) {
                    // read callback.codeChar3.get()
                    codeChar3Get = callbackCodeChar3.get();
                }
            }

            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableField<java.lang.String> callbackCodeChar4 = null;
                if (callback != null) {
                    // read callback.codeChar4
                    callbackCodeChar4 = callback.getCodeChar4();
                }
                updateRegistration(10, callbackCodeChar4);

                if (callbackCodeChar4 != null) {
                    // read callback.codeChar4.get()
                    codeChar4Get = callbackCodeChar4.get();
                }
            }

            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableField<java.lang.String> callbackCodeChar5 = null;
                if (callback != null) {
                    // read callback.codeChar5
                    callbackCodeChar5 = callback.getCodeChar5();
                }
                updateRegistration(11, callbackCodeChar5);

                if (callbackCodeChar5 != null) {
                    // read callback.codeChar5.get()
                    codeChar5Get = callbackCodeChar5.get();
                }
            }

            // codeChar7 takes slot 12 and bit 0x1000 ahead of codeChar6. A change here must keep
            // the slot, the bit, the onFieldChange case and the view mask in step.
            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<java.lang.String> callbackCodeChar7 = null;
                if (callback != null) {
                    // read callback.codeChar7
                    callbackCodeChar7 = callback.getCodeChar7();
                }
                updateRegistration(12, callbackCodeChar7);

                if (callbackCodeChar7 != null) {
                    // read callback.codeChar7.get()
                    codeChar7Get = callbackCodeChar7.get();
                }
            }

            // codeChar6 uses slot 13 and bit 0x2000, matching case 13 in onFieldChange and the
            // mask on sixthText below.
            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableField<java.lang.String> callbackCodeChar6 = null;
                if (callback != null) {
                    // read callback.codeChar6
                    callbackCodeChar6 = callback.getCodeChar6();
                }
                updateRegistration(13, callbackCodeChar6);

                if (callbackCodeChar6 != null) {
                    // read callback.codeChar6.get()
                    codeChar6Get = callbackCodeChar6.get();
                }
            }

            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableField<java.lang.String> callbackCodeText = null;
                if (callback != null) {
                    // read callback.codeText
                    callbackCodeText = callback.getCodeText();
                }
                updateRegistration(14, callbackCodeText);

                if (callbackCodeText != null) {
                    // read callback.codeText.get()
                    codeTextGet = callbackCodeText.get();
                }
            }
        }

        // The views are set in a different order from the reads. Each check repeats its group's
        // mask, so a view changes exactly when its value was reread in this pass.
        if ((dirtyFlags & 0x30040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, codeChar0Get);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, callbackVisitCodeInfoVPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markText, callbackVisitCodeInfoVMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, callbackVisitCodeInfoCreateTime);
            // The title text shows VName, under the same 0x4 bit as the other three info fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, callbackVisitCodeInfoVName);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, codeChar1Get);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, codeChar2Get);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, codeChar3Get);
        }
        // fifthText shows codeChar5, and codeChar4 goes to footerText further down.
        if ((dirtyFlags & 0x30800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, codeChar5Get);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthText, codeChar6Get);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhText, codeChar7Get);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eighthText, codeTextGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // Each radio's checked state comes from its own boolean: firstRadio from unpushed,
            // secondRadio from codeTypeZero, thirdRadio from codeTypeOne and footerRadio from
            // pushed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadio, unpushedGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadio, codeTypeZeroGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            // The int is passed straight to setVisibility. A null callback or observable gives 0,
            // which is View.VISIBLE.
            this.submitButton.setVisibility(visibilityGet);
        }
        // The listener is attached only on a full refresh, not when callback changes. It reads
        // this.mCallback at click time instead.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdRadio, codeTypeOneGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, codeChar4Get);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.footerRadio, pushedGet);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both variables are read at click time, so the latest setApply and setCallback take
        // effect without a rebind. apply may be null and is passed on as is, and a null callback
        // makes the click do nothing.
        VisitCodeViewModel callback = this.mCallback;
        BaseLoadingActivity apply = this.mApply;
        // callback != null
        boolean callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.buildVisitMessage(apply);
        }
    }
}
