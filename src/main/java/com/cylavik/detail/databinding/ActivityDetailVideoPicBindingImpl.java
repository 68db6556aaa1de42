/*
 * Fills ActivityDetailVideoPicBinding from an inflated tree and applies its click variable. The
 * constructor maps view ids to array slots, passes the views up and calls invalidateAll.
 * setClickListener marks a dirty bit and requests a rebind; executeBindings later takes and clears
 * the bits and sets the listener on ll_all_imag. The dirty bits are read and written only inside
 * synchronized (this).
 */
package com.cylavik.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;
import com.cylavik.detail.BR;

public class ActivityDetailVideoPicBindingImpl extends ActivityDetailVideoPicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root. Ids 1 to 6 give the slot of each view, in the order the superclass
    // constructor takes them, so the array that mapBindings fills holds 7 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.right_text, 1);
    sViewsWithIds.put(R.id.super_title_bar, 2);
    sViewsWithIds.put(R.id.tab_layout, 3);
    sViewsWithIds.put(R.id.top_bar, 4);
    sViewsWithIds.put(R.id.tv_all_imag, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDetailVideoPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityDetailVideoPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets every bit that executeBindings tests, so the first pass applies the click variable even
    // if setClickListener is never called. In that case the value applied is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the clickListener bit, the one that setClickListener sets. 0x3 also sets 0x2, which
      // executeBindings does not test.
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
    // Only BR.clickListener, 19, is a variable of this layout. Any other id returns false and
    // leaves the binding unchanged.
    if (BR.clickListener == variableId) {
      setClickListener((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable Object clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds the click listener to its all-pictures row
    long dirtyFlags;
    synchronized (this) {
      // Example: after setClickListener the flags are 0x1. The copy keeps 0x1, the field drops to
      // 0, and the test below sets the listener once. A setter that runs during this pass marks
      // its bit again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      mboundView0.findViewById(R.id.ll_all_imag).setOnClickListener((View.OnClickListener) mClickListener);
    }
  }
}
