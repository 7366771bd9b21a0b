/*
 * Declares the typed view references for the order list layout: a search field, a tab strip, a
 * SmartRefreshLayout wrapping a RecyclerView, and a toolbar. It also provides static bind and
 * inflate factories. The constructor receives the views in alphabetical order of field name and
 * stores them unchanged. The factories without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.activity_order.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * The list of orders. The subclass takes it from slot 5 and the refresh layout wrapping it from
   * slot 4.
   */
  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SmartRefreshLayout srlOrder;

  @NonNull
  public final TabLayout tabOrder;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView rvOrder, SmartRefreshLayout srlOrder, TabLayout tabOrder,
      Toolbar toolbar) {
    // Stores the binding component, root and local field count in the base class before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvOrder = rvOrder;
    this.srlOrder = srlOrder;
    this.tabOrder = tabOrder;
    this.toolbar = toolbar;
  }

  public static ActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_order.
    return (ActivityOrderBinding) ViewDataBinding.bind(component, view, R.layout.activity_order);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and when it is, attachToRoot has nothing to attach to.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }
}
