/*
 * Concrete binding for the return-and-refund layout. A static table assigns twenty view ids to
 * slots 1–20, and the public constructor has mapBindings fill a 21-slot array from the inflated
 * tree. The private constructor casts each slot to its widget type and passes them to
 * ActivityReturnRefundBinding, keeping slot 0 for the root ConstraintLayout. No variables are
 * declared, so rebinding only toggles one dirty bit between invalidateAll and executeBindings.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import io.dcloud.diangou.shuxiang.R;

public class ActivityReturnRefundBindingImpl extends ActivityReturnRefundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.cl_refund_goods, 1);
        viewIdsMap.put(R.id.iv_apply_refund, 2);
        viewIdsMap.put(R.id.tv_describe, 3);
        viewIdsMap.put(R.id.cl_center, 4);
        viewIdsMap.put(R.id.ll_refund_reason, 5);
        viewIdsMap.put(R.id.tv_refund_reason, 6);
        viewIdsMap.put(R.id.divider1, 7);
        viewIdsMap.put(R.id.ll_refund_amount, 8);
        viewIdsMap.put(R.id.tv_refund_amount, 9);
        viewIdsMap.put(R.id.divider2, 10);
        viewIdsMap.put(R.id.ll_refund_mode, 11);
        viewIdsMap.put(R.id.tv_refund_mode, 12);
        viewIdsMap.put(R.id.divider3, 13);
        viewIdsMap.put(R.id.ll_refund_statement, 14);
        viewIdsMap.put(R.id.et_refund_state, 15);
        viewIdsMap.put(R.id.cl_bottom, 16);
        viewIdsMap.put(R.id.text_upload, 17);
        viewIdsMap.put(R.id.divider, 18);
        viewIdsMap.put(R.id.snpl_return_refund, 19);
        viewIdsMap.put(R.id.btn_submit, 20);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Non-zero while a rebind is pending. The initial -1 is replaced by 0x1 in invalidateAll and
     * cleared to 0 by executeBindings.
     */
    private long dirtyFlags = -1L;
    public ActivityReturnRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is root slot 0 plus the highest mapped slot, 20; adding an id with a higher slot
        // requires raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIdsMap));
    }
    private ActivityReturnRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[20]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[18]
            , (View) bindings[7]
            , (View) bindings[10]
            , (View) bindings[13]
            , (EditText) bindings[15]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[14]
            , (BGASortableNinePhotoLayout) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            );
        // Slot 0 always holds the root passed to mapBindings; the cast requires
        // activity_return_refund's root to be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Runs after the plain tag is cleared, so view-based lookups find this binding;
        // invalidateAll follows so the first pass is scheduled only once all fields exist.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one in invalidateAll and executeBindings, so a flag written on
        // another thread is seen whole.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
