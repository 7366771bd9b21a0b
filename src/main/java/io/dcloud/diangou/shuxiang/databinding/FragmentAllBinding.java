/*
 * Gives typed access to the single RecyclerView of the order list layout, together with static
 * factories for it. The inflate overloads go to ViewDataBinding.inflateInternal and the bind
 * overloads to ViewDataBinding.bind, both with R.layout.fragment_all and with DataBindingUtil's
 * default component when none is passed. The subclass sets orderList once, via the protected
 * constructor.
 */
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
 * Typed handle to the views of fragment_all, the order list page shared by the order tabs.
 */
public abstract class FragmentAllBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView orderList;

    /**
     * The Impl passes 0 observed fields and the RecyclerView from slot 1.
     */
    protected FragmentAllBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView orderList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderList = orderList;
    }

    @NonNull
    public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, root only supplies layout params, and the caller must add the
        // returned view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all, root, attachToParent, component);
    }

    public static FragmentAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result; the layout id ties the view to fragment_all.
        return (FragmentAllBinding)bind(component, view, R.layout.fragment_all);
    }

    @NonNull
    public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's XML layout params are not applied.
        return (FragmentAllBinding)inflateInternal(inflater, R.layout.fragment_all, (ViewGroup)null, false, component);
    }
}
