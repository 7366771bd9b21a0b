package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_order_details: its own toolbar titled with the order status, the
 * status description, the detail list, and the bottom bar whose button groups (pay/cancel,
 * refund/remind, logistics/confirm, evaluate, delete) start hidden until the order state shows one.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnCheckLogistic;
    @NonNull
    public final TextView btnConfirmReceive;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnDeliveryRefund;
    @NonNull
    public final TextView btnEvaluate;
    @NonNull
    public final TextView btnPay;
    @NonNull
    public final TextView btnRemind;
    @NonNull
    public final LinearLayout llCheckConfirm;
    @NonNull
    public final LinearLayout llPayCancel;
    @NonNull
    public final LinearLayout llRemind;
    @NonNull
    public final RecyclerView rvOrderDetails;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvOrderInfo;

    protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnCancel
            , TextView btnCheckLogistic
            , TextView btnConfirmReceive
            , TextView btnDelete
            , TextView btnDeliveryRefund
            , TextView btnEvaluate
            , TextView btnPay
            , TextView btnRemind
            , LinearLayout llCheckConfirm
            , LinearLayout llPayCancel
            , LinearLayout llRemind
            , RecyclerView rvOrderDetails
            , Toolbar toolbar
            , TextView tvOrderInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCheckLogistic = btnCheckLogistic;
        this.btnConfirmReceive = btnConfirmReceive;
        this.btnDelete = btnDelete;
        this.btnDeliveryRefund = btnDeliveryRefund;
        this.btnEvaluate = btnEvaluate;
        this.btnPay = btnPay;
        this.btnRemind = btnRemind;
        this.llCheckConfirm = llCheckConfirm;
        this.llPayCancel = llPayCancel;
        this.llRemind = llRemind;
        this.rvOrderDetails = rvOrderDetails;
        this.toolbar = toolbar;
        this.tvOrderInfo = tvOrderInfo;
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_order_details; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderDetailsBinding) bind(component, view, R.layout.activity_order_details);
    }
}
