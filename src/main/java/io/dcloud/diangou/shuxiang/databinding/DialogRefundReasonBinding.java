/*
 * Exposes the four views of the dialog_refund_reason layout (a close image, a divider, a
 * RecyclerView and a title text) as public final fields for callers. The protected constructor
 * stores what a concrete subclass passes. The static bind and inflate overloads resolve
 * R.layout.dialog_refund_reason through the data binding library and cast the result to this type.
 * They default the binding component to DataBindingUtil.getDefaultComponent().
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

public abstract class DialogRefundReasonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvRefundReason;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored as given, so they must
   * come in this order and be non-null to honor the field annotations.
   */
  protected DialogRefundReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, View divider, RecyclerView rvRefundReason, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.divider = divider;
    this.rvRefundReason = rvRefundReason;
    this.title = title;
  }

  public static DialogRefundReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRefundReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one.
    return (DialogRefundReasonBinding)bind(component, view, R.layout.dialog_refund_reason);
  }

  @NonNull
  public static DialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the new view to root; with false, root is only
    // used for layout params.
    return (DialogRefundReasonBinding)inflateInternal(inflater, R.layout.dialog_refund_reason, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogRefundReasonBinding)inflateInternal(inflater, R.layout.dialog_refund_reason, null, false, component);
  }
}
