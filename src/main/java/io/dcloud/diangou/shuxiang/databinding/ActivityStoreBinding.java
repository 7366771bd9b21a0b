/*
 * Gives typed access to the three views of the activity_store layout and creates instances of it.
 * It can either inflate R.layout.activity_store or attach to a root that is already inflated. Each
 * inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the work through
 * ViewDataBinding. The protected constructor fills the fields once, and ActivityStoreBindingImpl
 * calls it with views it looked up by id.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Views of activity_store: the frame that holds the store fragment and the two bottom tabs
 * (store home, all goods).
 */
public abstract class ActivityStoreBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout storeContainer;
    @NonNull
    public final TextView tvStoreTabGoods;
    @NonNull
    public final TextView tvStoreTabHome;

    /**
     * Parameters come in alphabetical field order, and ActivityStoreBindingImpl passes slot 3
     * before slot 2 to match it. Reordering these parameters therefore means changing that super
     * call too.
     */
    protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout storeContainer, TextView tvStoreTabGoods, TextView tvStoreTabHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeContainer = storeContainer;
        this.tvStoreTabGoods = tvStoreTabGoods;
        this.tvStoreTabHome = tvStoreTabHome;
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent true the inflated root is added to root; with false, root is used
        // only to build the layout params.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_store, root, attachToParent, component);
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the root element's XML layout params have no
        // parent to resolve against.
        return (ActivityStoreBinding)inflateInternal(inflater, R.layout.activity_store, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_store.
     */
    public static ActivityStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStoreBinding)bind(component, view, R.layout.activity_store);
    }
}
