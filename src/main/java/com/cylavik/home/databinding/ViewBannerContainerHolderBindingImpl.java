/*
 * Fills ViewBannerContainerHolderBinding's view fields from an inflated
 * view_banner_container_holder tree. A static table gives each of the six id-tagged views a slot
 * from 1 to 6. mapBindings fills a 7-slot array with those views and the root LinearLayout at slot
 * 0. Rebinding state is a single dirty-flag long guarded by the instance lock.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewBannerContainerHolderBindingImpl extends ViewBannerContainerHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts are resolved during mapping.
    sIncludes = null;
    // Slots follow the order of the views in the layout, from v_left at 1 to v_right at 6, which
    // is why the array below holds 7 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_left, 1);
    sViewsWithIds.put(R.id.container_layout, 2);
    sViewsWithIds.put(R.id.container_card, 3);
    sViewsWithIds.put(R.id.banner_pager, 4);
    sViewsWithIds.put(R.id.banner_indicator, 5);
    sViewsWithIds.put(R.id.v_right, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Every bit starts set, and the constructor's invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  /**
   * The size of 7 is the highest slot, 6, plus the root at slot 0.
   */
  public ViewBannerContainerHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  /**
   * Arguments follow the parent's parameter order, not slot order: bindings[5], banner_indicator,
   * comes first and bindings[1], v_left, comes fifth.
   */
  private ViewBannerContainerHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (com.torsavex.cylavik.bls.common.ui.viewpager.MyViewPager) bindings[4]
        , (com.cylavik.home.widget.RadiusFrameLayout) bindings[3]
        , (com.cylavik.home.widget.RatioFrameLayout) bindings[2]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[6]
        );
    // Clears the root's tag after mapping, then links the binding to the root. invalidateAll comes
    // last so the first rebind sees every field assigned.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks the binding dirty under the lock and schedules executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports true from construction until executeBindings resets the flags to 0.
   */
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and value without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, so no observed field change causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags; no view is updated here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
