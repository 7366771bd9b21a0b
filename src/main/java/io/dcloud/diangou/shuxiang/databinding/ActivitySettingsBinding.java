package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_settings: its own toolbar (an included toolbar_layout), the
 * settings rows with the cache size, and the logout button.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final TextView cacheTv;
    @NonNull
    public final LinearLayout llAboutMaimeng;
    @NonNull
    public final LinearLayout llAccountSecurity;
    @NonNull
    public final LinearLayout llClearCache;
    @NonNull
    public final LinearLayout llVersionUpdate;
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnLogout
            , TextView cacheTv
            , LinearLayout llAboutMaimeng
            , LinearLayout llAccountSecurity
            , LinearLayout llClearCache
            , LinearLayout llVersionUpdate
            , ToolbarLayoutBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.cacheTv = cacheTv;
        this.llAboutMaimeng = llAboutMaimeng;
        this.llAccountSecurity = llAccountSecurity;
        this.llClearCache = llClearCache;
        this.llVersionUpdate = llVersionUpdate;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_settings; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingsBinding) bind(component, view, R.layout.activity_settings);
    }
}
