/*
 * Implements the price cell binding. setIsSelected and setName store their values, set bits 0x1
 * and 0x2 and request a rebind. executeBindings then pushes the selected flag into tvGridItemLl's
 * selected state. The name reaches property listeners but no view in this binding.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.BR;
import com.torsavex.cylavik.bls.common.ui.R;

public class LayoutItemFinancePriceBindingImpl extends LayoutItemFinancePriceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // tv_grid_item_ll takes slot 1; slot 0 is the LinearLayout root.
    sViewsWithIds.put(R.id.tv_grid_item_ll, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutItemFinancePriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutItemFinancePriceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the all bit, which the 0x5 mask in executeBindings includes.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts isSelected and name; any other id returns false, and a wrong type throws
    // ClassCastException.
    if (BR.isSelected == variableId) {
      setIsSelected((Boolean) variable);
    }
    else if (BR.name == variableId) {
      setName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsSelected(@Nullable Boolean isSelected) {
    this.mIsSelected = isSelected;
    synchronized (this) {
      // The selected bit 0x1 is the one the 0x5 mask picks up.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSelected);
    super.requestRebind();
  }

  public void setName(@Nullable String name) {
    this.mName = name;
    synchronized (this) {
      // The name bit 0x2 is never tested in executeBindings, so setting only the name changes no
      // view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.name);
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
      // Clears the mask under the lock, so setter calls made afterwards are handled by the next
      // rebind.
      mDirtyFlags = 0;
    }
    Boolean isSelected = mIsSelected;
    // 0x5 covers the selected bit 0x1 and the all bit 0x4. For example, setName alone leaves mask
    // 0x2, and 0x2 & 0x5 is 0, so the selected state is untouched; after construction the mask 0x4
    // applies it once.
    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns a null Boolean into false, so a null isSelected clears the selection
      // instead of throwing.
      this.tvGridItemLl.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(isSelected));
    }
  }
}
