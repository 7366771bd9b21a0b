/*
 * Gives typed access to the seven id-bearing views of fragment_all_goods and creates the binding.
 * It can either inflate R.layout.fragment_all_goods or attach to a view already inflated from it.
 * Each overload without a component delegates to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and those twins call into ViewDataBinding.
 * FragmentAllGoodsBindingImpl fills the fields through the protected constructor, using the slots
 * that mapBindings found.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.dcloud.diangou.shuxiang.R;

/**
 * Typed handle to the views of fragment_all_goods. Each field is set once at construction and never
 * reassigned.
 */
public abstract class FragmentAllGoodsBinding extends ViewDataBinding {
    @NonNull
    public final TextView attentionAmountText;
    @NonNull
    public final ImageView shopBgImage;
    @NonNull
    public final ConstraintLayout shopNameLayout;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final ImageView shopSearchImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarRightButton;

    /**
     * Parameters follow the alphabetical field order, and FragmentAllGoodsBindingImpl's super call
     * passes bindings[1] to bindings[7] in this same order. Adding or reordering a view means
     * keeping both in step. _localFieldCount is how many observable fields the subclass watches,
     * which is 0 there.
     */
    protected FragmentAllGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView attentionAmountText, ImageView shopBgImage, ConstraintLayout shopNameLayout, TextView shopNameText, ImageView shopSearchImage, Toolbar toolbar, TextView toolbarRightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionAmountText = attentionAmountText;
        this.shopBgImage = shopBgImage;
        this.shopNameLayout = shopNameLayout;
        this.shopNameText = shopNameText;
        this.shopSearchImage = shopSearchImage;
        this.toolbar = toolbar;
        this.toolbarRightButton = toolbarRightButton;
    }

    @NonNull
    public static FragmentAllGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the inflated root is added to root; with false, root only
        // supplies the layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_goods, root, attachToParent, component);
    }

    /**
     * The view must be the root of an inflated fragment_all_goods. The layout id passed on lets a root
     * from another layout be rejected rather than cast.
     */
    public static FragmentAllGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAllGoodsBinding)bind(component, view, R.layout.fragment_all_goods);
    }

    @NonNull
    public static FragmentAllGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root element's XML layout params are not applied.
        return (FragmentAllGoodsBinding)inflateInternal(inflater, R.layout.fragment_all_goods, (ViewGroup)null, false, component);
    }
}
