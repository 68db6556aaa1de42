/*
 * Backs LayoutCitySelectNavBarBinding: it finds the six id'd views and the LinearLayout root, and
 * tracks whether title has changed. The constructor maps the tree, passes the views up in fixed
 * index order, tags the root and marks everything dirty. setTitle and invalidateAll set dirty bits
 * and schedule a rebind. executeBindings clears those bits without touching any view.
 */
package com.cylavik.lbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.lbs.R;
import com.cylavik.lbs.BR;

public class LayoutCitySelectNavBarBindingImpl extends LayoutCitySelectNavBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id is paired with the array slot that the constructor casts: 1 is arrow_icon, 2 is
    // iv_titlebar_arrow, and so on up to 6. Changing an index here without the matching cast makes
    // the cast fail or swaps views.
    sViewsWithIds.put(R.id.arrow_icon, 1);
    sViewsWithIds.put(R.id.iv_titlebar_arrow, 2);
    sViewsWithIds.put(R.id.nav_status_bar_hold, 3);
    sViewsWithIds.put(R.id.title_bar_cancel, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.tv_title_bar_cancel, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutCitySelectNavBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 7 slots: the root at index 0 and the six ids at 1 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutCitySelectNavBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag removes the layout marker used during mapping before setRootTag
    // stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x1 for title and 0x2 for a full invalidation, so hasPendingBindings reports true
      // until executeBindings runs.
      mDirtyFlags = 0x3L;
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
    if (BR.title == variableId) {
      // The cast throws ClassCastException if a non-String is passed for BR.title. Null passes
      // through.
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    // The rebind is scheduled only after the flag and the notification, so the pending pass sees
    // the dirty bit.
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
