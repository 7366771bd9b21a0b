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
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

/**
 * Binding for R.layout.activity_set_pay_pwd1: a hint line, the six code or password boxes and the
 * resend text, which the remembered-password screen hides.
 */
public abstract class ActivitySetPayPwd1Binding extends ViewDataBinding {
    @NonNull
    public final PasswordLayout passwordLayout;
    @NonNull
    public final TextView sendCodeButton;
    @NonNull
    public final TextView topText;

    protected ActivitySetPayPwd1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , PasswordLayout passwordLayout
            , TextView sendCodeButton
            , TextView topText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordLayout = passwordLayout;
        this.sendCodeButton = sendCodeButton;
        this.topText = topText;
    }

    @NonNull
    public static ActivitySetPayPwd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivitySetPayPwd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySetPayPwd1Binding>inflateInternal(inflater, R.layout.activity_set_pay_pwd1, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivitySetPayPwd1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetPayPwd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySetPayPwd1Binding>inflateInternal(inflater, R.layout.activity_set_pay_pwd1, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_set_pay_pwd1; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivitySetPayPwd1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetPayPwd1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySetPayPwd1Binding) bind(component, view, R.layout.activity_set_pay_pwd1);
    }
}
