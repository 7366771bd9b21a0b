/*
 * Describes the search-results layout and offers static factories for
 * R.layout.activity_search_result. Its fields are an action button, a search field, a
 * SmartRefreshLayout, a RecyclerView, a toolbar and one included layout's binding. The factories
 * without a component resolve DataBindingUtil's default component and forward to deprecated
 * overloads that call ViewDataBinding with the layout id. One field is itself a binding,
 * IncludeSearchResultTabBinding, which the constructor links to this binding as a contained
 * binding.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultRecyclerView;

  /**
   * Binding of the included tab layout rather than a plain view; the tab's views are reached
   * through this object.
   */
  @NonNull
  public final IncludeSearchResultTabBinding tabBinding;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives the views and the included binding from a concrete subclass; the order of parameters
   * is part of that contract.
   */
  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, EditText searchEdit, SmartRefreshLayout refreshLayout,
      RecyclerView resultRecyclerView, IncludeSearchResultTabBinding tabBinding, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.searchEdit = searchEdit;
    this.refreshLayout = refreshLayout;
    this.resultRecyclerView = resultRecyclerView;
    this.tabBinding = tabBinding;
    // Marks tabBinding as contained in this binding, so the included binding's rebind requests are
    // routed through this one. It must follow the assignment above because it reads the field.
    setContainedBinding(this.tabBinding);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the tree to that
    // root.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  /**
   * Wraps an already-inflated activity_search_result tree; the result is cast, so the view must
   * come from that layout.
   */
  public static ActivitySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
