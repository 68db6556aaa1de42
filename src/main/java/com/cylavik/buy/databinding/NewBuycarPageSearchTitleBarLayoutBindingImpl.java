/*
 * Concrete binding for new_buycar_page_search_title_bar_layout that maps its views by id, then
 * records changes to its fragment and search model variables in a bitmask. Each setter stores the
 * value, sets its bit, notifies listeners and schedules a rebind. executeBindings only clears the
 * mask, because no view reads the variables. The root LinearLayout is kept privately, since it has
 * no public field.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;
import com.cylavik.buy.BR;

public class NewBuycarPageSearchTitleBarLayoutBindingImpl extends NewBuycarPageSearchTitleBarLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The badge container goes to slot 1 and the collect point to slot 2. Slot 0 is left for the
    // root.
    sViewsWithIds.put(R.id.badge_container, 1);
    sViewsWithIds.put(R.id.collect_point, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NewBuycarPageSearchTitleBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NewBuycarPageSearchTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are watched (count 0), so onFieldChange never acts.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[2]);
    // The root comes from slot 0 of the mapped array.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout's tag on the root before setRootTag records this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bits 0x1 (fragment), 0x2 (searchModel) and 0x4, which only this method sets.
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
    // Returns false for ids this layout does not declare.
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((Object) variable);
    }
    else if (BR.searchModel == variableId) {
      // A value that is not a SearchTitleBarModel or null throws ClassCastException here.
      setSearchModel((com.cylavik.buy.filter.SearchTitleBarModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable Object fragment) {
    this.mFragment = fragment;
    synchronized (this) {
      // For example, a mask of 0 becomes 0x1, so hasPendingBindings turns true.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  public void setSearchModel(@Nullable com.cylavik.buy.filter.SearchTitleBarModel searchModel) {
    this.mSearchModel = searchModel;
    synchronized (this) {
      // OR keeps any other pending bit. For example, 0x1 becomes 0x3.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.searchModel);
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
      // Clearing is the whole rebind, and it ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
