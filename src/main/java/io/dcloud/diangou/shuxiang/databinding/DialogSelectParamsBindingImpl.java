/*
 * Builds the concrete binding for dialog_select_params, a layout with fourteen id-bearing views
 * under a root LinearLayout. The static block numbers those ids 1 to 14, mapBindings walks the
 * inflated tree to fill a fifteen-slot array by those numbers, and the constructor casts each slot
 * and hands it to DialogSelectParamsBinding. Nothing is observed, so mDirtyFlags is the only
 * mutable state. invalidateAll sets it and executeBindings clears it, both under the same lock.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for dialog_select_params with no variables and no observed fields. It only holds the view
 * references; executeBindings clears the flags.
 */
public class DialogSelectParamsBindingImpl extends DialogSelectParamsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public DialogSelectParamsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: index 0 is the root LinearLayout, indexes 1 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogSelectParamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 0, (Button)bindings[1], (Button)bindings[2], (ImageView)bindings[3], (Button)bindings[4], (ImageView)bindings[5], (ImageView)bindings[6], (LinearLayout)bindings[7], (ImageView)bindings[8], (RecyclerView)bindings[9], (TextView)bindings[10], (TextView)bindings[11], (TextView)bindings[12], (TextView)bindings[13], (TextView)bindings[14]);
        // This all-ones start is overwritten at once by invalidateAll below, so afterwards only
        // bit 0 is ever set.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // invalidateAll runs last, once every field is assigned. It leaves hasPendingBindings true
        // until a rebind pass reaches executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is taken under the lock that invalidateAll and executeBindings also hold,
            // so it sees their latest write.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed field never triggers a rebind. The base
        // constructor is given a local field count of 0, so there are no fields to watch.
        return false;
    }

    static {
        sIncludes = null;
        // Ids are numbered in alphabetical order, so here slot i is also the i-th base constructor
        // argument. For example, slot 9, rv_params, is the one cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_add_cart, 1);
        sViewsWithIds.put(R.id.btn_buy, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
        sViewsWithIds.put(R.id.iv_minus, 5);
        sViewsWithIds.put(R.id.iv_plus, 6);
        sViewsWithIds.put(R.id.ll_select_params, 7);
        sViewsWithIds.put(R.id.params_image, 8);
        sViewsWithIds.put(R.id.rv_params, 9);
        sViewsWithIds.put(R.id.text_title, 10);
        sViewsWithIds.put(R.id.tv_amount, 11);
        sViewsWithIds.put(R.id.tv_goods_describe, 12);
        sViewsWithIds.put(R.id.tv_goods_price, 13);
        sViewsWithIds.put(R.id.tv_goods_stock, 14);
    }
}
