/*
 * Concrete binding for view_home_c1_car_orders that only locates views and binds no data. A static
 * SparseIntArray maps eleven view ids to slots 1 to 11, with slot 0 reserved for the root.
 * mapBindings fills a 12-entry array from that map, and the private constructor casts each entry
 * into the parent constructor's parameter order. Dirty-flag handling only tracks whether the
 * initial pass has run.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewHomeC1CarOrdersBindingImpl extends ViewHomeC1CarOrdersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.headerStatusView, 1);
    sViewsWithIds.put(R.id.headerIconActionView, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.carSourceContentView, 4);
    sViewsWithIds.put(R.id.pendingInspectionContentView, 5);
    sViewsWithIds.put(R.id.reserveInfoContentView, 6);
    sViewsWithIds.put(R.id.bottomSpace, 7);
    sViewsWithIds.put(R.id.divider_2, 8);
    sViewsWithIds.put(R.id.layoutMore, 9);
    sViewsWithIds.put(R.id.tvMore, 10);
    sViewsWithIds.put(R.id.ivMoreArrow, 11);
  }

  public ViewHomeC1CarOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 12 covers the root plus the eleven mapped ids, so the highest index, 11 for
    // ivMoreArrow, stays in range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ViewHomeC1CarOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[7]
        , (com.cylavik.home.view.C1CarSourceContentView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[8]
        , (com.cylavik.home.view.C1HeaderIconActionView) bindings[2]
        , (com.cylavik.home.view.C1HeaderStatusView) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (com.cylavik.home.view.C1PendingInspectionContentView) bindings[5]
        , (com.cylavik.home.view.C1ReserveInfoContentView) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    // Only the root's tag is cleared, because the other views are found through sViewsWithIds.
    this.cardRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 only signals that a first pass is due, because there are no variables.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the entire bind, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
