/*
 * Concrete binding for the marketing active left layout. It finds three views and runs the
 * dirty-flag cycle, but with no variables a rebind only clears the flag. The root ConstraintLayout
 * is kept privately, while the title and pager go to the base class.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewMarketingActiveLeftBindingImpl extends ViewMarketingActiveLeftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title and the pager take slots 1 and 2, and slot 0 holds the root found by its tag, so
    // the array has three entries.
    sViewsWithIds.put(R.id.viewTitle, 1);
    sViewsWithIds.put(R.id.contentPage, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewMarketingActiveLeftBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewMarketingActiveLeftBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.cylavik.home.widget.marketing.AutoHeightViewPager) bindings[2]
        , (com.cylavik.home.widget.marketing.MarketingActiveTitleView) bindings[1]
        );
    // Keeps the root privately and clears its lookup tag before linking the root to this binding
    // and scheduling the first pass.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
