/*
 * Binds the ad container layout, where the root FrameLayout itself is the adContainer field, and
 * implements the two bindable setters. Each setter stores its value in the base class field, sets
 * one bit of mDirtyFlags, notifies listeners of that property and requests a rebind;
 * executeBindings then clears all bits, which hasPendingBindings reports.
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

public class LayoutAdContainerBindingImpl extends LayoutAdContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root is not listed: it sits in slot 0 and is passed as adContainer, so action_button to
    // divider take slots 1 to 4 and the array size is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_button, 1);
    sViewsWithIds.put(R.id.ad_image, 2);
    sViewsWithIds.put(R.id.ad_layout, 3);
    sViewsWithIds.put(R.id.divider, 4);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutAdContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutAdContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[4]);
    // Clears the root's tag; setRootTag then records this binding on it.
    this.adContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 covers the setters' bits 0x1 and 0x2 plus 0x4, replacing any earlier value.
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
    if (BR.clickListener == variableId) {
      // A null value throws NullPointerException when unboxed to boolean; a non-Boolean value
      // throws ClassCastException.
      setClickListener((Boolean) variable);
    }
    else if (BR.imgUrl == variableId) {
      setImgUrl((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(boolean clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies registered property callbacks with BR.clickListener before the rebind is scheduled.
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setImgUrl(@Nullable Object imgUrl) {
    this.mImgUrl = imgUrl;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.imgUrl);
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
