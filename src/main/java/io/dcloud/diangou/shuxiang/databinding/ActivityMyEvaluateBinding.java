/*
 * Declares the typed view references for the "my evaluate" layout: an included toolbar binding, a
 * tab strip and a ViewPager, plus static bind and inflate factories. The constructor only receives
 * views that the subclass has already located and cast. The factories without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.activity_my_evaluate.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityMyEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TabLayout tabMyEvaluate;

  @NonNull
  public final ViewPager vpEvaluate;

  protected ActivityMyEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbarLayout, TabLayout tabMyEvaluate, ViewPager vpEvaluate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    // Registers the included binding as a child of this one, so the child's rebind requests go
    // through this parent.
    setContainedBinding(this.toolbarLayout);
    this.tabMyEvaluate = tabMyEvaluate;
    this.vpEvaluate = vpEvaluate;
  }

  public static ActivityMyEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_evaluate.
    return (ActivityMyEvaluateBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_evaluate);
  }

  @Deprecated
  @NonNull
  public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyEvaluateBinding>inflateInternal(inflater, R.layout.activity_my_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is neither attached anywhere nor given layout
    // params from a parent.
    return ViewDataBinding.<ActivityMyEvaluateBinding>inflateInternal(inflater, R.layout.activity_my_evaluate, null, false, component);
  }
}
