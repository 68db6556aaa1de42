/*
 * Concrete binding for the safeguard item. It maps the root LinearLayout plus info_layout and
 * iv_car_img, and stores the image URL, left item and right item. Each setter sets its own dirty
 * bit, notifies property observers and requests a rebind. executeBindings then resets every bit at
 * once.
 */
package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.R;
import com.cylavik.videocall.BR;

public class ItemSafeGuardLayoutBindingImpl extends ItemSafeGuardLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indices 1 and 2 follow this put order and match the order of the constructor's casts.
    sViewsWithIds.put(R.id.info_layout, 1);
    sViewsWithIds.put(R.id.iv_car_img, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSafeGuardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, info_layout at 1 and iv_car_img at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSafeGuardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0xf marks bits 0x1, 0x2 and 0x4 for the three variables, plus bit 0x8.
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
    // An unknown id returns false. Every variable is an Object, so none of these casts can fail.
    if (BR.imageUrl == variableId) {
      setImageUrl((Object) variable);
    }
    else if (BR.itemLeft == variableId) {
      setItemLeft((Object) variable);
    }
    else if (BR.itemRight == variableId) {
      setItemRight((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setImageUrl(@Nullable Object imageUrl) {
    this.mImageUrl = imageUrl;
    synchronized (this) {
      // OR keeps bits set by the other setters until executeBindings clears them all. For example,
      // setting the image URL and then the left item leaves 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Callbacks added through addOnPropertyChangedCallback hear of the change before the rebind is
    // queued.
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  public void setItemLeft(@Nullable Object itemLeft) {
    this.mItemLeft = itemLeft;
    synchronized (this) {
      // Bit 0x2 is reserved for the left item.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemLeft);
    super.requestRebind();
  }

  public void setItemRight(@Nullable Object itemRight) {
    this.mItemRight = itemRight;
    synchronized (this) {
      // Bit 0x4 is reserved for the right item.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.itemRight);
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
      // Clears the bits of all three setters together, so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
}
