/*
 * Binds the refund-details layout to typed view references. A static table assigns 26 view ids to
 * slots 1–26. The public constructor has the data binding library walk the inflated tree into a
 * 27-element array, with the root scroll view in slot 0. The private constructor casts each slot
 * and passes the views to ActivityRefundDetailsBinding in a fixed argument order. No variables or
 * observable fields are bound, so the rebind cycle only sets and clears one dirty bit.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

public class ActivityRefundDetailsBindingImpl extends ActivityRefundDetailsBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here and fills slots from the
     * id table alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so
     * numbering starts at 1. Every number must match an index cast in the private constructor,
     * e.g. btn_contact goes to slot 26 and becomes the first TextView argument.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.cl_top, 1);
        viewIdsMap.put(R.id.tv_refund_state, 2);
        viewIdsMap.put(R.id.tv_date, 3);
        viewIdsMap.put(R.id.tips, 4);
        viewIdsMap.put(R.id.cl_center, 5);
        viewIdsMap.put(R.id.ll_refund_total, 6);
        viewIdsMap.put(R.id.tv_refund_price, 7);
        viewIdsMap.put(R.id.divider1, 8);
        viewIdsMap.put(R.id.ll_refund_account, 9);
        viewIdsMap.put(R.id.tv_back_account, 10);
        viewIdsMap.put(R.id.tv_account_price, 11);
        viewIdsMap.put(R.id.divider2, 12);
        viewIdsMap.put(R.id.ll_freight_insurance, 13);
        viewIdsMap.put(R.id.tv_return_coin, 14);
        viewIdsMap.put(R.id.cl_bottom, 15);
        viewIdsMap.put(R.id.text_information, 16);
        viewIdsMap.put(R.id.rv_refund_goods, 17);
        viewIdsMap.put(R.id.text_reason, 18);
        viewIdsMap.put(R.id.tv_refund_reason, 19);
        viewIdsMap.put(R.id.text_application_time, 20);
        viewIdsMap.put(R.id.tv_application_time, 21);
        viewIdsMap.put(R.id.text_refund_amount, 22);
        viewIdsMap.put(R.id.tv_refund_amount, 23);
        viewIdsMap.put(R.id.text_refund_number, 24);
        viewIdsMap.put(R.id.tv_refund_number, 25);
        viewIdsMap.put(R.id.btn_contact, 26);
    }
    /**
     * Taken from slot 0; the cast requires the layout's root to be a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootScrollView;

    /**
     * Non-zero means a rebind is pending. It starts at -1, with every bit dirty, until the
     * constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;
    public ActivityRefundDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 is the root slot plus the highest mapped slot, 26; it must stay at least
        // one above every value in viewIdsMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewIdsMap));
    }
    private ActivityRefundDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, none here, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
            , (TextView) bindings[26]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[8]
            , (View) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            );
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root, so later
        // lookups from the view return this object.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called outside the lock; the library later runs executeBindings, which brings dirtyFlags
        // back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
