/*
 * Locates the history item's views by ID and hands them to the parent constructor. With no
 * variables or expressions, its dirty-flag cycle only records and clears a pending bind.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

public class PopAdvanceFilterHistoryItemLayoutBindingImpl extends PopAdvanceFilterHistoryItemLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts; the four child views are found by ID at slots 1 to 4, with the root
    // LinearLayout at slot 0.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_content, 1);
    sViewsWithIds.put(R.id.tv_filter_name, 2);
    sViewsWithIds.put(R.id.ll_filter_not_fixed_container, 3);
    sViewsWithIds.put(R.id.view_interval_line, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public PopAdvanceFilterHistoryItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopAdvanceFilterHistoryItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind, which the first executeBindings simply clears.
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
    // Returns true for any id without storing anything; this binding has no variables to set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Nothing is registered for observation, so no change can trigger a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only takes and clears the mask; there are no expressions to write to views.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
