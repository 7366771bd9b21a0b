/*
 * Abstract typed handle to the four shortcut rows of mine_base_cell. Callers get an instance from
 * the inflate or bind factories, and each public overload calls a deprecated variant with the
 * default binding component. MineBaseCellBindingImpl maps the views by id into slots and passes
 * them to the protected constructor. The constructor parameters are in alphabetical order, so the
 * slots come in reverse.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Typed handle to mine_base_cell, the row of four shortcuts (orders, coupons, favourites,
 * followed stores) included in fragment_mine.
 */
public abstract class MineBaseCellBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llAttention;
    @NonNull
    public final LinearLayout llCollection;
    @NonNull
    public final LinearLayout llDiscount;
    @NonNull
    public final LinearLayout llOrder;

    /**
     * Order here is alphabetical: llAttention takes slot 4 and llOrder takes slot 1 in
     * MineBaseCellBindingImpl. Reordering these parameters without changing that class's casts
     * would bind the wrong rows.
     */
    protected MineBaseCellBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAttention, LinearLayout llCollection, LinearLayout llDiscount, LinearLayout llOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAttention = llAttention;
        this.llCollection = llCollection;
        this.llDiscount = llDiscount;
        this.llOrder = llOrder;
    }

    @NonNull
    public static MineBaseCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineBaseCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // All inflate overloads with a parent end here; with attachToParent false the view takes
        // layout params from root but is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_base_cell, root, attachToParent, component);
    }

    public static MineBaseCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineBaseCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets a view from another layout be rejected by the base bind rather than
        // being cast to this type.
        return (MineBaseCellBinding)bind(component, view, R.layout.mine_base_cell);
    }

    @NonNull
    public static MineBaseCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation, so the layout params of the root element in the XML are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineBaseCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag leave the view detached until the caller adds it.
        return (MineBaseCellBinding)inflateInternal(inflater, R.layout.mine_base_cell, (ViewGroup)null, false, component);
    }
}
