package app.databinding;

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

/**
 * Dirty bits: 0x1 to 0x4000 are observable slots 0 to 14, 0x8000 is apply, 0x10000 is callback,
 * and 0x20000 is a full refresh. Every view mask below includes 0x10000 and 0x20000, so either one
 * rebinds all views.
 */
public class VisitDetailBinding extends VisitApplyDetailBinding implements k3.ClickListener.ClickHandler {

    @j.Nullable
    public static final ViewDataBinding.j_2 sIncludes = null;
    @j.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // smsRadioGroup sits at index 19, the last of the 20 entries read in the second
        // constructor, and goes to super as the RadioGroup argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smsRadioGroup, 19);
    }

    @j.NonNull
    public final TextView firstText;
    @j.NonNull
    public final TextView phoneText;
    @j.NonNull
    public final TextView markText;
    @j.NonNull
    public final TextView createTimeText;
    @j.NonNull
    public final TextView secondText;
    @j.NonNull
    public final TextView thirdText;
    @j.NonNull
    public final TextView fourthText;
    @j.NonNull
    public final TextView fifthText;
    @j.NonNull
    public final TextView sixthText;
    @j.NonNull
    public final TextView seventhText;
    @j.NonNull
    public final TextView eighthText;
    @j.Nullable
    public final View.OnClickListener mCallback;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x20000 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    public VisitDetailBinding(@j.Nullable i1.DataBindingComponent bindingComponent, @j.NonNull View root) {
        // The count of 20 must cover the highest index used, which is 19 for smsRadioGroup.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public VisitDetailBinding(i1.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable slots, 0 to 14, that onFieldChange and executeBindings
        // handle.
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
        this.titleText.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.submitButton.setTag(null);
        this.thirdRadio.setTag(null);
        this.detailContainer.setTag(null);
        this.footerText.setTag(null);
        this.footerRadio.setTag(null);
        b(root);
        // listeners
        mCallback = new k3.ClickListener(this, 1);
        // This comes last so every view field and mCallback are assigned before the first pass is
        // asked for.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are dropped. Nothing is lost, because
            // 0x20000 is in every mask and rebinds everything.
            mDirtyFlags = 0x20000L;
        }
        i();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x8000 from setApply, which rebinds no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @j.Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false. A value of the wrong type throws ClassCastException at the cast.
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
    public void setApply(@j.Nullable BaseLoadingActivity apply) {
        this.apply = apply;
        synchronized (this) {
            // 0x8000 is in no mask in executeBindings, so a new apply changes no view. It is read
            // only in handleClick.
            mDirtyFlags |= 0x8000L;
        }
        b(3);
        super.i();
    }

    @Override
    public void setCallback(@j.Nullable VisitCodeViewModel callback) {
        this.callback = callback;
        synchronized (this) {
            // 0x10000 is in every mask, so a new callback re-reads all 15 observable fields and
            // rebinds every view except the click listener.
            mDirtyFlags |= 0x10000L;
        }
        b(10);
        super.i();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the order of the a(n, ...) calls in executeBindings, not the handler names.
        // For example, slot 10 is codeChar4 with bit 0x400, slot 4 is pushed with bit 0x10, and
        // slot 5 is codeTypeOne with bit 0x20.
        switch (localFieldId) {
            case 0:
                return onChangeFlagMain((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeVisitInfo((i1.ObservableField<VisitCodeInfo>) object, fieldId);
            case 3:
                return onChangeVisitFlagA((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeVisitFlagC((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeVisitFlagB((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeFirstText((i1.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeSecondText((i1.ObservableField<String>) object, fieldId);
            case 8:
                return onChangeThirdText((i1.ObservableField<String>) object, fieldId);
            case 9:
                return onChangeVisitPhone((i1.ObservableField<String>) object, fieldId);
            case 10:
                return onChangeVisitMark((i1.ObservableField<String>) object, fieldId);
            case 11:
                return onChangeVisitName((i1.ObservableField<String>) object, fieldId);
            case 12:
                return onChangeVisitTitle((i1.ObservableField<String>) object, fieldId);
            case 13:
                return onChangeVisitTime((i1.ObservableField<String>) object, fieldId);
            case 14:
                return onChangeVisitRemark((i1.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlagMain(ObservableBoolean FlagMain, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other fieldId leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableInt Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisitTime(i1.ObservableField<String> VisitTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisitFlagA(ObservableBoolean VisitFlagA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisitTitle(i1.ObservableField<String> VisitTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstText(i1.ObservableField<String> FirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdText(i1.ObservableField<String> ThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisitPhone(i1.ObservableField<String> VisitPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisitMark(i1.ObservableField<String> VisitMark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisitName(i1.ObservableField<String> VisitName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisitFlagB(ObservableBoolean VisitFlagB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisitFlagC(ObservableBoolean VisitFlagC, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondText(i1.ObservableField<String> SecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisitInfo(i1.ObservableField<VisitCodeInfo> VisitInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisitRemark(i1.ObservableField<String> VisitRemark, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. Bits set while this pass runs stay
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // callback is read once, so the whole pass uses one instance. If it is null, every value
        // keeps its default: null text, unchecked radios, and visibility 0, which is View.VISIBLE.
        VisitCodeViewModel callbackGet = callback;
        java.lang.String videoVPhone = null;
        java.lang.String videoVName = null;
        java.lang.String videoVMark = null;
        java.lang.String videoCreateTime = null;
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

        // 0x37fff is 0x7fff (slots 0 to 14) plus 0x10000 plus 0x20000. A pass where only apply is
        // dirty (0x8000) skips all reads.
        if ((dirtyFlags & 0x37fffL) != 0) {

            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableBoolean callbackUnpushed = null;
                if (callbackGet != null) {
                    // read callback.unpushed
                    callbackUnpushed = callbackGet.getUnpushed();
                }
                // The slot number must match the case in onFieldChange. The call is made even when
                // the field is null.
                a(0, callbackUnpushed);

                if (callbackUnpushed != null) {
                    // read callback.unpushed.get()
                    unpushedGet = callbackUnpushed.b();
                }
            }

            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableInt callbackVisibility = null;
                if (callbackGet != null) {
                    // read callback.visibility
                    callbackVisibility = callbackGet.getVisibility();
                }
                a(1, callbackVisibility);

                if (callbackVisibility != null) {
                    // read callback.visibility.get()
                    visibilityGet = callbackVisibility.b();
                }
            }

            if ((dirtyFlags & 0x30004L) != 0) {
                i1.ObservableField<VisitCodeInfo> visitVisitInfoGet = null;
                if (callbackGet != null) {
                    // read callback.visitCodeInfo
                    visitVisitInfoGet = callbackGet.getVisitCodeInfo();
                }
                a(2, visitVisitInfoGet);

                VisitCodeInfo videoCodeInfo = null;
                if (visitVisitInfoGet != null) {
                    // read callback.visitCodeInfo.get()
                    videoCodeInfo = visitVisitInfoGet.b();
                }

                // A null VisitCodeInfo, or a null holder, leaves all four strings null, so phone,
                // mark, create time and title are all set to null.
                if (videoCodeInfo != null) {
                    // read callback.visitCodeInfo.get().VPhone
                    videoVPhone = videoCodeInfo.getVPhone();
                    // read callback.visitCodeInfo.get().VMark
                    videoVMark = videoCodeInfo.getVMark();
                    // read callback.visitCodeInfo.get().VName
                    videoVName = videoCodeInfo.getVName();
                    // read callback.visitCodeInfo.get().createTime
                    videoCreateTime = videoCodeInfo.getCreateTime();
                }
            }

            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableBoolean callbackCodeTypeZero = null;
                if (callbackGet != null) {
                    // read callback.codeTypeZero
                    callbackCodeTypeZero = callbackGet.getCodeTypeZero();
                }
                a(3, callbackCodeTypeZero);

                if (callbackCodeTypeZero != null) {
                    // read callback.codeTypeZero.get()
                    codeTypeZeroGet = callbackCodeTypeZero.b();
                }
            }

            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableBoolean callbackPushed = null;
                if (callbackGet != null) {
                    // read callback.pushed
                    callbackPushed = callbackGet.getPushed();
                }
                a(4, callbackPushed);

                if (callbackPushed != null) {
                    // read callback.pushed.get()
                    pushedGet = callbackPushed.b();
                }
            }

            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableBoolean callbackCodeTypeOne = null;
                if (callbackGet != null) {
                    // read callback.codeTypeOne
                    callbackCodeTypeOne = callbackGet.getCodeTypeOne();
                }
                a(5, callbackCodeTypeOne);

                if (callbackCodeTypeOne != null) {
                    // read callback.codeTypeOne.get()
                    codeTypeOneGet = callbackCodeTypeOne.b();
                }
            }

            if ((dirtyFlags & 0x30040L) != 0) {
                i1.ObservableField<java.lang.String> callbackCodeChar0 = null;
                if (callbackGet != null) {
                    // read callback.codeChar0
                    callbackCodeChar0 = callbackGet.getCodeChar0();
                }
                a(6, callbackCodeChar0);

                if (callbackCodeChar0 != null) {
                    // read callback.codeChar0.get()
                    codeChar0Get = callbackCodeChar0.b();
                }
            }

            if ((dirtyFlags & 0x30080L) != 0) {
                i1.ObservableField<java.lang.String> callbackCodeChar1 = null;
                if (callbackGet != null) {
                    // read callback.codeChar1
                    callbackCodeChar1 = callbackGet.getCodeChar1();
                }
                a(7, callbackCodeChar1);

                if (callbackCodeChar1 != null) {
                    // read callback.codeChar1.get()
                    codeChar1Get = callbackCodeChar1.b();
                }
            }

            if ((dirtyFlags & 0x30100L) != 0) {
                i1.ObservableField<java.lang.String> callbackCodeChar2 = null;
                if (callbackGet != null) {
                    // read callback.codeChar2
                    callbackCodeChar2 = callbackGet.getCodeChar2();
                }
                a(8, callbackCodeChar2);

                if (callbackCodeChar2 != null) {
                    // read callback.codeChar2.get()
                    codeChar2Get = callbackCodeChar2.b();
                }
            }

            if ((dirtyFlags & 0x30200L) != 0) {
                i1.ObservableField<java.lang.String> callbackCodeChar3 = null;
                if (callbackGet != null) {
                    // read callback.codeChar3
                    callbackCodeChar3 = callbackGet.getCodeChar3();
                }
                a(9, callbackCodeChar3);

                if (callbackCodeChar3 != null) {
                    // read callback.codeChar3.get()
                    codeChar3Get = callbackCodeChar3.b();
                }
            }

            if ((dirtyFlags & 0x30400L) != 0) {
                i1.ObservableField<java.lang.String> callbackCodeChar4 = null;
                if (callbackGet != null) {
                    // read callback.codeChar4
                    callbackCodeChar4 = callbackGet.getCodeChar4();
                }
                a(10, callbackCodeChar4);

                if (callbackCodeChar4 != null) {
                    // read callback.codeChar4.get()
                    codeChar4Get = callbackCodeChar4.b();
                }
            }

            if ((dirtyFlags & 0x30800L) != 0) {
                i1.ObservableField<java.lang.String> callbackCodeChar5 = null;
                if (callbackGet != null) {
                    // read callback.codeChar5
                    callbackCodeChar5 = callbackGet.getCodeChar5();
                }
                a(11, callbackCodeChar5);

                if (callbackCodeChar5 != null) {
                    // read callback.codeChar5.get()
                    codeChar5Get = callbackCodeChar5.b();
                }
            }

            // Slot 12 holds codeChar7 and slot 13 holds codeChar6. seventhText follows bit 0x1000
            // and sixthText follows bit 0x2000.
            if ((dirtyFlags & 0x31000L) != 0) {
                i1.ObservableField<java.lang.String> callbackCodeChar7 = null;
                if (callbackGet != null) {
                    // read callback.codeChar7
                    callbackCodeChar7 = callbackGet.getCodeChar7();
                }
                a(12, callbackCodeChar7);

                if (callbackCodeChar7 != null) {
                    // read callback.codeChar7.get()
                    codeChar7Get = callbackCodeChar7.b();
                }
            }

            if ((dirtyFlags & 0x32000L) != 0) {
                i1.ObservableField<java.lang.String> callbackCodeChar6 = null;
                if (callbackGet != null) {
                    // read callback.codeChar6
                    callbackCodeChar6 = callbackGet.getCodeChar6();
                }
                a(13, callbackCodeChar6);

                if (callbackCodeChar6 != null) {
                    // read callback.codeChar6.get()
                    codeChar6Get = callbackCodeChar6.b();
                }
            }

            if ((dirtyFlags & 0x34000L) != 0) {
                i1.ObservableField<java.lang.String> callbackCodeText = null;
                if (callbackGet != null) {
                    // read callback.codeText
                    callbackCodeText = callbackGet.getCodeText();
                }
                a(14, callbackCodeText);

                if (callbackCodeText != null) {
                    // read callback.codeText.get()
                    codeTextGet = callbackCodeText.b();
                }
            }
        }

        // Each view is touched only when its own slot bit, 0x10000 or 0x20000 is set. For example,
        // a change to codeChar0 alone (0x40) updates only firstText.
        if ((dirtyFlags & 0x30040L) != 0) {
            j1.TextViewBindingAdapter.d(this.firstText, codeChar0Get);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            j1.TextViewBindingAdapter.d(this.phoneText, videoVPhone);
            j1.TextViewBindingAdapter.d(this.markText, videoVMark);
            j1.TextViewBindingAdapter.d(this.createTimeText, videoCreateTime);
            // titleText shows VName from the same VisitCodeInfo.
            j1.TextViewBindingAdapter.d(this.titleText, videoVName);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            j1.TextViewBindingAdapter.d(this.secondText, codeChar1Get);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            j1.TextViewBindingAdapter.d(this.thirdText, codeChar2Get);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            j1.TextViewBindingAdapter.d(this.fourthText, codeChar3Get);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            j1.TextViewBindingAdapter.d(this.fifthText, codeChar5Get);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            j1.TextViewBindingAdapter.d(this.sixthText, codeChar6Get);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            j1.TextViewBindingAdapter.d(this.seventhText, codeChar7Get);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            j1.TextViewBindingAdapter.d(this.eighthText, codeTextGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            j1.CompoundButtonBindingAdapter.setChecked(this.firstRadio, unpushedGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            j1.CompoundButtonBindingAdapter.setChecked(this.secondRadio, codeTypeZeroGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            // The int is passed through unchanged, so it must be one of the View visibility
            // constants.
            this.submitButton.setVisibility(visibilityGet);
        }
        // The listener is attached only on a full refresh, not when callback changes. It reads
        // this.callback at click time instead.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.submitButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            j1.CompoundButtonBindingAdapter.setChecked(this.thirdRadio, codeTypeOneGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            j1.TextViewBindingAdapter.d(this.footerText, codeChar4Get);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            j1.CompoundButtonBindingAdapter.setChecked(this.footerRadio, pushedGet);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time. apply may be null and is passed on as it is.
        VisitCodeViewModel callback = this.callback;
        BaseLoadingActivity apply = this.apply;
        // callback != null
        boolean callbackJavaLangObjectNull = (callback) != (null);
        // With no callback set, a click does nothing.
        if (callbackJavaLangObjectNull) {
            callback.buildVisitMessage(apply);
        }
    }
}
