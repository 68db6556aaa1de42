/*
 * Concrete binding for the marketing-and-video layout. It maps four child ids to array slots and
 * takes the root LinearLayout from slot 0. It keeps a dirty-flag word only so that rebind
 * scheduling works. With no variables, executeBindings just clears the flags and setVariable
 * accepts any id.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewHomeMarketingAndVideoBindingImpl extends ViewHomeMarketingAndVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow these ids. Slot 0 is the root, so mapBindings needs an array of 5.
    sViewsWithIds.put(R.id.viewLeft, 1);
    sViewsWithIds.put(R.id.viewDivider, 2);
    sViewsWithIds.put(R.id.viewRight, 3);
    sViewsWithIds.put(R.id.videoSeedingView, 4);
  }

  public ViewHomeMarketingAndVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewHomeMarketingAndVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.cylavik.home.widget.videoseeding.VideoSeedingView) bindings[4]
        , (android.view.View) bindings[2]
        , (com.cylavik.home.widget.marketing.MarketingActiveLeftView) bindings[1]
        , (com.cylavik.home.widget.marketing.MarketingActiveRightView) bindings[3]
        );
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // setRootTag records this binding on the root, and invalidateAll schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit in use. Any nonzero value keeps hasPendingBindings true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing, since no variables exist.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
