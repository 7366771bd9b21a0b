package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_logistic_info: the goods image, the carrier and tracking number
 * with its copy button, and the trace time line.
 */
public abstract class ActivityLogisticInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCopy;
    @NonNull
    public final ImageView ivLogisticGoods;
    @NonNull
    public final RecyclerView rvTimeLine;
    @NonNull
    public final TextView tvExpressCompany;
    @NonNull
    public final TextView tvExpressNumber;

    protected ActivityLogisticInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnCopy
            , ImageView ivLogisticGoods
            , RecyclerView rvTimeLine
            , TextView tvExpressCompany
            , TextView tvExpressNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.ivLogisticGoods = ivLogisticGoods;
        this.rvTimeLine = rvTimeLine;
        this.tvExpressCompany = tvExpressCompany;
        this.tvExpressNumber = tvExpressNumber;
    }

    @NonNull
    public static ActivityLogisticInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityLogisticInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLogisticInfoBinding>inflateInternal(inflater, R.layout.activity_logistic_info, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityLogisticInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLogisticInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLogisticInfoBinding>inflateInternal(inflater, R.layout.activity_logistic_info, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_logistic_info; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityLogisticInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLogisticInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLogisticInfoBinding) bind(component, view, R.layout.activity_logistic_info);
    }
}
