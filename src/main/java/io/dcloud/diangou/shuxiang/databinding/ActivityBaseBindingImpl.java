/*
 * Fills ActivityBaseBinding from a view tree and keeps a dirty flag for rebinding. The public
 * constructor calls mapBindings to collect seven slots: slot 0 for the root and slots 1 to 6 by
 * the ids in sViewsWithIds. The private constructor casts each slot to its field type and wraps
 * the three stubs in proxies. There are no variables or observed fields, so executeBindings only
 * clears the flag and forwards to the binding of any stub already inflated.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import io.dcloud.diangou.shuxiang.R;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; for example R.id.vs_empty maps to 6, so
     * bindings[6] becomes vsEmpty.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending; invalidateAll sets it to 1 and executeBindings clears it,
     * each under the object lock.
     */
    private long mDirtyFlags;

    public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order: vsEmpty is slot 6, vsErrorRefresh slot 4 and
        // vsLoading slot 5, as set by the id table below.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[3], (LinearLayout)bindings[0], (Toolbar)bindings[1], (TextView)bindings[2], new ViewStubProxy((ViewStub)bindings[6]), new ViewStubProxy((ViewStub)bindings[4]), new ViewStubProxy((ViewStub)bindings[5]));
        // This value is replaced at once by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.linearLayout.setTag((Object)null);
        // Registering this binding with each proxy ties a stub's layout binding, once inflated, to
        // this one.
        this.vsEmpty.setContainingBinding(this);
        this.vsErrorRefresh.setContainingBinding(this);
        this.vsLoading.setContainingBinding(this);
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // A stub that has not been inflated has no binding, so it is skipped.
        if (this.vsEmpty.getBinding() != null) {
            executeBindingsOn(this.vsEmpty.getBinding());
        }

        if (this.vsErrorRefresh.getBinding() != null) {
            executeBindingsOn(this.vsErrorRefresh.getBinding());
        }

        if (this.vsLoading.getBinding() != null) {
            executeBindingsOn(this.vsLoading.getBinding());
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

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id and keeps nothing.
        return variableSet;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_right_btn, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.vs_error_refresh, 4);
        sViewsWithIds.put(R.id.vs_loading, 5);
        sViewsWithIds.put(R.id.vs_empty, 6);
    }
}
