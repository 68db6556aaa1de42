/*
 * Binds the car-selection page and runs the nested error-page binding alongside it. Only the image
 * URL reaches a view: executeBindings passes it to the Drawee adapter for sdv whenever the URL or
 * the whole page is dirty, then always runs the child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are each forwarded to the child, so the two bindings
 * stay in step as one unit.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

public class SelectCarPageBindingImpl extends SelectCarPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Eleven view slots. Slot 1, the root FrameLayout, includes select_car_page_error, and its
    // binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"select_car_page_error"},
            new int[] {3},
            new int[] {R.layout.select_car_page_error});
  }
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views listed here carry only an id and no binding expressions. They fill slots 4 to 10 so
    // the base class can expose them as fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_content, 4);
    sViewsWithIds.put(R.id.indicator_ll, 5);
    sViewsWithIds.put(R.id.ivIndicator, 6);
    sViewsWithIds.put(R.id.tab_layout, 7);
    sViewsWithIds.put(R.id.view_pager, 8);
    sViewsWithIds.put(R.id.bg, 9);
    sViewsWithIds.put(R.id.loading_layout, 10);
  }

  @NonNull
  private final FrameLayout mboundView0;

  // bit 0: viewError, bit 1: imageUrl, bit 3: invalidate all
  private long mDirtyFlags = -1L;

  public SelectCarPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SelectCarPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the title bar and slot 1 a FrameLayout kept privately. Local field slot 0 belongs
    // to the contained error binding.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[9]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[6]
        , (GzLoadingView) bindings[10]
        , (LinearLayout) bindings[4]
        , (SimpleDraweeView) bindings[2]
        , (TabLayout) bindings[7]
        , (SuperTitleBar) bindings[0]
        , (SelectCarPageErrorBinding) bindings[3]
        , (ViewPager2) bindings[8]
        );
    this.mboundView0 = (FrameLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.sdv.setTag(null);
    this.titleBar.setTag(null);
    // Registers viewError in local field slot 0 so its change notifications reach onFieldChange.
    setContainedBinding(this.viewError);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Invalidating the child here means the first executeBindingsOn pass also rewrites the error
    // layout.
    viewError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The page counts as pending while the child still has unwritten changes, even when its own
    // flags are clear.
    if (viewError.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.imageUrl == variableId) {
      setImageUrl((String) variable);
    }
    else if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageUrl(@Nullable String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  /**
   * Only stores the listener. No dirty bit is set, no rebind is requested, and no binding pass
   * reads it.
   */
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewError((SelectCarPageErrorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewError(SelectCarPageErrorBinding viewError, int fieldId) {
    // Bit 0 is recorded but lies outside mask 0xa, so a child change does not reload the image.
    // The child's own flags decide what it rewrites when executeBindingsOn runs it.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String imageUrl = mImageUrl;

    // Mask 0xa covers bit 1 (a new URL) and bit 3 (invalidate all). For example, setImageUrl sets
    // 0x2; 0x2 & 0xa is non-zero, so the image reloads even when the URL is null.
    if ((dirtyFlags & 0xaL) != 0) {
      DraweeViewBindingAdapter.bindSrcWithCarId(this.sdv, imageUrl, 0, null, null);
    }
    // Runs the child's pending bindings on every pass, whatever the parent's flags were.
    executeBindingsOn(viewError);
  }
}
