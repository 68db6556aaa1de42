/*
 * Binds the tips bar, which has no variables. The constructor locates three views, clears the
 * container's binding tag and requests a rebind, and executeBindings only clears the dirty flag.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.R;

public class LayoutBuyCarTipsBindingImpl extends LayoutBuyCarTipsBinding {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The text and close image are found by id into slots 1 and 2. Slot 0, the container, comes
    // from its binding tag.
    sViewsWithIds.put(R.id.select_tv, 1);
    sViewsWithIds.put(R.id.tips_close, 2);
  }


  private long mDirtyFlags = -1L;

  public LayoutBuyCarTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }


  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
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
          // The single bit 0x1 only lets hasPendingBindings report true until executeBindings
          // runs.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports success for every id, though nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  private LayoutBuyCarTipsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot order differs from parameter order: the container in slot 0 is passed last.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
    );
    this.tipsLl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
