/*
 * Gives typed access to the views and variables of the feedback_detail_activity layout. The
 * constructor stores seven views picked by a subclass. The three variable setters are abstract, so
 * the subclass decides how a new value reaches the views, while the getters only return the stored
 * fields. Each static inflate or bind overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(); that twin calls ViewDataBinding with
 * the layout id and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseLoadingActivity;
import norrira.com.cn.deling.R;
import norrira.com.cn.deling.viewmodels.faq.FeedbackDetailViewModel;

public abstract class FeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final ImageView imageOneView;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView imageThreeView;

  @NonNull
  public final ImageView imageTwoView;

  /**
   * In the shown implementation, mActivity and mItemHandler change no view. They are read only
   * when an image is clicked.
   */
  @Bindable
  public BaseLoadingActivity mActivity;

  @Bindable
  public FeedbackDetailViewModel.Companion mItemHandler;

  @Bindable
  public FeedbackDetailViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable slots; FeedbackDetailBindingImpl
   * passes 7, one per view-model observable it watches.
   */
  public FeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout feedbackLayout, ImageView imageOneView, LinearLayout stateLayout,
      LinearLayout timeLayout, TextView timeText, ImageView imageThreeView,
      ImageView imageTwoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackLayout = feedbackLayout;
    this.imageOneView = imageOneView;
    this.stateLayout = stateLayout;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.imageThreeView = imageThreeView;
    this.imageTwoView = imageTwoView;
  }

  /**
   * Implementations must store the value in the matching m-field, since the getters read only
   * those fields.
   */
  public abstract void setItemHandler(@Nullable FeedbackDetailViewModel.Companion itemHandler);

  public abstract void setViewModel(@Nullable FeedbackDetailViewModel viewModel);

  public abstract void setActivity(@Nullable BaseLoadingActivity activity);

  /**
   * Returns the last value set, or null before any set; reading it triggers no binding.
   */
  @Nullable
  public BaseLoadingActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public FeedbackDetailViewModel.Companion getItemHandler() {
    return mItemHandler;
  }

  @Nullable
  public FeedbackDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FeedbackDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feedback_detail_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FeedbackDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feedback_detail_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from feedback_detail_activity instead of inflating a new one.
   */
  public static FeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackDetailBinding)ViewDataBinding.bind(component, view, R.layout.feedback_detail_activity);
  }
}
