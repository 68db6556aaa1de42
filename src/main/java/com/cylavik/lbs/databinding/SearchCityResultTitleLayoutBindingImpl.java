/*
 * Binds the title bar layout, whose root is a SuperTitleBar with four id-mapped views, and applies
 * one variable, clickListener. setClickListener stores the listener, sets dirty bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags, then sets the listener on
 * ivSearchBack. invalidateAll uses bit 0x2 to force the same step, including once at the end of
 * construction.
 */
package com.cylavik.lbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.lbs.R;

public class SearchCityResultTitleLayoutBindingImpl extends SearchCityResultTitleLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.containerLayout, 1);
    sViewsWithIds.put(R.id.edit_text, 2);
    sViewsWithIds.put(R.id.iv_search_back, 3);
    sViewsWithIds.put(R.id.native_title_bar_layout, 4);
  }

  // views
  @NonNull
  private final com.oblalor.android.view.SuperTitleBar mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SearchCityResultTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the four mapped ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SearchCityResultTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.oblalor.android.view.ClearEditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]);
    this.mboundView0 = (com.oblalor.android.view.SuperTitleBar) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 means all-dirty, separate from the clickListener bit 0x1.
      mDirtyFlags = 0x2L;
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
    if (com.cylavik.lbs.BR.clickListener == variableId) {
      // A value passed for BR.clickListener must be a View.OnClickListener, or the cast throws
      // ClassCastException. Other ids return false.
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.cylavik.lbs.BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means that a setter running during this pass sets a
      // fresh bit and causes another pass, rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is read once into a local, so the whole pass uses one value.
    android.view.View.OnClickListener clickListener = mClickListener;

    // 0x3 covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2 is
    // nonzero, so ivSearchBack gets the listener, null if none was set. After setClickListener
    // alone the flags are 0x1 and the same branch runs.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivSearchBack.setOnClickListener(clickListener);
    }
  }
}
