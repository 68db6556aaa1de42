/*
 * Concrete binding for the navigation-choose dialog, which declares no variables, so binding only
 * tracks a dirty flag. mapBindings fills a three-slot array from the inflated tree; slots 1 and 2
 * go to the superclass and slot 0 is kept as the root layout. invalidateAll marks work pending,
 * executeBindings clears it, and hasPendingBindings reports which state holds.
 */
package com.torsavex.beetle.mp.brl.hybrid.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.brl.hybrid.api.R;

public class HybridDialogNavigationChooseBindingImpl extends HybridDialogNavigationChooseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Values are slots in the array mapBindings fills: lv_map goes to slot 1 and tv_content to
    // slot 2, leaving slot 0 for the root.
    sViewsWithIds.put(R.id.lv_map, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, and the constructor then narrows it to bit 0 through invalidateAll,
   * so a pending bind is reported from construction onward.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  public HybridDialogNavigationChooseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HybridDialogNavigationChooseBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ListView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag that view mapping relied on; setRootTag then links the root view back
    // to this binding.
    this.rootLayout.setTag(null);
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
    // The layout declares no variables, so any id is accepted without storing anything or marking
    // the binding dirty.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
