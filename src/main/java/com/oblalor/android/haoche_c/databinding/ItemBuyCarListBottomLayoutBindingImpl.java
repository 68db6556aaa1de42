/*
 * Concrete binding for the buy-car list bottom layout: the constructor locates the root
 * LinearLayout and three id'd views, links the root to this binding, and marks everything dirty.
 * Each setter stores its value, sets its own bit in mDirtyFlags under the instance lock, notifies
 * property listeners and requests a rebind. executeBindings writes nothing into the views and only
 * clears the flags, so hasPendingBindings turns false once the scheduled pass runs.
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

public class ItemBuyCarListBottomLayoutBindingImpl extends ItemBuyCarListBottomLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids start at
    // 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.countdown_view, 1);
    sViewsWithIds.put(R.id.m_tag_icon, 2);
    sViewsWithIds.put(R.id.reset_view, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemBuyCarListBottomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemBuyCarListBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the plain tag the root carried from inflation; setRootTag then links the root to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0xf sets bits 0x1, 0x2 and 0x4, which belong to the three setters, plus 0x8, which no
      // setter touches; hasPendingBindings treats any nonzero value as pending.
      mDirtyFlags = 0xfL;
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
    if (BR.carModel == variableId) {
      setCarModel((com.oblalor.android.network.model.CarModel) variable);
    }
    else if (BR.checked == variableId) {
      // The cast unboxes the Boolean, so a null or non-Boolean value throws instead of returning
      // false.
      setChecked((Boolean) variable);
    }
    else if (BR.tagMode == variableId) {
      setTagMode((com.oblalor.android.network.model.NewFavoritesModel.DataBean.TagMode) variable);
    }
    else {
      // An unknown id is not an error; returning false tells the caller this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setCarModel(@Nullable com.oblalor.android.network.model.CarModel carModel) {
    this.mCarModel = carModel;
    synchronized (this) {
      // Bit 0x1 marks carModel; it is set under this object's lock, the same lock that
      // executeBindings and hasPendingBindings take.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.carModel);
    super.requestRebind();
  }

  public void setChecked(boolean checked) {
    this.mChecked = checked;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
  }

  public void setTagMode(@Nullable com.oblalor.android.network.model.NewFavoritesModel.DataBean.TagMode tagMode) {
    this.mTagMode = tagMode;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.tagMode);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so there is never a
    // change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Reset to 0 under the lock; a setter that runs after this leaves its bit set and requests
      // another pass.
      mDirtyFlags = 0;
    }
  }
}
