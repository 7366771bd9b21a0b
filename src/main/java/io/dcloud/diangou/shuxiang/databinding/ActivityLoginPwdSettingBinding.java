package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_login_pwd_setting: the old password, the new one typed twice and
 * the finish button.
 */
public abstract class ActivityLoginPwdSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFinish;
    @NonNull
    public final EditText etConfirmPwd;
    @NonNull
    public final EditText etNewPwd;
    @NonNull
    public final EditText etOldPwd;

    protected ActivityLoginPwdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnFinish
            , EditText etConfirmPwd
            , EditText etNewPwd
            , EditText etOldPwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.etConfirmPwd = etConfirmPwd;
        this.etNewPwd = etNewPwd;
        this.etOldPwd = etOldPwd;
    }

    @NonNull
    public static ActivityLoginPwdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginPwdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginPwdSettingBinding>inflateInternal(inflater, R.layout.activity_login_pwd_setting, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityLoginPwdSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginPwdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginPwdSettingBinding>inflateInternal(inflater, R.layout.activity_login_pwd_setting, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_login_pwd_setting; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityLoginPwdSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginPwdSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginPwdSettingBinding) bind(component, view, R.layout.activity_login_pwd_setting);
    }
}
