/*
 * Keeps the repair detail views in step with a RepairDetailViewModel. Nine observables of the view
 * model each get a slot, a listener and a bit in mDirtyFlags, and executeBindings applies only the
 * view updates whose bits are set. Replacing the view model sets 0x800, which reruns every read
 * and moves all nine registrations to the new model's observables. invalidateAll sets 0x1000 for a
 * full pass that also attaches three click listeners. Their onClick calls openImages with the
 * current activity and a state taken from the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.base.BaseLoadingActivity;
import norrira.com.cn.deling.R;
import norrira.com.cn.deling.bean.RepairInfo;
import norrira.com.cn.deling.viewmodels.repair.RepairDetailViewModel;
import callback.ClickListener;

public class RepairDetailActivityBindingImpl extends RepairDetailActivityBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag take the slots after the tagged ones, here
        // 10 to 12, for 13 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.repairTypeLayout, 10);
        sViewsWithIds.put(R.id.repairTimeLayout, 11);
        sViewsWithIds.put(R.id.repairStateLayout, 12);
    }
    /**
     * These views are bound by this class but not exposed by the base class; each is assigned from
     * the bindings array in the constructor.
     */
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView stateTextView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final LinearLayout imagesLayout;
    /**
     * The three click listeners are built in the constructor with source ids that select the case
     * in onClick.
     */
    @Nullable
    public final View.OnClickListener imageOneClickListener;
    @Nullable
    public final View.OnClickListener statusIconClickListener;
    @Nullable
    public final View.OnClickListener imageTwoClickListener;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1000.
     */
    public long mDirtyFlags = -1L;

    public RepairDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 13 views: the tagged views at 0 to 9 and the three id-only views at
        // 10 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public RepairDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields reserve slots 0 to 8 for the observables registered in
        // executeBindings. The casts map array indices to fields: 7 statusIcon, 0 timeLayout, 12
        // typeLayout, 11 stateLayout, 3 typeText, 10 contentLayout, 2 timeText, 9 imageOne and 8
        // imageTwo.
        super(bindingComponent, root, 9
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            );
        // Tagged views have their binding tags cleared; the views at indices 10 to 12 are not
        // touched here.
        this.statusIcon.setTag(null);
        this.statusTextView = (TextView) bindings[1];
        this.statusTextView.setTag(null);
        this.stateTextView = (TextView) bindings[4];
        this.stateTextView.setTag(null);
        this.messageTextView = (TextView) bindings[5];
        this.messageTextView.setTag(null);
        this.imagesLayout = (LinearLayout) bindings[6];
        this.imagesLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.typeText.setTag(null);
        this.timeText.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        // Tags the root so the binding can be found from it again.
        setRootTag(root);
        // Source ids are 1 for the status icon, 3 for the first image and 2 for the second.
        // onClick switches on these numbers, so changing one here needs the matching case changed
        // too.
        statusIconClickListener = new ClickListener(this, 1);
        imageOneClickListener = new ClickListener(this, 3);
        imageTwoClickListener = new ClickListener(this, 2);
        // Queues the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask in executeBindings, so this one bit forces every
                // read, every view update and attachment of the listeners.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the handler and activity bits that update no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 4 handler, 3 activity, 10 viewModel. An unknown id returns false and changes
        // nothing.
        if (4 == variableId) {
            setHandler((RepairDetailViewModel.Companion) variable);
        }
        else if (3 == variableId) {
            setActivity((BaseLoadingActivity) variable);
        }
        else if (10 == variableId) {
            setViewModel((RepairDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Handler's bit 0x200 and activity's bit 0x400 are outside every executeBindings mask. Setting
     * them triggers a pass that updates no view, and onClick reads them when a click arrives.
     */
    @Override
    public void setHandler(@Nullable RepairDetailViewModel.Companion handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable BaseLoadingActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is in every observable block's mask. A new view model reruns all nine reads and
     * re-registers each slot on its observables, or clears the slots when the model is null.
     */
    @Override
    public void setViewModel(@Nullable RepairDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each case
        // casts to the type registered there. Each handler sets bit 1 shifted left by its slot,
        // for example slot 5, repairInfo, gives 0x20. An id outside 0 to 8 returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgOneVisibilityDup((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelImgOneVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelImgTwoVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelStateColor((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelStatusText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelRepairInfo((ObservableField<RepairInfo>) object, fieldId);
            case 6 :
                return onChangeViewModelImgThreeVisibility((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelTypeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed, which is what ObservableInt and ObservableField
     * report on set; any other id is ignored. Returning true makes the base class schedule a
     * rebind. The handlers below differ only in the bit they set.
     */
    private boolean onChangeViewModelImgOneVisibilityDup(ObservableInt ViewModelImgOneVisibilityDup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgOneVisibility(ObservableInt ViewModelImgOneVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateColor(ObservableInt ViewModelStateColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgTwoVisibility(ObservableInt ViewModelImgTwoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeText(ObservableField<String> ViewModelTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepairInfo(ObservableField<RepairInfo> ViewModelRepairInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgThreeVisibility(ObservableInt ViewModelImgThreeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(ObservableField<String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during the pass
        // sets its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0, so a value not read in this pass keeps its default. Each
        // value is used only under the same mask it was read under.
        ObservableInt viewModelImgOneVisibilityDup = null;
        String imgurlTwoViewModelRepairInfo = null;
        String imgurlThreeViewModelRepairInfo = null;
        String viewModelTypeTextGet = null;
        String viewModelAddressGet = null;
        int viewModelImgOneVisibilityGet = 0;
        int viewModelImgTwoVisibilityGet = 0;
        RepairInfo viewModelRepairInfoGet = null;
        int viewModelStateColorGet = 0;
        int viewModelImgThreeVisibilityGet = 0;
        ObservableInt viewModelImgOneVisibility = null;
        String messageViewModelRepairInfo = null;
        ObservableInt viewModelStateColor = null;
        RepairDetailViewModel viewModel = this.mViewModel;
        ObservableInt viewModelImgTwoVisibility = null;
        String createtimeViewModelRepairInfo = null;
        ObservableField<RepairInfo> viewModelRepairInfo = null;
        String imgurlOneViewModelRepairInfo = null;
        ObservableField<String> viewModelTypeText = null;
        String viewModelStatusTextGet = null;
        ObservableField<String> viewModelAddress = null;
        int viewModelImgOneVisibilityDupGet = 0;
        ObservableField<String> viewModelStatusText = null;
        ObservableInt viewModelImgThreeVisibility = null;

        // 0x19ff = bits 0 to 8 plus 0x800 and 0x1000. When only handler or activity changed, no
        // observable is read.
        if ((dirtyFlags & 0x19ffL) != 0) {


            // Each block's mask is its own bit plus 0x800 and 0x1000; here 0x1801 is 0x1000, 0x800
            // and 0x1 combined. updateRegistration runs even with a null model, which drops any
            // listener left on slot 0's old observable.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgOneVisibilityDup
                        viewModelImgOneVisibilityDup = viewModel.getImgOneVisibilityDup();
                    }
                    updateRegistration(0, viewModelImgOneVisibilityDup);


                    // With no model or no observable the value stays 0, which setVisibility treats
                    // as View.VISIBLE.
                    if (viewModelImgOneVisibilityDup != null) {
                        // read viewModel.imgOneVisibilityDup.get()
                        viewModelImgOneVisibilityDupGet = viewModelImgOneVisibilityDup.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgOneVisibility
                        viewModelImgOneVisibility = viewModel.getImgOneVisibility();
                    }
                    updateRegistration(1, viewModelImgOneVisibility);


                    if (viewModelImgOneVisibility != null) {
                        // read viewModel.imgOneVisibility.get()
                        viewModelImgOneVisibilityGet = viewModelImgOneVisibility.get();
                    }
            }
            // For example, stateColor.set(c) reaches onFieldChange(3, ..., 0) and sets 0x8. The
            // next pass runs only this block and the setTextColor below, and leaves
            // stateTextView's text alone.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateColor
                        viewModelStateColor = viewModel.getStateColor();
                    }
                    updateRegistration(3, viewModelStateColor);


                    if (viewModelStateColor != null) {
                        // read viewModel.stateColor.get()
                        viewModelStateColorGet = viewModelStateColor.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgTwoVisibility
                        viewModelImgTwoVisibility = viewModel.getImgTwoVisibility();
                    }
                    updateRegistration(2, viewModelImgTwoVisibility);


                    if (viewModelImgTwoVisibility != null) {
                        // read viewModel.imgTwoVisibility.get()
                        viewModelImgTwoVisibilityGet = viewModelImgTwoVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    updateRegistration(4, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
            // Only a set() of the repairInfo field marks 0x20, because no listener is registered
            // on the RepairInfo object itself. One bit refreshes all five strings.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repairInfo
                        viewModelRepairInfo = viewModel.getRepairInfo();
                    }
                    updateRegistration(5, viewModelRepairInfo);


                    if (viewModelRepairInfo != null) {
                        // read viewModel.repairInfo.get()
                        viewModelRepairInfoGet = viewModelRepairInfo.get();
                    }


                    // A null RepairInfo leaves all five strings null. loadImage then makes no
                    // request, so the image views keep what they showed, while the two text views
                    // are given null text.
                    if (viewModelRepairInfoGet != null) {
                        // read viewModel.repairInfo.get().imgurlTwo
                        imgurlTwoViewModelRepairInfo = viewModelRepairInfoGet.getImgurlTwo();
                        // read viewModel.repairInfo.get().message
                        messageViewModelRepairInfo = viewModelRepairInfoGet.getMessage();
                        // read viewModel.repairInfo.get().createtime
                        createtimeViewModelRepairInfo = viewModelRepairInfoGet.getCreatetime();
                        // read viewModel.repairInfo.get().imgurlOne
                        imgurlOneViewModelRepairInfo = viewModelRepairInfoGet.getImgurlOne();
                        // read viewModel.repairInfo.get().imgurlThree
                        imgurlThreeViewModelRepairInfo = viewModelRepairInfoGet.getImgurlThree();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgThreeVisibility
                        viewModelImgThreeVisibility = viewModel.getImgThreeVisibility();
                    }
                    updateRegistration(6, viewModelImgThreeVisibility);


                    if (viewModelImgThreeVisibility != null) {
                        // read viewModel.imgThreeVisibility.get()
                        viewModelImgThreeVisibilityGet = viewModelImgThreeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateRegistration(7, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeText
                        viewModelTypeText = viewModel.getTypeText();
                    }
                    updateRegistration(8, viewModelTypeText);


                    if (viewModelTypeText != null) {
                        // read viewModel.typeText.get()
                        viewModelTypeTextGet = viewModelTypeText.get();
                    }
            }
        }
        // View writes come after all reads and are grouped by mask, so each view property is
        // written only when its source bit, 0x800 or 0x1000 is set.
        if ((dirtyFlags & 0x1801L) != 0) {
            this.statusIcon.setVisibility(viewModelImgOneVisibilityDupGet);
        }
        // statusIcon gets imgurlOne, imageOne gets imgurlThree and imageTwo gets imgurlTwo.
        // messageTextView shows message and typeText shows createtime. Error and placeholder of 0
        // match what loadImage receives when those attributes are left out.
        if ((dirtyFlags & 0x1820L) != 0) {
            BindingAdapters.loadImage(this.statusIcon, imgurlOneViewModelRepairInfo, 0, 0);
            BindingAdapters.loadImage(this.imageOne, imgurlThreeViewModelRepairInfo, 0, 0);
            BindingAdapters.loadImage(this.imageTwo, imgurlTwoViewModelRepairInfo, 0, 0);
            TextViewBindingAdapter.setText(this.messageTextView, messageViewModelRepairInfo);
            TextViewBindingAdapter.setText(this.typeText, createtimeViewModelRepairInfo);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.statusTextView, viewModelStatusTextGet);
        }
        // stateTextView takes its text from typeText (bit 0x100) and its colour from stateColor
        // (bit 0x8), so either can change without rewriting the other.
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.stateTextView, viewModelTypeTextGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.stateTextView.setTextColor(viewModelStateColorGet);
        }
        // imagesLayout follows imgOneVisibility, while statusIcon follows imgOneVisibilityDup;
        // these are separate observables with separate slots and bits.
        if ((dirtyFlags & 0x1802L) != 0) {
            this.imagesLayout.setVisibility(viewModelImgOneVisibilityGet);
        }
        // timeText shows the address value.
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelAddressGet);
        }
        // Attached only on a full pass. onClick reads handler, activity and viewModel at click time,
        // so later changes to them need no reattachment.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.statusIcon.setOnClickListener(statusIconClickListener);
            this.imageOne.setOnClickListener(imageOneClickListener);
            this.imageTwo.setOnClickListener(imageTwoClickListener);
        }
        // imageOne's visibility follows imgThreeVisibility, and imageTwo's below follows
        // imgTwoVisibility.
        if ((dirtyFlags & 0x1840L) != 0) {
            this.imageOne.setVisibility(viewModelImgThreeVisibilityGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.imageTwo.setVisibility(viewModelImgTwoVisibilityGet);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        RepairDetailViewModel.Companion handler = this.mHandler;
        // activity
        BaseLoadingActivity activity = this.mActivity;
        // viewModel
        RepairDetailViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Each case acts only when both viewModel and handler are non-null; activity is passed
        // even when null. The handler supplies the state: pending for the status icon (1),
        // processed for the first image (3) and processing for the second (2). A source id with no
        // case does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if ((viewModelJavaLangObjectNull) && (handlerJavaLangObjectNull)) {
                    viewModel.openImages(activity, handler.getPendingState());
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if ((viewModelJavaLangObjectNull) && (handlerJavaLangObjectNull)) {
                    viewModel.openImages(activity, handler.getProcessedState());
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                handlerJavaLangObjectNull = (handler) != (null);
                if ((viewModelJavaLangObjectNull) && (handlerJavaLangObjectNull)) {
                    viewModel.openImages(activity, handler.getProcessingState());
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imgOneVisibilityDup
        flag 1 (0x2L): viewModel.imgOneVisibility
        flag 2 (0x4L): viewModel.imgTwoVisibility
        flag 3 (0x8L): viewModel.stateColor
        flag 4 (0x10L): viewModel.statusText
        flag 5 (0x20L): viewModel.repairInfo
        flag 6 (0x40L): viewModel.imgThreeVisibility
        flag 7 (0x80L): viewModel.address
        flag 8 (0x100L): viewModel.typeText
        flag 9 (0x200L): handler
        flag 10 (0x400L): activity
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    */
}
