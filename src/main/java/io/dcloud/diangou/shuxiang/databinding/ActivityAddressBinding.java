package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_address: the address list (id rv_address).
 */
public abstract class ActivityAddressBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView addressList;

    /**
     * The one view arrives from ActivityAddressBindingImpl: rv_address.
     */
    protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView addressList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressList = addressList;
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_address; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivityAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddressBinding) bind(component, view, R.layout.activity_address);
    }
}
