package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for activity_evaluate_details with no variables and no observed fields. It only holds the
 * view references; executeBindings clears the flags.
 */
public class ActivityEvaluateDetailsBindingImpl extends ActivityEvaluateDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public ActivityEvaluateDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: index 0 is the root ConstraintLayout, indexes 1 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityEvaluateDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (RecyclerView)bindings[5], (TextView)bindings[6]);
        this.mDirtyFlags = -1L;
        // Clears the layout tag so the root is not bound a second time. setRootTag then records
        // this binding on root.
        this.rootLayout.setTag((Object)null);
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The constructor's casts depend on
        // these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flag_all_evaluate, 1);
        sViewsWithIds.put(R.id.flag_bad_evaluate, 2);
        sViewsWithIds.put(R.id.flag_good_evaluate, 3);
        sViewsWithIds.put(R.id.flag_middle_evaluate, 4);
        sViewsWithIds.put(R.id.rv_evaluate, 5);
        sViewsWithIds.put(R.id.tv_evaluate, 6);
    }
}
