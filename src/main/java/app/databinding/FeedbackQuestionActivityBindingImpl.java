/*
 * Keeps the feedback screen and a FeedbackQuestionViewModel in step. Setters and observable change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, re-registers each observable it reads, and pushes image URLs, frame
 * visibilities and the question text into the views. Text the user types flows back into
 * questionText through the inverse listener. Each clickable image and the submit button carries a
 * ClickListener whose source id onClick maps to openImagePreview, removeImage or submit, reading
 * mViewModel, mState and mPresenter when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.base.BaseLoadingActivity;
import callback.ClickListener;
import norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel;

/**
 * Implements the feedback layout. It observes eight fields of the view model and edits
 * questionText two-way through the EditText. Seven click sources are routed through onClick.
 */
public class FeedbackQuestionActivityBindingImpl extends FeedbackQuestionActivityBinding implements ClickListener.ClickHandler  {

    /**
     * Both stay null, so mapBindings gets no included-layout data and no extra id table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final EditText feedbackEdit;
    // Inverse Binding Event Handlers
    public InverseBindingListener feedbackEdittextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text edit and pushes the EditText content into viewModel.questionText. The
        // edit is dropped when the view model or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.questionText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(feedbackEdit);
            // viewModel
            FeedbackQuestionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.questionText
            ObservableField<String> viewModelQuestionText = null;

            // mViewModel was copied into a local above, so the null check and the write use the
            // same instance even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelQuestionText = viewModel.getQuestionText();
                if (viewModelQuestionText != null) {
                    // This set notifies slot 7's listener, which marks 0x80 and schedules a pass
                    // that writes the same text back. TextViewBindingAdapter.setText leaves the
                    // view alone when the content is unchanged, so that echo ends there.
                    viewModelQuestionText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Each callback is built once in the constructor and never replaced; the digit in the name is
     * the source id that onClick switches on.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    // bits 0-7: observed view model fields, bit 8: state, bit 9: presenter, bit 10: viewModel, bit 11: initial binding
    public long mDirtyFlags = -1L;
    /**
     * mapBindings returns an array of 13 views, which the next constructor reads at indices 0 to
     * 12.
     */
    public FeedbackQuestionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FeedbackQuestionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count: one listener slot per observed view model field. These match
        // localFieldId 0 to 7 in onFieldChange and the updateRegistration ids in executeBindings,
        // so all three must stay aligned.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            );
        // The tags were only needed by mapBindings to find each view; clearing them leaves every
        // view's tag empty.
        this.container.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.firstFrame.setTag(null);
        this.feedbackEdit = (android.widget.EditText) bindings[1];
        this.feedbackEdit.setTag(null);
        this.submitButton.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.secondFrame.setTag(null);
        this.fifthImage.setTag(null);
        this.sixthImage.setTag(null);
        this.thirdFrame.setTag(null);
        this.fourthFrame.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can find
        // it from that view later.
        setRootTag(root);
        // Source ids 1 to 7 must match the cases in onClick.
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback7 = new ClickListener(this, 7);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 5);
        // Starts the first pass; hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x800 alone is enough because every mask in
                // executeBindings includes it, so the next pass re-reads all eight fields and
                // attaches the listeners. Replacing any pending bits therefore loses no work.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it inside
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x100 and 0x200, which stay set until
            // executeBindings clears the whole word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id returns false, so a caller setting variables generically can tell this layout
     * lacks it. A known id with an object of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel) variable);
        }
        else if (4 == variableId) {
            setState((norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel.Companion) variable);
        }
        else if (3 == variableId) {
            setPresenter((BaseLoadingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable FeedbackQuestionViewModel.Companion state) {
        this.mState = state;
        synchronized(this) {
            // No mask in executeBindings contains 0x100. state only matters when onClick reads
            // it at click time.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that the state variable changed; property id 4 matches
        // the id setVariable routes to setState.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FeedbackQuestionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x400 is in every field mask (0xc01 to 0xc80), so a new view model re-reads all
            // eight fields and moves each registration to the new instance's observables.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable BaseLoadingActivity presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // 0x200 is in no mask in executeBindings. presenter is read only in onClick.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, and each cast
     * assumes the type registered in that slot. Returning true tells ViewDataBinding to schedule a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddButtonVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelImageTwo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImageThree((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImageTwoVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelImageOneVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelImageOne((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelImageThreeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelQuestionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object notification ObservableInt and ObservableField send from set.
     * Any other id returns false, so no rebind follows.
     */
    private boolean onChangeViewModelAddButtonVisibility(androidx.databinding.ObservableInt ViewModelAddButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by the imageTwo read and the firstImage load, so a new imageTwo value
     * reloads firstImage alone.
     */
    private boolean onChangeViewModelImageTwo(androidx.databinding.ObservableField<java.lang.String> ViewModelImageTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageThree(androidx.databinding.ObservableField<java.lang.String> ViewModelImageThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageTwoVisibility(androidx.databinding.ObservableInt ViewModelImageTwoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the imageOneVisibility read and thirdFrame's visibility.
     */
    private boolean onChangeViewModelImageOneVisibility(androidx.databinding.ObservableInt ViewModelImageOneVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageOne(androidx.databinding.ObservableField<java.lang.String> ViewModelImageOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageThreeVisibility(androidx.databinding.ObservableInt ViewModelImageThreeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns the questionText read and the setText on feedbackEdit; the inverse
     * listener's writes arrive here too.
     */
    private boolean onChangeViewModelQuestionText(androidx.databinding.ObservableField<java.lang.String> ViewModelQuestionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means changes that arrive while this pass
        // runs set fresh bits and trigger another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every block below works on the same instance.
        FeedbackQuestionViewModel viewModel = mViewModel;
        // Defaults apply when the view model or a field is null: 0 for visibility ints, which
        // equals View.VISIBLE, and null for strings. Example: with no view model, all four frames
        // become visible and each image gets a null URL.
        int viewModelAddButtonVisibilityGet = 0;
        String viewModelImageTwoGet = null;
        String viewModelImageThreeGet = null;
        int viewModelImageTwoVisibilityGet = 0;
        int viewModelImageOneVisibilityGet = 0;
        String viewModelImageOneGet = null;
        int viewModelImageThreeVisibilityGet = 0;
        String viewModelQuestionTextGet = null;

        // 0xcff covers the eight field bits plus viewModel and initial. A pass caused only by
        // state or presenter skips every read: 0x100 & 0xcff = 0.
        if ((dirtyFlags & 0xcffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableInt viewModelAddButtonVisibility = null;
                if (viewModel != null) {
                    viewModelAddButtonVisibility = viewModel.getAddButtonVisibility();
                }
                // Registering on each pass points slot 0 at the current observable, or drops the
                // listener when the view model is null. Changes on a discarded view model then no
                // longer mark this binding dirty.
                updateRegistration(0, viewModelAddButtonVisibility);
                if (viewModelAddButtonVisibility != null) {
                    viewModelAddButtonVisibilityGet = viewModelAddButtonVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<String> viewModelImageTwo = null;
                if (viewModel != null) {
                    viewModelImageTwo = viewModel.getImageTwo();
                }
                updateRegistration(1, viewModelImageTwo);
                if (viewModelImageTwo != null) {
                    viewModelImageTwoGet = viewModelImageTwo.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> viewModelImageThree = null;
                if (viewModel != null) {
                    viewModelImageThree = viewModel.getImageThree();
                }
                updateRegistration(2, viewModelImageThree);
                if (viewModelImageThree != null) {
                    viewModelImageThreeGet = viewModelImageThree.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableInt viewModelImageTwoVisibility = null;
                if (viewModel != null) {
                    viewModelImageTwoVisibility = viewModel.getImageTwoVisibility();
                }
                // Slot ids here must equal the localFieldId cases in onFieldChange: slot 3 is
                // imageTwoVisibility, as case 3 expects.
                updateRegistration(3, viewModelImageTwoVisibility);
                if (viewModelImageTwoVisibility != null) {
                    viewModelImageTwoVisibilityGet = viewModelImageTwoVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableInt viewModelImageOneVisibility = null;
                if (viewModel != null) {
                    viewModelImageOneVisibility = viewModel.getImageOneVisibility();
                }
                updateRegistration(4, viewModelImageOneVisibility);
                if (viewModelImageOneVisibility != null) {
                    viewModelImageOneVisibilityGet = viewModelImageOneVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> viewModelImageOne = null;
                if (viewModel != null) {
                    viewModelImageOne = viewModel.getImageOne();
                }
                updateRegistration(5, viewModelImageOne);
                if (viewModelImageOne != null) {
                    viewModelImageOneGet = viewModelImageOne.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableInt viewModelImageThreeVisibility = null;
                if (viewModel != null) {
                    viewModelImageThreeVisibility = viewModel.getImageThreeVisibility();
                }
                updateRegistration(6, viewModelImageThreeVisibility);
                if (viewModelImageThreeVisibility != null) {
                    viewModelImageThreeVisibilityGet = viewModelImageThreeVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> viewModelQuestionText = null;
                if (viewModel != null) {
                    viewModelQuestionText = viewModel.getQuestionText();
                }
                // Slot 7 is also the field the inverse listener writes, so every keystroke comes
                // back as bit 0x80.
                updateRegistration(7, viewModelQuestionText);
                if (viewModelQuestionText != null) {
                    viewModelQuestionTextGet = viewModelQuestionText.get();
                }
            }
        }
        // Listeners and the text watcher are attached once, on the first pass. onClick and the
        // inverse listener read mViewModel when they fire, so later setters need no re-wiring.
        if ((dirtyFlags & 0x800L) != 0) {
            this.firstImage.setOnClickListener(mCallback1);
            this.secondImage.setOnClickListener(mCallback2);
            // The before, on-change and after watcher slots are null; only the inverse listener is
            // attached, and it runs on each text change.
            TextViewBindingAdapter.setTextWatcher(this.feedbackEdit, null, null, null, feedbackEdittextandroidTextAttrChanged);
            // onClick keys on these numbers, not on the view: submitButton uses 7, thirdImage 5,
            // fourthImage 6, fifthImage 3 and sixthImage 4.
            this.submitButton.setOnClickListener(mCallback7);
            this.thirdImage.setOnClickListener(mCallback5);
            this.fourthImage.setOnClickListener(mCallback6);
            this.fifthImage.setOnClickListener(mCallback3);
            this.sixthImage.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Field-to-view pairs here are imageTwo to firstImage, imageThree to thirdImage and
            // imageOne to fifthImage. For visibility, imageTwoVisibility goes to firstFrame,
            // imageThreeVisibility to secondFrame, imageOneVisibility to thirdFrame and addButtonVisibility
            // to fourthFrame.
            BindingAdapters.loadImage(this.firstImage, viewModelImageTwoGet, 0, 0);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The int goes straight to setVisibility, so the view model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.firstFrame.setVisibility(viewModelImageTwoVisibilityGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The text becomes null when the view model or questionText is null.
            TextViewBindingAdapter.setText(this.feedbackEdit, viewModelQuestionTextGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Only bits 0x4, 0x400 or 0x800 reload thirdImage, so a change to another image field
            // does not reload this one.
            BindingAdapters.loadImage(this.thirdImage, viewModelImageThreeGet, 0, 0);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.secondFrame.setVisibility(viewModelImageThreeVisibilityGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            BindingAdapters.loadImage(this.fifthImage, viewModelImageOneGet, 0, 0);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.thirdFrame.setVisibility(viewModelImageOneVisibilityGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // fourthFrame is the only view tied to addButtonVisibility; bit 0x1 affects nothing
            // else.
            this.fourthFrame.setVisibility(viewModelAddButtonVisibilityGet);
        }
    }

    /**
     * Each case acts only when the variables it needs are non-null and otherwise ignores the
     * click. presenter is passed on even when null, and a source id with no case does nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // state
        norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel.Companion state = mState;
        // viewModel
        norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // presenter
        BaseLoadingActivity presenter = mPresenter;

        switch(sourceId) {
            // Source 1 is firstImage, whose picture comes from imageTwo; it previews with
            // MODE_ALBUM taken from the state companion.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.openImagePreview(presenter, state.getMODE_ALBUM());
                }
                break;
            }
            // Submit needs only the view model, so it works even before setState has been called.
            case 7: {
                norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel viewModel1 = mViewModel;
                // viewModel1 != null
                boolean viewModel1JavaLangObjectNull = false;

                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {
                    viewModel1.submit(presenter);
                }
                break;
            }
            // Source 5 is thirdImage, fed by imageThree, and it previews with MODE_CAMERA.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.openImagePreview(presenter, state.getMODE_CAMERA());
                }
                break;
            }
            // Source 3 is fifthImage, fed by imageOne, and it previews with MODE_DEFAULT.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.openImagePreview(presenter, state.getMODE_DEFAULT());
                }
                break;
            }
            // Removal mirrors preview: source 4 (sixthImage) removes the MODE_DEFAULT image, 2
            // (secondImage) the MODE_ALBUM one and 6 (fourthImage) the MODE_CAMERA one.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.removeImage(state.getMODE_DEFAULT());
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.removeImage(state.getMODE_ALBUM());
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.removeImage(state.getMODE_CAMERA());
                }
                break;
            }
        }
    }
}
