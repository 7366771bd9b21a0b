/*
 * Concrete binding that maps the store details layout into fourteen slots and hands them to the
 * base class. mapBindings walks the view tree once, putting the root ScrollView in slot 0 and each
 * view whose id is in sViewsWithIds at that slot. The private constructor then casts the slots in
 * the base constructor's parameter order. With no variables or observed fields, the dirty-flag
 * cycle only moves flags: invalidateAll sets one and asks for a rebind, and executeBindings clears
 * it.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for activity_store_details with no variables and no observed fields.
 */
public class ActivityStoreDetailsBindingImpl extends ActivityStoreDetailsBinding {
    /**
     * No included layouts, so every slot except the root comes from a view id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;

    public ActivityStoreDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 is the root, the others come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityStoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced example: slot 2 (iv_store_avatar) becomes ivStoreAvatar, slot 1 becomes
        // ivStoreBanner and slot 13 becomes llStoreImages, matching the alphabetical parameter
        // list.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[1], (LinearLayout)bindings[13], (TextView)bindings[11], (TextView)bindings[4], (TextView)bindings[10], (TextView)bindings[12], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[8], (TextView)bindings[3], (TextView)bindings[7], (TextView)bindings[9]);
        // All bits set until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ScrollView)bindings[0];
        // Clears the tag the layout put on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first binding pass.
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
            // True from construction until the first executeBindings.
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
        // Nothing is observed, so a field change never marks this binding dirty.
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
        // Slot 13 is the highest, which is why the array is created with 14 slots.
        sViewsWithIds.put(R.id.iv_store_banner, 1);
        sViewsWithIds.put(R.id.iv_store_avatar, 2);
        sViewsWithIds.put(R.id.tv_store_name, 3);
        sViewsWithIds.put(R.id.tv_store_auth, 4);
        sViewsWithIds.put(R.id.tv_store_follow_count, 5);
        sViewsWithIds.put(R.id.tv_store_follow, 6);
        sViewsWithIds.put(R.id.tv_store_sales, 7);
        sViewsWithIds.put(R.id.tv_store_introduction, 8);
        sViewsWithIds.put(R.id.tv_store_scope, 9);
        sViewsWithIds.put(R.id.tv_store_branding, 10);
        sViewsWithIds.put(R.id.tv_store_address, 11);
        sViewsWithIds.put(R.id.tv_store_create_time, 12);
        sViewsWithIds.put(R.id.ll_store_images, 13);
    }
}
