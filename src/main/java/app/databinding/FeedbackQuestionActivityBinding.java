package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseLoadingActivity;
import norrira.com.cn.deling.R;
import norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel;

public abstract class FeedbackQuestionActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final FrameLayout barcode;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ImageView sixthImage;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final FrameLayout camera;
    @Bindable
    public BaseLoadingActivity mPresenter;
    @Bindable
    public FeedbackQuestionViewModel.FeedbackQuestionState mState;
    @Bindable
    public FeedbackQuestionViewModel mViewModel;

    public FeedbackQuestionActivityBinding(Object bindingComponent, View root,
      int localFieldCount, LinearLayout container, ImageView firstImage, ImageView secondImage,
      FrameLayout barcode, Button submitButton, ImageView thirdImage, ImageView fourthImage,
      FrameLayout secondFrame, ImageView fifthImage, ImageView sixthImage, FrameLayout thirdFrame,
      FrameLayout camera) {
        // localFieldCount is how many observable fields the subclass may register. The subclass
        // passes 8, one for each local field id 0 to 7.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.barcode = barcode;
        this.submitButton = submitButton;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.secondFrame = secondFrame;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.thirdFrame = thirdFrame;
        this.camera = camera;
    }

    /**
     * The short overloads pass DataBindingUtil.getDefaultComponent() to the overloads that take a
     * component argument.
     */
    public static FeedbackQuestionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BaseLoadingActivity getPresenter() {
        return mPresenter;
    }

    /**
     * Assigning mPresenter directly only stores the reference. setPresenter is the path a subclass
     * uses to mark the variable dirty and schedule a rebind.
     */
    public abstract void setPresenter(@Nullable BaseLoadingActivity presenter);

    @Nullable
    public FeedbackQuestionViewModel.FeedbackQuestionState getState() {
        return mState;
    }

    public abstract void setState(@Nullable FeedbackQuestionViewModel.FeedbackQuestionState state);

    @Nullable
    public FeedbackQuestionViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable FeedbackQuestionViewModel viewModel);

    @NonNull
    @Deprecated
    public static FeedbackQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the binding returned for this layout id is the one generated for
        // this class.
        return (FeedbackQuestionActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feedback_question_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FeedbackQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        return (FeedbackQuestionActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feedback_question_activity, null, false, bindingComponent);
    }

    @Deprecated
    public static FeedbackQuestionActivityBinding bind(@NonNull View view,
                                                       @Nullable Object bindingComponent) {
        // The view must be the root of a feedback_question_activity layout for the cast to hold.
        return (FeedbackQuestionActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.feedback_question_activity);
    }
}
