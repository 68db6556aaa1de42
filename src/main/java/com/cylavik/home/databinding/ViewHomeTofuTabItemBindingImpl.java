/*
 * Backs the tab item binding: the id table puts three views in slots 1 to 3 under a LinearLayout
 * root. setData and setSelected each store a value, set a dirty bit under the object lock and
 * request a rebind. executeBindings only resets the bits that hasPendingBindings checks.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewHomeTofuTabItemBindingImpl extends ViewHomeTofuTabItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawee_select_text, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.rl_tab_item, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * 0x1 is data, 0x2 selected and 0x4 full invalidation; -1 keeps every bit set until
   * invalidateAll narrows it.
   */
  private long mDirtyFlags = -1L;

  public ViewHomeTofuTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewHomeTofuTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.cylavik.home.BR.data == variableId) {
      setData((com.cylavik.home.entry.ToFuData.ToFuItem) variable);
    } else if (com.cylavik.home.BR.selected == variableId) {
      // The cast unboxes, so a null value for selected throws NullPointerException and a
      // non-Boolean throws ClassCastException.
      setSelected((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.cylavik.home.entry.ToFuData.ToFuItem data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setSelected(@Nullable boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      // Every call sets the bit and schedules a rebind, even when the value is unchanged.
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields passed to the base class, no observable is registered to report changes
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears all bits so hasPendingBindings turns false until the next setter or invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
