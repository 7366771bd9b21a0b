/*
 * Exposes twenty views of the activity_apply_refund layout and provides the inflate and bind
 * factories that return a binding for it. The views cover three ConstraintLayout sections, four
 * LinearLayout rows with their TextViews, four separator Views, an EditText, an ImageView, a
 * BGASortableNinePhotoLayout, a label and a submit button. The inflate overloads without a
 * component argument use DataBindingUtil's default component, then call
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap a tree that
 * already exists.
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

public abstract class ActivityApplyRefundBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clRefundGoods;

  /**
   * The four separators are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * The subclass fills this from the view whose id is et_refund_state.
   */
  @NonNull
  public final EditText etRefundState;

  @NonNull
  public final ImageView ivApplyRefund;

  @NonNull
  public final LinearLayout llGoodsState;

  @NonNull
  public final LinearLayout llRefundAmount;

  @NonNull
  public final LinearLayout llRefundReason;

  @NonNull
  public final LinearLayout llRefundStatement;

  /**
   * A photo grid from the bingoogolapple photopicker library, filled from the view with id
   * snpl_return.
   */
  @NonNull
  public final BGASortableNinePhotoLayout snplReturn;

  @NonNull
  public final TextView textUpload;

  @NonNull
  public final TextView tvDescribe;

  /**
   * The subclass fills this from the view whose id is tv_goos_state, so a search for
   * tv_goods_state will not find it.
   */
  @NonNull
  public final TextView tvGoodsState;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundReason;

  /**
   * The twenty view parameters are in alphabetical order of field name, and the subclass passes
   * its slots in that order. Reordering parameters here without changing the subclass would
   * compile when neighbouring types match, but would bind the wrong views.
   */
  protected ActivityApplyRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, ConstraintLayout clBottom, ConstraintLayout clCenter,
      ConstraintLayout clRefundGoods, View divider, View divider1, View divider2, View divider3,
      EditText etRefundState, ImageView ivApplyRefund, LinearLayout llGoodsState,
      LinearLayout llRefundAmount, LinearLayout llRefundReason, LinearLayout llRefundStatement,
      BGASortableNinePhotoLayout snplReturn, TextView textUpload, TextView tvDescribe,
      TextView tvGoodsState, TextView tvRefundAmount, TextView tvRefundReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clBottom = clBottom;
    this.clCenter = clCenter;
    this.clRefundGoods = clRefundGoods;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etRefundState = etRefundState;
    this.ivApplyRefund = ivApplyRefund;
    this.llGoodsState = llGoodsState;
    this.llRefundAmount = llRefundAmount;
    this.llRefundReason = llRefundReason;
    this.llRefundStatement = llRefundStatement;
    this.snplReturn = snplReturn;
    this.textUpload = textUpload;
    this.tvDescribe = tvDescribe;
    this.tvGoodsState = tvGoodsState;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundReason = tvRefundReason;
  }

  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A false attachToRoot means root only supplies layout parameters, and the tree is returned
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root-level layout parameters from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityApplyRefundBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyRefundBinding>inflateInternal(inflater, R.layout.activity_apply_refund, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityApplyRefundBinding>inflateInternal(inflater, R.layout.activity_apply_refund, null, false, component);
  }

  @Deprecated
  public static ActivityApplyRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from activity_apply_refund.
    return (ActivityApplyRefundBinding)bind(component, view, R.layout.activity_apply_refund);
  }
}
