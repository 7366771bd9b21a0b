/*
 * Exposes the two views of the weekly list screen, a SmartRefreshLayout root around a
 * RecyclerView, together with static factories for them. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_weekly_list, and the bind overloads reach
 * ViewDataBinding.bind with the same id. Each overload defaults the component to
 * DataBindingUtil.getDefaultComponent(). The subclass fills both final fields once, in the
 * protected constructor.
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

/**
 * Views of activity_weekly_list: the refresh layout (the root) and the ranked store list.
 */
public abstract class ActivityWeeklyListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView weeklyRecyclerView;
    @NonNull
    public final SmartRefreshLayout weeklyRefreshLayout;

    /**
     * weeklyRefreshLayout is the root view itself, so the same object is both this field and the
     * result of getRoot().
     */
    protected ActivityWeeklyListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView weeklyRecyclerView, SmartRefreshLayout weeklyRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weeklyRecyclerView = weeklyRecyclerView;
        this.weeklyRefreshLayout = weeklyRefreshLayout;
    }

    /**
     * With attachToParent false, the returned view gets layout params from root but is not added
     * to it. The caller must add it.
     */
    @NonNull
    public static ActivityWeeklyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWeeklyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Uses the generic inflateInternal, so unlike the two-argument overload it needs no cast
        // here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_weekly_list, root, attachToParent, component);
    }

    @NonNull
    public static ActivityWeeklyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWeeklyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns a detached view whose XML layout params
        // are not applied.
        return (ActivityWeeklyListBinding)inflateInternal(inflater, R.layout.activity_weekly_list, (ViewGroup)null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_weekly_list.
     */
    public static ActivityWeeklyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWeeklyListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the ViewDataBinding result to this type.
        return (ActivityWeeklyListBinding)bind(component, view, R.layout.activity_weekly_list);
    }
}
