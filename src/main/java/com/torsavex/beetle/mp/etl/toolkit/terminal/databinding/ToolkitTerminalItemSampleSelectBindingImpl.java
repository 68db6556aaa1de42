/*
 * Fills the sample-select item and copies contentMsg into a TextView. mapBindings collects four
 * slots: the root LinearLayout at 0, the ID'd list and content view at 1 and 2, and the message
 * TextView at 3. Each setter stores its value, ORs its own dirty bit (0x2 for contentMsg, 0x4 for
 * position) under a lock, and requests a rebind. executeBindings then swaps the flags out and
 * updates the text only when bit 0x1 or 0x2 is set.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

/**
 * Fills the views of R.layout.toolkit_terminal_item_sample_select; the layout binds no variables.
 */
public class ToolkitTerminalItemSampleSelectBindingImpl extends ToolkitTerminalItemSampleSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 1 and 2 come from IDs. Slot 3, the message TextView, has no entry here.
    sViewsWithIds.put(R.id.rv_list, 1);
    sViewsWithIds.put(R.id.cl_content, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;

  private long mDirtyFlags = -1;

  public ToolkitTerminalItemSampleSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root, two ID'd views, and the bound message TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ToolkitTerminalItemSampleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.view.View) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x7 sets the full-refresh bit 0x1 together with the contentMsg bit 0x2 and the position
      // bit 0x4.
      mDirtyFlags = 0x7L;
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
    // Ids are compared against the terminal BR: contentMsg is 3 and position is 4. For example,
    // setVariable(3, "x") calls setContentMsg and returns true, while setVariable(1, "x") returns
    // false.
    if (com.torsavex.beetle.mp.etl.toolkit.terminal.BR.contentMsg == variableId) {
      setContentMsg((String) variable);
    }     else if (com.torsavex.beetle.mp.etl.toolkit.terminal.BR.position == variableId) {
      // safeUnbox turns a null Integer into 0. A value that is not an Integer throws
      // ClassCastException.
      setPosition(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setContentMsg(@Nullable String contentMsg) {
    this.mContentMsg = contentMsg;
    synchronized(this) {
      // Each setter owns one bit, so several setters before a pass combine into one update.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.torsavex.beetle.mp.etl.toolkit.terminal.BR.contentMsg);
    super.requestRebind();
  }

  public void setPosition(int position) {
    this.mPosition = position;
    synchronized(this) {
      // Marks position as changed. executeBindings masks with 0x3, so this bit alone updates no
      // view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.torsavex.beetle.mp.etl.toolkit.terminal.BR.position);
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
      // Swapping the flags out under the lock means a setter that runs during the pass schedules
      // another pass rather than being lost.
      mDirtyFlags = 0;
    }
    String contentMsg = mContentMsg;
    int position = mPosition;
    // Example: setContentMsg gives 0x2 and 0x2 & 0x3 is 2, so the text is set. setPosition alone
    // gives 0x4 and 0x4 & 0x3 is 0, so the text is left as is.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contentMsg);
    }
  }
}
