/*
 * Gives typed access to the six views of the include_search_result_tab layout: five text and
 * layout views and one sort image. Callers obtain it through the static bind or inflate methods,
 * which pass the layout id to ViewDataBinding helpers, and a concrete subclass fills the final
 * fields through the protected constructor. The fields are never reassigned afterwards.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Abstract, so instances come only from bind or inflate, which return the concrete subclass.
 */
public abstract class IncludeSearchResultTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView compositeTv;

  @NonNull
  public final TextView newTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView salesTv;

  @NonNull
  public final ImageView sortImg;

  /**
   * Only subclasses call this; each view arrives already located, and the arguments are stored in
   * the order given.
   */
  protected IncludeSearchResultTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView compositeTv, TextView newTv, LinearLayout priceLayout,
      TextView priceTv, TextView salesTv, ImageView sortImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compositeTv = compositeTv;
    this.newTv = newTv;
    this.priceLayout = priceLayout;
    this.priceTv = priceTv;
    this.salesTv = salesTv;
    this.sortImg = sortImg;
  }

  public static IncludeSearchResultTabBinding bind(@NonNull View view) {
    // Delegates with the default binding component; the view must be the root of an inflated
    // include_search_result_tab layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeSearchResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSearchResultTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id mapping to this class's concrete subclass.
    return (IncludeSearchResultTabBinding)bind(component, view, R.layout.include_search_result_tab);
  }

  @Deprecated
  @NonNull
  public static IncludeSearchResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate pairs end in inflateInternal with the same layout id.
    return (IncludeSearchResultTabBinding)inflateInternal(inflater, R.layout.include_search_result_tab, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSearchResultTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSearchResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the new root detached.
    return (IncludeSearchResultTabBinding)inflateInternal(inflater, R.layout.include_search_result_tab, null, false, component);
  }
}
