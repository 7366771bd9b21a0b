/*
 * Wraps an inflated activity_apply_refund tree. One mapBindings pass fills a 21-slot array by view
 * id, and the private constructor casts each slot and passes it to the superclass in the order the
 * superclass needs. The root ConstraintLayout stays here. A lock-guarded dirty-flag word tracks
 * pending rebinds. With no variables or observable fields, a rebind only zeroes it.
 */
package io.dcloud.diangou.shuxiang.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class ActivityApplyRefundBindingImpl extends ActivityApplyRefundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slots 1 to 20 follow this listing, which runs through the layout top to bottom. Slot 0
        // is the root, so mapBindings below needs 21 slots.
        viewIdMap.put(R.id.cl_refund_goods, 1);
        viewIdMap.put(R.id.iv_apply_refund, 2);
        viewIdMap.put(R.id.tv_describe, 3);
        viewIdMap.put(R.id.cl_center, 4);
        viewIdMap.put(R.id.ll_goods_state, 5);
        // The id tv_goos_state feeds the superclass field tvGoodsState.
        viewIdMap.put(R.id.tv_goos_state, 6);
        viewIdMap.put(R.id.divider1, 7);
        viewIdMap.put(R.id.ll_refund_reason, 8);
        viewIdMap.put(R.id.tv_refund_reason, 9);
        viewIdMap.put(R.id.divider2, 10);
        viewIdMap.put(R.id.ll_refund_amount, 11);
        viewIdMap.put(R.id.tv_refund_amount, 12);
        viewIdMap.put(R.id.divider3, 13);
        viewIdMap.put(R.id.ll_refund_statement, 14);
        viewIdMap.put(R.id.et_refund_state, 15);
        viewIdMap.put(R.id.cl_bottom, 16);
        viewIdMap.put(R.id.text_upload, 17);
        // divider takes slot 18, after divider1 to divider3, yet it is the first divider argument
        // in the constructor call below.
        viewIdMap.put(R.id.divider, 18);
        viewIdMap.put(R.id.snpl_return, 19);
        viewIdMap.put(R.id.btn_submit, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityApplyRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent comp, @NonNull android.view.View view) {
        // The size of 21 must stay one more than the largest slot number above. A higher slot
        // would fall outside the array.
        this(comp, view, ViewDataBinding.mapBindings(comp, view, 21, includedLayouts, viewIdMap));
    }
    private ActivityApplyRefundBindingImpl(androidx.databinding.DataBindingComponent comp, android.view.View view, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, not slot numbers. For
        // example, btnSubmit is slot 20, clBottom is slot 16 and tvRefundReason is slot 9.
        super(comp, view, 0
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0, the root, has no superclass field and is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the tag first leaves only the binding link that setRootTag records on the root.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // runs.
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
        // Nothing is copied into views, so clearing the flags is the full rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
