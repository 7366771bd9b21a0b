/*
 * Declares typed references to the eighteen views of the order confirmation layout and offers
 * static factories that inflate or bind it. The views are a confirm button, a header and an icon,
 * two ConstraintLayouts, an ExpandableListView, five row LinearLayouts and seven label TextViews.
 * The constructor hands the binding component, root and local field count to ViewDataBinding, then
 * stores each view in its field unchanged. The factories without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding with
 * R.layout.activity_order_comfirm.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityOrderComfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  /**
   * The two ConstraintLayout fields, topLayout and contentLayout, hold the upper block and the
   * block that holds the list.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Expandable list view on this screen; whatever fills it is set up outside this binding.
   */
  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final ImageView iconImage;

  /**
   * Five row containers, first to fifth, each a LinearLayout.
   */
  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final LinearLayout thirdRowLayout;

  @NonNull
  public final LinearLayout fourthRowLayout;

  @NonNull
  public final LinearLayout fifthRowLayout;

  /**
   * Seven label TextViews, numbered 1 to 7, separate from headerText.
   */
  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView labelText7;

  protected ActivityOrderComfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ConstraintLayout topLayout, TextView headerText,
      ConstraintLayout contentLayout, ExpandableListView expandableList, ImageView iconImage,
      LinearLayout firstRowLayout, LinearLayout secondRowLayout, LinearLayout thirdRowLayout,
      LinearLayout fourthRowLayout, LinearLayout fifthRowLayout, TextView labelText1,
      TextView labelText2, TextView labelText3, TextView labelText4, TextView labelText5,
      TextView labelText6, TextView labelText7) {
    // The base class must be set up before the fields are assigned, because every overload here
    // returns this type through it.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.topLayout = topLayout;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.expandableList = expandableList;
    this.iconImage = iconImage;
    // The row and label fields are assigned in the same order as their parameters, so keep that
    // order in step with any new view.
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.fourthRowLayout = fourthRowLayout;
    this.fifthRowLayout = fifthRowLayout;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
  }

  public static ActivityOrderComfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderComfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast to this type only holds for a view from
    // activity_order_comfirm.
    return (ActivityOrderComfirmBinding) ViewDataBinding.bind(component, view, R.layout.activity_order_comfirm);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root supplies layout params but does not
    // receive the view.
    return ViewDataBinding.<ActivityOrderComfirmBinding>inflateInternal(inflater, R.layout.activity_order_comfirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the default component, so the view is detached and has no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller adds the returned root view where it
    // belongs.
    return ViewDataBinding.<ActivityOrderComfirmBinding>inflateInternal(inflater, R.layout.activity_order_comfirm, null, false, component);
  }
}
