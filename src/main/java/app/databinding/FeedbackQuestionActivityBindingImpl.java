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
import app.callback.ClickListener;
import norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel;

/**
 * Implements the feedback layout. It observes eight fields of the view model and edits
 * feedbackText two-way through the EditText. Seven click sources are routed through handleClick.
 */
public class FeedbackQuestionActivityBindingImpl extends FeedbackQuestionActivityBinding implements ClickListener.ClickHandler  {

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
        // Runs on every text edit and pushes the EditText content into viewModel.feedbackText. The
        // edit is dropped when the view model or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.feedbackText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(feedbackEdit);
            // viewModel
            FeedbackQuestionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.feedbackText
            ObservableField<String> viewModelFeedbackText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFeedbackText = viewModel.getFeedbackText();
                if (viewModelFeedbackText != null) {
                    // This set raises local field 7, which leads to setText on the same EditText.
                    // TextViewBindingAdapter.setText leaves unchanged text alone, so the edit does
                    // not loop.
                    viewModelFeedbackText.set(callbackArg_0);
                }
            }
        }
    };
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
    public FeedbackQuestionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 views are mapped into bindings[0..12]. feedbackEdit is bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FeedbackQuestionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields. Ids 0 to 7 here, in onFieldChange and in updateRegistration must stay in
        // step.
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
        this.container.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.barcode.setTag(null);
        // feedbackEdit is held only in this class because the base binding declares no field for
        // it.
        this.feedbackEdit = (android.widget.EditText) bindings[1];
        this.feedbackEdit.setTag(null);
        this.submitButton.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.secondFrame.setTag(null);
        this.fifthImage.setTag(null);
        this.sixthImage.setTag(null);
        this.thirdFrame.setTag(null);
        this.camera.setTag(null);
        setRootTag(root);
        // Source ids 1 to 7 must match the cases in handleClick.
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback7 = new ClickListener(this, 7);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the initial-binding bit. Every read mask below includes it, so the
                // first pass reads all eight fields and wires the listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are 10 for viewModel, 4 for state and 3 for presenter. Any other id returns
        // false.
        if (10 == variableId) {
            setViewModel((norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel) variable);
        }
        else if (4 == variableId) {
            setState((norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel.FeedbackQuestionState) variable);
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
    public void setState(@Nullable FeedbackQuestionViewModel.FeedbackQuestionState state) {
        this.mState = state;
        synchronized(this) {
            // No mask in executeBindings contains 0x100. state only matters when handleClick reads
            // it at click time.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FeedbackQuestionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x400 is in every read mask, so a new view model re-reads and re-registers all eight
            // fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable BaseLoadingActivity presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // 0x200 is in no mask in executeBindings. presenter is read only in handleClick.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets dirty bit 1 << n. For example, id 0 sets 0x1, id 5 sets 0x20 and
        // id 7 sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeStateSecondVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeStateSecondSrc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStateThirdSrc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStateThirdVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeStateFourthVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeStateFifthSrc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeStateSixthVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeStateFeedbackText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateSecondVisibility(androidx.databinding.ObservableInt StateSecondVisibility, int fieldId) {
        // fieldId 0 is a whole-value change, which is what ObservableInt and ObservableField
        // report on set. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateSecondSrc(androidx.databinding.ObservableField<java.lang.String> StateSecondSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateThirdSrc(androidx.databinding.ObservableField<java.lang.String> StateThirdSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateThirdVisibility(androidx.databinding.ObservableInt StateThirdVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFourthVisibility(androidx.databinding.ObservableInt StateFourthVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFifthSrc(androidx.databinding.ObservableField<java.lang.String> StateFifthSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateSixthVisibility(androidx.databinding.ObservableInt StateSixthVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFeedbackText(androidx.databinding.ObservableField<java.lang.String> StateFeedbackText, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackQuestionViewModel viewModel = mViewModel;
        int viewModelSecondVisibilityGet = 0;
        String viewModelSecondSrcGet = null;
        String viewModelThirdSrcGet = null;
        int viewModelThirdVisibilityGet = 0;
        int viewModelFourthVisibilityGet = 0;
        String viewModelFifthSrcGet = null;
        int viewModelSixthVisibilityGet = 0;
        String viewModelFeedbackTextGet = null;

        // 0xcff = initial 0x800 | viewModel 0x400 | the eight field bits 0xff. A change to state
        // or presenter alone reads nothing.
        if ((dirtyFlags & 0xcffL) != 0) {
            // Each block's mask is 0xc00 plus its own bit, for example 0xc01. A change to one
            // field re-reads only that field.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableInt viewModelSecondVisibility = null;
                if (viewModel != null) {
                    viewModelSecondVisibility = viewModel.getSecondVisibility();
                }
                // This moves the listener to the current field. Passing null unregisters it when
                // the view model or field is missing.
                updateRegistration(0, viewModelSecondVisibility);
                if (viewModelSecondVisibility != null) {
                    // If the field is missing the value stays 0, which is View.VISIBLE, so the
                    // bound view is shown.
                    viewModelSecondVisibilityGet = viewModelSecondVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<String> viewModelSecondSrc = null;
                if (viewModel != null) {
                    viewModelSecondSrc = viewModel.getSecondSrc();
                }
                updateRegistration(1, viewModelSecondSrc);
                if (viewModelSecondSrc != null) {
                    viewModelSecondSrcGet = viewModelSecondSrc.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> viewModelThirdSrc = null;
                if (viewModel != null) {
                    viewModelThirdSrc = viewModel.getThirdSrc();
                }
                updateRegistration(2, viewModelThirdSrc);
                if (viewModelThirdSrc != null) {
                    viewModelThirdSrcGet = viewModelThirdSrc.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableInt viewModelThirdVisibility = null;
                if (viewModel != null) {
                    viewModelThirdVisibility = viewModel.getThirdVisibility();
                }
                updateRegistration(3, viewModelThirdVisibility);
                if (viewModelThirdVisibility != null) {
                    viewModelThirdVisibilityGet = viewModelThirdVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableInt viewModelFourthVisibility = null;
                if (viewModel != null) {
                    viewModelFourthVisibility = viewModel.getFourthVisibility();
                }
                updateRegistration(4, viewModelFourthVisibility);
                if (viewModelFourthVisibility != null) {
                    viewModelFourthVisibilityGet = viewModelFourthVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> viewModelFifthSrc = null;
                if (viewModel != null) {
                    viewModelFifthSrc = viewModel.getFifthSrc();
                }
                updateRegistration(5, viewModelFifthSrc);
                if (viewModelFifthSrc != null) {
                    viewModelFifthSrcGet = viewModelFifthSrc.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableInt viewModelSixthVisibility = null;
                if (viewModel != null) {
                    viewModelSixthVisibility = viewModel.getSixthVisibility();
                }
                updateRegistration(6, viewModelSixthVisibility);
                if (viewModelSixthVisibility != null) {
                    viewModelSixthVisibilityGet = viewModelSixthVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> viewModelFeedbackText = null;
                if (viewModel != null) {
                    viewModelFeedbackText = viewModel.getFeedbackText();
                }
                updateRegistration(7, viewModelFeedbackText);
                if (viewModelFeedbackText != null) {
                    viewModelFeedbackTextGet = viewModelFeedbackText.get();
                }
            }
        }
        // Listeners and the text watcher are attached once, on the first pass. handleClick and the
        // inverse listener read mViewModel when they fire, so later setters need no re-wiring.
        if ((dirtyFlags & 0x800L) != 0) {
            this.firstImage.setOnClickListener(mCallback1);
            this.secondImage.setOnClickListener(mCallback2);
            // Only the after-change hook is used. Each edit calls the inverse listener's onChange.
            TextViewBindingAdapter.setTextWatcher(this.feedbackEdit, null, null, null, feedbackEdittextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback7);
            this.thirdImage.setOnClickListener(mCallback5);
            this.fourthImage.setOnClickListener(mCallback6);
            this.fifthImage.setOnClickListener(mCallback3);
            this.sixthImage.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Field-to-view pairs here are secondSrc to firstImage, thirdSrc to thirdImage and
            // fifthSrc to fifthImage. For visibility, thirdVisibility goes to barcode,
            // sixthVisibility to secondFrame, fourthVisibility to thirdFrame and secondVisibility
            // to camera.
            ImageBindingAdapter.loadImage(this.firstImage, viewModelSecondSrcGet, 0, 0);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.barcode.setVisibility(viewModelThirdVisibilityGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The text becomes null when the view model or feedbackText is null.
            TextViewBindingAdapter.setText(this.feedbackEdit, viewModelFeedbackTextGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ImageBindingAdapter.loadImage(this.thirdImage, viewModelThirdSrcGet, 0, 0);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.secondFrame.setVisibility(viewModelSixthVisibilityGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            ImageBindingAdapter.loadImage(this.fifthImage, viewModelFifthSrcGet, 0, 0);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.thirdFrame.setVisibility(viewModelFourthVisibilityGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.camera.setVisibility(viewModelSecondVisibilityGet);
        }
    }

    /**
     * Routing is 1 firstImage to preview album, 2 secondImage to remove album, 3 fifthImage to
     * preview default, 4 sixthImage to remove default, 5 thirdImage to preview camera, 6
     * fourthImage to remove camera, 7 submitButton to submit.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // state
        norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel.FeedbackQuestionState state = mState;
        // viewModel
        norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // presenter
        BaseLoadingActivity presenter = mPresenter;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                // Both viewModel and state must be non-null or the click is dropped. presenter is
                // passed without a null check.
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.openImagePreview(presenter, state.getModeAlbum());
                }
                break;
            }
            case 7: {
                // submit needs only the view model. A null state does not block it.
                norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel viewModel1 = mViewModel;
                // viewModel1 != null
                boolean viewModel1JavaLangObjectNull = false;

                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {
                    viewModel1.submit(presenter);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.openImagePreview(presenter, state.getModeCamera());
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.openImagePreview(presenter, state.getModeDefault());
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.removeImage(state.getModeDefault());
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.removeImage(state.getModeAlbum());
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((viewModelJavaLangObjectNull) && (stateJavaLangObjectNull)) {
                    viewModel.removeImage(state.getModeCamera());
                }
                break;
            }
        }
    }
}
