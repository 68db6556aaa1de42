/*
 * Connects the title bar's views to the listener variable. Construction maps the two views, wraps
 * this object in one OnClickListener with source id 1, and schedules a full rebind. The first
 * executeBindings then attaches that wrapper to the back image once. Later taps land in
 * _internalCallbackOnClick, which forwards to whatever listener is current at that moment, so
 * replacing the listener needs no view update.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.ui.cylavik.BR;
import com.torsavex.awesome.uc.ui.cylavik.R;
import com.torsavex.awesome.uc.ui.cylavik.generated.callback.OnClickListener;

/**
 * Fills the views of R.layout.uc_login_yjyz_title_bar; a tap on the back image goes to the click
 * listener set at tap time.
 */
public class UcLoginYjyzTitleBarBindingImpl extends UcLoginYjyzTitleBarBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback;
  // bit 0b1: clickListener changed, bit 0b10: full rebind
  private long mDirtyFlags = -1;

  public UcLoginYjyzTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the number of views to map: index 0 is the root LinearLayout, index 1 the back image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private UcLoginYjyzTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]);
    this.backImage.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so that the full rebind has a wrapper to attach.
    mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind (0x2) attaches the wrapper; a listener change alone (0x1) just clears the
    // flags, because the wrapper looks the listener up on each tap.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backImage.setOnClickListener(mCallback);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read into a local so the null check and the call see the same listener; with none set, the
    // tap does nothing.
    View.OnClickListener clickListener = mClickListener;
    if (clickListener != null) {
      clickListener.onClick(callbackArg_0);
    }
  }
}
