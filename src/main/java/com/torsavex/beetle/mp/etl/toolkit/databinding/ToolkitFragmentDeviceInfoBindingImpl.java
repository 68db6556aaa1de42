/*
 * Finds the views of the inflated toolkit_fragment_device_info layout and passes them to the
 * parent's fields. A static table gives eight ids slots 1 to 8. mapBindings fills nine slots with
 * the root in slot 0, and the constructor casts each slot to the type the parent expects. Nothing
 * is bound: setVariable and onFieldChange answer false, and executeBindings only clears the dirty
 * flag.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;

/**
 * Fills the views of R.layout.toolkit_fragment_device_info; the layout binds no variables.
 */
public class ToolkitFragmentDeviceInfoBindingImpl extends ToolkitFragmentDeviceInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots follow id order: R.id.title_bar maps to 6, so bindings[6] is cast to SuperTitleBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_export, 1);
    sViewsWithIds.put(R.id.ll_title_back, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.shadow, 4);
    sViewsWithIds.put(R.id.title_back_img, 5);
    sViewsWithIds.put(R.id.title_bar, 6);
    sViewsWithIds.put(R.id.title_bar_layout, 7);
    sViewsWithIds.put(R.id.title_text, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1; invalidateAll sets 1, executeBindings sets 0, and hasPendingBindings tests for
   * non-zero.
   */
  private long mDirtyFlags = -1;

  public ToolkitFragmentDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ToolkitFragmentDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the layout's view at that slot; a mismatch throws ClassCastException
    // here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.torsavex.beetle.mp.etl.toolkit.widget.SuperTitleBar) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[8]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so hasPendingBindings is true until it runs.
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
