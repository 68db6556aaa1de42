/*
 * Backs the notice layout binding: the id table maps notice_layout to slot 1 under a FrameLayout
 * root. setTitle stores the title, sets bit 0x1 under the object lock and requests a rebind.
 * executeBindings resets the bits that hasPendingBindings checks.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewNoticeLayout2BindingImpl extends ViewNoticeLayout2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notice_layout, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * 0x1 is title and 0x2 full invalidation; starting at all ones keeps it pending until
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ViewNoticeLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the notice LinearLayout at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewNoticeLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.cylavik.home.BR.title == variableId) {
      // A non-String value throws ClassCastException; null is accepted and stored.
      setTitle((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable java.lang.String title) {
    this.mTitle = title;
    synchronized(this) {
      // Every call sets the bit and schedules a rebind, even for an unchanged title.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the bits, so hasPendingBindings is false until setTitle or invalidateAll runs
      // again.
      mDirtyFlags = 0;
    }
  }
}
