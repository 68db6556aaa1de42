package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class FavoriteRecommendCarLayoutBindingImpl extends FavoriteRecommendCarLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three binding slots: 0 is the root LinearLayout, 1 and 2 are the two recommended-car
    // includes, both attached under slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"favorite_recommend_car_item", "favorite_recommend_car_item"},
        new int[] {1, 2},
        new int[] {R.layout.favorite_recommend_car_item, R.layout.favorite_recommend_car_item});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FavoriteRecommendCarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FavoriteRecommendCarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, matching onFieldChange: 0 is the first include and 1 the second.
    super(bindingComponent, root, 2
        , (com.cylavik.mine.databinding.FavoriteRecommendCarItemBinding) bindings[1]
        , (com.cylavik.mine.databinding.FavoriteRecommendCarItemBinding) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bits: 0x1 first include changed, 0x2 second include changed, 0x4 full invalidate.
      mDirtyFlags = 0x4L;
    }
    firstItem.invalidateAll();
    secondItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (firstItem.hasPendingBindings()) {
      return true;
    }
    if (secondItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables of its own; the includes are set through their fields.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    firstItem.setLifecycleOwner(lifecycleOwner);
    secondItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return handleItemChange(0x1L, fieldId);
      case 1:
        return handleItemChange(0x2L, fieldId);
    }
    return false;
  }

  private boolean handleItemChange(long bit, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= bit;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The layout binds no expressions of its own; the includes are bound on every pass.
    executeBindingsOn(firstItem);
    executeBindingsOn(secondItem);
  }
}
