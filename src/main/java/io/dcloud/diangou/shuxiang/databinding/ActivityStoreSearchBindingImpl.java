/*
 * Concrete binding for activity_store_search. The public constructor maps the inflated tree into a
 * seven-slot array through mapBindings and sViewsWithIds, and the private constructor casts those
 * slots into the parent's typed fields. With no variables or observed fields, mDirtyFlags is the
 * only mutable state: invalidateAll sets it to 1 and requests a rebind, executeBindings only
 * resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.widget.FlowLayout;

/**
 * Binding for activity_store_search with no variables and no observed fields.
 */
public class ActivityStoreSearchBindingImpl extends ActivityStoreSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityStoreSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: index 0 is the root, the others come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityStoreSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the parent's order, which takes slots 2, 1, 4, 3, 5, 6; for example,
        // slot 2 (btn_store_search) becomes btnStoreSearch.
        super(bindingComponent, root, 0, (TextView)bindings[2], (EditText)bindings[1], (FlowLayout)bindings[4], (LinearLayout)bindings[3], (RecyclerView)bindings[5], (TextView)bindings[6]);
        // -1 sets every bit as dirty, until invalidateAll narrows the flags to the single bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root's tag is cleared after mapping, before setRootTag stores this binding on root.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, so resetting the flags is all that completes a pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // With no observable fields, a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is reported as set and the value is dropped.
        return true;
    }

    static {
        // Maps each view id to its slot in the bindings array. The constructor's casts depend on
        // these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_store_search, 1);
        sViewsWithIds.put(R.id.btn_store_search, 2);
        sViewsWithIds.put(R.id.ll_store_keywords, 3);
        sViewsWithIds.put(R.id.fl_store_keywords, 4);
        sViewsWithIds.put(R.id.rv_store_search, 5);
        sViewsWithIds.put(R.id.tv_store_search_empty, 6);
    }
}
