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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_add_address: receiver, phone, district picker row, detail address,
 * optional postal code, the default-address toggle and the save button, which stays disabled until
 * the required fields are filled.
 */
public abstract class ActivityAddAddressBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final ConstraintLayout clDistrict;
    @NonNull
    public final ConstraintLayout clSetDefault;
    @NonNull
    public final EditText etDetailAddress;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final EditText etPostalCode;
    @NonNull
    public final EditText etReceive;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvDistrict;

    protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnSave
            , ConstraintLayout clDistrict
            , ConstraintLayout clSetDefault
            , EditText etDetailAddress
            , EditText etPhoneNumber
            , EditText etPostalCode
            , EditText etReceive
            , ImageView ivSelect
            , TextView tvDistrict
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.clDistrict = clDistrict;
        this.clSetDefault = clSetDefault;
        this.etDetailAddress = etDetailAddress;
        this.etPhoneNumber = etPhoneNumber;
        this.etPostalCode = etPostalCode;
        this.etReceive = etReceive;
        this.ivSelect = ivSelect;
        this.tvDistrict = tvDistrict;
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_add_address; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityAddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddAddressBinding) bind(component, view, R.layout.activity_add_address);
    }
}
