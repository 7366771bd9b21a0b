/*
 * Builds the certification binding over a ConstraintLayout root with no includes or bound
 * variables. The id table gives slots 1 to 13 to the views in layout order, and mapBindings fills
 * a 14-slot array from it. The private constructor then reorders those slots into the alphabetical
 * parameter list of the superclass. A single dirty bit tracks whether a rebind is pending.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.R;

public class ActivityNameCertificationBindingImpl extends ActivityNameCertificationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is left for the root, so 13 ids plus the root give the array size of 14 used below.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.cl_name_id, 2);
    sViewsWithIds.put(R.id.ll_real_name, 3);
    sViewsWithIds.put(R.id.et_real_name, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.et_id_card_number, 6);
    sViewsWithIds.put(R.id.cl_upload, 7);
    sViewsWithIds.put(R.id.tv_upload, 8);
    // Slot 9 holds the front image and slot 10 the back image. The constructor passes 10 before 9
    // because ivIdCardBack comes first in the parameter list.
    sViewsWithIds.put(R.id.iv_id_cart_front, 9);
    sViewsWithIds.put(R.id.iv_id_cart_back, 10);
    sViewsWithIds.put(R.id.tv_take_upload, 11);
    sViewsWithIds.put(R.id.iv_id_cart_take, 12);
    sViewsWithIds.put(R.id.btn_confirm, 13);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ActivityNameCertificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityNameCertificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type at that slot. For example, bindings[13] is btn_confirm
    // cast to Button, and bindings[1] is the toolbar, passed near the end.
    super(bindingComponent, root, 0, (Button) bindings[13], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[7], (View) bindings[5], (EditText) bindings[6], (EditText) bindings[4], (ImageView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[12], (LinearLayout) bindings[3], (Toolbar) bindings[1], (TextView) bindings[11], (TextView) bindings[8]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    ConstraintLayout _boundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag records this binding on the root.
    _boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit. Any non-zero value, including the initial -1, counts as
        // pending.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      // Only clears the flags, because no expressions exist to evaluate.
      mDirtyFlags = 0;
    }
  }
}
