/*
 * Concrete binding for the grid-navigation layout that forwards its three variables into the
 * included view_home_mind binding. Each setter does four things: stores its value, sets its own
 * dirty bit, notifies observers and requests a rebind. executeBindings then snapshots and clears
 * the flags and pushes only the changed values to layoutMind, before running the child's own
 * bindings. The child is registered as a contained binding and as local field 0, so invalidation,
 * pending state, lifecycle owner and whole-object changes all pass through this object.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewHomeGridNavigationBindingImpl extends ViewHomeGridNavigationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots in all. Slot 1 (llContent) includes view_home_mind, and that layout's binding is
    // stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
      new String[] {"view_home_mind"},
      new int[] {2},
      new int[] {R.layout.view_home_mind});
    // Slots 3 to 6 are plain id lookups. Slot 0 is the root FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_shadow, 3);
    sViewsWithIds.put(R.id.ll_grid_navigation, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.hor_indicator, 6);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ViewHomeGridNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewHomeGridNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: index 0 is layoutMind, which onFieldChange watches.
    super(bindingComponent, root, 1
        , (com.torsavex.cylavik.bl.customer.uc.mine.views.HorIndicator) bindings[6]
        , (com.cylavik.home.databinding.ViewHomeMindBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.view.View) bindings[3]
        );
    this.llContent.setTag(null);
    // Links layoutMind to this binding as a child binding.
    setContainedBinding(this.layoutMind);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 means refresh everything and matches all three masks in executeBindings. The
        // other bits are 0x1 for a layoutMind change, 0x2 content, 0x4 url and 0x8 listener.
        mDirtyFlags = 0x10L;
    }
    layoutMind.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, even when this binding's own flags are
    // clear.
    if (layoutMind.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.content == variableId) {
      setContent((String) variable);
    }
    else if (BR.url == variableId) {
      setUrl((String) variable);
    }
    else if (BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable String Content) {
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.content);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }
  @Override
  public void setUrl(@Nullable String Url) {
    this.mUrl = Url;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.url);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so both share one lifecycle.
    layoutMind.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutMind((com.cylavik.home.databinding.ViewHomeMindBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutMind(com.cylavik.home.databinding.ViewHomeMindBinding LayoutMind, int fieldId) {
    // Only a whole-object change sets bit 0x1 and returns true. A change to a single property of
    // layoutMind returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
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
    java.lang.String content = mContent;
    java.lang.String url = mUrl;
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // Example: after only setUrl, the flags are 0x4. 0x4&0x12 and 0x4&0x18 are 0 while 0x4&0x14 is
    // not, so only layoutMind.setUrl runs. After invalidateAll (0x10) all three calls run. Bit 0x1
    // is in no mask, so it triggers none of them.
    if ((dirtyFlags & 0x12L) != 0) {
      this.layoutMind.setContent(content);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.layoutMind.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.layoutMind.setUrl(url);
    }
    // Runs whatever the flags are, so pending work inside layoutMind is done on the same pass.
    executeBindingsOn(layoutMind);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
