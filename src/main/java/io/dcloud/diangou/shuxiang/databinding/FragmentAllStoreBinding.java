/*
 * Declares the typed view handles for the all-store screen and the static factories that create or
 * attach them. The concrete subclass FragmentAllStoreBindingImpl fills the fields from a slot
 * array built by mapBindings. Every inflate and bind overload funnels into the overload that takes
 * a component, using DataBindingUtil's default component when none is given, and passes the
 * fragment_all_store layout id to ViewDataBinding. tabBar is the binding of an included layout,
 * not a view, and the subclass forwards invalidation, rebinds and the lifecycle owner to it.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import io.dcloud.diangou.shuxiang.R;

/**
 * Typed handle to the views of fragment_all_store. Each field is set once at construction and never
 * reassigned.
 */
public abstract class FragmentAllStoreBinding extends ViewDataBinding {
    /**
     * Filled from the view with id tv_attention_amount, slot 1 of the subclass's id map. Field
     * names differ from the ids, so check that map before renaming either.
     */
    @NonNull
    public final TextView attentionAmountText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView enterpriseFlagImage;
    @NonNull
    public final TextView hongbaoText;
    @NonNull
    public final TextView rightButtonText;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ImageView shopBgImage;
    @NonNull
    public final ConstraintLayout shopNameLayout;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final ViewPager shopPager;
    /**
     * Holds the binding of the included include_all_store_tab layout from slot 11, so its views
     * are reached through this object rather than directly.
     */
    @NonNull
    public final IncludeAllStoreTabBinding tabBar;

    /**
     * The subclass passes 1 as _localFieldCount, for tabBar, whose changes arrive in onFieldChange
     * as local field 0. The view arguments come in alphabetical order of field name, not slot
     * order.
     */
    protected FragmentAllStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView attentionAmountText, ImageView backImage, ImageView enterpriseFlagImage, TextView hongbaoText, TextView rightButtonText, ImageView shareImage, ImageView shopBgImage, ConstraintLayout shopNameLayout, TextView shopNameText, ViewPager shopPager, IncludeAllStoreTabBinding tabBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionAmountText = attentionAmountText;
        this.backImage = backImage;
        this.enterpriseFlagImage = enterpriseFlagImage;
        this.hongbaoText = hongbaoText;
        this.rightButtonText = rightButtonText;
        this.shareImage = shareImage;
        this.shopBgImage = shopBgImage;
        this.shopNameLayout = shopNameLayout;
        this.shopNameText = shopNameText;
        this.shopPager = shopPager;
        this.tabBar = tabBar;
    }

    @NonNull
    public static FragmentAllStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses DataBindingUtil.getDefaultComponent(), which is null until the app sets one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, a non-null root only supplies layout parameters. With true,
        // the view is also added to root. The binding is returned either way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_store, root, attachToParent, component);
    }

    /**
     * The view must be the root of an inflated fragment_all_store. The layout id passed on lets a root
     * from another layout be rejected rather than cast.
     */
    public static FragmentAllStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllStoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAllStoreBinding)bind(component, view, R.layout.fragment_all_store);
    }

    @NonNull
    public static FragmentAllStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes have
        // nothing to resolve against. The caller must add getRoot() to a container itself.
        return (FragmentAllStoreBinding)inflateInternal(inflater, R.layout.fragment_all_store, (ViewGroup)null, false, component);
    }
}
