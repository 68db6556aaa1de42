/*
 * Fills the tag-select group item and copies groupName into a TextView. mapBindings collects three
 * slots: the root LinearLayout at 0, the ID'd FrameLayout at 1, and the name TextView at 2.
 * setGroupName, directly or through setVariable, stores the name, sets dirty bit 0x2 under a lock
 * and requests a rebind. executeBindings swaps the flags out and sets the text whenever 0x1 or 0x2
 * is set.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

/**
 * Fills the views of R.layout.toolkit_terminal_item_tag_select_group; the layout binds no variables.
 */
public class ToolkitTerminalItemTagSelectGroupBindingImpl extends ToolkitTerminalItemTagSelectGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slot 1 comes from an ID. Slot 2, the name TextView, is found without one.
    sViewsWithIds.put(R.id.flow_child, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1;

  public ToolkitTerminalItemTagSelectGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root, flowChild, and the bound name TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolkitTerminalItemTagSelectGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the full-refresh bit and 0x2 the group name bit. Both are set so the first pass
      // writes the name.
      mDirtyFlags = 0x3L;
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
    boolean variableSet = true;
    // groupName is id 5 in the terminal BR. Any other id returns false, and a non-String value
    // throws ClassCastException.
    if (com.torsavex.beetle.mp.etl.toolkit.terminal.BR.groupName == variableId) {
      setGroupName((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGroupName(@Nullable String groupName) {
    this.mGroupName = groupName;
    synchronized(this) {
      // The lock matches the one in executeBindings, so a bit set during a pass survives for the
      // next pass.
      mDirtyFlags |= 0x2L;
    }
    // Notifies property listeners before the rebind is scheduled. The view itself changes only in
    // executeBindings.
    notifyPropertyChanged(com.torsavex.beetle.mp.etl.toolkit.terminal.BR.groupName);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing together keeps a concurrent setGroupName from being wiped by this
      // pass.
      mDirtyFlags = 0;
    }
    String groupName = mGroupName;
    // Example: invalidateAll gives 0x3 and setGroupName gives 0x2, and either makes the masked
    // value nonzero, so the name, possibly null, is set on the TextView.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, groupName);
    }
  }
}
