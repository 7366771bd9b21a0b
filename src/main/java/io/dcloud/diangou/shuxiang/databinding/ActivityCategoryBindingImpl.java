/*
 * Builds ActivityCategoryBinding from a view tree. mapBindings collects eight slots: slot 0 is the
 * root ConstraintLayout and slots 1 to 7 come from the ids in sViewsWithIds. The private
 * constructor casts the slots into fields. There are no variables or observed fields, so binding
 * work is only a dirty flag that invalidateAll sets to 1 and executeBindings clears.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.views.BaseTextBannerView;

public class ActivityCategoryBindingImpl extends ActivityCategoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public ActivityCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.btn_search maps to 4, so bindings[4] is cast to Button and becomes
        // searchButton; a view of another type under that id would fail this cast with
        // ClassCastException.
        super(bindingComponent, root, 0, (Button)bindings[4], (EditText)bindings[2], (RecyclerView)bindings[5], (RecyclerView)bindings[7], (BaseTextBannerView)bindings[3], (SmartRefreshLayout)bindings[6], (Toolbar)bindings[1]);
        // This value is replaced right away by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Stores this binding on the root so DataBindingUtil can look it up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules executeBindings for a later pass rather than running it here.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change is never reported as dirtying this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.search_banner, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.rv_category_left, 5);
        sViewsWithIds.put(R.id.srl_category, 6);
        sViewsWithIds.put(R.id.rv_category_right, 7);
    }
}
