/*
 * Exposes the SmartRefreshLayout and RecyclerView of the activity_hot_store layout as final fields
 * set once by the constructor. Every static bind and inflate overload ends in the base
 * bind(component, view, layoutId) or inflateInternal with R.layout.activity_hot_store and casts
 * the result to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityHotStoreBinding extends ViewDataBinding {

    /**
     * In the subclass shown this is the layout's root view, taken from slot 0.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Filled from the view with id tv_hot_store.
     */
    @NonNull
    public final RecyclerView hotStoreRecyclerView;

    /**
     * The subclass shown passes 0 for localFieldCount, so no fields are observed.
     */
    protected ActivityHotStoreBinding(Object bindingComponent, View root, int localFieldCount
        , SmartRefreshLayout refreshLayout
        , RecyclerView hotStoreRecyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.hotStoreRecyclerView = hotStoreRecyclerView;
    }


    /**
     * Wraps an already inflated hot store view, using the default component.
     */
    public static ActivityHotStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is non-null and attachToRoot is false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityHotStoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Ties the view to R.layout.activity_hot_store and casts the base result to this type.
     */
    @Deprecated
    public static ActivityHotStoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHotStoreBinding)bind(component, view, R.layout.activity_hot_store);
    }

    @Deprecated
    @NonNull
    public static ActivityHotStoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHotStoreBinding)inflateInternal(inflater, R.layout.activity_hot_store, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no parent layout parameters.
     */
    @NonNull
    public static ActivityHotStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Behaves like the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityHotStoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityHotStoreBinding)inflateInternal(inflater, R.layout.activity_hot_store, null, false, component);
    }
}
