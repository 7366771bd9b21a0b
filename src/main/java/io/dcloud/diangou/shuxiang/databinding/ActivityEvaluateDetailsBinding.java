/*
 * Typed handle on the activity_evaluate_details layout. It exposes the root ConstraintLayout, five
 * TextViews and the RecyclerView, together with static factories that inflate the layout or bind
 * an existing view. Overloads without a component use DataBindingUtil's default component and end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. The
 * instance returned has all seven fields set, including the root, which is a public field here.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

/**
 * Abstract, so the object the factories return is a subclass that supplies the seven views.
 */
public abstract class ActivityEvaluateDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final RecyclerView rvEvaluate;

  @NonNull
  public final TextView tvFifth;

  /**
   * Arguments after _localFieldCount are matched by position in a subclass, so the order
   * rootLayout, tvFirst through tvFourth, rvEvaluate, tvFifth must be preserved.
   */
  protected ActivityEvaluateDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView tvFirst, TextView tvSecond,
      TextView tvThird, TextView tvFourth, RecyclerView rvEvaluate, TextView tvFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout is stored like the other views, so callers can reach the root ConstraintLayout
    // without calling getRoot.
    this.rootLayout = rootLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.rvEvaluate = rvEvaluate;
    this.tvFifth = tvFifth;
  }

  @NonNull
  public static ActivityEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules with the activity_evaluate_details
    // resource.
    return ViewDataBinding.<ActivityEvaluateDetailsBinding>inflateInternal(inflater, R.layout.activity_evaluate_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root to a window or parent.
    return ViewDataBinding.<ActivityEvaluateDetailsBinding>inflateInternal(inflater, R.layout.activity_evaluate_details, null, false, component);
  }

  public static ActivityEvaluateDetailsBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluateDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_evaluate_details.
    return (ActivityEvaluateDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_evaluate_details);
  }
}
