/*
 * Concrete binding for a thumbnail row. It maps the root LinearLayout and the thumb image from the
 * inflated tree and tracks three dirty bits: 0x1 for the click listener, 0x2 for the image URL and
 * 0x4 for a full invalidation. Each setter stores its value, sets its bit, notifies property
 * callbacks and requests a rebind. executeBindings takes and clears the mask under the lock and
 * acts on bit 0x1 alone.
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

public class CarRecycleItemThumbImageBindingImpl extends CarRecycleItemThumbImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // thumb_image goes to slot 1, the index the private constructor reads.
    sViewsWithIds.put(R.id.thumb_image, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CarRecycleItemThumbImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and thumb_image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CarRecycleItemThumbImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]);
    // Slot 0 is the root LinearLayout, the view that later receives the click listener.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 is 0x1 | 0x2 | 0x4, every bit, so the next pass reapplies the listener even if it was
      // never set, passing null in that case.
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
      // The cast to View.OnClickListener throws ClassCastException for a variable of another type.
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.imageUrl == variableId) {
      setImageUrl((Object) variable);
    }
    else {
      // Unknown ids are reported as not set, so callers can tell that this layout lacks that
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setImageUrl(@Nullable Object imageUrl) {
    this.mImageUrl = imageUrl;
    synchronized (this) {
      // Bit 0x2 is set, but the pass below only checks 0x1, so this alone causes no view update.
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
    // the click listener goes to the thumbnail's row; the image url is read by the code that sets it
    long dirtyFlags;
    synchronized (this) {
      // Copying and then clearing under the lock means a setter that runs during this pass sets a
      // fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, after setImageUrl alone the mask is 0x2, and 0x2 & 0x1 is 0, so nothing is
    // applied; after invalidateAll it is 0x7, so the listener is set.
    if ((dirtyFlags & 0x1L) != 0) {
      // A null listener here removes any listener the row had before.
      this.mboundView0.setOnClickListener(mClickListener);
    }
  }
}
