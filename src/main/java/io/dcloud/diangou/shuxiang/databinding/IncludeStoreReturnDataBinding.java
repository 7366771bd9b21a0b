/*
 * Gives typed access to the views of the include_store_return_data layout: two images, a
 * ConstraintLayout, two text views, and the root LinearLayout exposed as the rootLayout field.
 * Callers go through the static bind or inflate methods, which pass the layout id to
 * ViewDataBinding helpers, and a concrete subclass supplies the six views through the protected
 * constructor. Because the root is a public field here, subclasses read it instead of keeping
 * their own copy.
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

public abstract class IncludeStoreReturnDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final ImageView ivShopBg;

  @NonNull
  public final ConstraintLayout llShopName;

  /**
   * Holds the root view itself; the concrete subclass passes slot 0, so this field and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView tvShopName;

  /**
   * Only subclasses call this; the views arrive already located and are stored without checks.
   */
  protected IncludeStoreReturnDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowImg, ImageView ivShopBg, ConstraintLayout llShopName,
      LinearLayout rootLayout, TextView noticeTv, TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImg = arrowImg;
    this.ivShopBg = ivShopBg;
    this.llShopName = llShopName;
    this.rootLayout = rootLayout;
    this.noticeTv = noticeTv;
    this.tvShopName = tvShopName;
  }

  public static IncludeStoreReturnDataBinding bind(@NonNull View view) {
    // Uses the default binding component and expects the root of an inflated
    // include_store_return_data layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeStoreReturnDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStoreReturnDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id maps to this class's concrete subclass.
    return (IncludeStoreReturnDataBinding)bind(component, view, R.layout.include_store_return_data);
  }

  @Deprecated
  @NonNull
  public static IncludeStoreReturnDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches inflateInternal with this layout id.
    return (IncludeStoreReturnDataBinding)inflateInternal(inflater, R.layout.include_store_return_data, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeStoreReturnDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeStoreReturnDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the new view detached.
    return (IncludeStoreReturnDataBinding)inflateInternal(inflater, R.layout.include_store_return_data, null, false, component);
  }
}
