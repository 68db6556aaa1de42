/*
 * Backs HomeDTabLiveVideoItemBinding by collecting twelve id-tagged views under a LinearLayout
 * root and handing them to the base constructor. mapBindings fills a thirteen-slot array from
 * sViewsWithIds, and the constructor casts slots 1 to 12 in the base class's parameter order. The
 * constructor then requests a rebind whose executeBindings only clears a one-bit dirty flag. No
 * variables or observable fields are tracked.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class HomeDTabLiveVideoItemBindingImpl extends HomeDTabLiveVideoItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id gets the slot matching its parameter position in the base constructor, and slot 0
    // stays reserved for the root. For example, R.id.j maps to slot 9, which is cast to View and
    // passed as the ninth view argument, so it ends up in field j.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.l, 1);
    sViewsWithIds.put(R.id.k, 2);
    sViewsWithIds.put(R.id.b, 3);
    sViewsWithIds.put(R.id.a, 4);
    sViewsWithIds.put(R.id.d, 5);
    sViewsWithIds.put(R.id.e, 6);
    sViewsWithIds.put(R.id.f, 7);
    sViewsWithIds.put(R.id.g, 8);
    sViewsWithIds.put(R.id.j, 9);
    sViewsWithIds.put(R.id.h, 10);
    sViewsWithIds.put(R.id.i, 11);
    sViewsWithIds.put(R.id.c, 12);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HomeDTabLiveVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots are the root plus the twelve ids; adding an id means raising this size and
    // extending the constructor's argument list together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private HomeDTabLiveVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast throws ClassCastException if the layout gives that id a different view type, for
    // example if the view in slot 5 is not a TextView.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // The layout root has to be a LinearLayout for this cast to succeed.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaching the binding to the root lets a later bind(view) return this same object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The constructor's invalidateAll overwrites the initial all-ones value with 0x1, so one
      // pending bit is what executeBindings clears.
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
    // Nothing is stored; the result is true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With local field count 0 no field is observed, so no change reported here requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the item view type fills the views itself
    synchronized (this) {
      // Once cleared, hasPendingBindings reports false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
