package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

/**
 * Binding for activity_order_comfirm with no variables: binding only clears the dirty flags.
 */
public class ActivityOrderComfirmBindingImpl extends ActivityOrderComfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root. The
        // constructor's casts depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.expandable_list, 5);
        sViewsWithIds.put(R.id.first_row_layout, 6);
        sViewsWithIds.put(R.id.label_text1, 7);
        sViewsWithIds.put(R.id.second_row_layout, 8);
        sViewsWithIds.put(R.id.label_text2, 9);
        sViewsWithIds.put(R.id.third_row_layout, 10);
        sViewsWithIds.put(R.id.label_text3, 11);
        sViewsWithIds.put(R.id.fourth_row_layout, 12);
        sViewsWithIds.put(R.id.label_text4, 13);
        sViewsWithIds.put(R.id.fifth_row_layout, 14);
        sViewsWithIds.put(R.id.label_text5, 15);
        sViewsWithIds.put(R.id.label_text6, 16);
        sViewsWithIds.put(R.id.label_text7, 17);
        sViewsWithIds.put(R.id.confirm_button, 18);
    }

    @NonNull
    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public ActivityOrderComfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus one for each view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityOrderComfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[18]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ExpandableListView) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Records this binding on the root so the view is not bound a second time.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables; every id is reported as set and the value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
