/*
 * Gives typed access to the views of the checkout success layout: three texts, a refreshable list
 * and a toolbar. The static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_checkout_success. ActivityCheckoutSuccessBindingImpl then fills the
 * fields through the protected constructor. Callers use inflate for a new hierarchy or bind for a
 * root that is already inflated.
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
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import io.dcloud.diangou.shuxiang.R;

/**
 * Typed handle to the views of activity_checkout_success. Each field is set once at construction and never
 * reassigned.
 */
public abstract class ActivityCheckoutSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * ActivityCheckoutSuccessBindingImpl passes slots 1 to 6 in exactly this parameter order, so
     * reordering parameters needs the same change in its super call.
     */
    protected ActivityCheckoutSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView titleText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Every inflate overload with a parent ends here; with attachToParent true the inflated
        // view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_checkout_success, root, attachToParent, component);
    }

    /**
     * The view must be the root of an inflated activity_checkout_success. The layout id passed on lets a root
     * from another layout be rejected rather than cast.
     */
    public static ActivityCheckoutSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckoutSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id lets a root from another layout be rejected first.
        return (ActivityCheckoutSuccessBinding)bind(component, view, R.layout.activity_checkout_success);
    }

    @NonNull
    public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout params from the XML are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag mean nothing is added to a hierarchy.
        return (ActivityCheckoutSuccessBinding)inflateInternal(inflater, R.layout.activity_checkout_success, (ViewGroup)null, false, component);
    }
}
