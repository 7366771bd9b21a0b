package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

/**
 * Binding for R.layout.activity_set_pay_pwd3: the pay password boxes for the repeated entry and the
 * finish button.
 */
public abstract class ActivitySetPayPwd3Binding extends ViewDataBinding {
    @NonNull
    public final Button nextButton;
    @NonNull
    public final PasswordLayout passwordLayout;

    protected ActivitySetPayPwd3Binding(Object _bindingComponent, View _root, int _localFieldCount
            , Button nextButton
            , PasswordLayout passwordLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.passwordLayout = passwordLayout;
    }

    @NonNull
    public static ActivitySetPayPwd3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivitySetPayPwd3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySetPayPwd3Binding>inflateInternal(inflater, R.layout.activity_set_pay_pwd3, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivitySetPayPwd3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetPayPwd3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySetPayPwd3Binding>inflateInternal(inflater, R.layout.activity_set_pay_pwd3, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_set_pay_pwd3; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivitySetPayPwd3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetPayPwd3Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySetPayPwd3Binding) bind(component, view, R.layout.activity_set_pay_pwd3);
    }
}
