/*
 * Binds the device-info screen. A static table maps the included title layout to slot 1 and the
 * recycler view to slot 2. The constructor resolves those slots from the inflated tree and then
 * requests a first bind. One dirty-flag word, guarded by synchronized(this), is shared by
 * invalidateAll, the title change callback and executeBindings. A rebind clears the flags and runs
 * the title binding's pending work.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.tools.developer.BR;
import com.torsavex.cylavik.tools.developer.R;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Three slots in all (root 0, title 1, recycler 2). The include is declared under the root at
    // slot 0, and its binding is stored in slot 1.
    includedLayouts = new IncludedLayouts(3);
    includedLayouts.setIncludes(0, 
        new String[] {"debug_page_title_layout"},
        new int[] {1},
        new int[] {R.layout.debug_page_title_layout});
    // Views that have an id but no binding expression are found by id; here the recycler view goes
    // to slot 2.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.recyclerview, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts as all ones, so the object is dirty before the constructor's invalidateAll replaces the
   * value with 4.
   */
  private long dirtyFlags = -1L;

  public ActivityDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }

  private ActivityDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the included title binding, which
    // onFieldChange handles as case 0.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (DebugPageTitleLayoutBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag after mapBindings has used it to find the slots.
    this.rootLayout.setTag(null);
    // Links the included title binding to this parent binding.
    setContainedBinding(this.title);
    setRootTag(root);
    // Schedules the first bind. Without it, nothing is bound until some setter asks for a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-invalidation bit and 0x1 marks a title change. Plain assignment drops any
      // bits set earlier.
      dirtyFlags = 4;
    }
    // The child is invalidated as well, so its own views are rebound in the same pass.
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports work pending if any bit is set here or if the title binding has work of its own.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (title.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than onClickListener returns false, which tells the caller that this layout
    // does not own the variable.
    if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    // Only stores the value; no dirty bit is set and no rebind is requested.
    this.onClickListener = onClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((DebugPageTitleLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(DebugPageTitleLayoutBinding Title, int fieldId) {
    // Only a whole-object change (BR._all) sets 0x1 and returns true. A change to one property of
    // the title returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before binding, so a change that arrives during the
      // pass sets fresh bits for a later pass.
      this.dirtyFlags = 0;
    }
    // Runs the title binding's pending work synchronously inside this pass.
    executeBindingsOn(title);
  }
}
