/*
 * Holds the inflated mp_get_device_info_fragment tree: the constructor maps it into one slot,
 * keeps the root LinearLayout and marks the binding dirty. The layout has no variables or observed
 * fields, so setVariable and onFieldChange answer false. executeBindings only clears the dirty
 * flag, so a rebind changes no view.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.developer.R;

/**
 * Fills the views of R.layout.mp_get_device_info_fragment; the layout binds no variables.
 */
public class MpGetDeviceInfoFragmentBindingImpl extends MpGetDeviceInfoFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1; invalidateAll sets 1, executeBindings sets 0, and hasPendingBindings tests for
   * non-zero.
   */
  private long mDirtyFlags = -1;

  public MpGetDeviceInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, the root; with both tables null, no other view is captured.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MpGetDeviceInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings is true until
    // executeBindings runs.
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
