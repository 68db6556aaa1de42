/*
 * Binds the footer image. setStrImg stores the string, sets bit 0x1 under the lock, notifies
 * observers and requests a rebind. executeBindings snapshots and clears the bits, then passes the
 * string to the image adapter when that bit or the invalidation bit 0x2 is set. The constructor
 * calls invalidateAll, so the first pass loads the current value, which is null until set.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.BR;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class LayoutFootViewAprilBindingImpl extends LayoutFootViewAprilBinding {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;


  private long mDirtyFlags = -1L;

  public LayoutFootViewAprilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id map, both views come from binding tags: slot 0 is the RelativeLayout and slot 1
    // the image.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }


  @Override
  public void setStrImg(@Nullable String strImg) {
    this.strImg = strImg;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.strImg);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String strImg = this.strImg;
      // Mask 0x3 matches either bit. For example, after only invalidateAll the flags are 0x2, and
      // the adapter still runs with the stored string.
      if ((dirtyFlags & 0x3L) != 0) {
        // The string, possibly null, goes to bindSrcWithCarId with the fixed extra arguments 2,
        // null and null.
        DraweeViewBindingAdapter.bindSrcWithCarId(this.bottomImgView, strImg, 2, null, null);
      }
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
  public void invalidateAll() {
    synchronized (this) {
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.strImg == variableId) {
      setStrImg((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  private LayoutFootViewAprilBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[1]
        , (RelativeLayout) bindings[0]
    );
    this.bottomImgView.setTag(null);
    this.rlContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
