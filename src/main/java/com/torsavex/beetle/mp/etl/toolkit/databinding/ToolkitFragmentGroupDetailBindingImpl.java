/*
 * Creates the binding for the group detail fragment layout. mapBindings walks the inflated view
 * tree once and fills a ten-slot array: slot 0 holds the root LinearLayout, and slots 1 to 9 hold
 * the views listed in sViewsWithIds. The constructor passes slots 1 to 9 to the superclass. No
 * variables or observable fields are bound, so each binding pass only clears mDirtyFlags.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;

/**
 * Fills the views of R.layout.toolkit_fragment_group_detail; the layout binds no variables.
 */
public class ToolkitFragmentGroupDetailBindingImpl extends ToolkitFragmentGroupDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array. These slot numbers must match the
    // indices and casts in the super call below, or a view lands in the wrong field or fails its
    // cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.ll_title_back, 3);
    sViewsWithIds.put(R.id.et_filter, 4);
    sViewsWithIds.put(R.id.et_filter_clear, 5);
    sViewsWithIds.put(R.id.btn_search, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.iv_info, 8);
    sViewsWithIds.put(R.id.loading_layout, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 sets every bit. The constructor's invalidateAll replaces it with 0x1 before any pass runs.
   */
  private long mDirtyFlags = -1;

  public ToolkitFragmentGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array length: slot 0 for the root plus the nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ToolkitFragmentGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the lookup used to find the root. setRootTag then records this binding on the
    // root view.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing bound, a pass only marks the binding as current, which makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
