/*
 * Implements the banner card binding. It wires the click listener onto the RelativeLayout rl and
 * loads the image URL into the SimpleDraweeView financeSdv. Each setter stores its value in the
 * base class field, sets a dirty bit (0x1 for the listener, 0x2 for the image URL) and requests a
 * rebind. executeBindings then applies only what changed, and bit 0x4 forces both.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.BR;
import com.torsavex.cylavik.bls.common.ui.R;

public class LayoutFinanceBannerCardBindingImpl extends LayoutFinanceBannerCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 and 2 become financeSdv and rl in the super call; slot 0 is the root.
    sViewsWithIds.put(R.id.finance_sdv, 1);
    sViewsWithIds.put(R.id.rl, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutFinanceBannerCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutFinanceBannerCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Both masks in executeBindings include 0x4, so the first rebind after construction applies
      // both values, null ones included, even if no setter ran.
      mDirtyFlags = 0x4L;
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
    // Recognizes onClickListener and imageUrl; any other id returns false and stores nothing.
    if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else if (BR.imageUrl == variableId) {
      setImageUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      // Sets the listener bit under the lock shared with executeBindings, so the change survives a
      // concurrent rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  public void setImageUrl(@Nullable String imageUrl) {
    this.mImageUrl = imageUrl;
    synchronized (this) {
      // The image URL bit is 0x2, the bit the 0x6 mask in executeBindings tests.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clears the mask while holding the lock, so later setter calls start a new round of bits.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    // 0x5 is the listener bit 0x1 plus the all bit 0x4. For example, after only setImageUrl the
    // mask is 0x2, and 0x2 & 0x5 is 0, so the listener is not reassigned.
    if ((dirtyFlags & 0x5L) != 0) {
      this.rl.setOnClickListener(onClickListener);
    }
    String imageUrl = mImageUrl;
    // 0x6 is the image bit 0x2 plus the all bit 0x4; with mask 0x2 the test gives 2, so financeSdv
    // receives the new URL.
    if ((dirtyFlags & 0x6L) != 0) {
      this.financeSdv.setImageURI(imageUrl);
    }
  }
}
