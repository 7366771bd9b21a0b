/*
 * Builds the concrete binding for the all-store tab layout: one mapBindings pass walks the view
 * hierarchy and puts each id'd view into an array slot, and the private constructor casts those
 * slots into the parent's fields. The layout declares no variables and no observed fields, so none
 * of the overrides touch any view. The only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears. The constructor ends by calling invalidateAll, so a rebind is requested
 * as soon as the binding exists.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class IncludeAllStoreTabBindingImpl extends IncludeAllStoreTabBinding {

    /**
     * Null because the layout has no include tags whose nested bindings need wiring.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for
     * the root view, so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Example: the view with id iv_shop_search lands in bindings[1], which the private
        // constructor casts to ImageView and passes as ivShopSearch.
        sViewsWithIds.put(R.id.iv_shop_search, 1);
        sViewsWithIds.put(R.id.synthesize_tab_layout, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.composite_tv, 4);
        sViewsWithIds.put(R.id.news_layout, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.new_tv, 7);
        sViewsWithIds.put(R.id.sales_tab_layout, 8);
        sViewsWithIds.put(R.id.line3, 9);
        sViewsWithIds.put(R.id.sales_tv, 10);
        sViewsWithIds.put(R.id.price_layout, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.price_tv, 13);
        sViewsWithIds.put(R.id.sort_img, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public IncludeAllStoreTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 15 is the root slot plus fourteen mapped ids; the highest slot used, 14 for
        // sort_img, must fit inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IncludeAllStoreTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order:
        // compositeTv is first but comes from slot 4, and synthesizeTabLayout is last but comes
        // from slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (View) bindings[3]
            , (View) bindings[6]
            , (View) bindings[9]
            , (View) bindings[12]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[13]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[10]
            , (ImageView) bindings[14]
            , (FrameLayout) bindings[2]
            );
        // Slot 0 holds the root, a LinearLayout in this layout.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root after mapping, so the tag is free again.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks the binding dirty until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes to mDirtyFlags made under the same lock
        // on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned for
        // every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flag, which makes hasPendingBindings return false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
