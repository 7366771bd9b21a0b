/*
 * Turns an inflated activity_order_details tree into typed view fields and keeps a dirty flag for
 * the data binding framework. The public constructor has mapBindings walk the tree once into a
 * 15-slot array, and the private constructor casts each slot into the base class fields. The flag
 * starts all-set, invalidateAll narrows it to one bit, and only executeBindings clears it.
 * hasPendingBindings reads the flag under the same lock.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for activity_order_details with no variables: executeBindings has nothing to write into
 * the views.
 */
public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings fills slots only from the root and the id table
        // below.
        sIncludes = null;
        // Slot 0 is the root LinearLayout; the ids below take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run densely from 1 to 14. Adding an id means raising the slot count passed
        // to mapBindings and adding a matching cast in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_order_info, 2);
        sViewsWithIds.put(R.id.rv_order_details, 3);
        sViewsWithIds.put(R.id.ll_pay_cancel, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_pay, 6);
        sViewsWithIds.put(R.id.ll_remind, 7);
        sViewsWithIds.put(R.id.btn_delivery_refund, 8);
        sViewsWithIds.put(R.id.btn_remind, 9);
        sViewsWithIds.put(R.id.ll_check_confirm, 10);
        sViewsWithIds.put(R.id.btn_check_logistic, 11);
        sViewsWithIds.put(R.id.btn_confirm_receive, 12);
        sViewsWithIds.put(R.id.btn_evaluate, 13);
        sViewsWithIds.put(R.id.btn_delete, 14);
    }

    /**
     * The root has no id, so it is reached through slot 0 and kept privately rather than as a
     * public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root and one per entry of sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order; each index is the slot given
        // to that view above.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root; setRootTag then stores this binding on the root view so bind
        // can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, even though executeBindings only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; 0x1L is the single bit this layout uses, and it
            // replaces the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction the flag is 0x1, so this returns true until a rebind runs
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is reported as set and the value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to write into the views; clearing the flag is all
            // the work.
            mDirtyFlags = 0;
        }
    }
}
