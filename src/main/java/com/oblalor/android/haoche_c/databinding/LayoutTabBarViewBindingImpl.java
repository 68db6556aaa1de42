/*
 * Concrete binding for the tab bar layout. Six view ids are mapped to slots 1 to 6, and
 * mapBindings fills a seven-slot array from the inflated tree. The constructor passes the slots to
 * the base class, with slot 0, the root view, becoming titleContainer. No variables or observed
 * fields exist, so the dirty flags only track whether a rebind is pending between invalidateAll
 * and the next pass.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

public class LayoutTabBarViewBindingImpl extends LayoutTabBarViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example: R.id.title_recyclerView maps to 5, so bindings[5] is cast to RecyclerView and
    // stored as titleRecyclerView. No entry exists for titleContainer because it comes from slot
    // 0.
    sViewsWithIds.put(R.id.detail_recommend_division, 1);
    sViewsWithIds.put(R.id.root_layout, 2);
    sViewsWithIds.put(R.id.select_line, 3);
    sViewsWithIds.put(R.id.tab_icon, 4);
    sViewsWithIds.put(R.id.title_recyclerView, 5);
    sViewsWithIds.put(R.id.title_tv, 6);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutTabBarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutTabBarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 means no observable fields are tracked, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]);
    // The root is reached through titleContainer, since this class keeps no separate root field.
    // Its layout tag is cleared before setRootTag records the binding on it.
    this.titleContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // hasPendingBindings reports true from here until executeBindings resets the flags to 0.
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
    // With no variables, any id is reported as set while nothing is stored.
    boolean variableSet = true;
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
      mDirtyFlags = 0;
    }
  }
}
