/*
 * Implements ItemColloctButtonBinding with two variables tracked by bits of a dirty-flag word: 0x1
 * for btnModel, 0x2 for clickListener and 0x4 for a full rebind. Each setter stores its value,
 * raises its bit, notifies observers and requests a rebind. executeBindings takes and clears the
 * bits under the lock, then sets the listener on the root LinearLayout if its bit or the
 * full-rebind bit was raised. btnModel is not written to any view here.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;

public class ItemColloctButtonBindingImpl extends ItemColloctButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemColloctButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 slot, because only the root is mapped and there is no id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemColloctButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-rebind bit is set, which is enough for executeBindings to apply the listener
      // because 0x4 falls inside the 0x6 mask.
      mDirtyFlags = 0x4L;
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

  /**
   * Returns true for BR.btnModel or BR.clickListener and false otherwise; a value of the wrong
   * type fails its cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.btnModel == variableId) {
      setBtnModel((com.oblalor.android.network.model.NewFavoritesModel.DataBean.BtnModel) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBtnModel(@Nullable com.oblalor.android.network.model.NewFavoritesModel.DataBean.BtnModel btnModel) {
    this.mBtnModel = btnModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.btnModel);
    super.requestRebind();
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // btnModel is read by the code that sets it; clickListener goes to the root view
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and then zeroing under the lock means a setter that runs during this pass raises a
      // fresh bit and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // 0x6 covers the clickListener bit and the full-rebind bit. After setClickListener alone, 0x2
    // & 0x6 is 0x2, so the listener is applied; after setBtnModel alone, 0x1 & 0x6 is 0, so the
    // root keeps its current listener.
    if ((dirtyFlags & 0x6L) != 0) {
      // the click listener is set on the root view
      this.mboundView0.setOnClickListener(clickListener);
    }
  }
}
