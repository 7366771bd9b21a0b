/*
 * Concrete binding for the search layout. It maps eight view ids to slots 1–8 and has mapBindings
 * fill a nine-slot array whose slot 0 is the root ConstraintLayout. The slots are cast and handed
 * to ActivitySearchBinding. No variables or observable fields are bound, so rebinding amounts to
 * invalidateAll setting one dirty bit and executeBindings clearing it.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.widget.FlowLayout;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.toolbar, 1);
        viewIdsMap.put(R.id.et_search, 2);
        viewIdsMap.put(R.id.btn_search, 3);
        viewIdsMap.put(R.id.scroll_view, 4);
        viewIdsMap.put(R.id.fl_hot, 5);
        viewIdsMap.put(R.id.rl_history, 6);
        viewIdsMap.put(R.id.iv_close, 7);
        viewIdsMap.put(R.id.fl_history, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as dirty from creation; invalidateAll then sets exactly
     * 0x1.
     */
    private long dirtyFlags = -1L;
    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root at 0 plus ids at 1 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdsMap));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (EditText) bindings[2]
            , (FlowLayout) bindings[8]
            , (FlowLayout) bindings[5]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (ScrollView) bindings[4]
            , (Toolbar) bindings[1]
            );
        // The cast requires activity_search's root view to be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the scheduled pass runs on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that guards its writes, since a long is not
        // guaranteed to be read atomically without it.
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
