package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.mine_order_cell: the "my orders" card with one entry per order state.
 */
public abstract class MineOrderCellBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMyOrder;
    @NonNull
    public final LinearLayout llPendingPay;
    @NonNull
    public final LinearLayout llWaitDeliver;
    @NonNull
    public final LinearLayout llWaitEvaluate;
    @NonNull
    public final LinearLayout llWaitReceive;

    protected MineOrderCellBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llMyOrder
            , LinearLayout llPendingPay
            , LinearLayout llWaitDeliver
            , LinearLayout llWaitEvaluate
            , LinearLayout llWaitReceive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMyOrder = llMyOrder;
        this.llPendingPay = llPendingPay;
        this.llWaitDeliver = llWaitDeliver;
        this.llWaitEvaluate = llWaitEvaluate;
        this.llWaitReceive = llWaitReceive;
    }

    @NonNull
    public static MineOrderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static MineOrderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineOrderCellBinding>inflateInternal(inflater, R.layout.mine_order_cell, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static MineOrderCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineOrderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MineOrderCellBinding>inflateInternal(inflater, R.layout.mine_order_cell, null, false, component);
    }

    /**
     * The view must be the root of an inflated mine_order_cell; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static MineOrderCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineOrderCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (MineOrderCellBinding) bind(component, view, R.layout.mine_order_cell);
    }
}
