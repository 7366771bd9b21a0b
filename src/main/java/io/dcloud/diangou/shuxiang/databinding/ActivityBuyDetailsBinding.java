/*
 * Gives typed access to the views of activity_buy_details: a RecyclerView list, a no-delivery
 * text, and a bottom ConstraintLayout holding a total label, a total price and a pay button.
 * Instances come from the static inflate and bind overloads. These pass
 * R.layout.activity_buy_details to ViewDataBinding and use DataBindingUtil's default component
 * when none is given. The subclass provides the views through the protected constructor.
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

public abstract class ActivityBuyDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnPay;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final TextView noDeliveryTv;
    @NonNull
    public final RecyclerView rvBuyDetails;
    @NonNull
    public final TextView textTotal;
    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Takes the views in field order, which is not their slot order in the layout; the subclass
     * maps slots to parameters.
     */
    protected ActivityBuyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPay, ConstraintLayout clBottom, TextView noDeliveryTv, RecyclerView rvBuyDetails, TextView textTotal, TextView tvTotalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.clBottom = clBottom;
        this.noDeliveryTv = noDeliveryTv;
        this.rvBuyDetails = rvBuyDetails;
        this.textTotal = textTotal;
        this.tvTotalPrice = tvTotalPrice;
    }

    @NonNull
    public static ActivityBuyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBuyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_details, root, attachToParent, component);
    }

    /**
     * Wraps a view already built from activity_buy_details instead of inflating a new one.
     */
    public static ActivityBuyDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBuyDetailsBinding)bind(component, view, R.layout.activity_buy_details);
    }

    @NonNull
    public static ActivityBuyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBuyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBuyDetailsBinding)inflateInternal(inflater, R.layout.activity_buy_details, (ViewGroup)null, false, component);
    }
}
