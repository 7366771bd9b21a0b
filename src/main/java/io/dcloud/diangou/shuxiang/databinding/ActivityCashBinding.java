/*
 * Gives typed access to the views of activity_cash. Two rows, llAliPay and llWechatPay, each carry
 * an icon, two status texts, an arrow and a cash-to text. Below them are an amount EditText, a
 * divider, a received-amount text and a button. The toolbar is held as the binding of an included
 * toolbar_layout rather than as a view, and the constructor registers this binding as its
 * container. Instances come from the static inflate and bind overloads. These pass
 * R.layout.activity_cash to ViewDataBinding and fall back to DataBindingUtil's default component.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityCashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView alipayArrow;
    @NonNull
    public final TextView alipayGoBinding;
    @NonNull
    public final TextView alipayNoBinding;
    @NonNull
    public final Button btnCash;
    @NonNull
    public final RelativeLayout cashLayout;
    @NonNull
    public final TextView cashText;
    @NonNull
    public final TextView cashToAlipay;
    @NonNull
    public final TextView cashToWechat;
    /**
     * Declared as a plain View, so any view type under this id in the layout can fill it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final EditText etCashBalance;
    /**
     * Binding of the included toolbar_layout, not a view; the toolbar's own root and views are
     * reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;
    @NonNull
    public final ImageView ivAlipay;
    @NonNull
    public final ImageView ivWechatPay;
    @NonNull
    public final LinearLayout llAliPay;
    @NonNull
    public final LinearLayout llWechatPay;
    @NonNull
    public final TextView tvAmountReceived;
    @NonNull
    public final ImageView wechatArrow;
    @NonNull
    public final TextView wechatGoBinding;
    @NonNull
    public final TextView wechatNoBinding;

    protected ActivityCashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView alipayArrow, TextView alipayGoBinding, TextView alipayNoBinding, Button btnCash, RelativeLayout cashLayout, TextView cashText, TextView cashToAlipay, TextView cashToWechat, View divider, EditText etCashBalance, ToolbarLayoutBinding toolbarLayout, ImageView ivAlipay, ImageView ivWechatPay, LinearLayout llAliPay, LinearLayout llWechatPay, TextView tvAmountReceived, ImageView wechatArrow, TextView wechatGoBinding, TextView wechatNoBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alipayArrow = alipayArrow;
        this.alipayGoBinding = alipayGoBinding;
        this.alipayNoBinding = alipayNoBinding;
        this.btnCash = btnCash;
        this.cashLayout = cashLayout;
        this.cashText = cashText;
        this.cashToAlipay = cashToAlipay;
        this.cashToWechat = cashToWechat;
        this.divider = divider;
        this.etCashBalance = etCashBalance;
        this.toolbarLayout = toolbarLayout;
        // Makes this binding the container of the toolbar binding, so rebind requests raised by
        // the toolbar go through this binding instead of running alone.
        this.setContainedBinding(this.toolbarLayout);
        this.ivAlipay = ivAlipay;
        this.ivWechatPay = ivWechatPay;
        this.llAliPay = llAliPay;
        this.llWechatPay = llWechatPay;
        this.tvAmountReceived = tvAmountReceived;
        this.wechatArrow = wechatArrow;
        this.wechatGoBinding = wechatGoBinding;
        this.wechatNoBinding = wechatNoBinding;
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cash, root, attachToParent, component);
    }

    /**
     * Wraps a view already built from activity_cash, including its included toolbar.
     */
    public static ActivityCashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCashBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCashBinding)bind(component, view, R.layout.activity_cash);
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCashBinding)inflateInternal(inflater, R.layout.activity_cash, (ViewGroup)null, false, component);
    }
}
