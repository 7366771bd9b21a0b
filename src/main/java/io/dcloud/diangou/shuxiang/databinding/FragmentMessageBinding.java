/*
 * Holds typed references to the views of R.layout.fragment_message: a plain View, the included
 * toolbar binding, a SmartRefreshLayout and a RecyclerView, all as final fields. The static bind
 * and inflate methods hand the layout id to the data binding library, which returns
 * FragmentMessageBindingImpl. Its constructor passes each located view to the protected
 * constructor here. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads that take one.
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

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBar;

  /**
   * This is a nested binding rather than a view, so its own views are reached through it. It is
   * the one field handed to setContainedBinding.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessage;

  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeStatusBar, ToolbarLayoutBinding toolbarLayout, SmartRefreshLayout refreshLayout,
      RecyclerView rvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBar = fakeStatusBar;
    this.toolbarLayout = toolbarLayout;
    // Must run after the assignment above, because setContainedBinding receives the field. It
    // records this binding as the container of the included one.
    setContainedBinding(this.toolbarLayout);
    this.refreshLayout = refreshLayout;
    this.rvMessage = rvMessage;
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks the binding up by R.layout.fragment_message, so the cast assumes the view
    // was inflated from that layout.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true and root is non-null.
    // With a null root, nothing is attached.
    return (FragmentMessageBinding)inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false. The returned root view has no parent, and its layout
    // params are not resolved against one.
    return (FragmentMessageBinding)inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }
}
