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
 * Binding for R.layout.activity_certification_phone: the login password check before the phone
 * number can be changed (the field keeps its layout name et_phone_number), and the next button.
 */
public abstract class ActivityCertificationPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etPhoneNumber;

    protected ActivityCertificationPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnNext
            , EditText etPhoneNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etPhoneNumber = etPhoneNumber;
    }

    @NonNull
    public static ActivityCertificationPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityCertificationPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCertificationPhoneBinding>inflateInternal(inflater, R.layout.activity_certification_phone, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityCertificationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCertificationPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCertificationPhoneBinding>inflateInternal(inflater, R.layout.activity_certification_phone, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_certification_phone; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityCertificationPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertificationPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCertificationPhoneBinding) bind(component, view, R.layout.activity_certification_phone);
    }
}
