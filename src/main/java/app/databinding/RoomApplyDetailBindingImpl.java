/*
 * Shows one room application's details from a RoomApplyDetailViewModel and sends the submit
 * button's click to it. Seven observables from the view model sit in slots 0 to 6. A whole-value
 * change report marks that slot's bit, and a rebind pass rewrites only the views that bit gates.
 * Setting the view model marks 0x80, which every data mask includes. The context only marks 0x100
 * and is read when the button is clicked. The full-rebind bit 0x200 attaches the click listener
 * and refreshes every view.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import norrira.com.cn.deling.bean.RoomInfo;
import norrira.com.cn.deling.viewmodels.room.RoomApplyDetailViewModel;

/**
 * Bits 0x1 to 0x40 belong to slots 0 to 6, 0x80 marks a new view model, 0x100 a new context and
 * 0x200 a full rebind. There is only one click listener, so onClick never looks at sourceId.
 */
public class RoomApplyDetailBindingImpl extends RoomApplyDetailBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds every bound view by its binding tag, so the constructor
     * clears the tag on all ten.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView userphoneText;
    @NonNull
    public final TextView regionText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView identityText;
    @NonNull
    public final TextView applytimeText;
    @NonNull
    public final TextView valuetimeText;
    @NonNull
    public final TextView applyStatusText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback37;

    /**
     * mapBindings collects 10 views into an array with indices 0 to 9.
     */
    public RoomApplyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RoomApplyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the slot count, matching onFieldChange cases 0 to 6. The base class holds
        // rootLayout at index 0 and submitButton at index 9, and the eight text views at indices 1
        // to 8 are stored here.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[0]
            , (Button) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.usernameText =  (TextView) bindings[1];
        this.usernameText.setTag(null);
        this.userphoneText =  (TextView) bindings[2];
        this.userphoneText.setTag(null);
        this.regionText =  (TextView) bindings[3];
        this.regionText.setTag(null);
        this.addressText =  (TextView) bindings[4];
        this.addressText.setTag(null);
        this.identityText =  (TextView) bindings[5];
        this.identityText.setTag(null);
        this.applytimeText =  (TextView) bindings[6];
        this.applytimeText.setTag(null);
        this.valuetimeText =  (TextView) bindings[7];
        this.valuetimeText.setTag(null);
        this.applyStatusText =  (TextView) bindings[8];
        this.applyStatusText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new ClickListener(this, 1);
        // Queues the first full pass with 0x200. Until it runs, the button has no click listener
        // and the texts are not filled.
        invalidateAll();
    }

    /**
     * Returns true while any bit is set, 0x100 included, even though a pass with only that bit
     * changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs. 0x200 is in every mask tested in executeBindings, so it alone
     * forces a complete refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Forwards a slot's change report to its handler. A handler returns true only for fieldId 0,
     * which makes the framework request a rebind, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelApplyHintVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelAddressText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIdentityText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelApplyStatusText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRoomInfo((ObservableField<RoomInfo>) object, fieldId);
            case 5 :
                return onChangeViewModelApplyStatusColor((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelRegionText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 gates submitButton's visibility, which comes from applyHintVisibility, not from any
     * text.
     */
    private boolean onChangeViewModelApplyHintVisibility(ObservableInt ViewModelApplyHintVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressText(ObservableField<String> ViewModelAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityText(ObservableField<String> ViewModelIdentityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApplyStatusText(ObservableField<String> ViewModelApplyStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the whole RoomInfo. Bit 0x10 refreshes all four texts read from it at once.
     */
    private boolean onChangeViewModelRoomInfo(ObservableField<RoomInfo> viewModelRoomInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 gates only the text color of applyStatusText.
     */
    private boolean onChangeViewModelApplyStatusColor(ObservableInt ViewModelApplyStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegionText(ObservableField<String> ViewModelRegionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock, fetches the dirty sources, re-registers them and
     * writes the views. Example: only applyStatusColor was set, so dirtyFlags is 0x20. Only the
     * 0x2a0 tests pass, so the pass fetches the color, re-registers slot 5 and calls setTextColor,
     * and every other view is left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelApplyHintVisibilityGetValue = 0;
        java.lang.String viewModelAddressTextGet = null;
        java.lang.String viewModelIdentityTextGet = null;
        java.lang.String viewModelApplyStatusTextGet = null;
        java.lang.String viewModelRoomInfoUsername = null;
        java.lang.String viewModelRoomInfoUserphone = null;
        java.lang.String viewModelRoomInfoApplytime = null;
        java.lang.String viewModelRoomInfoValuetime = null;
        int viewModelApplyStatusColorGetValue = 0;
        java.lang.String viewModelRegionTextGet = null;
        RoomApplyDetailViewModel viewModel = mViewModel;
        // Holds the RoomInfo taken out of slot 4's field, one level below viewModelRoomInfoRef.
        RoomInfo viewModelRoomInfo = null;
        ObservableInt viewModelApplyHintVisibility = null;
        ObservableField<java.lang.String> viewModelAddressText = null;
        ObservableField<java.lang.String> viewModelIdentityText = null;
        ObservableInt viewModelApplyStatusColor = null;
        ObservableField<java.lang.String> viewModelApplyStatusText = null;
        ObservableField<RoomInfo> viewModelRoomInfoRef = null;
        ObservableField<java.lang.String> viewModelRegionText = null;

        if ((dirtyFlags & 0x2ffL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.applyHintVisibility
                        viewModelApplyHintVisibility = viewModel.getApplyHintVisibility();
                    }
                }
            if ((dirtyFlags & 0x282L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addressText
                        viewModelAddressText = viewModel.getAddressText();
                    }
                }
            if ((dirtyFlags & 0x284L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.identityText
                        viewModelIdentityText = viewModel.getIdentityText();
                    }
                }
            if ((dirtyFlags & 0x288L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.applyStatusText
                        viewModelApplyStatusText = viewModel.getApplyStatusText();
                    }
                }
            if ((dirtyFlags & 0x290L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.roomInfo
                        viewModelRoomInfoRef = viewModel.getRoomInfo();
                    }
                }
            if ((dirtyFlags & 0x2a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.applyStatusColor
                        viewModelApplyStatusColor = viewModel.getApplyStatusColor();
                    }
                }
            if ((dirtyFlags & 0x2c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.regionText
                        viewModelRegionText = viewModel.getRegionText();
                    }
                }


                if ((dirtyFlags & 0x281L) != 0) {
                    updateRegistration(0, viewModelApplyHintVisibility);


                    if (viewModelApplyHintVisibility != null) {
                        // read viewModel.applyHintVisibility.get()
                        viewModelApplyHintVisibilityGetValue = viewModelApplyHintVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x282L) != 0) {
                    updateRegistration(1, viewModelAddressText);


                    if (viewModelAddressText != null) {
                        // read viewModel.addressText.get()
                        viewModelAddressTextGet = viewModelAddressText.get();
                    }
                }
                if ((dirtyFlags & 0x284L) != 0) {
                    updateRegistration(2, viewModelIdentityText);


                    if (viewModelIdentityText != null) {
                        // read viewModel.identityText.get()
                        viewModelIdentityTextGet = viewModelIdentityText.get();
                    }
                }
                if ((dirtyFlags & 0x288L) != 0) {
                    updateRegistration(3, viewModelApplyStatusText);


                    if (viewModelApplyStatusText != null) {
                        // read viewModel.applyStatusText.get()
                        viewModelApplyStatusTextGet = viewModelApplyStatusText.get();
                    }
                }
                if ((dirtyFlags & 0x290L) != 0) {
                    // Only slot 4's field is registered. The four RoomInfo texts refresh when that
                    // field reports a change, not when anything inside the RoomInfo object changes
                    // on its own.
                    updateRegistration(4, viewModelRoomInfoRef);


                    if (viewModelRoomInfoRef != null) {
                        // read viewModel.roomInfo.get()
                        viewModelRoomInfo = viewModelRoomInfoRef.get();
                    }


                    // A null RoomInfo leaves all four strings null, so all four text views are
                    // written with null.
                    if (viewModelRoomInfo != null) {
                        // read viewModel.roomInfo.get().username
                        viewModelRoomInfoUsername = viewModelRoomInfo.getUsername();
                        // read viewModel.roomInfo.get().userphone
                        viewModelRoomInfoUserphone = viewModelRoomInfo.getUserphone();
                        // read viewModel.roomInfo.get().applytime
                        viewModelRoomInfoApplytime = viewModelRoomInfo.getApplytime();
                        // read viewModel.roomInfo.get().valuetime
                        viewModelRoomInfoValuetime = viewModelRoomInfo.getValuetime();
                    }
                }
                if ((dirtyFlags & 0x2a0L) != 0) {
                    updateRegistration(5, viewModelApplyStatusColor);


                    if (viewModelApplyStatusColor != null) {
                        // read viewModel.applyStatusColor.get()
                        viewModelApplyStatusColorGetValue = viewModelApplyStatusColor.get();
                    }
                }
                if ((dirtyFlags & 0x2c0L) != 0) {
                    updateRegistration(6, viewModelRegionText);


                    if (viewModelRegionText != null) {
                        // read viewModel.regionText.get()
                        viewModelRegionTextGet = viewModelRegionText.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x290L) != 0) {

            TextViewBindingAdapter.setText(this.usernameText, viewModelRoomInfoUsername);
            TextViewBindingAdapter.setText(this.userphoneText, viewModelRoomInfoUserphone);
            TextViewBindingAdapter.setText(this.applytimeText, viewModelRoomInfoApplytime);
            TextViewBindingAdapter.setText(this.valuetimeText, viewModelRoomInfoValuetime);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // The region, address and identity texts each have their own slot and bit, so changing
            // one leaves the others untouched.
            TextViewBindingAdapter.setText(this.regionText, viewModelRegionTextGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, viewModelAddressTextGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            TextViewBindingAdapter.setText(this.identityText, viewModelIdentityTextGet);
        }
        // The color and the text of applyStatusText come from separate slots, 0x20 and 0x8, and update
        // independently. With a null view model the color becomes 0, which is fully transparent.
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.applyStatusText.setTextColor(viewModelApplyStatusColorGetValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // The status text has its own bit, 0x8, separate from the color's 0x20.
            TextViewBindingAdapter.setText(this.applyStatusText, viewModelApplyStatusTextGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // With a null view model this writes 0, which is View.VISIBLE, so the button shows.
            this.submitButton.setVisibility(viewModelApplyHintVisibilityGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener does not depend on data, so it is attached only in a full pass.
            this.submitButton.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RoomApplyDetailViewModel viewModel = mViewModel;
        // context
        Context context = mContext;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click does nothing without a view model. The context is read at click time and may be
        // null when it is passed to submitApply.
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submitApply(context);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * Id 10 sets the view model and id 9 the context. Any other id returns false and changes
     * nothing, and a value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((RoomApplyDetailViewModel) variable);
        }
        else if (9 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x80 is in every data mask, so the next pass re-fetches all seven sources from the new view
     * model. With null, each slot is unregistered and the views get null text, color 0 and
     * visibility 0.
     */
    @Override
    public void setViewModel(@Nullable RoomApplyDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * 0x100 is in no mask in executeBindings, so the requested pass redraws nothing. The new
     * context is only used when the button is clicked.
     */
    @Override
    public void setContext(@Nullable Context context) {
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
