/*
 * Concrete binding for the H5 thumbnail-preview layout. It maps the inflated tree into a slot
 * array, hands the typed views to the parent class and tracks pending work in a bit mask. Bit 0x1
 * marks the click listener and bit 0x2 a full invalidation, and setting either requests a rebind.
 * The title-bar binding is kept in step, because invalidateAll, hasPendingBindings and
 * executeBindings each forward to it.
 */
package com.cylavik.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;
import com.cylavik.detail.BR;

public class CarActivityThumbImagePreviewForH5BindingImpl extends CarActivityThumbImagePreviewForH5Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five slots: the root at 0, the three id-mapped views at 1 to 3 and the included
    // title bar at 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The root (slot 0) holds one include, the title-bar layout, whose binding is stored in slot
    // 4.
    sIncludes.setIncludes(0, new String[] {"buy_list_titlebar_layout"},
        new int[] {4},
        new int[] {com.oblalor.android.haoche_c.R.layout.buy_list_titlebar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preview_bottom, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CarActivityThumbImagePreviewForH5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree from root and returns the slot array described by sIncludes and
    // sViewsWithIds; its length of 5 must match the indices read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CarActivityThumbImagePreviewForH5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.cylavik.detail.view.CarImagePreviewBottomForH5View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding) bindings[4]);
    // Slot 0 is the root LinearLayout; its plain tag from inflation is cleared before the binding
    // is stored on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 sets both bits, 0x1 for the listener and 0x2 for the whole-layout pass; the field
      // starts as all ones, so the constructor's call narrows it to the bits in use.
      mDirtyFlags = 0x3L;
    }
    // The nested binding keeps its own flags, so it must be invalidated separately.
    titlebarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar also counts, so a caller that checks before drawing sees it.
    if (titlebarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable Object clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change callbacks registered on this binding that clickListener changed.
    notifyPropertyChanged(BR.clickListener);
    // Schedules executeBindings; further calls made before it runs share that one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the title bar's pending bindings now, in the same pass, instead of waiting for a
    // separate rebind.
    ViewDataBinding.executeBindingsOn(titlebarBinding);
  }
}
