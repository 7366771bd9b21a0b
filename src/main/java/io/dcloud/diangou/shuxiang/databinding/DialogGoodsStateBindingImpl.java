/*
 * Looks up six child views that have ids, plus the root ConstraintLayout, in an inflated view tree
 * and hands them to the DialogGoodsStateBinding constructor. The static id table fixes which slot
 * of the bindings array each view lands in. The constructor then clears the root's tag, tags the
 * root for this binding and schedules a first rebind. No variables or observed fields are bound,
 * so a rebind only clears the dirty flag, and hasPendingBindings reports whether that clear is
 * still pending.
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
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class DialogGoodsStateBindingImpl extends DialogGoodsStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, which is why seven slots are requested for six ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title,1);
        sViewsWithIds.put(R.id.btn_close,2);
        sViewsWithIds.put(R.id.divider1,3);
        sViewsWithIds.put(R.id.ll_unreceiver,4);
        sViewsWithIds.put(R.id.divider2,5);
        sViewsWithIds.put(R.id.ll_receiver,6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set so hasPendingBindings is true from the start; invalidateAll then
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogGoodsStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogGoodsStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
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
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
