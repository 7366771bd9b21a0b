/*
 * Builds ActivityCashBinding from a view tree and keeps its included toolbar binding in step.
 * mapBindings fills twenty slots: slot 0 is the root ConstraintLayout, slot 1 is the
 * toolbar_layout include described in sIncludes, and slots 2 to 19 come from the ids in
 * sViewsWithIds. The toolbar binding is the single observed field, index 0. Its changes set flag
 * value 1 and invalidateAll sets value 2. executeBindings clears the flags and runs the toolbar's
 * pending bindings, and hasPendingBindings and setLifecycleOwner also pass through to the toolbar.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.dcloud.diangou.shuxiang.R;

public class ActivityCashBindingImpl extends ActivityCashBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Value 1 marks a change reported by the toolbar binding; value 2 is set by invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityCashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, indices 0 to 19: the root, the include and eighteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count for the toolbar binding; for example btnCash is
        // slot 19 because R.id.btn_cash maps to 19.
        super(bindingComponent, root, 1, (ImageView)bindings[6], (TextView)bindings[5], (TextView)bindings[4], (Button)bindings[19], (RelativeLayout)bindings[14], (TextView)bindings[15], (TextView)bindings[7], (TextView)bindings[13], (View)bindings[17], (EditText)bindings[16], (ToolbarLayoutBinding)bindings[1], (ImageView)bindings[3], (ImageView)bindings[9], (LinearLayout)bindings[2], (LinearLayout)bindings[8], (TextView)bindings[18], (ImageView)bindings[12], (TextView)bindings[11], (TextView)bindings[10]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // Runs without checking the flags, so the toolbar's pending bindings are executed on every
        // pass.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if this binding is dirty or the toolbar still has work; the trailing false does
        // not change the result.
        return this.toolbarLayout.hasPendingBindings() || false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidates the toolbar too, so both bindings refresh on the next pass.
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; any other id returns false and nothing is marked
        // dirty.
        switch (localFieldId) {
            case 0:
                return this.onChangeInclude((ToolbarLayoutBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(ToolbarLayoutBinding object, int fieldId) {
        // Only field id 0 counts: flag value 1 is ORed in, keeping a value 2 already set, and
        // returning true makes the caller request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner, so lifecycle-aware values inside it
        // follow this screen.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Inside slot 0, the include named toolbar_layout goes to slot 1 and is built from
        // R.layout.toolbar_layout.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_aliPay, 2);
        sViewsWithIds.put(R.id.iv_alipay, 3);
        sViewsWithIds.put(R.id.alipay_no_binding, 4);
        sViewsWithIds.put(R.id.alipay_go_binding, 5);
        sViewsWithIds.put(R.id.alipay_arrow, 6);
        sViewsWithIds.put(R.id.cash_to_alipay, 7);
        sViewsWithIds.put(R.id.ll_wechatPay, 8);
        sViewsWithIds.put(R.id.iv_wechat_pay, 9);
        sViewsWithIds.put(R.id.wechat_no_binding, 10);
        sViewsWithIds.put(R.id.wechat_go_binding, 11);
        sViewsWithIds.put(R.id.wechat_arrow, 12);
        sViewsWithIds.put(R.id.cash_to_wechat, 13);
        sViewsWithIds.put(R.id.cash, 14);
        sViewsWithIds.put(R.id.cash_text, 15);
        sViewsWithIds.put(R.id.et_cash_balance, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.tv_amount_received, 18);
        sViewsWithIds.put(R.id.btn_cash, 19);
    }
}
