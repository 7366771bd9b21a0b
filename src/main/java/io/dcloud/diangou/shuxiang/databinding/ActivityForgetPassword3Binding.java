package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_forget_password3: the new login password typed twice and the
 * confirm button.
 */
public abstract class ActivityForgetPassword3Binding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etConfirmPwd;
    @NonNull
    public final EditText etNewPwd;
    @NonNull
    public final TextView textForgetHint;

    protected ActivityForgetPassword3Binding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnConfirm
            , EditText etConfirmPwd
            , EditText etNewPwd
            , TextView textForgetHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etConfirmPwd = etConfirmPwd;
        this.etNewPwd = etNewPwd;
        this.textForgetHint = textForgetHint;
    }

    @NonNull
    public static ActivityForgetPassword3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityForgetPassword3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPassword3Binding>inflateInternal(inflater, R.layout.activity_forget_password3, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityForgetPassword3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgetPassword3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPassword3Binding>inflateInternal(inflater, R.layout.activity_forget_password3, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_forget_password3; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityForgetPassword3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPassword3Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityForgetPassword3Binding) bind(component, view, R.layout.activity_forget_password3);
    }
}
