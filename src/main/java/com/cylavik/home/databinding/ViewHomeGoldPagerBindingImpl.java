/*
 * Concrete binding for the gold-pager layout. It resolves the root FrameLayout and four id-bearing
 * views into an indexed array and hands them to the abstract parent. Pending work is tracked in a
 * single dirty-flag word. The content and url setters only store their values, and executeBindings
 * writes nothing to any view, so a rebind only clears the flags.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewHomeGoldPagerBindingImpl extends ViewHomeGoldPagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the array built by mapBindings. Slot 0 is the root, so ids start
    // at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_content, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.rl_indicator, 3);
    sViewsWithIds.put(R.id.hor_indicator, 4);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ViewHomeGoldPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root at slot 0 plus the four mapped views. No layouts are included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewHomeGoldPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torsavex.cylavik.bls.common.ui.HorIndicator2) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (com.cylavik.home.widget.goldpage.GoldPagerView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root view, and invalidateAll then schedules the first
    // rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with the single bit 0x4. Any nonzero value keeps
        // hasPendingBindings true until executeBindings clears it.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Example: setVariable(BR.url, "x") stores "x" through setUrl and returns true. An unknown id
    // leaves both fields untouched and returns false. A non-String value throws
    // ClassCastException.
    if (BR.content == variableId) {
      setContent((String) variable);
    }
    else if (BR.url == variableId) {
      setUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable String Content) {
    this.mContent = Content;
  }
  @Override
  public void setUrl(@Nullable String Url) {
    this.mUrl = Url;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
