/*
 * Maps the layout's views into a four-slot array, keeps the root LinearLayout from slot 0 and
 * hands slots 1 to 3 to the base class. The layout declares no variables or observed fields, so
 * the dirty flag only records that a binding pass is pending. That pass does nothing but clear the
 * flag.
 */
package com.cylavik.framework.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.service.R;

public class FragmentVrDefectsBindingImpl extends FragmentVrDefectsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to the array slot mapBindings fills with that view; the root always takes slot
    // 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.photo_view, 2);
    sViewsWithIds.put(R.id.tv_desc, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentVrDefectsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 is the root plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentVrDefectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.torsavex.cylavik.bls.common.view.photodraweeview.PhotoDraweeView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag this layout uses; the initial all-ones value also counts as
      // pending.
      mDirtyFlags = 0x1L;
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
    // Returns true for any id and stores nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
}
