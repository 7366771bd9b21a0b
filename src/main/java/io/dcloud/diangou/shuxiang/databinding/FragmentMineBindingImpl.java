/*
 * Binds fragment_mine's views to the base fields and keeps the included mine_base_cell binding in
 * step with this one. The constructor has mapBindings fill a 34-slot array: slot 0 is the root
 * CoordinatorLayout, slot 1 the LinearLayout holding the include, slot 2 the include and slots 3
 * to 33 the id-mapped views. The slots are handed to the base constructor before invalidateAll
 * schedules a first pass. invalidateAll, onChangeIncludeTop, hasPendingBindings and
 * executeBindings share mDirtyFlags under synchronized(this). This layout has no expressions of
 * its own, so executeBindings only clears the flags and runs the include's bindings.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.marqueeview.MarqueeView;

import io.dcloud.diangou.shuxiang.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Registers one include inside slot 1, the LinearLayout, and puts the mine_base_cell
        // binding in slot 2. 34 is the total slot count: 3 fixed slots plus 31 id mappings.
        sIncludes = new IncludedLayouts(34);
        sIncludes.setIncludes(1, new String[]{"mine_base_cell"}, new int[]{2}, new int[]{R.layout.mine_base_cell});
        // Each id maps to a fixed slot. For example, R.id.user_avatar goes to slot 4, and the
        // constructor casts that slot to ImageView as the last base argument, userAvatar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.tv_dianCoinReceive, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_right_btn, 7);
        sViewsWithIds.put(R.id.ll_my_order, 8);
        sViewsWithIds.put(R.id.ll_pending_pay, 9);
        sViewsWithIds.put(R.id.iv_pending_pay, 10);
        sViewsWithIds.put(R.id.tv_pending_pay_number, 11);
        sViewsWithIds.put(R.id.ll_wait_deliver, 12);
        sViewsWithIds.put(R.id.iv_wait_deliver, 13);
        sViewsWithIds.put(R.id.tv_wait_deliver_number, 14);
        sViewsWithIds.put(R.id.ll_wait_receive, 15);
        sViewsWithIds.put(R.id.iv_wait_receive, 16);
        sViewsWithIds.put(R.id.tv_wait_receive_number, 17);
        sViewsWithIds.put(R.id.ll_wait_evaluate, 18);
        sViewsWithIds.put(R.id.iv_wait_evaluate, 19);
        sViewsWithIds.put(R.id.tv_wait_evaluate_number, 20);
        sViewsWithIds.put(R.id.mv_mine, 21);
        sViewsWithIds.put(R.id.ll_history, 22);
        sViewsWithIds.put(R.id.ll_after_sales, 23);
        sViewsWithIds.put(R.id.after_img, 24);
        sViewsWithIds.put(R.id.after_msg_num_tv, 25);
        sViewsWithIds.put(R.id.ll_all_evaluate, 26);
        sViewsWithIds.put(R.id.ll_contact_server, 27);
        sViewsWithIds.put(R.id.ll_address_manager, 28);
        sViewsWithIds.put(R.id.ll_complain, 29);
        sViewsWithIds.put(R.id.ll_common_question, 30);
        sViewsWithIds.put(R.id.ll_settled_in, 31);
        sViewsWithIds.put(R.id.srl_mine, 32);
        sViewsWithIds.put(R.id.rv_mine, 33);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of length 34. The size must match the
        // highest slot number plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // the first argument is slot 24 (afterImg) and the fourth is slot 2 (the include). The
        // leading 1 reserves localFieldId 0 for the include.
        super(bindingComponent, root, 1
            , (ImageView) bindings[24]
            , (TextView) bindings[25]
            , (CollapsingToolbarLayout) bindings[3]
            , (MineBaseCellBinding) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[19]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[28]
            , (ConstraintLayout) bindings[23]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[31]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[15]
            , (MarqueeView) bindings[21]
            , (RecyclerView) bindings[33]
            , (SmartRefreshLayout) bindings[32]
            , (Toolbar) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings read to put the CoordinatorLayout in slot 0.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag that placed the LinearLayout in slot 1. setRootTag then records this
        // binding on root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, which binds
        // the include too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: afterwards only flag 1 (0x2) is set, whatever was set
                // before.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its views are refreshed in the same pass.
        mineBaseCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means work is pending. The include is consulted only when this
            // binding's flags are 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mineBaseCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId 0 is the single slot reserved by the constructor's count of 1. Every
            // other id returns false.
            case 0 :
                return onChangeIncludeTop((MineBaseCellBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(MineBaseCellBinding IncludeTop, int fieldId) {
        switch (fieldId) {
            // 0 means every property of the included binding changed
            case 0: {
                synchronized(this) {
                        // Example: with flags at 0 after a pass, fieldId 0 ORs in 0x1, leaving
                        // 0x1. Returning true asks for a rebind, and hasPendingBindings reports
                        // true.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without keeping either.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner on, so the include uses the same lifecycle as this binding.
        this.mineBaseCell.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change raised while the include executes sets a new flag
            // rather than being erased afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mineBaseCell);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mineBaseCell
        flag 1 (0x2L): null
    flag mapping end*/
}
