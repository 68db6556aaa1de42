/*
 * Concrete binding for the highlight pop-up. It maps the root and two child views once and keeps a
 * bit mask of what changed. Setting a variable, directly or through setVariable by BR id, stores
 * it, flags its bit, notifies observers and schedules a rebind. No expressions are bound, so
 * executeBindings only clears the mask, and hasPendingBindings reports whether any bit is still
 * set.
 */
package com.cylavik.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;
import com.cylavik.detail.BR;

public class DialogHighLightPopupBindingImpl extends DialogHighLightPopupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two child views take slots 1 and 2 of the bindings array, and slot 0 is the root.
    sViewsWithIds.put(R.id.background_image, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogHighLightPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 3: the root LinearLayout at 0, the background image at 1 and
    // the content view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogHighLightPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields, so onFieldChange is never called with a tracked field.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.view.View) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks all bits dirty so the first rebind runs after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 is 0x1 | 0x2 | 0x4: the listener bit, the model bit and a third bit that no setter
      // sets.
      mDirtyFlags = 0x7L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true from construction or from any setter until executeBindings resets the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Matches the BR id for each variable. An unknown id leaves variableSet false, which tells the
    // caller this binding has no such variable.
    if (BR.clickListener == variableId) {
      setClickListener((Object) variable);
    }
    else if (BR.popupModel == variableId) {
      // Throws ClassCastException if a non-null value is not a CarHighlightPopupModel.
      setPopupModel((com.oblalor.android.network.model.detail.CarHighlightPopupModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the value first, then sets bit 0x1 under the lock, notifies BR.clickListener observers
   * and schedules a rebind. For example, on a settled binding the mask goes from 0 to 0x1 and
   * hasPendingBindings returns true.
   */
  public void setClickListener(@Nullable Object clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  /**
   * Uses bit 0x2. Calling both setters before a rebind leaves the mask at 0x3.
   */
  public void setPopupModel(@Nullable com.oblalor.android.network.model.detail.CarHighlightPopupModel popupModel) {
    this.mPopupModel = popupModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.popupModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Resetting to 0 ends the pending state reported by hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
}
