package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.widget.CountdownView;
import io.dcloud.diangou.shuxiang.widget.PasswordLayout;

/**
 * Binding for R.layout.activity_forget_password2: the SMS code boxes and the resend countdown.
 */
public abstract class ActivityForgetPassword2Binding extends ViewDataBinding {
    @NonNull
    public final CountdownView btnSendCode;
    @NonNull
    public final PasswordLayout passwordLayout;

    protected ActivityForgetPassword2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , CountdownView btnSendCode
            , PasswordLayout passwordLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendCode = btnSendCode;
        this.passwordLayout = passwordLayout;
    }

    @NonNull
    public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPassword2Binding>inflateInternal(inflater, R.layout.activity_forget_password2, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPassword2Binding>inflateInternal(inflater, R.layout.activity_forget_password2, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_forget_password2; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityForgetPassword2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPassword2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityForgetPassword2Binding) bind(component, view, R.layout.activity_forget_password2);
    }
}
