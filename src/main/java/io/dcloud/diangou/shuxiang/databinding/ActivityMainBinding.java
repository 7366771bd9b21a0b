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

import com.roughike.bottombar.BottomBar;

import io.dcloud.diangou.shuxiang.R;

/**
 * Typed handle to the views of activity_main: the tab content frame, the BottomBar of the five
 * main tabs and the red-packet cover. Each field is set once at construction.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomBar bottomBar;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TextView hbClickBg;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomBar bottomBar, FrameLayout contentContainer, TextView hbClickBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.contentContainer = contentContainer;
        this.hbClickBg = hbClickBg;
    }

    /**
     * With attachToParent false, the returned view gets layout params from root but is not added
     * to it. The caller must add it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToParent, component);
    }

    /**
     * The view must be the root of an inflated activity_main. The layout id passed on lets a root
     * from another layout be rejected rather than cast.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }

    /**
     * Inflates with no parent, so the layout params of the root element in the XML are not
     * applied.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, (ViewGroup)null, false, component);
    }
}
