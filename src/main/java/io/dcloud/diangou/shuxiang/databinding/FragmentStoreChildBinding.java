/*
 * Typed access to the two views of the fragment_store_child layout: a SmartRefreshLayout and the
 * RecyclerView inside it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_store_child. The object returned
 * is a subclass instance whose constructor fills the two final fields.
 * FragmentStoreChildBindingImpl supplies that constructor and the rebinding logic.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.diangou.shuxiang.R;

public abstract class FragmentStoreChildBinding extends ViewDataBinding {
  /**
   * Root of the layout. The Impl passes bindings[0] here, the slot mapBindings reserves for the
   * root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view with id rv_store_child, taken from slot 1 of the Impl's bindings array.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentStoreChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default component set through DataBindingUtil. When attachToRoot is false, root only
   * supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentStoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentStoreChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_child, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentStoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentStoreChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_child, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds this layout's tree instead of inflating a new one.
   */
  public static FragmentStoreChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentStoreChildBinding)bind(bindingComponent, view, R.layout.fragment_store_child);
  }
}
