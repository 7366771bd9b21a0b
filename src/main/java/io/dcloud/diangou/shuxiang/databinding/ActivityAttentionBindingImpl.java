/*
 * Wraps an inflated activity_attention tree whose root is a SmartRefreshLayout. The root is stored
 * through the superclass field, not a separate field here. mapBindings fills a two-slot array, the
 * constructor passes both slots to the superclass, and a lock-guarded dirty-flag word records
 * pending rebinds. Rebinding only clears that word.
 */
package io.dcloud.diangou.shuxiang.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class ActivityAttentionBindingImpl extends ActivityAttentionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slot 1 is rv_attention and slot 0 is the root, so mapBindings below uses 2 slots.
        viewIdMap.put(R.id.rv_attention, 1);
    }

    public ActivityAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent comp, @NonNull android.view.View view) {
        this(comp, view, ViewDataBinding.mapBindings(comp, view, 2, includedLayouts, viewIdMap));
    }
    private ActivityAttentionBindingImpl(androidx.databinding.DataBindingComponent comp, android.view.View view, Object[] bindings) {
        super(comp, view, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The superclass field already holds the root from slot 0, so its tag is cleared through
        // that field before setRootTag links this binding to the view.
        this.smartRefreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending, and requestRebind schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
