/*
 * Typed handles to the fifteen id-bearing views of the fragment_store_home layout: shop header
 * images and texts, a follow area, a tab strip with a TabLayout, and a ViewPager. Every inflate
 * and bind overload funnels into ViewDataBinding with R.layout.fragment_store_home, and the result
 * is a subclass instance. FragmentStoreHomeBindingImpl casts each mapped view and passes them to
 * the protected constructor in a fixed order. That constructor only stores them, so its parameter
 * order must match the Impl's argument order. Otherwise views land in the wrong fields or fail
 * their casts.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.diangou.shuxiang.R;

public abstract class FragmentStoreHomeBinding extends ViewDataBinding {
  /**
   * Filled from the view with id arrow_img, slot 5 of the Impl's bindings array.
   */
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout followLayout;

  /**
   * Filled from hongbao_tv, slot 6.
   */
  @NonNull
  public final TextView hongbaoText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView enterpriseFlagImage;

  @NonNull
  public final ImageView shopBgImage;

  @NonNull
  public final ImageView shopSearchImage;

  /**
   * Filled from ll_shop_name, slot 2. It is a ConstraintLayout separate from the root
   * ConstraintLayout that the Impl keeps privately.
   */
  @NonNull
  public final ConstraintLayout shopNameLayout;

  @NonNull
  public final ImageView shareImage;

  /**
   * Filled from tab_ll, slot 12. It holds the id of the row above the ViewPager, not the TabLayout
   * itself, which comes from tab_shop, slot 14.
   */
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabShop;

  /**
   * Filled from toolbar_right_btn, slot 7, and typed as TextView.
   */
  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView attentionAmountText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final ViewPager shopViewPager;

  /**
   * Stores each view unchanged. _localFieldCount is the number of observed local fields, and the
   * Impl passes 0 for this layout.
   */
  protected FragmentStoreHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, LinearLayout followLayout, TextView hongbaoText, ImageView backImage,
      ImageView enterpriseFlagImage, ImageView shopBgImage, ImageView shopSearchImage,
      ConstraintLayout shopNameLayout, ImageView shareImage, LinearLayout tabContainer,
      TabLayout tabShop, TextView rightButton, TextView attentionAmountText,
      TextView shopNameText, ViewPager shopViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.followLayout = followLayout;
    this.hongbaoText = hongbaoText;
    this.backImage = backImage;
    this.enterpriseFlagImage = enterpriseFlagImage;
    this.shopBgImage = shopBgImage;
    this.shopSearchImage = shopSearchImage;
    this.shopNameLayout = shopNameLayout;
    this.shareImage = shareImage;
    this.tabContainer = tabContainer;
    this.tabShop = tabShop;
    this.rightButton = rightButton;
    this.attentionAmountText = attentionAmountText;
    this.shopNameText = shopNameText;
    this.shopViewPager = shopViewPager;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only lends its layout parameters
   * to the inflated view.
   */
  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentStoreHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentStoreHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_home, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds this layout's tree rather than inflating a new one.
   */
  public static FragmentStoreHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentStoreHomeBinding)bind(bindingComponent, view, R.layout.fragment_store_home);
  }
}
