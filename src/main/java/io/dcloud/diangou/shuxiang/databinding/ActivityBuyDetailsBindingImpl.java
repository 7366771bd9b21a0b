/*
 * Builds ActivityBuyDetailsBinding from a view tree. mapBindings collects seven slots: slot 0 is
 * the root LinearLayout and slots 1 to 6 come from the ids in sViewsWithIds. The private
 * constructor casts the slots into fields. There are no variables or observed fields, so binding
 * work reduces to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

public class ActivityBuyDetailsBindingImpl extends ActivityBuyDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, kept only here because the base class has no field for it.
     */
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ActivityBuyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBuyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example btnPay is slot 6 because R.id.btn_pay maps to 6 in the static block.
        super(bindingComponent, root, 0, (TextView)bindings[6], (ConstraintLayout)bindings[3], (TextView)bindings[2], (RecyclerView)bindings[1], (TextView)bindings[4], (TextView)bindings[5]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the plain tag on the root; setRootTag then stores this binding on it for
        // DataBindingUtil lookups.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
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
            // True from invalidateAll until executeBindings next runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_buy_details, 1);
        sViewsWithIds.put(R.id.no_delivery_tv, 2);
        sViewsWithIds.put(R.id.cl_bottom, 3);
        sViewsWithIds.put(R.id.text_total, 4);
        sViewsWithIds.put(R.id.tv_total_price, 5);
        sViewsWithIds.put(R.id.btn_pay, 6);
    }
}
