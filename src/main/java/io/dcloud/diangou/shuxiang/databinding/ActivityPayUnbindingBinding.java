package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.widget.CountdownView;

/**
 * Binding for R.layout.activity_pay_unbinding: the bound channel (icon imageView, bound name
 * messageView) and the SMS code (editText, resend countdownView) that confirms the unbinding
 * button.
 */
public abstract class ActivityPayUnbindingBinding extends ViewDataBinding {
    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout clAlipayAccount;
    @NonNull
    public final ConstraintLayout clCertify;
    @NonNull
    public final EditText editText;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView messageView;

    /**
     * The views arrive in the order ActivityPayUnbindingBindingImpl passes them: btn_send_code,
     * btn_unbinding, cl_alipay_account, cl_certify, et_certify_code, guideline2, iv_pay,
     * tv_account, tv_real_name.
     */
    protected ActivityPayUnbindingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CountdownView countdownView
            , Button button
            , ConstraintLayout clAlipayAccount
            , ConstraintLayout clCertify
            , EditText editText
            , Guideline guideline2
            , ImageView imageView
            , TextView tvAccount
            , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownView = countdownView;
        this.button = button;
        this.clAlipayAccount = clAlipayAccount;
        this.clCertify = clCertify;
        this.editText = editText;
        this.guideline2 = guideline2;
        this.imageView = imageView;
        this.tvAccount = tvAccount;
        this.messageView = messageView;
    }

    @NonNull
    public static ActivityPayUnbindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityPayUnbindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPayUnbindingBinding>inflateInternal(inflater, R.layout.activity_pay_unbinding, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityPayUnbindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayUnbindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPayUnbindingBinding>inflateInternal(inflater, R.layout.activity_pay_unbinding, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_pay_unbinding; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityPayUnbindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayUnbindingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPayUnbindingBinding) bind(component, view, R.layout.activity_pay_unbinding);
    }
}
