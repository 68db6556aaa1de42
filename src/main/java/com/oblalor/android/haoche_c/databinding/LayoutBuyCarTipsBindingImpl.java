/*
 * Maps an inflated layout_buy_car_tips tree into five slots and hands them to the parent
 * constructor. The root itself becomes tipsLl, so no separate root field is kept. There are no
 * variables: setVariable accepts any id without storing it, onFieldChange reports no change, and
 * the dirty flags only record that a rebind was requested.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

public class LayoutBuyCarTipsBindingImpl extends LayoutBuyCarTipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 come from these ids and slot 0 is the root, which gives the 5 slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.select_text, 1);
    sViewsWithIds.put(R.id.select_tv, 2);
    sViewsWithIds.put(R.id.tips_close, 3);
    sViewsWithIds.put(R.id.tips_close_button, 4);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutBuyCarTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutBuyCarTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]);
    // tipsLl is the root (slot 0), so this clears the root's layout tag before setRootTag stores
    // this binding on it.
    this.tipsLl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A non-zero value keeps hasPendingBindings true until executeBindings sets the flags back
      // to 0.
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
