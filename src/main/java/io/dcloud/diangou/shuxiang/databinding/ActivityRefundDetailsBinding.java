/*
 * Gives typed access to the twenty-six views of R.layout.activity_refund_details: three
 * ConstraintLayout sections, three LinearLayout rows, two plain View dividers, a RecyclerView and
 * seventeen TextViews. A subclass passes all of them to the protected constructor, which stores
 * each in a final field once. The static inflate overloads build the layout through
 * inflateInternal, and the bind overloads wrap a view already inflated from it. The shorter forms
 * only add DataBindingUtil's default component.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityRefundDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * These are typed as plain View, so any widget at these ids fits, but callers get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout firstInfoLayout;

  @NonNull
  public final LinearLayout secondInfoLayout;

  @NonNull
  public final LinearLayout thirdInfoLayout;

  /**
   * Holds the list widget only; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView refundReasonText;

  @NonNull
  public final TextView refundAmountText;

  @NonNull
  public final TextView refundWayText;

  @NonNull
  public final TextView applyTimeText;

  @NonNull
  public final TextView handleTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  /**
   * Takes the parent's arguments first, then all twenty-six views in field order. Seventeen of
   * them are TextViews, so mixing up their positions still compiles and silently swaps which text
   * each field reaches.
   */
  protected ActivityRefundDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, ConstraintLayout topLayout,
      ConstraintLayout middleLayout, ConstraintLayout bottomLayout, View firstDivider,
      View secondDivider, LinearLayout firstInfoLayout, LinearLayout secondInfoLayout,
      LinearLayout thirdInfoLayout, RecyclerView itemsList, TextView amountText,
      TextView orderNumberText, TextView createTimeText, TextView refundReasonText,
      TextView refundAmountText, TextView refundWayText, TextView applyTimeText,
      TextView handleTimeText, TextView statusText, TextView remarkText, TextView contactText,
      TextView phoneText, TextView addressText, TextView nameText, TextView priceText,
      TextView totalText) {
    // Passing _localFieldCount through sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.firstInfoLayout = firstInfoLayout;
    this.secondInfoLayout = secondInfoLayout;
    this.thirdInfoLayout = thirdInfoLayout;
    this.itemsList = itemsList;
    this.amountText = amountText;
    this.orderNumberText = orderNumberText;
    this.createTimeText = createTimeText;
    this.refundReasonText = refundReasonText;
    this.refundAmountText = refundAmountText;
    this.refundWayText = refundWayText;
    this.applyTimeText = applyTimeText;
    this.handleTimeText = handleTimeText;
    this.statusText = statusText;
    this.remarkText = remarkText;
    this.contactText = contactText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.totalText = totalText;
  }

  /**
   * Inflates detached with the default component; equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; root and attachToRoot act as in the four-argument form.
   */
  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the result is added to root. Otherwise root, if not null, only
   * provides layout parameters for the new root view.
   */
  @Deprecated
  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundDetailsBinding>inflateInternal(inflater, R.layout.activity_refund_details, root, attachToRoot, component);
  }

  /**
   * Here root is always null and attachToRoot is false, whatever component is given.
   */
  @Deprecated
  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundDetailsBinding>inflateInternal(inflater, R.layout.activity_refund_details, null, false, component);
  }

  /**
   * For a view already inflated from activity_refund_details; the library's bind result is cast to
   * this class.
   */
  public static ActivityRefundDetailsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundDetailsBinding)bind(component, view, R.layout.activity_refund_details);
  }
}
