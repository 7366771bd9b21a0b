/*
 * Concrete binding for the profile-editing layout. It maps the thirteen views that have ids in one
 * pass, passes them to the parent in field order, and tracks rebinding with a dirty-flag long.
 * With no variables or observed fields, a rebind only clears that flag.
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

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each clickable row is registered just before its value TextView, for example ll_brief in
    // slot 6 and tv_brief in slot 7. Slot 0 stays free for the root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ll_change_avatar, 2);
    sViewsWithIds.put(R.id.iv_user_avatar, 3);
    sViewsWithIds.put(R.id.ll_edit_nickname, 4);
    sViewsWithIds.put(R.id.tv_nickname, 5);
    sViewsWithIds.put(R.id.ll_brief, 6);
    sViewsWithIds.put(R.id.tv_brief, 7);
    sViewsWithIds.put(R.id.ll_district, 8);
    sViewsWithIds.put(R.id.tv_district, 9);
    sViewsWithIds.put(R.id.ll_gender, 10);
    sViewsWithIds.put(R.id.tv_gender, 11);
    sViewsWithIds.put(R.id.ll_birthday, 12);
    sViewsWithIds.put(R.id.tv_birthday, 13);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View _root) {
    // 14 is the root plus the thirteen ids, which fill slots 1 through 13.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Slots are picked in the parent's order. For example, ivUserAvatar comes from 3, llBirthday
    // from 12 and tvNickname from 5.
    super(bindingComponent, _root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag so that setRootTag can attach this binding to _root.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag bit replaces the all-ones initial value, then a rebind is scheduled.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variableId is reported as set, and nothing is stored.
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
      // Only clears flags, because no view depends on an expression.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
