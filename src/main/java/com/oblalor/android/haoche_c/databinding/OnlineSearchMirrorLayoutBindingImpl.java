/*
 * Binds a RelativeLayout root and six views with ids, which it passes to the parent constructor.
 * There are no variables or binding expressions, so a rebind only clears the single dirty bit that
 * invalidateAll sets.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

public class OnlineSearchMirrorLayoutBindingImpl extends OnlineSearchMirrorLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
    // so the slots start at 1. For example, the view with id search_tv lands in bindings[6] and
    // becomes searchTv.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hint_icon, 1);
    sViewsWithIds.put(R.id.hint_text, 2);
    sViewsWithIds.put(R.id.layout_search_icon, 3);
    sViewsWithIds.put(R.id.search_frame, 4);
    sViewsWithIds.put(R.id.search_ll, 5);
    sViewsWithIds.put(R.id.search_tv, 6);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public OnlineSearchMirrorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root plus the six views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private OnlineSearchMirrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.cylavik.buy.view.TextSwitchView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]);
    // The cast requires the layout's root element to be a RelativeLayout; changing the root type
    // in XML breaks construction here.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // A set bit means a rebind is still queued. invalidateAll leaves 0x1 here until
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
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
