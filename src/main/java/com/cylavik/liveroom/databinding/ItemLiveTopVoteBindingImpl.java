/*
 * Concrete binding for the top vote item. At construction it maps the inflated tree into an array,
 * passes four views to the parent and keeps the root LinearLayout itself. A long bit mask, read
 * and written while synchronized on this, records pending work. setCar sets bit 0x1 and
 * invalidateAll sets 0x3. executeBindings clears the mask, and hasPendingBindings reports whether
 * it is non-zero.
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

public class ItemLiveTopVoteBindingImpl extends ItemLiveTopVoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child view id to its slot in the bindings array. Slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.car_button, 1);
    sViewsWithIds.put(R.id.vote_add_view, 2);
    sViewsWithIds.put(R.id.vote_button, 3);
    sViewsWithIds.put(R.id.vote_count_view, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemLiveTopVoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 5 covers the root at index 0 plus the four id-mapped views at indices 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemLiveTopVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every view field is assigned, so the first rebind sees a complete binding.
    // It also replaces the all-ones start value of mDirtyFlags with 0x3.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the one setCar also sets. Bit 0x2 is set only here.
      mDirtyFlags = 0x3L;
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
    // Only the car id is accepted. Any other id changes nothing and returns false. A non-null
    // value of the wrong type throws ClassCastException at the cast.
    if (BR.car == variableId) {
      setCar((com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCar(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar car) {
    this.mCar = car;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.car are told of the change before the rebind is requested.
    notifyPropertyChanged(BR.car);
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
      // Clearing the mask under the lock makes hasPendingBindings return false until the next
      // setter call or invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
