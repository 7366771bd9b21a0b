/*
 * Maps the nine views of an evaluation list item, plus its root, into an ItemEvaluateBinding.
 * mapBindings fills a ten-slot array from the view ids in sViewsWithIds, and the private
 * constructor casts each slot and hands it to the base class. Because nothing is bound, the dirty
 * flags only show whether executeBindings has run since the last invalidateAll.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for item_evaluate with no variables and no observed fields. It only holds the view
 * references; executeBindings clears the flags.
 */
public class ItemEvaluateBindingImpl extends ItemEvaluateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public ItemEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: index 0 is the root ConstraintLayout, indexes 1 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 0, (TextView)bindings[1], (LinearLayout)bindings[2], (BGANinePhotoLayout)bindings[3], (RecyclerView)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[7], (ImageView)bindings[8], (TextView)bindings[9]);
        // The value -1 marks all as dirty. invalidateAll, called last, replaces it with 1 and asks
        // the library to rebind.
        this.mDirtyFlags = -1L;
        // The base constructor takes no argument for slot 0, so the root ConstraintLayout is kept
        // here.
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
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
            // Any nonzero flag counts as pending, including the -1 set at construction.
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
        // No observable fields are registered, because 0 local fields were passed to super, so no
        // change ever triggers a rebind.
        return false;
    }

    static {
        // There are no included layouts, so mapBindings resolves only the ids listed below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the constructor. For example, npl_evaluate
        // at slot 3 becomes the BGANinePhotoLayout argument.
        sViewsWithIds.put(R.id.goods_spec_tv, 1);
        sViewsWithIds.put(R.id.ll_seller_replay, 2);
        sViewsWithIds.put(R.id.npl_evaluate, 3);
        sViewsWithIds.put(R.id.rv_evaluate_goods, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_evaluate_content, 6);
        sViewsWithIds.put(R.id.tv_seller_replay, 7);
        sViewsWithIds.put(R.id.user_avatar, 8);
        sViewsWithIds.put(R.id.user_name, 9);
    }
}
