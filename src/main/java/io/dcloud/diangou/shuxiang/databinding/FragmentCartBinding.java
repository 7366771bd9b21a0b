/*
 * Declares the typed view handles for the cart screen and the static factories that inflate
 * fragment_cart or attach to an already inflated root. FragmentCartBindingImpl supplies the views
 * from a 12-slot array whose numbering comes from its id map. All inflate and bind overloads end
 * in ViewDataBinding.inflateInternal or bind with the fragment_cart layout id, using the default
 * component when none is passed. The layout has no variables or observed fields, so the fields are
 * plain view references for the screen code to use.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Typed handle to the views of fragment_cart: the toolbar with its edit button, the grouped cart
 * list with its empty text, and the bottom bar (select all, total, settle and delete). Each field
 * is set once at construction.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
    /**
     * Comes from cart_list_view, slot 3, which is passed as the first view argument even though
     * its slot is not the lowest.
     */
    @NonNull
    public final ExpandableListView cartListView;
    @NonNull
    public final LinearLayout coperationLayout;
    /**
     * Comes from delete_cart_button, slot 11, the last slot. goPayButton is slot 10.
     */
    @NonNull
    public final Button deleteCartButton;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Button goPayButton;
    @NonNull
    public final LinearLayout selectAllLayout;
    @NonNull
    public final ImageView selectImage;
    /**
     * Comes from slot 1, the first slot after the root LinearLayout, which has no field of its own
     * and is reached through getRoot().
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarRightButton;
    @NonNull
    public final LinearLayout totalPriceLayout;
    @NonNull
    public final TextView totalPriceText;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. Arguments follow
     * alphabetical field order, so the subclass maps them from slots 3, 5, 11, 4, 10, 6, 7, 1, 2,
     * 8 and 9 in turn.
     */
    protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView cartListView, LinearLayout coperationLayout, Button deleteCartButton, TextView emptyText, Button goPayButton, LinearLayout selectAllLayout, ImageView selectImage, Toolbar toolbar, TextView toolbarRightButton, LinearLayout totalPriceLayout, TextView totalPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartListView = cartListView;
        this.coperationLayout = coperationLayout;
        this.deleteCartButton = deleteCartButton;
        this.emptyText = emptyText;
        this.goPayButton = goPayButton;
        this.selectAllLayout = selectAllLayout;
        this.selectImage = selectImage;
        this.toolbar = toolbar;
        this.toolbarRightButton = toolbarRightButton;
        this.totalPriceLayout = totalPriceLayout;
        this.totalPriceText = totalPriceText;
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Resolves the component from DataBindingUtil.getDefaultComponent(), which is null unless
        // the app has set one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // A non-null root with attachToParent false only supplies layout parameters. With true,
        // the inflated view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart, root, attachToParent, component);
    }

    /**
     * The view must be the root of an inflated fragment_cart. The layout id passed on lets a root
     * from another layout be rejected rather than cast.
     */
    public static FragmentCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the protected static ViewDataBinding.bind with the fragment_cart id. The cast holds
        // because that id selects FragmentCartBindingImpl.
        return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes are not resolved against one. The
        // caller attaches getRoot() itself.
        return (FragmentCartBinding)inflateInternal(inflater, R.layout.fragment_cart, (ViewGroup)null, false, component);
    }
}
