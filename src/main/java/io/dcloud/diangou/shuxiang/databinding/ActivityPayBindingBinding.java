package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_pay_binding: one row per withdrawal channel (Alipay, WeChat) with
 * the bound name or account and a bind/unbind text button.
 */
public abstract class ActivityPayBindingBinding extends ViewDataBinding {
    @NonNull
    public final TextView aliAccount;
    @NonNull
    public final TextView aliName;
    @NonNull
    public final TextView btnAlipay;
    @NonNull
    public final TextView btnWechatPay;
    @NonNull
    public final TextView tvWechatAccount;

    protected ActivityPayBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView aliAccount
            , TextView aliName
            , TextView btnAlipay
            , TextView btnWechatPay
            , TextView tvWechatAccount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliAccount = aliAccount;
        this.aliName = aliName;
        this.btnAlipay = btnAlipay;
        this.btnWechatPay = btnWechatPay;
        this.tvWechatAccount = tvWechatAccount;
    }

    @NonNull
    public static ActivityPayBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityPayBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPayBindingBinding>inflateInternal(inflater, R.layout.activity_pay_binding, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityPayBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPayBindingBinding>inflateInternal(inflater, R.layout.activity_pay_binding, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_pay_binding; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityPayBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayBindingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPayBindingBinding) bind(component, view, R.layout.activity_pay_binding);
    }
}
