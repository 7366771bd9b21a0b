package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_account_and_security: one clickable row per account setting, three
 * of them with a state text on the right.
 */
public abstract class ActivityAccountAndSecurityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llChangePhone;
    @NonNull
    public final LinearLayout llLoginPwdSetting;
    @NonNull
    public final LinearLayout llNameCertification;
    @NonNull
    public final LinearLayout llPayBinding;
    @NonNull
    public final LinearLayout llPayPwdSetting;
    @NonNull
    public final TextView tvCertificationState;
    @NonNull
    public final TextView tvPayBindState;
    @NonNull
    public final TextView tvPayPwdState;

    protected ActivityAccountAndSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llChangePhone
            , LinearLayout llLoginPwdSetting
            , LinearLayout llNameCertification
            , LinearLayout llPayBinding
            , LinearLayout llPayPwdSetting
            , TextView tvCertificationState
            , TextView tvPayBindState
            , TextView tvPayPwdState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llChangePhone = llChangePhone;
        this.llLoginPwdSetting = llLoginPwdSetting;
        this.llNameCertification = llNameCertification;
        this.llPayBinding = llPayBinding;
        this.llPayPwdSetting = llPayPwdSetting;
        this.tvCertificationState = tvCertificationState;
        this.tvPayBindState = tvPayBindState;
        this.tvPayPwdState = tvPayPwdState;
    }

    @NonNull
    public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountAndSecurityBinding>inflateInternal(inflater, R.layout.activity_account_and_security, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountAndSecurityBinding>inflateInternal(inflater, R.layout.activity_account_and_security, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_account_and_security; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityAccountAndSecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountAndSecurityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccountAndSecurityBinding) bind(component, view, R.layout.activity_account_and_security);
    }
}
