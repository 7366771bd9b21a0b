/*
 * Gives typed access to the views of the activity_base layout: a toolbar with a right-hand text
 * button, a container, and three view stubs for empty, error-refresh and loading states. Callers
 * get an instance from one of the static inflate or bind overloads. Each overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_base. The non-deprecated
 * overloads supply DataBindingUtil's default component. The concrete subclass passes the view
 * references in through the protected constructor.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarRightBtn;
    /**
     * The stubs are held as ViewStubProxy rather than ViewStub, so the binding of a stub's layout
     * can be reached once it is inflated; until then getBinding returns null.
     */
    @NonNull
    public final ViewStubProxy vsEmpty;
    @NonNull
    public final ViewStubProxy vsErrorRefresh;
    @NonNull
    public final ViewStubProxy vsLoading;

    /**
     * Stores each view reference in a final field; _localFieldCount is the number of observed
     * fields the subclass tracks and goes straight to ViewDataBinding.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, LinearLayout linearLayout, Toolbar toolbar, TextView toolbarRightBtn, ViewStubProxy vsEmpty, ViewStubProxy vsErrorRefresh, ViewStubProxy vsLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.linearLayout = linearLayout;
        this.toolbar = toolbar;
        this.toolbarRightBtn = toolbarRightBtn;
        this.vsEmpty = vsEmpty;
        this.vsErrorRefresh = vsErrorRefresh;
        this.vsLoading = vsLoading;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_base, root, attachToParent, component);
    }

    /**
     * Wraps a view already built from activity_base instead of inflating a new one.
     */
    public static ActivityBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBaseBinding)inflateInternal(inflater, R.layout.activity_base, (ViewGroup)null, false, component);
    }
}
