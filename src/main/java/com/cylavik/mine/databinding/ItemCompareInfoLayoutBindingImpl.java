/*
 * Implements the compare-info binding by mapping the inflated tree into its root LinearLayout and
 * the rating_bar view, then tracking the ItemRating value through a dirty-flag word.
 * setItemRating, called directly or through setVariable, stores the value, marks its bit, notifies
 * property listeners and requests a rebind. executeBindings later zeroes the flags, which is what
 * hasPendingBindings reports on. The flag word is shared by setters and the binding pass and is
 * only changed under the instance lock.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;
import com.cylavik.mine.BR;

public class ItemCompareInfoLayoutBindingImpl extends ItemCompareInfoLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rating_bar is put in slot 1 because the root fills slot 0, which is why mapBindings is asked
    // for 2 slots.
    sViewsWithIds.put(R.id.rating_bar, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemCompareInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: the root LinearLayout lands in bindings[0] and the view with id rating_bar in
    // bindings[1], and the private constructor casts both.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemCompareInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that marked the root for mapping, because the binding now keeps a direct
    // reference to it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass, so a new binding reports
    // pending work until that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 tracks itemRating and bit 0x2 is set only here; 0x3 replaces the all-ones starting
      // value.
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
    // Only the itemRating id is recognised and any other id returns false; a value of another type
    // fails the cast with ClassCastException.
    if (BR.itemRating == variableId) {
      setItemRating((com.oblalor.android.network.model.FavoritesModel.DataBean.ItemRating) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemRating(@Nullable com.oblalor.android.network.model.FavoritesModel.DataBean.ItemRating itemRating) {
    // The field is written before the flag so the next binding pass reads the new value.
    this.mItemRating = itemRating;
    synchronized (this) {
      // OR keeps other pending bits, so right after invalidateAll the word stays 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemRating);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields whose changes need handling.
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
