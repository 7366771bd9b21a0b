/*
 * Gives typed access to the one ExpandableListView of the fragment_coupon layout. Every inflate
 * and bind overload ends in a data binding library call that is given R.layout.fragment_coupon,
 * and the library builds the concrete binding. The overloads without a component fill in the
 * default component.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Typed handle to the views of fragment_coupon: coupons grouped by store in an expandable list.
 */
public abstract class FragmentCouponBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from slot 1 of the bindings array, and never reassigned.
     */
    @NonNull
    public final ExpandableListView couponListView;

    protected FragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView couponListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponListView = couponListView;
    }

    /**
     * When attachToParent is false, root only supplies layout params, so the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon, root, attachToParent, component);
    }

    /**
     * The view must be an inflated fragment_coupon root; the layout id passed on lets a root from
     * another layout be rejected instead of cast.
     */
    public static FragmentCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCouponBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCouponBinding)bind(component, view, R.layout.fragment_coupon);
    }

    @NonNull
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout params on the XML root element are not applied.
        return (FragmentCouponBinding)inflateInternal(inflater, R.layout.fragment_coupon, (ViewGroup)null, false, component);
    }
}
