/*
 * Binds the similar-cars divider item. The constructor maps fifteen views from the inflated
 * layout: the root LinearLayout, plus fourteen children found by ID that go to the base class. Six
 * variables arrive either through setVariable by BR ID or through the typed setters. Each setter
 * stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings only clears the flags, so hasPendingBindings stays true from any setter call
 * until the next rebind runs; every flag read and write locks on the instance.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;
import com.cylavik.liveroom.BR;

public class ItemDividerLiveSimilarCarsBindingImpl extends ItemDividerLiveSimilarCarsBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array. Slot 0 is the root, so these IDs take
    // slots 1 through 14, and the constructor passes them to the base class in that slot order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_layout, 1);
    sViewsWithIds.put(R.id.badge_icon, 2);
    sViewsWithIds.put(R.id.car_recycler_view, 3);
    sViewsWithIds.put(R.id.count_view, 4);
    sViewsWithIds.put(R.id.divider_top, 5);
    sViewsWithIds.put(R.id.duration_view, 6);
    sViewsWithIds.put(R.id.empty_layout, 7);
    sViewsWithIds.put(R.id.info_layout, 8);
    sViewsWithIds.put(R.id.line_left, 9);
    sViewsWithIds.put(R.id.line_right, 10);
    sViewsWithIds.put(R.id.more_button, 11);
    sViewsWithIds.put(R.id.price_view, 12);
    sViewsWithIds.put(R.id.refresh_layout, 13);
    sViewsWithIds.put(R.id.status_view, 14);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemDividerLiveSimilarCarsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the size of the bindings array: slot 0 for the root plus the 14 slots listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemDividerLiveSimilarCarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 registers no observable local fields, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[14]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag removes the layout tag that mapBindings used to find it; setRootTag
    // then stores this binding on the root, so a later bind of the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Setting every flag dirty makes the first scheduled rebind run executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7f sets the six variable bits 0x1 through 0x20 and bit 0x40 as well.
      mDirtyFlags = 0x7fL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, from a setter or from invalidateAll, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Dispatches by BR ID to the matching typed setter; an ID not listed here returns false,
    // telling the caller this layout has no such variable.
    if (BR.car == variableId) {
      setCar((com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar) variable);
    }
    else if (BR.carList == variableId) {
      setCarList((com.oblalor.android.network.model.video.LiveRelatedCarListModel) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((Object) variable);
    }
    else if (BR.expanded == variableId) {
      // setExpanded takes a primitive boolean, so a null value here fails on unboxing with a
      // NullPointerException.
      setExpanded((Boolean) variable);
    }
    else if (BR.showAction == variableId) {
      setShowAction((Object) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCar(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar car) {
    this.mCar = car;
    synchronized (this) {
      // Each setter owns one bit: car 0x1, carList 0x2, clickListener 0x4, expanded 0x8,
      // showAction 0x10, text 0x20.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about BR.car, and after that a rebind is scheduled.
    notifyPropertyChanged(BR.car);
    super.requestRebind();
  }

  public void setCarList(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel carList) {
    this.mCarList = carList;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.carList);
    super.requestRebind();
  }

  public void setClickListener(@Nullable Object clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setExpanded(boolean expanded) {
    this.mExpanded = expanded;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.expanded);
    super.requestRebind();
  }

  public void setShowAction(@Nullable Object showAction) {
    this.mShowAction = showAction;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.showAction);
    super.requestRebind();
  }

  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Clearing the flags is the whole rebind here; hasPendingBindings then returns false until a
      // setter or invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
