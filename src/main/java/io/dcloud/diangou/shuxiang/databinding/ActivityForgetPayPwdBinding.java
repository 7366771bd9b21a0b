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
 * Binding for R.layout.activity_forget_pay_pwd: a hint line, the ID card number that proves the
 * identity (field etPayPwd, id et_id_card_number) and the next button (field btnConfirm, id
 * btn_next).
 */
public abstract class ActivityForgetPayPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etPayPwd;
    @NonNull
    public final TextView tvTop;

    /**
     * The views arrive in the order ActivityForgetPayPwdBindingImpl passes them: btn_next,
     * et_id_card_number, tv_top.
     */
    protected ActivityForgetPayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnConfirm
            , EditText etPayPwd
            , TextView tvTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etPayPwd = etPayPwd;
        this.tvTop = tvTop;
    }

    @NonNull
    public static ActivityForgetPayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityForgetPayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPayPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pay_pwd, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityForgetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgetPayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPayPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pay_pwd, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_forget_pay_pwd; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityForgetPayPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPayPwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityForgetPayPwdBinding) bind(component, view, R.layout.activity_forget_pay_pwd);
    }
}
