/*
 * Exposes the search screen's views and the static factories that inflate R.layout.activity_search
 * or wrap an existing tree of it. The overloads without a component look up DataBindingUtil's
 * default component and forward to deprecated overloads. Those call ViewDataBinding with the
 * layout id. ActivitySearchBindingImpl fills the fields through the protected constructor, in the
 * argument order it declares.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.widget.FlowLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Comes from the btn_search view (slot 3 in ActivitySearchBindingImpl) and is typed as TextView,
   * so only TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView searchText;

  @NonNull
  public final EditText searchEdit;

  /**
   * historyFlow is fl_history (slot 8) and hotFlow is fl_hot (slot 5); both use the app's
   * FlowLayout widget.
   */
  @NonNull
  public final FlowLayout historyFlow;

  @NonNull
  public final FlowLayout hotFlow;

  /**
   * From iv_close at slot 7, while historyLayout comes from rl_history at slot 6.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are matched by position to ActivitySearchBindingImpl's casts: searchText first from
   * slot 3, toolbar last from slot 1. Any change to this list must be made in both places.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchText, EditText searchEdit, FlowLayout historyFlow, FlowLayout hotFlow,
      ImageView closeImage, RelativeLayout historyLayout, ScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
    this.searchEdit = searchEdit;
    this.historyFlow = historyFlow;
    this.hotFlow = hotFlow;
    this.closeImage = closeImage;
    this.historyLayout = historyLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot true adds the tree to that root; a root alone only lends
    // its layout params.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Wraps an already-inflated activity_search tree; the returned binding is cast, so the view must
   * come from that layout.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
