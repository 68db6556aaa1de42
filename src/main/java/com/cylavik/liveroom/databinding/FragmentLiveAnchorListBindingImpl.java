/*
 * Binds the anchor-list fragment layout. The constructor walks the inflated tree once to find the
 * root LinearLayout, four id-tagged views and one included title layout, then passes them to the
 * superclass. The layout declares no variables, so its only state is mDirtyFlags: bit 0x1 marks a
 * change reported by the included title binding, and bit 0x2 marks a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * included titleBar binding, so parent and child stay in step.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

public class FragmentLiveAnchorListBindingImpl extends FragmentLiveAnchorListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 6 matches the count given to mapBindings. Slot 0 is the root, slots 1 to 4 are the
    // id-tagged views, and slot 5 receives the included title binding, which setIncludes places
    // under the view at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"layout_live_anchor_list_title"}, new int[] {5},
        new int[] {R.layout.layout_live_anchor_list_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.layout_no_data, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentLiveAnchorListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns one array entry per slot named in sIncludes and sViewsWithIds. The
    // private constructor casts each entry by index, so the indices there and in the static block
    // must agree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentLiveAnchorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (LayoutLiveAnchorListTitleBinding) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is cleared, and setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with the single invalidation bit and schedules the first
    // bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated as well, because executeBindings only runs it and does
    // not mark it dirty.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included binding can have work pending even when this binding's own flags are zero.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTitleBar((LayoutLiveAnchorListTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleBar(LayoutLiveAnchorListTitleBinding TitleBar, int fieldId) {
    // Only a whole-object change of the title binding (BR._all) marks this binding dirty. A change
    // to a single property returns false and leaves the flags alone.
    if (fieldId == com.cylavik.liveroom.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Flags are cleared under the lock before the included binding runs, so a change reported
      // during that run sets a fresh bit and survives to the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
}
