/*
 * Binds the text ad layout. It locates the root LinearLayout and two id-bearing views, passes them
 * to its superclass and tracks the single CellItem variable with bit 0x1 of mDirtyFlags.
 * setCellItem stores the item, marks the bit, notifies observers and requests a rebind, while
 * executeBindings only resets the flags.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.BR;

public class LayoutHomeTextAdForUsedBindingImpl extends LayoutHomeTextAdForUsedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so imageView lands in slot 1 and title_text in slot 2, matching the
    // casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.title_text, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutHomeTextAdForUsedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutHomeTextAdForUsedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's tag before setRootTag records this binding on that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 sets the cellItem bit 0x1 together with bit 0x2, which no setter here sets.
      mDirtyFlags = 0x3L;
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
    // Only BR.cellItem is accepted; any other id returns false. A value that is not a CellItem
    // fails at the cast.
    boolean variableSet = true;
    if (BR.cellItem == variableId) {
      setCellItem((com.oblalor.android.network.model.home.CellItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCellItem(@Nullable com.oblalor.android.network.model.home.CellItem cellItem) {
    // The item is stored before the bit is set, so the pass that the rebind request schedules sees
    // the new value.
    this.mCellItem = cellItem;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cellItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Resetting the flags to 0 makes hasPendingBindings return false until the next setter or
      // invalidateAll call.
      mDirtyFlags = 0;
    }
  }
}
