/*
 * Holds the nine views of the dialog_payment_method layout as public final fields: a pay button,
 * two ConstraintLayouts (clWechat and clAlipay) with their select images, a close image, a divider
 * and two texts. A subclass passes the views to the protected constructor, which stores each one.
 * The static bind and inflate methods hand R.layout.dialog_payment_method to the data binding
 * library and cast the result. They use DataBindingUtil's default component unless one is passed.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public abstract class DialogPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectAlipay;

  @NonNull
  public final ImageView ivSelectWechat;

  @NonNull
  public final TextView textParams;

  @NonNull
  public final TextView tvPrice;

  /**
   * Arguments are stored in parameter order with no checks. The three ImageViews share a type, as
   * do the two TextViews, so a swap among them still compiles but binds the wrong view.
   */
  protected DialogPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, ConstraintLayout clAlipay, ConstraintLayout clWechat, View divider,
      ImageView ivClose, ImageView ivSelectAlipay, ImageView ivSelectWechat, TextView textParams,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.clAlipay = clAlipay;
    this.clWechat = clWechat;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivSelectAlipay = ivSelectAlipay;
    this.ivSelectWechat = ivSelectWechat;
    this.textParams = textParams;
    this.tvPrice = tvPrice;
  }

  /**
   * Single-argument form, equivalent to the deprecated overload called with the default component.
   */
  public static DialogPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPaymentMethodBinding)bind(component, view, R.layout.dialog_payment_method);
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload only to fill in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPaymentMethodBinding)inflateInternal(inflater, R.layout.dialog_payment_method, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back unattached and its root
    // layout params are not resolved against a parent.
    return (DialogPaymentMethodBinding)inflateInternal(inflater, R.layout.dialog_payment_method, null, false, component);
  }
}
