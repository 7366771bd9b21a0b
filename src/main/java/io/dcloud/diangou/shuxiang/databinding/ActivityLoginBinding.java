/*
 * Gives typed access to the views of the login layout and the static ways to create it. Each
 * inflate and bind overload ends in ViewDataBinding with R.layout.activity_login, and the shorter
 * overloads fill in the default component. The constructor only stores the views it is handed;
 * ActivityLoginBindingImpl finds them and passes them in the order declared here.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Typed handle to the views of activity_login: the password-mode and SMS-mode input groups,
 * the confirm button and the two text buttons. Each field is set once at construction.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final TextView btnForget;
    @NonNull
    public final TextView btnSwitch;
    @NonNull
    public final EditText etCertifyMobile;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final LinearLayout llCertifyMode;
    @NonNull
    public final LinearLayout llPwdMode;

    /**
     * The parameters follow the fields' alphabetical order, not their order in the layout. Several
     * share a type, so two swapped arguments still compile but bind the wrong views.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, TextView btnForget, TextView btnSwitch, EditText etCertifyMobile, EditText etPhoneNumber, EditText etPwd, LinearLayout llCertifyMode, LinearLayout llPwdMode) {
        // ActivityLoginBindingImpl passes 0 here because the layout declares no variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnForget = btnForget;
        this.btnSwitch = btnSwitch;
        this.etCertifyMobile = etCertifyMobile;
        this.etPhoneNumber = etPhoneNumber;
        this.etPwd = etPwd;
        this.llCertifyMode = llCertifyMode;
        this.llPwdMode = llPwdMode;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent true the inflated view is added to root; with false, root still
        // supplies the layout params.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // The result type is inferred from the return type, so no cast is written, unlike the
        // parentless overload below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToParent, component);
    }

    /**
     * The view must be the root of an inflated activity_login. The layout id passed on lets a root
     * from another layout be rejected rather than cast.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the root element's layout params from the XML are
        // not applied.
        return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, (ViewGroup)null, false, component);
    }
}
