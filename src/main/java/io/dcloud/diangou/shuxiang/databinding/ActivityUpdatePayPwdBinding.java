/*
 * Holds the three views of the pay password update screen and the static factories that produce
 * them. Each inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.activity_update_pay_pwd, and supplies DataBindingUtil's default component when none is
 * given. The subclass sets the final fields once, through the protected constructor.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Typed handle to the views of activity_update_pay_pwd: the question about the current pay
 * password and the two answers.
 */
public abstract class ActivityUpdatePayPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNo;
    @NonNull
    public final Button btnYes;
    @NonNull
    public final TextView tvTop;

    /**
     * The Impl passes 0 for _localFieldCount and hands over the views in parameter order: btnNo,
     * btnYes, tvTop.
     */
    protected ActivityUpdatePayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNo, Button btnYes, TextView tvTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvTop = tvTop;
    }

    @NonNull
    public static ActivityUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the view is added to root; with false it only takes root's
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_pay_pwd, root, attachToParent, component);
    }

    public static ActivityUpdatePayPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdatePayPwdBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated root of this layout and casts the result to this type.
        return (ActivityUpdatePayPwdBinding)bind(component, view, R.layout.activity_update_pay_pwd);
    }

    @NonNull
    public static ActivityUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the root's XML layout params go unused until the caller
        // adds the view to a parent.
        return (ActivityUpdatePayPwdBinding)inflateInternal(inflater, R.layout.activity_update_pay_pwd, (ViewGroup)null, false, component);
    }
}
