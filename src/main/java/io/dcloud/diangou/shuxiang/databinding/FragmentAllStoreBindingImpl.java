package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for fragment_all_store with no variables and no observed fields. It only holds the view
 * references; executeBindings clears the flags and runs the included bindings.
 */
public class FragmentAllStoreBindingImpl extends FragmentAllStoreBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public FragmentAllStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: index 0 is the root ConstraintLayout, indexes 1 to 10 come from sViewsWithIds,
        // and the last is the included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentAllStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 1, (TextView)bindings[1], (ImageView)bindings[2], (ImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (ImageView)bindings[6], (ImageView)bindings[7], (ConstraintLayout)bindings[8], (TextView)bindings[9], (ViewPager)bindings[10], (IncludeAllStoreTabBinding)bindings[11]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the layout tag so the root is not bound a second time. setRootTag then records
        // this binding on root.
        this.mboundView0.setTag((Object)null);
        this.setContainedBinding(this.tabBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.tabBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.tabBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }

        this.tabBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tabBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the n-th included binding; a change of all its fields (id 0) marks
        // its flag so a rebind follows.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"include_all_store_tab"}, new int[] {11}, new int[] {R.layout.include_all_store_tab});
        // Maps each view id to its slot in the bindings array. The constructor's casts depend on
        // these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_attention_amount, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_flag_enterprise, 3);
        sViewsWithIds.put(R.id.hongbao_tv, 4);
        sViewsWithIds.put(R.id.toolbar_right_btn, 5);
        sViewsWithIds.put(R.id.share_img, 6);
        sViewsWithIds.put(R.id.iv_shop_bg, 7);
        sViewsWithIds.put(R.id.ll_shop_name, 8);
        sViewsWithIds.put(R.id.tv_shop_name, 9);
        sViewsWithIds.put(R.id.vp_shop, 10);
    }
}
