/*
 * Builds the concrete binding for the layout with two FrameLayouts and no variables. The public
 * constructor has mapBindings collect the views into a three-slot array, with the root at 0 and
 * the ids from sViewsWithIds at 1 and 2, then hands them up to the superclass. executeBindings has
 * nothing to push and only clears the flag that invalidateAll sets.
 */
package com.torsavex.awesome.grn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.grn.R;

/**
 * Fills the views of R.layout.grn_developer_activity_rn_debug; the layout binds no variables.
 */
public class GrnDeveloperActivityRnDebugBindingImpl extends GrnDeveloperActivityRnDebugBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0, the root, is not listed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_fragment_content, 1);
    sViewsWithIds.put(R.id.sub_container, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 sets every bit; the constructor's invalidateAll replaces it with 0x1 before any binding
   * pass.
   */
  private long mDirtyFlags = -1;

  public GrnDeveloperActivityRnDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root plus the two FrameLayouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GrnDeveloperActivityRnDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is refused with false.
    return false;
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
