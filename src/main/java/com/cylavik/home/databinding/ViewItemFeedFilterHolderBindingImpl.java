/*
 * Concrete binding for the feed filter holder layout, which has no bound variables and no observed
 * fields. The constructor finds the views through mapBindings. The dirty-flag cycle still runs:
 * invalidateAll sets one bit, and executeBindings only clears it, so a rebind changes no view.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewItemFeedFilterHolderBindingImpl extends ViewItemFeedFilterHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
    // mapBindings finds by its tag rather than by id, so four slots are needed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_container, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
  }

  public ViewItemFeedFilterHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewItemFeedFilterHolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (com.cylavik.home.widget.FullHeightAutoWidthImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tag that located the root, links the root to this binding, and then schedules the
    // first pass.
    this.containerLayout.setTag(null);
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
   * The field initializer runs after the super constructor returns, so the constructor's
   * invalidateAll call replaces this all-ones value with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
