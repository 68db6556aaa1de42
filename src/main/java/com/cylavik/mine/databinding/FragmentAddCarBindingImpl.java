/*
 * Implements the add-car binding by mapping the inflated tree into three slots: the root and two
 * views found by id. A bit mask tracks which variables changed. Each setter stores its value, sets
 * its bit under the object lock, fires notifyPropertyChanged and requests a rebind.
 * executeBindings then only resets the mask. The local field count is zero and onFieldChange
 * returns false, so changes made inside the ObservableField values never mark this binding dirty.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;
import com.cylavik.mine.BR;

public class FragmentAddCarBindingImpl extends FragmentAddCarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers match the indices the private constructor reads: et_road_haul lands in
    // bindings[1] and keyboard_anchor in bindings[2].
    sViewsWithIds.put(R.id.et_road_haul, 1);
    sViewsWithIds.put(R.id.keyboard_anchor, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAddCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and returns an array of three slots, with slot 0 holding the root
    // itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentAddCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.view.View) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag stores this binding on the root. invalidateAll
    // runs last, so every field is set before the first rebind is requested.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1f sets the four setter bits, 0x1 through 0x8, plus 0x10, which no setter uses.
      // hasPendingBindings therefore stays true until the next executeBindings.
      mDirtyFlags = 0x1fL;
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
    // Unknown ids return false, so a caller can tell that this layout lacks the variable. A value
    // of the wrong type throws ClassCastException at the cast.
    if (BR.brandName == variableId) {
      setBrandName((androidx.databinding.ObservableField) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((Object) variable);
    }
    else if (BR.licenseDate == variableId) {
      setLicenseDate((androidx.databinding.ObservableField) variable);
    }
    else if (BR.roadHaul == variableId) {
      setRoadHaul((androidx.databinding.ObservableField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBrandName(@Nullable androidx.databinding.ObservableField brandName) {
    this.mBrandName = brandName;
    synchronized (this) {
      // The setter bits are brandName 0x1, clickListener 0x2, licenseDate 0x4 and roadHaul 0x8.
      // The lock keeps this read-modify-write from interleaving with the reset in executeBindings,
      // so no bit is lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.brandName);
    super.requestRebind();
  }

  public void setClickListener(@Nullable Object clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setLicenseDate(@Nullable androidx.databinding.ObservableField licenseDate) {
    this.mLicenseDate = licenseDate;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.licenseDate);
    super.requestRebind();
  }

  public void setRoadHaul(@Nullable androidx.databinding.ObservableField roadHaul) {
    this.mRoadHaul = roadHaul;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.roadHaul);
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
      mDirtyFlags = 0;
    }
  }
}
