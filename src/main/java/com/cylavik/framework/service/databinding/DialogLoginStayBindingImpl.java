/*
 * Holds the config and onClickListener of the dialog_login_stay layout without binding either to
 * the two buttons. Each setter stores its value, sets one dirty bit (0x1 config, 0x2 listener),
 * notifies property observers and requests a rebind; executeBindings only resets the flags to
 * zero.
 */
package com.cylavik.framework.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.service.R;
import com.cylavik.framework.service.BR;

public class DialogLoginStayBindingImpl extends DialogLoginStayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 of the three-slot bindings array; slot 0 is the root LinearLayout and no
    // layouts are included.
    sViewsWithIds.put(R.id.left_button, 1);
    sViewsWithIds.put(R.id.right_button, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogLoginStayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogLoginStayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty from the start, so the first executeBindings pass runs and clears
    // the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Accepts the config and onClickListener ids only; both are typed Object, so no cast fails.
    // Any other id, including BR.clickListener, returns false.
    if (BR.config == variableId) {
      setConfig((Object) variable);
    }
    else if (BR.onClickListener == variableId) {
      setOnClickListener((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setConfig(@Nullable Object config) {
    this.mConfig = config;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.config);
    super.requestRebind();
  }

  public void setOnClickListener(@Nullable Object onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      // Bit 0x2 is kept apart from config's 0x1; executeBindings clears both together.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered (count 0 in the constructor), so nothing is handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
