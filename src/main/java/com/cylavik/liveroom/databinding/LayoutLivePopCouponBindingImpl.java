/*
 * Implements the coupon pop binding with a three-bit dirty mask: 0x1 for the click listener, 0x2
 * for the info, and 0x4 also set by invalidateAll. Each setter stores its value, sets its bit
 * under the lock, notifies observers and schedules a rebind. setVariable routes a BR id to the
 * matching setter. executeBindings then clears the mask, since the layout binds no expressions.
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

public class LayoutLivePopCouponBindingImpl extends LayoutLivePopCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 of the bindings array is the root and container_frame takes slot 1, so mapBindings is
    // asked for 2 slots.
    sViewsWithIds.put(R.id.container_frame, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutLivePopCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutLivePopCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 sets all three bits at once, so hasPendingBindings reports true until the next
      // executeBindings.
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
    // Returns false for any id other than clickListener or info, so a caller setting variables by
    // id can tell unknown ones apart. The info cast throws ClassCastException when the value is
    // neither null nor a LivePopCouponInfo.
    if (BR.clickListener == variableId) {
      setClickListener((Object) variable);
    }
    else if (BR.info == variableId) {
      setInfo((com.oblalor.android.network.model.video.LivePopCouponInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable Object clickListener) {
    this.mClickListener = clickListener;
    // The lock guards mDirtyFlags against a concurrent clear in executeBindings. The bit is ORed
    // in so other pending bits survive; for example 0x2 pending plus this call gives 0x3.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setInfo(@Nullable com.oblalor.android.network.model.video.LivePopCouponInfo info) {
    this.mInfo = info;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.info);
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
