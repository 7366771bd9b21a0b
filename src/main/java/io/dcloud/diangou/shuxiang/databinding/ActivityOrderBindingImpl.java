/*
 * Builds the order list binding over a ConstraintLayout root with no includes, variables or
 * observed fields. The id table puts toolbar, search field, tabs, refresh layout and list in slots
 * 1 to 5. mapBindings fills a 6-slot array, and the private constructor reorders it into the
 * superclass's alphabetical parameters. A single dirty bit, set by invalidateAll and cleared by
 * executeBindings, answers hasPendingBindings.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.dcloud.diangou.shuxiang.R;

public class ActivityOrderBindingImpl extends ActivityOrderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots start at 1 because slot 0 is the root, so the 5 ids give an array of 6.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.tab_order, 3);
    sViewsWithIds.put(R.id.srl_order, 4);
    sViewsWithIds.put(R.id.rv_order, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ActivityOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the superclass parameters, not the slots: etSearch is slot 2,
    // rvOrder slot 5, srlOrder slot 4, tabOrder slot 3 and toolbar slot 1.
    super(bindingComponent, root, 0, (EditText) bindings[2], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4], (TabLayout) bindings[3], (Toolbar) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    ConstraintLayout _boundView0 = (ConstraintLayout) bindings[0];
    // Clears the layout tag on the root so that setRootTag can attach this binding to it.
    _boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x1 only, and requestRebind then schedules the pass that clears it.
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
      mDirtyFlags = 0;
    }
  }
}
