/*
 * Builds the concrete binding for the cart child item layout: one mapBindings pass puts thirteen
 * id'd views and the root into array slots, and the private constructor casts each slot into the
 * matching parent field. The layout declares no variables and no observed fields, so the overrides
 * only manage a dirty flag. invalidateAll sets it and requests a rebind, which the constructor
 * always triggers, and executeBindings clears it.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class ItemCartChildBindingImpl extends ItemCartChildBinding {

    /**
     * Null because no included layouts need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 belongs to the root, so the ids are numbered 1 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Example: the top_view view is stored in bindings[1] and becomes the topView field, the
        // tenth constructor argument.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.item_cart, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.iv_goods, 4);
        sViewsWithIds.put(R.id.goods_describe, 5);
        sViewsWithIds.put(R.id.tv_disabled, 6);
        sViewsWithIds.put(R.id.goods_params, 7);
        sViewsWithIds.put(R.id.goods_price, 8);
        sViewsWithIds.put(R.id.iv_minus, 9);
        sViewsWithIds.put(R.id.tv_buy_number, 10);
        sViewsWithIds.put(R.id.iv_plus, 11);
        sViewsWithIds.put(R.id.item_cart_divider, 12);
        sViewsWithIds.put(R.id.view_last, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemCartChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the root slot plus thirteen mapped ids, the last being view_last at slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCartChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so goodsDescribe from slot 5 comes
        // first and ivSelect from slot 3 comes ninth.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[12]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[3]
            , (View) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[13]
            );
        // The root here is a ConstraintLayout, separate from the itemCart ConstraintLayout at slot
        // 2.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root once mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag bit marks the binding dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used for every write to it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is ignored and true returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is clearing the dirty flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
