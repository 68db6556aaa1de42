/*
 * Concrete binding for the indicator item. It maps the root LinearLayout and the view with id
 * indicator_view, and accepts a page tag and a selected flag as variables. The setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings clears those bits,
 * and hasPendingBindings reports whether any remain.
 */
package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.R;
import com.cylavik.videocall.BR;

public class ItemIndicatorLayoutBindingImpl extends ItemIndicatorLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Index 1 of the bindings array receives indicator_view, and index 0 is always the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.indicator_view, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemIndicatorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans root into an array of 2 slots: the root and the one view registered by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemIndicatorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is watched, which is why onFieldChange can always
    // return false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's own tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with the real mask and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 sets bit 0x1 (pageTag), bit 0x2 (indicatorSelected) and bit 0x4.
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
    // Dispatches by BR id, and an unknown id returns false so the caller can tell the variable was
    // not taken. For indicatorSelected the Boolean is unboxed, so passing null throws
    // NullPointerException.
    boolean variableSet = true;
    if (BR.pageTag == variableId) {
      setPageTag((com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PageTag) variable);
    }
    else if (BR.indicatorSelected == variableId) {
      setIndicatorSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPageTag(@Nullable com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PageTag pageTag) {
    this.pageTag = pageTag;
    synchronized (this) {
      // The lock keeps this OR from racing with executeBindings resetting the flags to zero.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.pageTag);
    super.requestRebind();
  }

  public void setIndicatorSelected(boolean indicatorSelected) {
    this.indicatorSelected = indicatorSelected;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Property observers are told of the change before the rebind is queued.
    notifyPropertyChanged(BR.indicatorSelected);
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
      // Resetting to zero makes hasPendingBindings return false until the next setter or
      // invalidateAll call.
      mDirtyFlags = 0;
    }
  }
}
