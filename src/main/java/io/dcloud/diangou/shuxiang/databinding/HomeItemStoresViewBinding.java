/*
 * Typed access to the single RecyclerView in the home_item_stores_view layout, the view with id
 * rv_stores_recommend. The inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing tree of it. Either way, the subclass
 * constructor supplies the RecyclerView to the protected constructor, which only stores it.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

public abstract class HomeItemStoresViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recommendRecyclerView;

  /**
   * The Impl passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected HomeItemStoresViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recommendRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendRecyclerView = recommendRecyclerView;
  }

  /**
   * When attachToRoot is false, the view takes root's layout parameters but is not added to it.
   */
  @NonNull
  public static HomeItemStoresViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemStoresViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemStoresViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (HomeItemStoresViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_stores_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static HomeItemStoresViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomeItemStoresViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_stores_view, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds this layout's tree instead of inflating a new one.
   */
  public static HomeItemStoresViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemStoresViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (HomeItemStoresViewBinding)bind(bindingComponent, view, R.layout.home_item_stores_view);
  }
}
