/*
 * Wraps an inflated activity_alipay_binding tree. mapBindings walks the tree once and fills a
 * twelve-slot array by view id, and the private constructor casts each slot to its type and passes
 * it to the superclass. The root ConstraintLayout is kept here. A dirty-flag word, read and
 * written under this object's lock, tells whether a rebind is pending. There are no variables, so
 * a rebind only clears it.
 */
package io.dcloud.diangou.shuxiang.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class ActivityAlipayBindingBindingImpl extends ActivityAlipayBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slots 1 to 11 follow this listing order, and slot 0 is the root, giving the 12 passed to
        // mapBindings below.
        viewIdMap.put(R.id.cl_alipay_account, 1);
        viewIdMap.put(R.id.text_account, 2);
        viewIdMap.put(R.id.et_account, 3);
        viewIdMap.put(R.id.cl_real_name, 4);
        viewIdMap.put(R.id.text_name, 5);
        viewIdMap.put(R.id.et_name, 6);
        viewIdMap.put(R.id.cl_certify, 7);
        viewIdMap.put(R.id.et_certify_code, 8);
        // The id guideline2 feeds the superclass field named guideline.
        viewIdMap.put(R.id.guideline2, 9);
        viewIdMap.put(R.id.btn_send_code, 10);
        viewIdMap.put(R.id.btn_binding, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAlipayBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent comp, @NonNull android.view.View view) {
        this(comp, view, ViewDataBinding.mapBindings(comp, view, 12, includedLayouts, viewIdMap));
    }
    private ActivityAlipayBindingBindingImpl(androidx.databinding.DataBindingComponent comp, android.view.View view, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order. For
        // example, btnBinding takes slot 11 and btnSendCode takes slot 10, and each cast must
        // match the view type at that id.
        super(comp, view, 0
            , (android.widget.Button) bindings[11]
            , (io.dcloud.diangou.shuxiang.widget.CountdownView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root, stored here because the superclass has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the tag first leaves the root carrying only the link that setRootTag records.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending, and requestRebind schedules executeBindings.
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
        // Nothing to copy into the views, so resetting the flags completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
