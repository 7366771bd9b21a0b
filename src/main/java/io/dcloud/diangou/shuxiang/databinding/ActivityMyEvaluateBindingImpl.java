/*
 * Builds the "my evaluate" binding around a ConstraintLayout root that includes a toolbar layout.
 * It observes that included binding as its single local field. The static tables give slot 1 to
 * the include and slots 2 and 3 to the tab strip and pager. Two dirty bits are used: 0x2 is set by
 * invalidateAll, and 0x1 is set when the include reports a change. Pending checks, lifecycle
 * owners and the execution pass all forward to the included toolbar binding.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.diangou.shuxiang.R;

public class ActivityMyEvaluateBindingImpl extends ActivityMyEvaluateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 4 to match the slot count given to mapBindings. setIncludes(0, …) says the view in
    // slot 0, the root, contains the toolbar_layout include, whose binding goes in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_layout"},
      new int[] {1},
      new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_my_evaluate, 2);
    sViewsWithIds.put(R.id.vp_evaluate, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ActivityMyEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityMyEvaluateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included toolbar binding, which
    // onFieldChange routes to onChangeInclude.
    super(bindingComponent, root, 1, (ToolbarLayoutBinding) bindings[1], (TabLayout) bindings[2], (ViewPager) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    ConstraintLayout _boundView0 = (ConstraintLayout) bindings[0];
    _boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, keeping it separate from bit 0x1, which marks a change coming from
        // the include.
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the included binding, so both refresh in the same pass.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change inside the toolbar include counts as pending here too, even when this
    // binding's own flags are clear.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  private boolean onChangeInclude(ToolbarLayoutBinding ToolbarLayout, int variableId) {
    switch (variableId) {
      case 0: {
        synchronized(this) {
            // Only field id 0 marks bit 0x1 and returns true; any other id returns false and
            // leaves the flags alone.
            mDirtyFlags |= 0x1L;
            return true;
        }
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((ToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner to the include, so both bindings observe under one owner.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the include's bindings during this pass after the flags are cleared, so a call to
    // executeBindings refreshes the toolbar as well.
    executeBindingsOn(toolbarLayout);
  }
}
