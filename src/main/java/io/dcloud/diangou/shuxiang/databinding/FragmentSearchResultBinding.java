/*
 * Holds typed references to the RecyclerView and SmartRefreshLayout of
 * R.layout.fragment_search_result. Static bind and inflate methods pass that layout id to the data
 * binding library, which builds FragmentSearchResultBindingImpl. The no-component overloads supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SmartRefreshLayout srlSearchResult;

  /**
   * The list comes before the refresh layout in the parameter order. The Impl must pass its slots
   * in that order even though their slot numbers run the other way.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSearchResult, SmartRefreshLayout srlSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearchResult = rvSearchResult;
    this.srlSearchResult = srlSearchResult;
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    // Uses the default component. The view must have been inflated from
    // R.layout.fragment_search_result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the layout to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library built this class for R.layout.fragment_search_result.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id through the given inflater and returns its binding.
    return (FragmentSearchResultBinding)inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the root view is detached and has no parent layout
    // params.
    return (FragmentSearchResultBinding)inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }
}
