/*
 * Fills the views of the confirm dialog layout. The constructor maps four views, keeps the root, a
 * text view and a plain view, and marks every binding dirty. setOnClickListener, called directly
 * or through setVariable, stores the listener, sets a dirty bit and requests a rebind.
 * executeBindings later copies the listener onto both clickable views. mDirtyFlags is only read
 * and written under synchronized(this).
 */
package com.torsavex.beetle.mp.bsl.socialize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.socialize.R;

/**
 * Fills the views of R.layout.wx_confirm_dialog_layout; the layout binds no variables.
 */
public class WxConfirmDialogLayoutBindingImpl extends WxConfirmDialogLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only ll_info has an id; it maps to index 1 of the bindings array, which the constructor
    // passes up as llInfo, while indexes 0, 2 and 3 are found by binding tags that the constructor
    // clears with setTag(null).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_info, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.view.View mboundView3;

  /**
   * Starts with all bits set so the binding counts as pending from the start; bit 0x2 marks a new
   * listener, and 0x3 covers both bits.
   */
  private long mDirtyFlags = -1;

  public WxConfirmDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the number of views to map, matching bindings array indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WxConfirmDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is watched, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting both bits makes the next executeBindings reapply the listener even when it is
      // null.
      mDirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, telling the caller this binding has no such variable.
    if (com.torsavex.beetle.mp.bsl.socialize.BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // The field is written before the dirty bit and the rebind request, so the rebind reads the
    // new listener.
    notifyPropertyChanged(com.torsavex.beetle.mp.bsl.socialize.BR.onClickListener);
    super.requestRebind();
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
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // Both checks use mask 0x3, so either invalidateAll or a new listener resets both views; for
    // example flags 0x2 give 0x2 & 0x3 = 2, which is not 0.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView2.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView3.setOnClickListener(onClickListener);
    }
  }
}
