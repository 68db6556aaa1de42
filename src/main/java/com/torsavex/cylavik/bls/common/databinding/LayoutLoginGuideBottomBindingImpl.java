/*
 * Data-binding implementation of the login guide bottom layout, which maps only its root view and
 * sets the click listener on it. Setting the listener marks dirty bit 0x2 and requests a rebind.
 * executeBindings then applies the listener when that bit or the full-rebind bit 0x8 is set.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.BR;

public class LayoutLoginGuideBottomBindingImpl extends LayoutLoginGuideBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No child views carry ids here, so mapBindings fills just slot 0, the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x8.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final View mboundView0;

  public LayoutLoginGuideBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutLoginGuideBottomBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    // Each value is cast to the matching setter's type, and a value of the wrong type fails the
    // cast. Unknown ids return false.
    if (BR.model == variableId) {
      setModel((com.torsavex.cylavik.bls.common.model.ConfigureModel.ExtendItemConfigModel) variable);
    }
    else if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else if (BR.quickLogin == variableId) {
      setQuickLogin((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // The prompt binds only the click listener, on its root; the model and quick-login flag are stored.
  public void setModel(@Nullable com.torsavex.cylavik.bls.common.model.ConfigureModel.ExtendItemConfigModel model) {
    this.mModel = model;
  }

  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      // 0x2 marks the listener. The model and quick-login setters mark no bit, so changing only
      // those values triggers no rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  public void setQuickLogin(@Nullable Boolean quickLogin) {
    this.mQuickLogin = quickLogin;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The bits are taken and cleared under the lock, so a setter that runs afterwards schedules
      // its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0xa = listener 0x2 or full rebind 0x8. A null listener is applied too, which removes any
    // earlier listener from the root.
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView0.setOnClickListener(mOnClickListener);
    }
  }
}
