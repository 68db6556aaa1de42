/*
 * Drives the title layout's binding with one dirty bit, since only the root LinearLayout is mapped
 * and no expression is bound. setModel and invalidateAll mark bit 0x1 and ask for a rebind,
 * executeBindings resets the flags without updating views, and hasPendingBindings checks for any
 * set bit. The flags are guarded by the binding's own monitor, so calls from different threads see
 * a consistent value.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class PreApprovalApplyWithTitleLayoutBindingImpl extends PreApprovalApplyWithTitleLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Neither included layouts nor id'd views exist here, so only the root is mapped.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PreApprovalApplyWithTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a one-slot array whose slot 0 is the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private PreApprovalApplyWithTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Observes no fields, matching onFieldChange returning false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so its first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // Only BR.model is accepted and any other id reports false. A non-null value of another type
    // fails the cast.
    if (com.cylavik.mine.BR.model == variableId) {
      setModel((com.oblalor.android.network.model.owner.PreApprovalModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.oblalor.android.network.model.owner.PreApprovalModel model) {
    this.mModel = model;
    synchronized (this) {
      // ORing sets the bit without clearing any other flag.
      mDirtyFlags |= 0x1L;
    }
    // Lets property listeners know the model changed before the rebind is requested.
    notifyPropertyChanged(com.cylavik.mine.BR.model);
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
      // Resetting to 0 makes hasPendingBindings false until the next change.
      mDirtyFlags = 0;
    }
  }
}
