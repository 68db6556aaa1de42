/*
 * Backs HomeDTabLiveHeadItemBinding by finding four id-tagged views under a LinearLayout root and
 * passing them to the base constructor. mapBindings fills a five-slot array using sViewsWithIds,
 * the constructor casts each slot to its view type, and invalidateAll then requests a rebind. That
 * rebind's executeBindings only clears a one-bit dirty flag. No variables or observable fields are
 * tracked.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class HomeDTabLiveHeadItemBindingImpl extends HomeDTabLiveHeadItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
    // example, R.id.e goes to slot 2, which the constructor casts to SimpleDraweeView and passes
    // as the second view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.g, 1);
    sViewsWithIds.put(R.id.e, 2);
    sViewsWithIds.put(R.id.c, 3);
    sViewsWithIds.put(R.id.a, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HomeDTabLiveHeadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 5 is the root slot plus the four ids above; every index in sViewsWithIds must stay
    // below this size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeDTabLiveHeadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts throw ClassCastException if a view with one of these ids has a different type in
    // the layout.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag once mapBindings has used it to locate the view.
    this.mboundView0.setTag(null);
    // Keeps this binding on the root view so a later bind(view) reuses it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the initial all-ones value with 0x1, giving executeBindings a single pending bit
      // to clear.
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
    // Stores nothing and reports true whatever the id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered (local field count 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the item view type fills the views itself
    synchronized (this) {
      // After this hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
