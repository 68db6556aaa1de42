/*
 * Stores cityName for a result row and tracks it in a two-bit dirty mask, but writes nothing to
 * any view: executeBindings only clears the mask. The root LinearLayout is the sole bound view, so
 * mapBindings gets neither an include table nor an id table.
 */
package com.cylavik.lbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.lbs.BR;

public class SearchCityResultItemBindingImpl extends SearchCityResultItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both tables are null because the only slot, 0, is the root, found through its layout tag.
    sViewsWithIds = null;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SearchCityResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SearchCityResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]);
    // Clears the root's layout tag before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 sets both the cityName bit (0x1) and the all bit (0x2).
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
    // Returns true only for BR.cityName. Any other id returns false and leaves the binding
    // unchanged.
    if (BR.cityName == variableId) {
      setCityName((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCityName(@Nullable Object cityName) {
    this.mCityName = cityName;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells observers of this binding that cityName changed. requestRebind
    // then schedules executeBindings, which here only clears the flags.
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
  }
}
