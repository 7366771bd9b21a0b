/*
 * Turns an inflated dialog_select_image tree into a DialogSelectImageBinding: mapBindings places
 * the root ConstraintLayout in slot 0 and the six views with ids in the slots set by the static
 * table. The private constructor then casts them into the superclass fields. The constructor tags
 * the root and requests a first rebind. There are no variables or observed fields, so
 * executeBindings only resets mDirtyFlags, and hasPendingBindings reports whether that reset is
 * still due.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class DialogSelectImageBindingImpl extends DialogSelectImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title,1);
        sViewsWithIds.put(R.id.iv_close,2);
        sViewsWithIds.put(R.id.divider1,3);
        sViewsWithIds.put(R.id.take_photo,4);
        sViewsWithIds.put(R.id.divider2,5);
        sViewsWithIds.put(R.id.select_picture,6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogSelectImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: one for the root and one for each id in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSelectImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters. For example, selectPicture, the fourth
        // argument, reads bindings[6] because R.id.select_picture was stored under 6.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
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
            // Resetting to 0 makes hasPendingBindings false until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
}
