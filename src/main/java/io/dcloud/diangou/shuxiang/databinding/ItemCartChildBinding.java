/*
 * Gives typed access to the thirteen views of the item_cart_child layout, among them a selection
 * image, goods image and text, minus and plus images around a buy-number text, a disabled label
 * and divider views. Callers obtain it through the static bind or inflate methods, which pass the
 * layout id to ViewDataBinding helpers, and a concrete subclass fills the final fields through the
 * protected constructor. The fields are assigned once and stay fixed for the binding's life.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public abstract class ItemCartChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsDescribe;

  @NonNull
  public final TextView goodsParams;

  @NonNull
  public final TextView goodsPrice;

  /**
   * A ConstraintLayout inside the item; it is not the root, which the concrete subclass holds
   * separately.
   */
  @NonNull
  public final ConstraintLayout itemCart;

  @NonNull
  public final View itemCartDivider;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Declared as a plain View, so callers can rely only on View methods for it, such as visibility.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvDisabled;

  /**
   * A LinearLayout, unlike topView and itemCartDivider, which are plain Views.
   */
  @NonNull
  public final LinearLayout viewLast;

  /**
   * Only subclasses call this; the arguments are already located views and are stored in the order
   * given.
   */
  protected ItemCartChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodsDescribe, TextView goodsParams, TextView goodsPrice,
      ConstraintLayout itemCart, View itemCartDivider, ImageView ivGoods, ImageView ivMinus,
      ImageView ivPlus, ImageView ivSelect, View topView, TextView tvBuyNumber, TextView tvDisabled,
      LinearLayout viewLast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsDescribe = goodsDescribe;
    this.goodsParams = goodsParams;
    this.goodsPrice = goodsPrice;
    this.itemCart = itemCart;
    this.itemCartDivider = itemCartDivider;
    this.ivGoods = ivGoods;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivSelect = ivSelect;
    this.topView = topView;
    this.tvBuyNumber = tvBuyNumber;
    this.tvDisabled = tvDisabled;
    this.viewLast = viewLast;
  }

  public static ItemCartChildBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must be the root of an inflated
    // item_cart_child layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When used for list rows, the usual call passes the parent and false so the row gets the
    // parent's layout params without being added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on this layout id mapping to this class's concrete subclass.
    return (ItemCartChildBinding)bind(component, view, R.layout.item_cart_child);
  }

  @Deprecated
  @NonNull
  public static ItemCartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate pairs end here with the same layout id.
    return (ItemCartChildBinding)inflateInternal(inflater, R.layout.item_cart_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's layout params come only from the layout's own root
    // attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the view unattached.
    return (ItemCartChildBinding)inflateInternal(inflater, R.layout.item_cart_child, null, false, component);
  }
}
