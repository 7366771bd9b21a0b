/*
 * Holds typed references to the ten views of R.layout.activity_publish_commens, among them two
 * AndRatingBar widgets and a RecyclerView, and offers static inflate and bind entry points. The
 * shorter inflate forms and the one-argument bind supply DataBindingUtil's default component. They
 * forward to the overloads that take a component, which call inflateInternal or the library's bind
 * with this layout id. A subclass must call the protected constructor, which stores each view once
 * in its final field.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

import per.wsj.library.AndRatingBar;

public abstract class ActivityPublishCommensBinding extends ViewDataBinding {
  @NonNull
  public final Button publishButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout anonymousLayout;

  @NonNull
  public final AndRatingBar logisticRatingBar;

  @NonNull
  public final AndRatingBar serverRatingBar;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final TextView logisticLabel;

  @NonNull
  public final TextView serverAttitudeLabel;

  @NonNull
  public final TextView storeNameView;

  /**
   * Arguments are stored by position. A subclass that swaps, for instance, logisticRatingBar and
   * serverRatingBar still compiles because both are AndRatingBar, yet each field would then hold
   * the other widget.
   */
  protected ActivityPublishCommensBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button publishButton, ConstraintLayout bottomLayout,
      ImageView selectImage, LinearLayout anonymousLayout, AndRatingBar logisticRatingBar,
      AndRatingBar serverRatingBar, RecyclerView commentsList, TextView logisticLabel,
      TextView serverAttitudeLabel, TextView storeNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishButton = publishButton;
    this.bottomLayout = bottomLayout;
    this.selectImage = selectImage;
    this.anonymousLayout = anonymousLayout;
    this.logisticRatingBar = logisticRatingBar;
    this.serverRatingBar = serverRatingBar;
    this.commentsList = commentsList;
    this.logisticLabel = logisticLabel;
    this.serverAttitudeLabel = serverAttitudeLabel;
    this.storeNameView = storeNameView;
  }

  /**
   * Equivalent to inflate(inflater, null, false) with the default component: the layout is built
   * detached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivityPublishCommensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishCommensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishCommensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishCommensBinding>inflateInternal(inflater, R.layout.activity_publish_commens, root, attachToRoot, component);
  }

  /**
   * Always inflates detached, with root null and attachToRoot false, whatever component is given.
   */
  @Deprecated
  @NonNull
  public static ActivityPublishCommensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishCommensBinding>inflateInternal(inflater, R.layout.activity_publish_commens, null, false, component);
  }

  /**
   * Wraps an existing root view rather than inflating a new one. The returned binding is cast to
   * this class, so the view has to come from activity_publish_commens.
   */
  public static ActivityPublishCommensBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishCommensBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublishCommensBinding)bind(component, view, R.layout.activity_publish_commens);
  }
}
