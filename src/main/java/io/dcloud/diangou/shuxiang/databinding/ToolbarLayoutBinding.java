/*
 * Base binding type for the toolbar layout, exposing the Toolbar and its right-hand TextView as
 * final fields filled in by a subclass constructor. Every inflate and bind factory funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.toolbar_layout, then casts the result to
 * this type. The overloads without a component pass DataBindingUtil's default component.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarRightBtn;

    /**
     * _localFieldCount goes straight to ViewDataBinding. ToolbarLayoutBindingImpl passes 0 because
     * nothing is observed.
     */
    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , TextView toolbarRightBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarRightBtn = toolbarRightBtn;
    }

    /**
     * When attachToRoot is true, the inflated views are added to root. When it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ((ToolbarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, component));
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ToolbarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout, null, false, component));
    }

    /**
     * Binds a view that is already inflated. The view must come from toolbar_layout, because that
     * layout id is passed along and the result is cast to this type.
     */
    public static ToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolbarLayoutBinding) bind(component, view, R.layout.toolbar_layout);
    }
}
