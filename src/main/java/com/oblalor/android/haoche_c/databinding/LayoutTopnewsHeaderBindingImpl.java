/*
 * Concrete binding for the top news header layout. Seven ids map to slots 1 to 7, and mapBindings
 * fills an eight-slot array. Slots 1 to 7 go to the base class fields, and slot 0, the root
 * LinearLayout, stays in mboundView0. The layout has no variables, so the dirty flags only record
 * whether a rebind is pending: invalidateAll sets them to 0x1 and executeBindings clears them.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

public class LayoutTopnewsHeaderBindingImpl extends LayoutTopnewsHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example: R.id.hs_label maps to 6, so bindings[6] becomes the HorizontalScrollView hsLabel.
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.category_banner_layout, 2);
    sViewsWithIds.put(R.id.category_container, 3);
    sViewsWithIds.put(R.id.category_layout, 4);
    sViewsWithIds.put(R.id.category_panel, 5);
    sViewsWithIds.put(R.id.hs_label, 6);
    sViewsWithIds.put(R.id.layout_label, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutTopnewsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root slot plus one slot for each of the seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutTopnewsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.HorizontalScrollView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag read during mapping; setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards the flags against a concurrent rebind pass; requestRebind runs only after
    // the lock is released.
    synchronized (this) {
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields were registered (count 0), so no field change can need a rebind.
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
