/*
 * Holds a typed reference to the one RecyclerView of R.layout.fragment_my_evaluate. Static bind
 * and inflate methods let the data binding library build FragmentMyEvaluateBindingImpl for that
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentMyEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMyEvaluate;

  /**
   * Stores the list view unchanged and passes the field count on. The Impl passes 0 because
   * nothing is observed.
   */
  protected FragmentMyEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMyEvaluate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMyEvaluate = rvMyEvaluate;
  }

  public static FragmentMyEvaluateBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from R.layout.fragment_my_evaluate, the
    // layout id this lookup is keyed by.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is attached to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class for
    // R.layout.fragment_my_evaluate.
    return (FragmentMyEvaluateBinding)bind(component, view, R.layout.fragment_my_evaluate);
  }

  @Deprecated
  @NonNull
  public static FragmentMyEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_evaluate through the given inflater and returns its binding.
    return (FragmentMyEvaluateBinding)inflateInternal(inflater, R.layout.fragment_my_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the returned root view has no parent.
    return (FragmentMyEvaluateBinding)inflateInternal(inflater, R.layout.fragment_my_evaluate, null, false, component);
  }
}
