/*
 * Implements the banner binding with a single slot, the root layout, since no view is mapped by id
 * and nothing is included. Setting adModel or clickListener sets bit 0x1 or 0x2, notifies
 * observers and requests a rebind. executeBindings only clears the mask.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;

public class FragmentBannerBindingImpl extends FragmentBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both tables are null, so mapBindings fills only slot 0, the root.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 is the two setter bits plus 0x4, which only invalidateAll sets. For example, the mask
      // is 0x7 after construction, stays 0x7 after setAdModel, and drops to 0 in executeBindings.
      mDirtyFlags = 0x7L;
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
    // Any other id returns false. A value that is not an AdModel throws ClassCastException.
    if (BR.adModel == variableId) {
      setAdModel((com.cylavik.framework.core.service.BannerService.AdModel) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdModel(@Nullable com.cylavik.framework.core.service.BannerService.AdModel adModel) {
    this.mAdModel = adModel;
    synchronized (this) {
      // The lock keeps this read-modify-write from interleaving with the reset in executeBindings
      // on another thread.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adModel);
    super.requestRebind();
  }

  public void setClickListener(@Nullable Object clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so there is never a field
    // change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
