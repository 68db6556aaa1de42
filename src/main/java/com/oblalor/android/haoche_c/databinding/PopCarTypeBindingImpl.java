/*
 * Finds the car type popup's views by ID and passes them to the parent constructor. With no
 * variables, its binding pass only clears a pending flag.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

public class PopCarTypeBindingImpl extends PopCarTypeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // IDs map to slots as gv_car_type 1, ll_bottom 2, tv_reset 3 and tv_commit 4; slot 0 is the
    // root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gv_car_type, 1);
    sViewsWithIds.put(R.id.ll_bottom, 2);
    sViewsWithIds.put(R.id.tv_reset, 3);
    sViewsWithIds.put(R.id.tv_commit, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public PopCarTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopCarTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (tv_commit) becomes commitButton and slot 3 (tv_reset) becomes resetButton, matching
    // the parent constructor's parameter order.
    super(bindingComponent, root, 0
        , (com.oblalor.android.view.MyGridView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1, so one pass is pending right after construction.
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
    // Accepts any id and stores nothing, as the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observed fields, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the mask; nothing in the layout depends on its value.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
