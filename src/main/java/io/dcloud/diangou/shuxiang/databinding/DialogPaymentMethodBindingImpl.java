/*
 * Builds a DialogPaymentMethodBinding from an inflated tree: mapBindings puts the root
 * ConstraintLayout in slot 0 and nine views with ids in slots 1 to 9. The private constructor then
 * casts them into the superclass fields. Afterwards the root's tag is cleared, the root is tagged
 * for this binding, and a first rebind is requested. With no variables or observed fields,
 * executeBindings has nothing to apply beyond resetting the dirty flags.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class DialogPaymentMethodBindingImpl extends DialogPaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_params,1);
        sViewsWithIds.put(R.id.iv_close,2);
        sViewsWithIds.put(R.id.divider,3);
        sViewsWithIds.put(R.id.tv_price,4);
        sViewsWithIds.put(R.id.cl_wechat,5);
        sViewsWithIds.put(R.id.iv_select_wechat,6);
        sViewsWithIds.put(R.id.cl_alipay,7);
        sViewsWithIds.put(R.id.iv_select_alipay,8);
        sViewsWithIds.put(R.id.btn_pay,9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for ten slots: index 0 for the root plus the nine ids listed in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, btnPay
        // comes first but reads bindings[9], the slot given to R.id.btn_pay.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returning false tells the base class that no observed field change needs a rebind. None
        // are registered, since the local field count passed up is 0.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
