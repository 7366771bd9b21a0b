/*
 * Concrete binding for the edit-address layout. It locates every view that has an id in a single
 * pass, hands those views to the abstract parent in the parent's field order, and tracks rebinding
 * state in one long of dirty flags. The binding holds no variables and observes no fields.
 * Invalidating it therefore only sets a flag and schedules a rebind, and executeBindings clears
 * that flag without touching any view.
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

public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. sViewsWithIds maps each view id to a slot in the bindings
    // array, and slot 0 is kept for the root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_receive, 1);
    sViewsWithIds.put(R.id.et_receive, 2);
    sViewsWithIds.put(R.id.cl_phone_number, 3);
    sViewsWithIds.put(R.id.et_phone_number, 4);
    sViewsWithIds.put(R.id.cl_district, 5);
    sViewsWithIds.put(R.id.text_district, 6);
    sViewsWithIds.put(R.id.tv_district, 7);
    sViewsWithIds.put(R.id.cl_detail_address, 8);
    sViewsWithIds.put(R.id.text_details_address, 9);
    sViewsWithIds.put(R.id.et_detail_address, 10);
    sViewsWithIds.put(R.id.cl_set_default, 11);
    sViewsWithIds.put(R.id.iv_select, 12);
    sViewsWithIds.put(R.id.btn_delete, 13);
    sViewsWithIds.put(R.id.btn_save, 14);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityEditAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View _root) {
    // The array size of 15 is the root in slot 0 plus the fourteen ids registered above, which
    // fill slots 1 through 14.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityEditAddressBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Array slots are reordered to match the parent's parameter order. For example, btnDelete
    // comes from slot 13 and btnSave from slot 14, as registered in the static block. The 0 means
    // no observable local fields.
    super(bindingComponent, _root, 0
        , (android.widget.TextView) bindings[13]
        , (android.widget.Button) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's own tag, then setRootTag links this binding to _root so it can be looked
    // up from that view.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Marks the binding dirty so that a first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writing the single bit replaces the all-ones initial value, and requestRebind then
        // schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial all-ones value, until
      // executeBindings resets the flags to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId and keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, because there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
