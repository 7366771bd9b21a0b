/*
 * Implements FragmentStoreHomeBinding for a layout with no expressions. The constructor asks
 * mapBindings for a 16-slot array: slot 0 is the root ConstraintLayout and slots 1 to 15 are the
 * views listed in viewsWithIds. It casts each slot to its view type and passes them to the parent
 * in the parent's parameter order. After tagging the root it calls invalidateAll, whose single
 * dirty bit executeBindings simply clears. As a result, hasPendingBindings reports true until the
 * first rebind and false afterwards.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class FragmentStoreHomeBindingImpl extends FragmentStoreHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to a slot index. For example, tv_shop_name goes to slot 4 and is cast to
        // TextView for shopNameText. Adding a view needs a new slot here, a larger size in
        // mapBindings, and a matching argument in the constructor below.
        viewsWithIds.put(R.id.iv_shop_bg, 1);
        viewsWithIds.put(R.id.ll_shop_name, 2);
        viewsWithIds.put(R.id.iv_back, 3);
        viewsWithIds.put(R.id.tv_shop_name, 4);
        viewsWithIds.put(R.id.arrow_img, 5);
        viewsWithIds.put(R.id.hongbao_tv, 6);
        viewsWithIds.put(R.id.toolbar_right_btn, 7);
        viewsWithIds.put(R.id.share_img, 8);
        viewsWithIds.put(R.id.follow_ll, 9);
        viewsWithIds.put(R.id.iv_flag_enterprise, 10);
        viewsWithIds.put(R.id.tv_attention_amount, 11);
        viewsWithIds.put(R.id.tab_ll, 12);
        viewsWithIds.put(R.id.iv_shop_search, 13);
        viewsWithIds.put(R.id.tab_shop, 14);
        viewsWithIds.put(R.id.vp_shop, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentStoreHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private FragmentStoreHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (com.google.android.material.tabs.TabLayout) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[15]
        );
        // Slot 0 is the layout's root. It is kept here because the parent exposes no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1 is the only flag this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, because executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
