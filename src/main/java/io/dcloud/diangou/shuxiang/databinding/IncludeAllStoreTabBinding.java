/*
 * Gives typed, named access to the views of the include_all_store_tab layout, so callers read
 * fields instead of searching the hierarchy by id. Callers get an instance from one of the static
 * bind or inflate methods, which pass the layout id to ViewDataBinding helpers, and the concrete
 * subclass supplies the fourteen view references through the protected constructor. Every view
 * field is final and set exactly once, so a reference taken from the binding stays the same view
 * for the binding's whole life.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public abstract class IncludeAllStoreTabBinding extends ViewDataBinding {
  /**
   * NonNull records that the layout is expected to contain this view, so callers use the field
   * without a null check.
   */
  @NonNull
  public final TextView compositeTv;

  @NonNull
  public final ImageView ivShopSearch;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView newTv;

  @NonNull
  public final FrameLayout newsLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final FrameLayout salesTabLayout;

  @NonNull
  public final TextView salesTv;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final FrameLayout synthesizeTabLayout;

  /**
   * Only subclasses call this; the views arrive already located and are stored unchanged, while
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected IncludeAllStoreTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView compositeTv, ImageView ivShopSearch, View line1, View line2, View line3, View line4,
      TextView newTv, FrameLayout newsLayout, LinearLayout priceLayout, TextView priceTv,
      FrameLayout salesTabLayout, TextView salesTv, ImageView sortImg,
      FrameLayout synthesizeTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compositeTv = compositeTv;
    this.ivShopSearch = ivShopSearch;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.newTv = newTv;
    this.newsLayout = newsLayout;
    this.priceLayout = priceLayout;
    this.priceTv = priceTv;
    this.salesTabLayout = salesTabLayout;
    this.salesTv = salesTv;
    this.sortImg = sortImg;
    this.synthesizeTabLayout = synthesizeTabLayout;
  }

  public static IncludeAllStoreTabBinding bind(@NonNull View view) {
    // Uses the default binding component; the view passed in must be the root of an inflated
    // include_all_store_tab layout for the result to be this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAllStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAllStoreTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind resolves R.layout.include_all_store_tab to this class's
    // concrete subclass.
    return (IncludeAllStoreTabBinding)bind(component, view, R.layout.include_all_store_tab);
  }

  @Deprecated
  @NonNull
  public static IncludeAllStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so the layout id is fixed in one place per overload pair.
    return (IncludeAllStoreTabBinding)inflateInternal(inflater, R.layout.include_all_store_tab, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAllStoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent layout params until it is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAllStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller must attach binding.getRoot() to a parent itself.
    return (IncludeAllStoreTabBinding)inflateInternal(inflater, R.layout.include_all_store_tab, null, false, component);
  }
}
