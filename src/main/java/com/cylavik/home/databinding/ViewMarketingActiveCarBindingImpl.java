/*
 * Concrete binding for the marketing active car layout. It maps the views and runs the dirty-flag
 * cycle, but with no variables a rebind only resets the flag. The root, rflContainer, sits in slot
 * 0, and the six views that have ids fill slots 1 to 6.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewMarketingActiveCarBindingImpl extends ViewMarketingActiveCarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indices the constructor casts from; for example, guide_1 in slot
    // 4 becomes guide1. A wrong slot would fail with ClassCastException.
    sViewsWithIds.put(R.id.layoutPic, 1);
    sViewsWithIds.put(R.id.ivPic, 2);
    sViewsWithIds.put(R.id.tvCarName, 3);
    sViewsWithIds.put(R.id.guide_1, 4);
    sViewsWithIds.put(R.id.view_banner_tag, 5);
    sViewsWithIds.put(R.id.tvCarPrice, 6);
  }

  public ViewMarketingActiveCarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewMarketingActiveCarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.legacy.widget.Space) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (com.cylavik.home.widget.RatioFrameLayout) bindings[1]
        , (com.cylavik.home.widget.RatioFrameLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (com.cylavik.home.widget.marketing.MarketingBannerTagSwitchView) bindings[5]
        );
    // Clears the tag used to find rflContainer as the root, links the root to this binding, and
    // schedules the first pass.
    this.rflContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Replaced by 0x1 when the constructor calls invalidateAll, and reset to 0 by each binding pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
