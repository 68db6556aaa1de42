/*
 * Locates the views of the toast layout and hands them to its parent class, without binding any
 * data. mapBindings fills three slots, with the root RelativeLayout at 0, and sViewsWithIds maps
 * the icon and label view ids to slots 1 and 2. The dirty flags follow the usual set-then-clear
 * pattern, but executeBindings only clears them, since no variable or expression is bound.
 */
package com.torsavex.cylavik.mp.uc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.mp.uc.R;

public class LayoutToastShellViewBindingImpl extends LayoutToastShellViewBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // These slot numbers must match the indexes the private constructor casts: 1 to ImageView and
    // 2 to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_app_icon, 1);
    sViewsWithIds.put(R.id.tv_toast_label, 2);
  }

  private final RelativeLayout mRootLayout;

  private long mDirtyFlags = -1L;

  public LayoutToastShellViewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutToastShellViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 only marks that a pass is pending. hasPendingBindings reports it
        // until executeBindings clears it.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
