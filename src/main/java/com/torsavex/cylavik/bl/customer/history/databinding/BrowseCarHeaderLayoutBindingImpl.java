/*
 * Binds the car-header layout, which has no variables. Its only work is mapping the three views
 * into the base class fields and clearing its dirty flag when a binding pass runs.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.history.R;

public class BrowseCarHeaderLayoutBindingImpl extends BrowseCarHeaderLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // tv_title goes to index 1 and recycler_view to index 2, and mapBindings with size 3 puts the
    // root at 0. That is why the constructor reads indices 0, 2 and 1 in that order.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  private long mDirtyFlags = -1L;

  public BrowseCarHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BrowseCarHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
              , (android.widget.LinearLayout) bindings[0]
              , (androidx.recyclerview.widget.RecyclerView) bindings[2]
              , (android.widget.TextView) bindings[1]
      );
      // Only the root's tag is cleared; the other two views are found by id, not by tag.
      this.layoutHeaderCars.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Nothing is stored, and every id is reported as set.
      boolean variableSet = true;
          return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // With no variables, a binding pass only resets the flag, so hasPendingBindings turns
          // false.
          mDirtyFlags = 0;
      }
  }
}
