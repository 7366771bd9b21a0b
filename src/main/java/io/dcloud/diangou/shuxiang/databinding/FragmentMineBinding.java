/*
 * Holds typed references to the views of R.layout.fragment_mine: thirty-one views plus one
 * included MineBaseCellBinding, all exposed as public final fields. The static bind and inflate
 * methods give the layout id to the data binding library, which builds FragmentMineBindingImpl.
 * That subclass locates each view and passes it, in this class's constructor order, to the
 * protected constructor. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(); the deprecated ones let callers pass their own component
 * object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.marqueeview.MarqueeView;

import io.dcloud.diangou.shuxiang.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * The protected constructor takes its parameters in the same order as these fields are declared.
   * A subclass must pass views in this order, not in the order they appear in the layout.
   */
  @NonNull
  public final ImageView afterImg;

  @NonNull
  public final TextView afterMsgNumTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The one field that is a binding rather than a view; the included layout's own views are
   * reached through it. It is also the only field passed to setContainedBinding.
   */
  @NonNull
  public final MineBaseCellBinding mineBaseCell;

  @NonNull
  public final ImageView ivPendingPay;

  @NonNull
  public final ImageView ivWaitDeliver;

  @NonNull
  public final ImageView ivWaitEvaluate;

  @NonNull
  public final ImageView ivWaitReceive;

  @NonNull
  public final LinearLayout llAddressManager;

  /**
   * Typed as ConstraintLayout, as are llPendingPay, llWaitDeliver, llWaitEvaluate and
   * llWaitReceive. The other ll-named fields are LinearLayout, so code handling them together
   * needs a common supertype such as ViewGroup.
   */
  @NonNull
  public final ConstraintLayout llAfterSales;

  @NonNull
  public final LinearLayout llAllEvaluate;

  @NonNull
  public final LinearLayout llCommonQuestion;

  @NonNull
  public final LinearLayout llComplain;

  @NonNull
  public final LinearLayout llContactServer;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final ConstraintLayout llPendingPay;

  @NonNull
  public final LinearLayout llSettledIn;

  @NonNull
  public final ConstraintLayout llWaitDeliver;

  @NonNull
  public final ConstraintLayout llWaitEvaluate;

  @NonNull
  public final ConstraintLayout llWaitReceive;

  /**
   * Typed as com.xj.marqueeview.MarqueeView, a third-party widget. Its slot is cast to that class,
   * so the layout must use the same type.
   */
  @NonNull
  public final MarqueeView mvMine;

  @NonNull
  public final RecyclerView rvMine;

  /**
   * The refresh container and rvMine are separate fields, so code can set up the refresh container
   * and the list independently.
   */
  @NonNull
  public final SmartRefreshLayout srlMine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarRightBtn;

  @NonNull
  public final TextView tvDianCoinReceive;

  @NonNull
  public final TextView tvPendingPayNumber;

  @NonNull
  public final TextView tvWaitDeliverNumber;

  @NonNull
  public final TextView tvWaitEvaluateNumber;

  @NonNull
  public final TextView tvWaitReceiveNumber;

  @NonNull
  public final ImageView userAvatar;

  /**
   * The constructor stores each argument unchanged. _localFieldCount goes straight to
   * ViewDataBinding, which sizes its table of observed local fields from it.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView afterImg, TextView afterMsgNumTv, CollapsingToolbarLayout collapsingToolbarLayout,
      MineBaseCellBinding mineBaseCell, ImageView ivPendingPay, ImageView ivWaitDeliver,
      ImageView ivWaitEvaluate, ImageView ivWaitReceive, LinearLayout llAddressManager,
      ConstraintLayout llAfterSales, LinearLayout llAllEvaluate, LinearLayout llCommonQuestion,
      LinearLayout llComplain, LinearLayout llContactServer, LinearLayout llHistory,
      LinearLayout llMyOrder, ConstraintLayout llPendingPay, LinearLayout llSettledIn,
      ConstraintLayout llWaitDeliver, ConstraintLayout llWaitEvaluate,
      ConstraintLayout llWaitReceive, MarqueeView mvMine, RecyclerView rvMine,
      SmartRefreshLayout srlMine, Toolbar toolbar, ImageView toolbarRightBtn,
      TextView tvDianCoinReceive, TextView tvPendingPayNumber, TextView tvWaitDeliverNumber,
      TextView tvWaitEvaluateNumber, TextView tvWaitReceiveNumber, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterImg = afterImg;
    this.afterMsgNumTv = afterMsgNumTv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.mineBaseCell = mineBaseCell;
    // Must follow the assignment above, since setContainedBinding receives the field. It marks
    // this binding as the container of the included one.
    setContainedBinding(this.mineBaseCell);
    this.ivPendingPay = ivPendingPay;
    this.ivWaitDeliver = ivWaitDeliver;
    this.ivWaitEvaluate = ivWaitEvaluate;
    this.ivWaitReceive = ivWaitReceive;
    this.llAddressManager = llAddressManager;
    this.llAfterSales = llAfterSales;
    this.llAllEvaluate = llAllEvaluate;
    this.llCommonQuestion = llCommonQuestion;
    this.llComplain = llComplain;
    this.llContactServer = llContactServer;
    this.llHistory = llHistory;
    this.llMyOrder = llMyOrder;
    this.llPendingPay = llPendingPay;
    this.llSettledIn = llSettledIn;
    this.llWaitDeliver = llWaitDeliver;
    this.llWaitEvaluate = llWaitEvaluate;
    this.llWaitReceive = llWaitReceive;
    this.mvMine = mvMine;
    this.rvMine = rvMine;
    this.srlMine = srlMine;
    this.toolbar = toolbar;
    this.toolbarRightBtn = toolbarRightBtn;
    this.tvDianCoinReceive = tvDianCoinReceive;
    this.tvPendingPayNumber = tvPendingPayNumber;
    this.tvWaitDeliverNumber = tvWaitDeliverNumber;
    this.tvWaitEvaluateNumber = tvWaitEvaluateNumber;
    this.tvWaitReceiveNumber = tvWaitReceiveNumber;
    this.userAvatar = userAvatar;
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Uses the default component. The returned binding is built for R.layout.fragment_mine, so the
    // view must come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component. The layout is attached to
    // root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed to R.layout.fragment_mine. The cast holds only for a view inflated
    // from it.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine through the given inflater and returns the
    // binding the library builds for it.
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the root view is detached and has no layout params
    // from a parent.
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }
}
