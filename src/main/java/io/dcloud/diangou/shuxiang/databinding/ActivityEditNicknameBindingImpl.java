/*
 * Concrete binding for the nickname-editing layout. It resolves the four views with ids in one
 * mapBindings pass and hands them to the parent by position. A single dirty-flag long drives the
 * rebind cycle, and because there are no variables or observed fields that cycle only sets and
 * clears the flag.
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

public class ActivityEditNicknameBindingImpl extends ActivityEditNicknameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // toolbar, right_btn, et_nickname and iv_close take slots 1 to 4, and the root is slot 0.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.right_btn, 2);
    sViewsWithIds.put(R.id.et_nickname, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityEditNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View _root) {
    // 5 equals the root plus the four ids above.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityEditNicknameBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Reordered for the parent: etNickname from slot 3, ivClose from 4, rightBtn from 2 and
    // toolbar from 1.
    super(bindingComponent, _root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag links this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit replaces the all-ones start value, and requestRebind schedules the pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any variableId and keeps nothing.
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
      // Clearing the flags is the whole pass, because no view is bound to an expression.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
