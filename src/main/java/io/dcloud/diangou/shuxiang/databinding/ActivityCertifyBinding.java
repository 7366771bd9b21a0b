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
 * Typed handle to the views of activity_certify: the SMS code boxes and the resend button
 * with its countdown. Each field is set once at construction.
 */
public abstract class ActivityCertifyBinding extends ViewDataBinding {
    @NonNull
    public final CountdownView btnSendCode;
    @NonNull
    public final PasswordLayout passwordLayout;

    protected ActivityCertifyBinding(Object _bindingComponent, View _root, int _localFieldCount, CountdownView btnSendCode, PasswordLayout passwordLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendCode = btnSendCode;
        this.passwordLayout = passwordLayout;
    }

    /**
     * With attachToParent false, the returned view gets layout params from root but is not added
     * to it. The caller must add it.
     */
    @NonNull
    public static ActivityCertifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCertifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_certify, root, attachToParent, component);
    }

    /**
     * The view must be the root of an inflated activity_certify. The layout id passed on lets a root
     * from another layout be rejected rather than cast.
     */
    public static ActivityCertifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertifyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCertifyBinding)bind(component, view, R.layout.activity_certify);
    }

    /**
     * Inflates with no parent, so the layout params of the root element in the XML are not
     * applied.
     */
    @NonNull
    public static ActivityCertifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCertifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCertifyBinding)inflateInternal(inflater, R.layout.activity_certify, (ViewGroup)null, false, component);
    }
}
