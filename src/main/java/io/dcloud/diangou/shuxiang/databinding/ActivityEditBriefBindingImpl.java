/*
 * Concrete binding for the brief-editing layout. It finds the four views with ids in one pass over
 * the root, passes them to the parent by position, and keeps rebinding state in a dirty-flag long.
 * Because it has no variables or observed fields, the binding cycle only sets and clears that
 * flag.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class ActivityEditBriefBindingImpl extends ActivityEditBriefBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The ids toolbar, right_btn, et_brief and tv_count fill slots 1 to 4, and slot 0 holds the
    // root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.right_btn, 2);
    sViewsWithIds.put(R.id.et_brief, 3);
    sViewsWithIds.put(R.id.tv_count, 4);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityEditBriefBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View _root) {
    // 5 is the root plus the four registered ids.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityEditBriefBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Slots are taken in the parent's order: etBrief from 3, rightBtn from 2, toolbar from 1 and
    // tvCount from 4.
    super(bindingComponent, _root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's existing tag before setRootTag ties this binding to _root.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with one bit, then schedules a rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings sets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variableId without storing it.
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
      // Nothing else runs here, because no views depend on expressions.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
