package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for R.layout.activity_settled_in: the merchant settlement article and the open-store
 * button.
 */
public abstract class ActivitySettledInBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOpenStore;
    @NonNull
    public final TextView tvContent;

    protected ActivitySettledInBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnOpenStore
            , TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenStore = btnOpenStore;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ActivitySettledInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. With attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivitySettledInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettledInBinding>inflateInternal(inflater, R.layout.activity_settled_in, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root element's layout params from the XML are not applied.
     */
    @NonNull
    public static ActivitySettledInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettledInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettledInBinding>inflateInternal(inflater, R.layout.activity_settled_in, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_settled_in; the layout id lets a root of another
     * layout be rejected instead of cast.
     */
    public static ActivitySettledInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettledInBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettledInBinding) bind(component, view, R.layout.activity_settled_in);
    }
}
