/*
 * Concrete binding for the sell buyer-purchase layout: a three-slot map keeps the root
 * LinearLayout at slot 0 and gives two id-mapped views to the base constructor. The two variables
 * each own one dirty bit: 0x1 for the click listener and 0x2 for the purchase model, with 0x4
 * marking a full refresh. Each setter sets its bit, notifies observers of its BR id and schedules
 * a rebind, and setVariable routes by id to the matching setter. executeBindings writes no view
 * and just clears every bit.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.BR;

public class LayoutSellBuyerPurchaseBindingImpl extends LayoutSellBuyerPurchaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.purchase_pager, 1);
    // Slots start at 1 because mapBindings reserves slot 0 for the root.
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutSellBuyerPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutSellBuyerPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is observed and onFieldChange has no role.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's mapping marker tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 sets 0x1 for the click listener, 0x2 for the purchase model and 0x4 for a full
      // refresh.
      mDirtyFlags = 0x7L;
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
    // Ids are checked in turn; one matching neither variable returns false.
    if (BR.clickListener == variableId) {
      setClickListener((Object) variable);
    }
    else if (BR.purchaseModel == variableId) {
      // A value that is not a SellPurchaseModel throws ClassCastException here.
      setPurchaseModel((com.oblalor.android.network.model.sell.SellPurchaseModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable Object clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      // OR keeps other pending bits; if the model bit 0x2 is pending this makes 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setPurchaseModel(@Nullable com.oblalor.android.network.model.sell.SellPurchaseModel purchaseModel) {
    this.mPurchaseModel = purchaseModel;
    synchronized (this) {
      // Sets only the model bit; from a cleared word this gives 0x2, leaving the listener bit
      // untouched.
      mDirtyFlags |= 0x2L;
    }
    // Observers of BR.purchaseModel hear of the change before the scheduled pass runs.
    notifyPropertyChanged(BR.purchaseModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to report.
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
