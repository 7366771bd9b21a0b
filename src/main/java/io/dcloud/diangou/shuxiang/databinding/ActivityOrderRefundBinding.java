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
 * Binding for R.layout.activity_order_refund: the goods with the quantity to refund (minus and plus
 * are text buttons), and the two service types, refund only or return and refund.
 */
public abstract class ActivityOrderRefundBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final TextView ivMinus;
    @NonNull
    public final TextView ivPlus;
    @NonNull
    public final LinearLayout llRefundNoReturn;
    @NonNull
    public final LinearLayout llReturnRefund;
    @NonNull
    public final TextView tvBuyNumber;
    @NonNull
    public final TextView tvGoodsDescribe;

    protected ActivityOrderRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivGoods
            , TextView ivMinus
            , TextView ivPlus
            , LinearLayout llRefundNoReturn
            , LinearLayout llReturnRefund
            , TextView tvBuyNumber
            , TextView tvGoodsDescribe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoods = ivGoods;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.llRefundNoReturn = llRefundNoReturn;
        this.llReturnRefund = llReturnRefund;
        this.tvBuyNumber = tvBuyNumber;
        this.tvGoodsDescribe = tvGoodsDescribe;
    }

    @NonNull
    public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderRefundBinding>inflateInternal(inflater, R.layout.activity_order_refund, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderRefundBinding>inflateInternal(inflater, R.layout.activity_order_refund, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_order_refund; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityOrderRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderRefundBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderRefundBinding) bind(component, view, R.layout.activity_order_refund);
    }
}
