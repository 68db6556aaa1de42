/*
 * Wires an inflated pop_district_and_near tree into PopDistrictAndNearBinding and keeps its rebind
 * state in step with the included title bar. The constructor maps seven slots, wraps slot 5 in a
 * TitleLayoutCityAndDistrictBindingImpl, registers it as a contained binding and marks both dirty.
 * invalidateAll, hasPendingBindings and executeBindings also act on that nested binding. Pending
 * work in either binding therefore counts, and both run in the same pass.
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

public class PopDistrictAndNearBindingImpl extends PopDistrictAndNearBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.city_name_view, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.expandListView, 3);
    sViewsWithIds.put(R.id.list_view, 4);
    // title_layout (slot 5) is the included layout's root. The constructor wraps it in its own
    // binding instead of storing the bare view.
    sViewsWithIds.put(R.id.title_layout, 5);
    sViewsWithIds.put(R.id.title_view, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PopDistrictAndNearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 7 slots: the root at 0, then the six ids in the order listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PopDistrictAndNearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ExpandableListView) bindings[3]
        , (android.widget.ListView) bindings[4]
        , new TitleLayoutCityAndDistrictBindingImpl(bindingComponent, (android.view.View) bindings[5])
        , (android.widget.TextView) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's mapping tag before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    // the included title bar is bound by its own binding, run with this one
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x3L;
    }
    // Invalidating the child as well keeps the title bar's views current when this binding is
    // fully refreshed.
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding counts as pending if the included title bar still has work, even when this
    // binding's own flags are 0.
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.cityName == variableId) {
      // A non-String value throws ClassCastException, while null is accepted.
      setCityName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCityName(@Nullable String cityName) {
    this.mCityName = cityName;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cityName);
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
    // Runs the title bar's pending bindings after this binding's flags are cleared, so one rebind
    // pass covers both.
    executeBindingsOn(titleLayout);
  }
}
