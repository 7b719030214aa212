/*
 * Keeps the repair form's views in step with a RepairAddViewModel and routes the form's clicks
 * back into it. Each observable the view model exposes is registered in a numbered slot. A
 * whole-value change report from a slot sets that slot's dirty bit, and the setters for the
 * activity, handler and view model set their own bits; every write to the bits is made under the
 * instance lock. A rebind pass then takes and clears the bits, re-reads only the dirty sources and
 * writes them into the views. Clicks on eight views arrive in one switch, and typing in the
 * content field writes the text back into the view model's reason field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.base.BaseLoadingActivity;
import callback.ClickListener;
import norrira.com.cn.deling.R;
import norrira.com.cn.deling.viewmodels.repair.RepairAddViewModel;

/**
 * Binds a RepairAddViewModel, its Companion handler and a BaseLoadingActivity to the repair form. Slots
 * 0–9 own bits 0x1 to 0x200. Bit 0x400 marks a new activity, 0x800 a new handler, 0x1000 a
 * new view model and 0x2000 a full rebind.
 */
public class RepairAddBindingImpl extends RepairAddBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts are merged into this binding, so mapBindings has nothing to resolve
     * beyond this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the repairTypeLayout id to index 16. mapBindings finds that one view by its id rather
     * than by a binding tag, which is why the constructor never clears a tag on it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.repairTypeLayout, 16);
    }
    // views
    @NonNull
    public final LinearLayout roomLayout;
    @NonNull
    public final TextView roomText;
    /**
     * This is the two-way field. A rebind pushes repairReason into it, and the inverse listener
     * below reads its text back out.
     */
    @NonNull
    public final EditText repairContentEdit;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback49;
    @Nullable
    public final android.view.View.OnClickListener mCallback45;
    @Nullable
    public final android.view.View.OnClickListener mCallback42;
    @Nullable
    public final android.view.View.OnClickListener mCallback43;
    @Nullable
    public final android.view.View.OnClickListener mCallback47;
    @Nullable
    public final android.view.View.OnClickListener mCallback46;
    @Nullable
    public final android.view.View.OnClickListener mCallback48;
    @Nullable
    public final android.view.View.OnClickListener mCallback44;
    // Inverse Binding Event Handlers
    public InverseBindingListener repairContentEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that a full rebind attaches to repairContentEdit. It copies
        // the current text into viewModel.repairReason. With no view model, or with a null
        // repairReason field, the typed text is not stored anywhere. A set on the field can report
        // slot 2 back to this binding. That marks 0x4, and the next pass writes the same text into
        // the EditText, where the adapter's same-text check ends the round trip.
        @Override
        public void onChange() {
            // Inverse of viewModel.repairReason
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(repairContentEdit);
            // localize variables for thread safety
            // viewModel.repairReason
            ObservableField<java.lang.String> viewModelRepairReason = null;
            // viewModel
            RepairAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.repairReason != null
            boolean viewModelRepairReasonJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {


                viewModelRepairReason = viewModel.getRepairReason();

                viewModelRepairReasonJavaLangObjectNull = (viewModelRepairReason) != (null);
                if (viewModelRepairReasonJavaLangObjectNull) {




                    viewModelRepairReason.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };

    /**
     * mapBindings walks the root and collects 17 views into an array with indices 0 to 16. It
     * finds them by binding tag, or by the id table above for index 16, and hands the array to the
     * constructor below.
     */
    public RepairAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public RepairAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding tracks, matching onFieldChange cases 0
        // to 9. The base class receives every mapped view except indices 1, 2 and 4, and this
        // class stores those three itself.
        super(bindingComponent, root, 10
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[3]
            , (Button) bindings[15]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[14]
            );
        // Each setTag(null) clears the layout tag mapBindings used to locate that view. The view
        // at index 16 was found by id, so it keeps its tag.
        this.imageOne.setTag(null);
        this.imageOneDelete.setTag(null);
        this.imageOneLayout.setTag(null);
        this.roomLayout =  (LinearLayout) bindings[1];
        this.roomLayout.setTag(null);
                this.roomText =  (TextView) bindings[2];
        this.roomText.setTag(null);
        this.repairContentEdit =  (EditText) bindings[4];
        this.repairContentEdit.setTag(null);
        this.contentLayout.setTag(null);
        this.repairTypeText.setTag(null);
        this.submitButton.setTag(null);
        this.imageThree.setTag(null);
        this.imageThreeDelete.setTag(null);
        this.imageThreeLayout.setTag(null);
        this.imageTwo.setTag(null);
        this.imageTwoDelete.setTag(null);
        this.imageTwoLayout.setTag(null);
        this.photoLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback49 = new ClickListener(this, 8);
        // The ids 1 to 8 are the sourceId values that onClick switches on. They are: 1 roomLayout,
        // 2 and 3 preview and delete of image one, 4 and 5 the same for image two, 6 and 7 for
        // image three, and 8 submit. The field names do not follow this order. The view each
        // listener is attached to is set in the full-rebind block of executeBindings.
        mCallback45 = new ClickListener(this, 4);
        mCallback42 = new ClickListener(this, 1);
        mCallback43 = new ClickListener(this, 2);
        mCallback47 = new ClickListener(this, 6);
        mCallback46 = new ClickListener(this, 5);
        mCallback48 = new ClickListener(this, 7);
        mCallback44 = new ClickListener(this, 3);
        // Queues the first full pass. Until that pass runs, no click listener or text watcher is
        // attached and no view shows view-model data.
        invalidateAll();
    }

    /**
     * Returns true while any bit is set, 0x400 or 0x800 included, even though a pass with only
     * those bits changes no view.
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
     * Assigns rather than ORs. 0x2000 is part of every mask tested in executeBindings, so on its
     * own it forces every read, registration and view update, and any other pending bits add
     * nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Called with the slot an observable was registered under and the id of the property that
     * changed. Each case forwards to a handler that marks the slot's bit and returns true, which
     * makes the framework request a rebind. An unknown slot returns false and nothing is
     * scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageAreaVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelImageTwoVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelRepairReason((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelRepairTypeText((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelImageOne((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelImageThree((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelImageOneVisibility((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelImageTwo((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelRoomLabel((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelImageThreeVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value id that ObservableInt and ObservableField report on set. Only
     * that id marks 0x1, which gates photoLayout's visibility; any other id leaves the flags
     * unchanged and returns false.
     */
    private boolean onChangeViewModelImageAreaVisibility(ObservableInt ViewModelImageAreaVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 gates only imageTwoLayout's visibility.
     */
    private boolean onChangeViewModelImageTwoVisibility(ObservableInt ViewModelImageTwoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 gates the repairContentEdit text. The inverse listener's own write comes back
     * through this path.
     */
    private boolean onChangeViewModelRepairReason(ObservableField<String> ViewModelRepairReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds LiveData rather than an observable field. Its change still arrives with id 0
     * and marks 0x8, the bit that gates repairTypeText.
     */
    private boolean onChangeViewModelRepairTypeText(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 gates reloading the imageOne picture.
     */
    private boolean onChangeViewModelImageOne(ObservableField<String> ViewModelImageOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 gates reloading the imageThree picture.
     */
    private boolean onChangeViewModelImageThree(ObservableField<String> ViewModelImageThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 gates imageOneLayout's visibility.
     */
    private boolean onChangeViewModelImageOneVisibility(ObservableInt ViewModelImageOneVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 gates reloading the imageTwo picture.
     */
    private boolean onChangeViewModelImageTwo(ObservableField<String> ViewModelImageTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 gates the roomText label.
     */
    private boolean onChangeViewModelRoomLabel(ObservableField<String> ViewModelRoomLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 gates imageThreeLayout's visibility.
     */
    private boolean onChangeViewModelImageThreeVisibility(ObservableInt ViewModelImageThreeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass. The bits are taken and cleared under the lock, so a change reported during
     * the pass sets fresh bits for the next pass instead of being wiped. The pass then fetches
     * each dirty source from the view model, moves slot registrations to those sources and reads
     * their values. Finally it writes the values into the views. Bit 0x1000 or 0x2000 makes every
     * 0x30xx test true, so a new view model refreshes all ten slots.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or 0 and stays there when the view model or its field is null.
        // The updates below then write null text and visibility 0, and 0 is View.VISIBLE, not a
        // hidden state.
        ObservableInt viewModelImageAreaVisibility = null;
        int viewModelImageAreaVisibilityGetValue = 0;
        int viewModelImageTwoVisibilityGetValue = 0;
        ObservableField<java.lang.String> viewModelRepairReason = null;
        java.lang.String viewModelRepairReasonGet = null;
        int viewModelImageOneVisibilityGetValue = 0;
        ObservableField<java.lang.String> viewModelImageThree = null;
        java.lang.String viewModelImageThreeGet = null;
        RepairAddViewModel viewModel = mViewModel;
        java.lang.String liveDataTypeText = null;
        ObservableInt viewModelImageTwoVisibility = null;
        LiveData<java.lang.String> viewModelTypeText = null;
        ObservableField<java.lang.String> viewModelImageTwo = null;
        java.lang.String viewModelImageTwoGet = null;
        int viewModelImageThreeVisibilityGetValue = 0;
        ObservableInt viewModelImageThreeVisibility = null;
        ObservableField<java.lang.String> viewModelRoomLabel = null;
        ObservableField<java.lang.String> viewModelImageOne = null;
        java.lang.String viewModelImageOneGet = null;
        java.lang.String viewModelRoomLabelGet = null;
        ObservableInt viewModelImageOneVisibility = null;

        // 0x33ff is slot bits 0x1–0x200 plus view model 0x1000 and full rebind 0x2000.
        // activity 0x400 and handler 0x800 are left out because only onClick reads them.
        if ((dirtyFlags & 0x33ffL) != 0) {
            // This first group only fetches the observable objects from the view model. Their
            // values are read after registration in the second group.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageAreaVisibility
                        viewModelImageAreaVisibility = viewModel.getImageAreaVisibility();
                    }
                }
            if ((dirtyFlags & 0x3002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageTwoVisibility
                        viewModelImageTwoVisibility = viewModel.getImageTwoVisibility();
                    }
                }
            if ((dirtyFlags & 0x3004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.repairReason
                        viewModelRepairReason = viewModel.getRepairReason();
                    }
                }
            // This source is fetched with getRepairTypeText and is the only LiveData among the
            // ten.
            if ((dirtyFlags & 0x3008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.typeText
                        viewModelTypeText = viewModel.getRepairTypeText();
                    }
                }
            // Example: only imageOne was set, so dirtyFlags is 0x10. Every 0x30xx test fails
            // except 0x3010, so only getImageOne is fetched, re-registered and loaded into the
            // imageOne view.
            if ((dirtyFlags & 0x3010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageOne
                        viewModelImageOne = viewModel.getImageOne();
                    }
                }
            if ((dirtyFlags & 0x3020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageThree
                        viewModelImageThree = viewModel.getImageThree();
                    }
                }
            if ((dirtyFlags & 0x3040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageOneVisibility
                        viewModelImageOneVisibility = viewModel.getImageOneVisibility();
                    }
                }
            if ((dirtyFlags & 0x3080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageTwo
                        viewModelImageTwo = viewModel.getImageTwo();
                    }
                }
            if ((dirtyFlags & 0x3100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.roomLabel
                        viewModelRoomLabel = viewModel.getRoomLabel();
                    }
                }
            if ((dirtyFlags & 0x3200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageThreeVisibility
                        viewModelImageThreeVisibility = viewModel.getImageThreeVisibility();
                    }
                }


                if ((dirtyFlags & 0x3001L) != 0) {
                    // updateRegistration moves slot 0's listener to this observable and detaches
                    // it from the one it held before. A null leaves the slot with no listener, so
                    // the old view model's field stops reporting here.
                    updateRegistration(0, viewModelImageAreaVisibility);


                    if (viewModelImageAreaVisibility != null) {
                        // read viewModel.imageAreaVisibility.get()
                        viewModelImageAreaVisibilityGetValue = viewModelImageAreaVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    updateRegistration(1, viewModelImageTwoVisibility);


                    if (viewModelImageTwoVisibility != null) {
                        // read viewModel.imageTwoVisibility.get()
                        viewModelImageTwoVisibilityGetValue = viewModelImageTwoVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    updateRegistration(2, viewModelRepairReason);


                    if (viewModelRepairReason != null) {
                        // read viewModel.repairReason.get()
                        viewModelRepairReasonGet = viewModelRepairReason.get();
                    }
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    // LiveData uses its own registration call. Its changes reach slot 3 only while
                    // a lifecycle owner is set on this binding, and getValue can be null before
                    // any value has been set.
                    updateLiveDataRegistration(3, viewModelTypeText);


                    if (viewModelTypeText != null) {
                        // read viewModel.typeText.getValue()
                        liveDataTypeText = viewModelTypeText.getValue();
                    }
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    updateRegistration(4, viewModelImageOne);


                    if (viewModelImageOne != null) {
                        // read viewModel.imageOne.get()
                        viewModelImageOneGet = viewModelImageOne.get();
                    }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    // Slot 5 carries imageThree, so its changes reach onChangeViewModelImageThree.
                    updateRegistration(5, viewModelImageThree);


                    if (viewModelImageThree != null) {
                        // read viewModel.imageThree.get()
                        viewModelImageThreeGet = viewModelImageThree.get();
                    }
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    updateRegistration(6, viewModelImageOneVisibility);


                    if (viewModelImageOneVisibility != null) {
                        // read viewModel.imageOneVisibility.get()
                        viewModelImageOneVisibilityGetValue = viewModelImageOneVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    // Slot 7 carries imageTwo, so its changes reach onChangeViewModelImageTwo.
                    updateRegistration(7, viewModelImageTwo);


                    if (viewModelImageTwo != null) {
                        // read viewModel.imageTwo.get()
                        viewModelImageTwoGet = viewModelImageTwo.get();
                    }
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                    updateRegistration(8, viewModelRoomLabel);


                    if (viewModelRoomLabel != null) {
                        // read viewModel.roomLabel.get()
                        viewModelRoomLabelGet = viewModelRoomLabel.get();
                    }
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                    updateRegistration(9, viewModelImageThreeVisibility);


                    if (viewModelImageThreeVisibility != null) {
                        // read viewModel.imageThreeVisibility.get()
                        viewModelImageThreeVisibilityGetValue = viewModelImageThreeVisibility.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {

            // Click listeners and the text watcher do not depend on data. They are attached only
            // in a full pass, 0x2000, which is set at construction and by invalidateAll.
            this.imageOne.setOnClickListener(mCallback43);
            this.imageOneDelete.setOnClickListener(mCallback44);
            this.roomLayout.setOnClickListener(mCallback42);
            // The before, on and after arguments are null, so the watcher only calls the inverse
            // listener on each text change.
            TextViewBindingAdapter.setTextWatcher(this.repairContentEdit, null, null, null, repairContentEditandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback49);
            this.imageThree.setOnClickListener(mCallback47);
            this.imageThreeDelete.setOnClickListener(mCallback48);
            this.imageTwo.setOnClickListener(mCallback45);
            this.imageTwoDelete.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // The path passed here is null whenever the view model or its imageOne field is null.
            BindingAdapters.loadImage(this.imageOne, viewModelImageOneGet, 0, 0);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so it has to be
            // View.VISIBLE, INVISIBLE or GONE.
            this.imageOneLayout.setVisibility(viewModelImageOneVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            TextViewBindingAdapter.setText(this.roomText, viewModelRoomLabelGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // The adapter's setText returns early when the EditText already holds the same text.
            // That ends the write-back from the inverse listener and leaves the text being typed
            // as it is.
            TextViewBindingAdapter.setText(this.repairContentEdit, viewModelRepairReasonGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // This is the LiveData value from slot 3, or null if no value has been set yet.
            TextViewBindingAdapter.setText(this.repairTypeText, liveDataTypeText);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            BindingAdapters.loadImage(this.imageThree, viewModelImageThreeGet, 0, 0);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.imageThreeLayout.setVisibility(viewModelImageThreeVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            BindingAdapters.loadImage(this.imageTwo, viewModelImageTwoGet, 0, 0);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.imageTwoLayout.setVisibility(viewModelImageTwoVisibilityGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Slot 0, imageAreaVisibility, drives the whole photoLayout container, while slots 6,
            // 1 and 9 drive the three inner image layouts.
            this.photoLayout.setVisibility(viewModelImageAreaVisibilityGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the id the listener was built with in the constructor. The preview and
        // delete cases need both a view model and a handler, and if either is missing the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                BaseLoadingActivity activity = mActivity;
                // viewModel
                RepairAddViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // activity may be null and is passed on as is.
                    viewModel.ensureRoomsLoaded(activity);
                }
                break;
            }
            case 2: {
                // Image one opens its preview with the handler's getUtilitiesType value. Cases 4
                // and 6 do the same for images two and three with getPropertyType and
                // getElevatorType.
                RepairAddViewModel.Companion handler = mHandler;
                BaseLoadingActivity activity = mActivity;
                RepairAddViewModel viewModel = mViewModel;
                if (viewModel != null && handler != null) {
                    viewModel.openImagePreview(activity, handler.getUtilitiesType());
                }
                break;
            }
            case 3: {
                // Each delete case passes the same type value its preview case uses: 3 pairs with
                // 2, 5 with 4, and 7 with 6.
                RepairAddViewModel.Companion handler = mHandler;
                RepairAddViewModel viewModel = mViewModel;
                if (viewModel != null && handler != null) {
                    viewModel.removeImagePath(handler.getUtilitiesType());
                }
                break;
            }
            case 4: {
                RepairAddViewModel.Companion handler = mHandler;
                BaseLoadingActivity activity = mActivity;
                RepairAddViewModel viewModel = mViewModel;
                if (viewModel != null && handler != null) {
                    viewModel.openImagePreview(activity, handler.getPropertyType());
                }
                break;
            }
            case 5: {
                RepairAddViewModel.Companion handler = mHandler;
                RepairAddViewModel viewModel = mViewModel;
                if (viewModel != null && handler != null) {
                    viewModel.removeImagePath(handler.getPropertyType());
                }
                break;
            }
            case 6: {
                RepairAddViewModel.Companion handler = mHandler;
                BaseLoadingActivity activity = mActivity;
                RepairAddViewModel viewModel = mViewModel;
                if (viewModel != null && handler != null) {
                    viewModel.openImagePreview(activity, handler.getElevatorType());
                }
                break;
            }
            case 7: {
                RepairAddViewModel.Companion handler = mHandler;
                RepairAddViewModel viewModel = mViewModel;
                if (viewModel != null && handler != null) {
                    viewModel.removeImagePath(handler.getElevatorType());
                }
                break;
            }
            case 8: {
                // The activity is read at click time and may be null. It is passed on to
                // submitRepair as it is.
                BaseLoadingActivity activity = mActivity;
                RepairAddViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.submitRepair(activity);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * Routes a variable id to its setter: 3 sets the activity, 4 the handler and 10 the view
     * model. Any other id returns false and changes nothing. A value of the wrong type makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((BaseLoadingActivity) variable);
        }
        else if (4 == variableId) {
            setHandler((RepairAddViewModel.Companion) variable);
        }
        else if (10 == variableId) {
            setViewModel((RepairAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x400 and requests a pass. No mask in executeBindings tests 0x400, so that pass redraws
     * nothing, and the new activity takes effect when a click reads mActivity.
     */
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
     * Like setActivity: 0x800 is in no data mask, so the handler only matters when a click reads
     * mHandler.
     */
    @Override
    public void setHandler(@Nullable RepairAddViewModel.Companion handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * 0x1000 is part of every data mask. The next pass re-fetches all ten sources from the new
     * view model and moves each slot's registration to them. With null, every slot is unregistered
     * and the views fall back to null text and visibility 0.
     */
    @Override
    public void setViewModel(@Nullable RepairAddViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
