/*
 * Declares the views of the dialog_params layout that callers reach by field: a divider, a close
 * image, a RecyclerView and a title text. A concrete subclass supplies the views through the
 * protected constructor. The static bind and inflate methods resolve R.layout.dialog_params
 * through the data binding library and cast the result to this type. When no component is given,
 * they use DataBindingUtil's default component.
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

public abstract class DialogParamsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored as passed, in parameter order, and nothing here checks it, so the subclass
   * must pass non-null views in this order.
   */
  protected DialogParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivClose, RecyclerView rvParams, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivClose = ivClose;
    this.rvParams = rvParams;
    this.tvTitle = tvTitle;
  }

  public static DialogParamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogParamsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogParamsBinding)bind(component, view, R.layout.dialog_params);
  }

  @NonNull
  public static DialogParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogParamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogParamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is only sized against root and is not added to it.
    return (DialogParamsBinding)inflateInternal(inflater, R.layout.dialog_params, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogParamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogParamsBinding)inflateInternal(inflater, R.layout.dialog_params, null, false, component);
  }
}
