/*
 * Declares typed handles for the views of R.layout.activity_problem_feedback and the static ways
 * to obtain them. The inflate overloads build that layout from a LayoutInflater, and the bind
 * overloads wrap a view already inflated from it. Each shorter overload fills in DataBindingUtil's
 * default component and forwards, so every path ends in inflateInternal or the library's bind with
 * this layout id. The fields are final and are set once by the protected constructor, which only a
 * subclass can call.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityProblemFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPictureView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText feedbackContentEdit;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final BGASortableNinePhotoLayout photoLayout;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView phoneTextView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. Each view argument is stored as given,
   * so a subclass must pass them in exactly this order.
   */
  protected ActivityProblemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPictureView, Button submitButton, EditText feedbackContentEdit,
      EditText phoneNumberEdit, BGASortableNinePhotoLayout photoLayout, TextView contentTextView,
      TextView phoneTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPictureView = addPictureView;
    this.submitButton = submitButton;
    this.feedbackContentEdit = feedbackContentEdit;
    this.phoneNumberEdit = phoneNumberEdit;
    this.photoLayout = photoLayout;
    this.contentTextView = contentTextView;
    this.phoneTextView = phoneTextView;
  }

  /**
   * Inflates detached: it goes through the component overload below, which passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the new layout is added to root. With false, root only supplies layout
   * parameters for the new root view, and a null root supplies none.
   */
  @Deprecated
  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemFeedbackBinding>inflateInternal(inflater, R.layout.activity_problem_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemFeedbackBinding>inflateInternal(inflater, R.layout.activity_problem_feedback, null, false, component);
  }

  /**
   * The view must be the root of an activity_problem_feedback layout, because the library's result
   * is cast to this class.
   */
  public static ActivityProblemFeedbackBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProblemFeedbackBinding)bind(component, view, R.layout.activity_problem_feedback);
  }
}
