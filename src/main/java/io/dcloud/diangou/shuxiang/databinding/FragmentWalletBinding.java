/*
 * Typed access to the fragment_wallet layout's views: balance and income texts, record rows, a
 * login button, a guide image, two RecyclerViews and a plain View with id fake_status_bar. It also
 * holds a nested ToolbarLayoutBinding for an included toolbar layout. The static inflate and bind
 * overloads resolve R.layout.fragment_wallet through ViewDataBinding and return a subclass
 * instance. FragmentWalletBindingImpl maps the views and calls the protected constructor. Unlike
 * the plain views, the toolbar binding is registered with setContainedBinding there, so it is tied
 * to this binding as its parent.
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
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView advRecyclerView;

  @NonNull
  public final TextView coinBalanceText;

  @NonNull
  public final TextView convertCashText;

  /**
   * Typed only as View, so callers get sizing and visibility but no widget methods.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView guideImage;

  /**
   * A child binding for the included toolbar_layout, built into slot 1 by mapBindings rather than
   * being a raw view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarBinding;

  @NonNull
  public final LinearLayout incomeLayout;

  @NonNull
  public final LinearLayout cashRecordLayout;

  @NonNull
  public final LinearLayout fundRecordLayout;

  /**
   * Filled from login_bt, slot 3, and typed as TextView.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView receivedCoinText;

  /**
   * Filled from id recyclerView, slot 15. advRecyclerView above comes from adv_recyclerView, slot
   * 14.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView todayIncomeText;

  /**
   * The Impl passes 1 for _localFieldCount, covering the toolbar binding, which it watches as
   * local field 0.
   */
  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView advRecyclerView, TextView coinBalanceText, TextView convertCashText,
      View fakeStatusBar, ImageView guideImage, ToolbarLayoutBinding toolbarBinding,
      LinearLayout incomeLayout, LinearLayout cashRecordLayout, LinearLayout fundRecordLayout,
      TextView loginButton, TextView receivedCoinText, RecyclerView recyclerView,
      TextView coinText, TextView incomeText, TextView todayIncomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advRecyclerView = advRecyclerView;
    this.coinBalanceText = coinBalanceText;
    this.convertCashText = convertCashText;
    this.fakeStatusBar = fakeStatusBar;
    this.guideImage = guideImage;
    this.toolbarBinding = toolbarBinding;
    // Makes this binding the toolbar binding's container. The child then routes its rebind
    // requests here instead of scheduling its own.
    setContainedBinding(this.toolbarBinding);
    this.incomeLayout = incomeLayout;
    this.cashRecordLayout = cashRecordLayout;
    this.fundRecordLayout = fundRecordLayout;
    this.loginButton = loginButton;
    this.receivedCoinText = receivedCoinText;
    this.recyclerView = recyclerView;
    this.coinText = coinText;
    this.incomeText = incomeText;
    this.todayIncomeText = todayIncomeText;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds the fragment_wallet tree instead of inflating a new one.
   */
  public static FragmentWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentWalletBinding)bind(bindingComponent, view, R.layout.fragment_wallet);
  }
}
