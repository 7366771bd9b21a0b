/*
 * Implements FragmentWalletBinding, which has no expressions of its own but one included toolbar
 * binding. The constructor maps a 16-slot array: the includes table puts a ToolbarLayoutBinding in
 * slot 1 and viewsWithIds places the other views in slots 2 to 15. It then passes them to the
 * parent with one observed local field. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each reach the toolbar binding too. A whole-field change on the include sets
 * dirty bit 0x1, and invalidateAll sets 0x2.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class FragmentWalletBindingImpl extends FragmentWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Size 16 matches the bindings array. setIncludes(0, ...) declares that the view in slot
        // 0, the root LinearLayout, contains one include tagged toolbar_layout, inflated from
        // R.layout.toolbar_layout, whose binding goes to slot 1.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {1}, new int[] {R.layout.toolbar_layout});
        viewsWithIds = new SparseIntArray();
        // Slots start at 2 because 0 is the root and 1 is the include.
        viewsWithIds.put(R.id.fake_status_bar, 2);
        viewsWithIds.put(R.id.login_bt, 3);
        viewsWithIds.put(R.id.text_coin, 4);
        viewsWithIds.put(R.id.guide_img, 5);
        viewsWithIds.put(R.id.coin_balance, 6);
        viewsWithIds.put(R.id.convert_cash, 7);
        viewsWithIds.put(R.id.income_ll, 8);
        viewsWithIds.put(R.id.text_income, 9);
        viewsWithIds.put(R.id.today_income, 10);
        viewsWithIds.put(R.id.ll_fund_record, 11);
        viewsWithIds.put(R.id.received_coin, 12);
        viewsWithIds.put(R.id.ll_cash_record, 13);
        viewsWithIds.put(R.id.adv_recyclerView, 14);
        viewsWithIds.put(R.id.recyclerView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar binding, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (io.dcloud.diangou.shuxiang.databinding.ToolbarLayoutBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2. The toolbar binding's own state is reset by the call below instead of
            // through bit 0x1.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in the child alone, for example after its own invalidation, so both
        // are checked.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((io.dcloud.diangou.shuxiang.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 returns false and leaves the flags untouched, so only a
     * whole-binding change marks 0x1 and requests a rebind.
     */
    private boolean onChangeInclude(io.dcloud.diangou.shuxiang.databinding.ToolbarLayoutBinding Include, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the child observes with the same lifecycle as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after clearing this binding's flags. Because
        // setContainedBinding routes the child's rebind requests here, this is where they take
        // effect.
        executeBindingsOn(toolbarBinding);
    }

    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
