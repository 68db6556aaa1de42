/*
 * Concrete binding for a layout made of two TextViews, the root and the one with id date_text.
 * Construction maps both views, marks everything dirty and requests a rebind. Setting position or
 * date stores the value, raises one dirty bit, notifies property listeners and requests another
 * rebind. executeBindings only clears the bits, so no view is updated from these variables here.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;
import com.cylavik.mine.BR;

public class BrowseRecordDateLayoutBindingImpl extends BrowseRecordDateLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the date_text id to slot 1 of the array that mapBindings fills; the root takes slot 0,
    // which is why the constructor passes a size of 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_text, 1);
  }

  // views
  @NonNull
  private final android.widget.TextView mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BrowseRecordDateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BrowseRecordDateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 covers position (0x1), date (0x2) and 0x4, a bit only this method sets, so a full
      // invalidation is distinguishable from a change to a single variable.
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
    if (BR.position == variableId) {
      // The cast unboxes into setPosition(int), so passing null or a non-Integer for position
      // throws instead of returning false.
      setPosition((Integer) variable);
    }
    else if (BR.date == variableId) {
      setDate((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPosition(int position) {
    this.position = position;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  public void setDate(@Nullable String date) {
    this.date = date;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.date);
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
      mDirtyFlags = 0;
    }
  }
}
