/*
 * Holds typed references to the views of the return-and-refund layout. It also provides static
 * factories that create or attach a binding for R.layout.activity_return_refund. Every inflate and
 * bind path without a component resolves DataBindingUtil's default component, then delegates to a
 * deprecated overload that calls into ViewDataBinding with the layout id.
 * ActivityReturnRefundBindingImpl creates instances through the protected constructor, which only
 * stores the views it is given.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityReturnRefundBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ConstraintLayout refundGoodsLayout;

  /**
   * The four divider fields come from divider, divider1, divider2 and divider3, read by
   * ActivityReturnRefundBindingImpl from slots 18, 7, 10 and 13.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View divider1View;

  @NonNull
  public final View divider2View;

  @NonNull
  public final View divider3View;

  /**
   * From et_refund_state, slot 15 in ActivityReturnRefundBindingImpl.
   */
  @NonNull
  public final EditText refundStateEdit;

  @NonNull
  public final ImageView applyRefundImage;

  @NonNull
  public final LinearLayout refundAmountLayout;

  @NonNull
  public final LinearLayout refundModeLayout;

  @NonNull
  public final LinearLayout refundReasonLayout;

  @NonNull
  public final LinearLayout refundStatementLayout;

  /**
   * A sortable photo grid from the photo picker library, taken from snpl_return_refund at slot 19.
   */
  @NonNull
  public final BGASortableNinePhotoLayout photoLayout;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView refundAmountText;

  @NonNull
  public final TextView refundModeText;

  @NonNull
  public final TextView refundReasonText;

  /**
   * Parameter order is fixed by ActivityReturnRefundBindingImpl's super call, which casts one slot
   * of its bindings array per argument. For example, submitButton comes from slot 20 (btn_submit)
   * and refundReasonText from slot 6 (tv_refund_reason). Adding or reordering a parameter must be
   * mirrored there, or the casts will throw ClassCastException or give a field the wrong view.
   */
  protected ActivityReturnRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ConstraintLayout bottomLayout, ConstraintLayout centerLayout,
      ConstraintLayout refundGoodsLayout, View dividerView, View divider1View, View divider2View,
      View divider3View, EditText refundStateEdit, ImageView applyRefundImage,
      LinearLayout refundAmountLayout, LinearLayout refundModeLayout,
      LinearLayout refundReasonLayout, LinearLayout refundStatementLayout,
      BGASortableNinePhotoLayout photoLayout, TextView uploadText, TextView describeText,
      TextView refundAmountText, TextView refundModeText, TextView refundReasonText) {
    // The caller passes 0 here, as nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.refundGoodsLayout = refundGoodsLayout;
    this.dividerView = dividerView;
    this.divider1View = divider1View;
    this.divider2View = divider2View;
    this.divider3View = divider3View;
    this.refundStateEdit = refundStateEdit;
    this.applyRefundImage = applyRefundImage;
    this.refundAmountLayout = refundAmountLayout;
    this.refundModeLayout = refundModeLayout;
    this.refundReasonLayout = refundReasonLayout;
    this.refundStatementLayout = refundStatementLayout;
    this.photoLayout = photoLayout;
    this.uploadText = uploadText;
    this.describeText = describeText;
    this.refundAmountText = refundAmountText;
    this.refundModeText = refundModeText;
    this.refundReasonText = refundReasonText;
  }

  @NonNull
  public static ActivityReturnRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReturnRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the caller must add the returned root to a window or
    // parent itself.
    return ViewDataBinding.<ActivityReturnRefundBinding>inflateInternal(inflater, R.layout.activity_return_refund, null, false, component);
  }

  @NonNull
  public static ActivityReturnRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReturnRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReturnRefundBinding>inflateInternal(inflater, R.layout.activity_return_refund, root, attachToRoot, component);
  }

  /**
   * For a tree already inflated from activity_return_refund; the result is cast to this type, so
   * the view must come from that layout.
   */
  public static ActivityReturnRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  public static ActivityReturnRefundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReturnRefundBinding)bind(component, view, R.layout.activity_return_refund);
  }
}
