/*
 * Binds the no-login placeholder. Only the root LinearLayout is found, and the listener given to
 * setClickListener is attached to that root on the next pass. Bit 0x1 marks a new listener and bit
 * 0x2 a full pass; executeBindings takes both under the lock and clears them.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class LayoutImMineCarListNoLoginBindingImpl extends LayoutImMineCarListNoLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is found by id, so mapBindings needs only one slot, for the tagged root.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutImMineCarListNoLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutImMineCarListNoLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's binding tag was only needed by mapBindings, so it is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone is enough, because executeBindings tests the mask 0x3, which includes it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every id as handled and stores nothing; the listener comes in through
    // setClickListener.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // The request schedules executeBindings, which attaches the listener; until that pass runs,
    // the root keeps the listener it had before.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are taken and cleared together, a listener set during the pass sets 0x1
      // again and is applied on the next pass.
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // bit 0x1: clickListener changed, bit 0x2: full rebind; the whole placeholder takes the click
    if ((dirtyFlags & 0x3L) != 0) {
      // A non-null listener also makes the root clickable; passing null removes the listener but
      // leaves the root clickable.
      this.mboundView0.setOnClickListener(clickListener);
    }
  }
}
