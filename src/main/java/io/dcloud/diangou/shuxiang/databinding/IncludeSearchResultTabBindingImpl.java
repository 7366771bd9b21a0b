/*
 * Builds the concrete binding for the search result tab layout by mapping six id'd views into
 * array slots in one pass over the hierarchy and casting them into the parent's fields. The layout
 * has no variables or observed fields, so the overrides only manage a dirty flag: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it. Construction always finishes with
 * invalidateAll.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class IncludeSearchResultTabBindingImpl extends IncludeSearchResultTabBinding {

    /**
     * Null because no included layouts need nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is left for the root view, so ids are numbered from 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Example: the composite_tv view is stored in bindings[1] and becomes the compositeTv
        // field.
        sViewsWithIds.put(R.id.composite_tv, 1);
        sViewsWithIds.put(R.id.new_tv, 2);
        sViewsWithIds.put(R.id.sales_tv, 3);
        sViewsWithIds.put(R.id.price_layout, 4);
        sViewsWithIds.put(R.id.price_tv, 5);
        sViewsWithIds.put(R.id.sort_img, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public IncludeSearchResultTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the root slot plus the six mapped ids, up to slot 6 for sort_img.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeSearchResultTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so salesTv takes slot 3 but is passed
        // fifth, after priceTv from slot 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            );
        // The root is a LinearLayout at slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag left on the root once mapping is done.
        this.rootLayout.setTag(null);
        // Links this binding to its root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the sole flag and marks the binding as needing a rebind.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled, not run inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, since no expressions bind to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
