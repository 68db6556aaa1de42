/*
 * Creates the log info panel's binding. mapBindings walks the root and fills a 14-slot array, with
 * slot 0 the root LinearLayout and slots 1 to 13 the views named in sViewsWithIds. The constructor
 * casts those slots and hands them to the base class in that order. After that, invalidateAll
 * schedules a rebind whose executeBindings only clears the dirty flag.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

/**
 * Fills the views of R.layout.toolkit_terminal_view_log_info; the layout binds no variables.
 */
public class ToolkitTerminalViewLogInfoBindingImpl extends ToolkitTerminalViewLogInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its array slot; the slot order must match the constructor's argument order,
    // or a view would be cast to the wrong type or stored in the wrong field.
    sViewsWithIds.put(R.id.log_list, 1);
    sViewsWithIds.put(R.id.cb_filter_enable, 2);
    sViewsWithIds.put(R.id.log_filter_clear, 3);
    sViewsWithIds.put(R.id.log_filter, 4);
    sViewsWithIds.put(R.id.iv_filter_clear, 5);
    sViewsWithIds.put(R.id.btn_history, 6);
    sViewsWithIds.put(R.id.level_selector, 7);
    sViewsWithIds.put(R.id.tag_selector, 8);
    sViewsWithIds.put(R.id.btn_bottom, 9);
    sViewsWithIds.put(R.id.btn_export, 10);
    sViewsWithIds.put(R.id.btn_clean, 11);
    sViewsWithIds.put(R.id.tv_tag_filter, 12);
    sViewsWithIds.put(R.id.tv_level, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ToolkitTerminalViewLogInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ToolkitTerminalViewLogInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later lookup of the binding from that view finds this
    // instance.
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
  public void setFilterText(@Nullable String FilterText) {
    // Only stores the value: it changes no dirty bit and requests no rebind, and executeBindings
    // does not read it, so the views are left as they are.
    this.mFilterText = FilterText;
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
      // Called by the library during the scheduled rebind; with nothing to set, reaching this
      // point only clears the pending state.
      mDirtyFlags = 0;
    }
  }
}
