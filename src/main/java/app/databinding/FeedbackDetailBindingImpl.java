/*
 * Keeps the feedback-detail views in step with a FeedbackDetailViewModel through a bit mask.
 * Setters and observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the mask under the lock, re-reads and re-registers only the observables
 * whose bits are set, and writes only the views those bits drive. Observable slot n always maps to
 * bit 1<<n, so slots 0–6 use 0x1 through 0x40. Image clicks travel from three ClickListener
 * objects, holding source ids 1, 2 and 3, back into onClick, which reads the current variables at
 * click time.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseLoadingActivity;
import callback.ClickListener;
import norrira.com.cn.deling.R;
import norrira.com.cn.deling.bean.FeedbackInfo;
import norrira.com.cn.deling.viewmodels.faq.FeedbackDetailViewModel;

/**
 * Binds the view model's observable fields to the title, content, time, state and three image
 * views. Image clicks are routed to viewModel.openRepairImage.
 */
public class FeedbackDetailBindingImpl extends FeedbackDetailBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Places the views with ids repairTimeLayout and repairStateLayout at indexes 8 and 9 of
        // the bindings array, which the constructor passes on as timeLayout and stateLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.repairTimeLayout, 8);
        sViewsWithIds.put(R.id.repairStateLayout, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView stateTextView;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.LinearLayout imagesLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener imageTwoListener;
    @Nullable
    public final android.view.View.OnClickListener imageThreeListener;
    @Nullable
    public final android.view.View.OnClickListener imageOneListener;

    public FeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size; the constructor reads every index from 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 matches slots 0–6 used by updateRegistration and onFieldChange. The index order
        // decides which view each field names, e.g. bindings[1] becomes timeText and bindings[6]
        // imageTwoView, so it must agree with sViewsWithIds and the layout.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tag on each mapped view; setRootTag then records this binding on the root
        // view.
        this.feedbackLayout.setTag(null);
        this.imageOneView.setTag(null);
        this.stateTextView = (android.widget.TextView) bindings[2];
        this.stateTextView.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.imagesLayout = (android.widget.LinearLayout) bindings[4];
        this.imagesLayout.setTag(null);
        this.timeText.setTag(null);
        this.imageThreeView.setTag(null);
        this.imageTwoView.setTag(null);
        setRootTag(root);
        // listeners
        imageTwoListener = new ClickListener(this, 2);
        imageThreeListener = new ClickListener(this, 3);
        imageOneListener = new ClickListener(this, 1);
        // Sets only 0x400, and every mask in executeBindings includes 0x400, so the first pass
        // reads all seven observables and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which drops any pending bits; nothing is lost because
            // 0x400 alone selects every read and write.
            mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts, including 0x80 and 0x100, which bind no view, so this can report true
        // for a pass that writes nothing.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 4, 3 and 10 select the item handler, activity and view model setters; any other id
        // leaves the binding unchanged and returns false. A value of the wrong type fails at the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setItemHandler((FeedbackDetailViewModel.Companion) variable);
        }
        else if (3 == variableId) {
            setActivity((BaseLoadingActivity) variable);
        }
        else if (10 == variableId) {
            setViewModel((FeedbackDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemHandler(@Nullable FeedbackDetailViewModel.Companion ItemHandler) {
        this.mItemHandler = ItemHandler;
        synchronized(this) {
            // itemHandler (0x80) and activity (0x100) appear in no view mask. They are read
            // only in onClick, so the rebind they request rewrites no view.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding's own bindable properties, then asks for a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FeedbackDetailViewModel ViewModel) {
        // Bit 0x200 sits in all seven view-model masks, so a new view model makes the next pass
        // read and re-register every observable. Passing null leaves all locals at their defaults:
        // visibility 0, state color 0, and null text and image strings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable BaseLoadingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument that executeBindings gave updateRegistration for
        // the observable now reporting a change. A slot outside 0–6 returns false, which means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageOneVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelImagesVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelImageTwoVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFeedbackInfo((ObservableField<FeedbackInfo>) object, fieldId);
            case 4 :
                return onChangeViewModelImageThreeVisibility((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelStateColor((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelStateText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelImageOneVisibility(ObservableInt ViewModelImageOneVisibility, int fieldId) {
        // Any other fieldId returns false and sets no bit, so the callback causes no rebind. The
        // handlers below follow the same pattern, each with its own bit: slot 0 sets 0x1, slot 6
        // sets 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagesVisibility(ObservableInt ViewModelImagesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageTwoVisibility(ObservableInt ViewModelImageTwoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackInfo(ObservableField<FeedbackInfo> ViewModelFeedbackInfo, int fieldId) {
        // A replaced FeedbackInfo sets 0x8, which refreshes all three images plus the content and
        // time texts in one pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageThreeVisibility(ObservableInt ViewModelImageThreeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateColor(ObservableInt ViewModelStateColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateText(ObservableField<java.lang.String> ViewModelStateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and requests another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all seven reads below use the same view model.
        FeedbackDetailViewModel viewModel = mViewModel;
        // These defaults reach the views whenever the view model or its field is null.
        int imageOneVisibility = 0;
        int imagesVisibility = 0;
        int imageTwoVisibility = 0;
        int imageThreeVisibility = 0;
        int stateColor = 0;
        java.lang.String stateText = null;
        java.lang.String feedbackTime = null;
        java.lang.String feedbackContent = null;
        java.lang.String feedbackImageOne = null;
        java.lang.String feedbackImageTwo = null;
        java.lang.String feedbackImageThree = null;

        // 0x67f is bits 0–6 plus 0x200 and 0x400. For example, setActivity alone leaves 0x100;
        // 0x100 & 0x67f is 0 and no later mask contains 0x100, so the pass writes nothing.
        if ((dirtyFlags & 0x67fL) != 0) {

            // Worked case: a change to imageOneVisibility sets 0x1; 0x1 & 0x601 is nonzero, so
            // only this block and the imageOneView visibility write at the end run.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableInt imageOneVisibilityField = null;
                if (viewModel != null) {
                    imageOneVisibilityField = viewModel.getImageOneVisibility();
                }
                // Registers on the current field in slot 0, replacing any listener on an earlier
                // field; a null field clears the slot, so an old view model stops driving this
                // view.
                updateRegistration(0, imageOneVisibilityField);

                if (imageOneVisibilityField != null) {
                    imageOneVisibility = imageOneVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableInt imagesVisibilityField = null;
                if (viewModel != null) {
                    imagesVisibilityField = viewModel.getImagesVisibility();
                }
                updateRegistration(1, imagesVisibilityField);

                if (imagesVisibilityField != null) {
                    imagesVisibility = imagesVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableInt imageTwoVisibilityField = null;
                if (viewModel != null) {
                    imageTwoVisibilityField = viewModel.getImageTwoVisibility();
                }
                updateRegistration(2, imageTwoVisibilityField);

                if (imageTwoVisibilityField != null) {
                    imageTwoVisibility = imageTwoVisibilityField.get();
                }
            }
            // No listener is registered on the FeedbackInfo object itself, so edits inside it do
            // not rebind; only setting a new value on the field does.
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<FeedbackInfo> feedbackInfoField = null;
                if (viewModel != null) {
                    feedbackInfoField = viewModel.getFeedbackInfo();
                }
                updateRegistration(3, feedbackInfoField);

                FeedbackInfo feedbackInfo = null;
                if (feedbackInfoField != null) {
                    feedbackInfo = feedbackInfoField.get();
                }

                // All five strings stay null when the field or its value is null.
                if (feedbackInfo != null) {
                    feedbackTime = feedbackInfo.getTime();
                    feedbackImageThree = feedbackInfo.getImagethree();
                    feedbackContent = feedbackInfo.getContent();
                    feedbackImageTwo = feedbackInfo.getImagetwo();
                    feedbackImageOne = feedbackInfo.getImageone();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableInt imageThreeVisibilityField = null;
                if (viewModel != null) {
                    imageThreeVisibilityField = viewModel.getImageThreeVisibility();
                }
                updateRegistration(4, imageThreeVisibilityField);

                if (imageThreeVisibilityField != null) {
                    imageThreeVisibility = imageThreeVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableInt stateColorField = null;
                if (viewModel != null) {
                    stateColorField = viewModel.getStateColor();
                }
                updateRegistration(5, stateColorField);

                if (stateColorField != null) {
                    stateColor = stateColorField.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<java.lang.String> stateTextField = null;
                if (viewModel != null) {
                    stateTextField = viewModel.getStateText();
                }
                updateRegistration(6, stateTextField);

                if (stateTextField != null) {
                    stateText = stateTextField.get();
                }
            }
        }
        // The write masks repeat the read masks, so a view is only written in a pass that also
        // read its value.
        if ((dirtyFlags & 0x601L) != 0) {

            this.imageOneView.setVisibility(imageOneVisibility);
        }
        // Listeners are attached only under 0x400; they read the current variables on each click,
        // so later setter calls need no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            this.imageOneView.setOnClickListener(imageOneListener);
            this.imageThreeView.setOnClickListener(imageThreeListener);
            this.imageTwoView.setOnClickListener(imageTwoListener);
        }
        // One bit drives five views, so a change to the feedback info reloads all three images
        // even when only the text changed.
        if ((dirtyFlags & 0x608L) != 0) {

            BindingAdapters.loadImage(this.imageOneView, feedbackImageOne, 0, 0);
            TextViewBindingAdapter.setText(this.contentText, feedbackContent);
            TextViewBindingAdapter.setText(this.timeText, feedbackTime);
            BindingAdapters.loadImage(this.imageThreeView, feedbackImageThree, 0, 0);
            BindingAdapters.loadImage(this.imageTwoView, feedbackImageTwo, 0, 0);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.stateTextView, stateText);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Passed as a raw color int; with no view model the color is 0.
            this.stateTextView.setTextColor(stateColor);
        }
        // imagesLayout (bindings[4]) follows imagesVisibility. It is a different view from the
        // stateLayout field, which was found by id.
        if ((dirtyFlags & 0x602L) != 0) {

            this.imagesLayout.setVisibility(imagesVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.imageThreeView.setVisibility(imageThreeVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.imageTwoView.setVisibility(imageTwoVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // itemHandler
        FeedbackDetailViewModel.Companion itemHandler = mItemHandler;
        // itemHandler != null
        boolean itemHandlerJavaLangObjectNull = false;
        // activity
        BaseLoadingActivity activity = mActivity;
        // viewModel
        FeedbackDetailViewModel viewModel = mViewModel;
        // itemHandler != null
        boolean itemHandlerJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Every case skips openRepairImage when viewModel or itemHandler is null, and activity is
        // passed even when it is null. A sourceId outside 1–3 does nothing.
        switch(sourceId) {
            // Case 1 comes from imageOneListener, case 2 from imageTwoListener and case 3 from
            // imageThreeListener; each passes a different item-handler value to the same
            // openRepairImage call.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // itemHandler != null
                itemHandlerJavaLangObjectNull1 = (itemHandler) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (itemHandlerJavaLangObjectNull1) {

                        // The three variables were read at the top of onClick, so the click uses
                        // whatever was set most recently, even after the last rebind.
                        viewModel.openRepairImage(activity, itemHandler.getStateProcess());
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // itemHandler != null
                itemHandlerJavaLangObjectNull = (itemHandler) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (itemHandlerJavaLangObjectNull) {

                        viewModel.openRepairImage(activity, itemHandler.getStateProcessing());
                    }
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // itemHandler != null
                itemHandlerJavaLangObjectNull1 = (itemHandler) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (itemHandlerJavaLangObjectNull1) {

                        viewModel.openRepairImage(activity, itemHandler.getStateProcessed());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageOneVisibility
        flag 1 (0x2L): viewModel.imagesVisibility
        flag 2 (0x4L): viewModel.imageTwoVisibility
        flag 3 (0x8L): viewModel.feedbackInfo
        flag 4 (0x10L): viewModel.imageThreeVisibility
        flag 5 (0x20L): viewModel.stateColor
        flag 6 (0x40L): viewModel.stateText
        flag 7 (0x80L): itemHandler
        flag 8 (0x100L): activity
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): initial binding
    flag mapping end*/
}
