/*
 * Fills ActivityMsgFrequencyLayoutBinding from an inflated view tree and drives its four included
 * row bindings. mapBindings sorts the views into seven slots: the root LinearLayout at 0, the rows
 * at 1 to 4, the title view at 5 and the title bar at 6. A long bit mask records pending work:
 * invalidateAll and onFieldChange set bits, hasPendingBindings reads them along with the rows' own
 * state, and executeBindings clears them and runs each row's pending bindings. Lifecycle owners
 * and invalidation are passed down to all four rows.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

public class ActivityMsgFrequencyLayoutBindingImpl extends ActivityMsgFrequencyLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots in all. The includes hang off slot 0, the root, and fill slots 1 to 4 in the
    // order of these arrays.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"item_setting_notify", "item_setting_notify", "item_setting_notify", "item_setting_notify"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.item_setting_notify, R.layout.item_setting_notify, R.layout.item_setting_notify, R.layout.item_setting_notify});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.title_bar, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectItem1
      flag 1 (0x2L): selectItem2
      flag 2 (0x4L): selectItem3
      flag 3 (0x8L): selectItem4
      flag 4 (0x10L): null
  flag mapping end*/

  public ActivityMsgFrequencyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityMsgFrequencyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves four local fields, one per row; their ids 0 to 3 are what onFieldChange turns into
    // flag bits 0x1 to 0x8.
    super(bindingComponent, root, 4
        , (ItemSettingNotifyBinding) bindings[1]
        , (ItemSettingNotifyBinding) bindings[2]
        , (ItemSettingNotifyBinding) bindings[3]
        , (ItemSettingNotifyBinding) bindings[4]
        , (android.view.View) bindings[5]
        , (com.cylavik.framework.core.views.SuperTitleBar) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. The field starts with all 64 bits set, and this leaves only bit 4
      // (0x10), the whole-binding flag, before the rows are invalidated below.
      mDirtyFlags = 0x10L;
    }
    selectItem1.invalidateAll();
    selectItem2.invalidateAll();
    selectItem3.invalidateAll();
    selectItem4.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (selectItem1.hasPendingBindings()) {
      return true;
    }
    if (selectItem2.hasPendingBindings()) {
      return true;
    }
    if (selectItem3.hasPendingBindings()) {
      return true;
    }
    if (selectItem4.hasPendingBindings()) {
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
    selectItem1.setLifecycleOwner(lifecycleOwner);
    selectItem2.setLifecycleOwner(lifecycleOwner);
    selectItem3.setLifecycleOwner(lifecycleOwner);
    selectItem4.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: local field 2 (selectItem3) reporting BR._all sets 1L << 2 = 0x4. Any other field
    // id, or an index outside 0 to 3, returns false and leaves the mask alone.
    if (localFieldId >= 0 && localFieldId < 4 && fieldId == com.cylavik.mine.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 1L << localFieldId;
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
    executeBindingsOn(selectItem1);
    executeBindingsOn(selectItem2);
    executeBindingsOn(selectItem3);
    executeBindingsOn(selectItem4);
  }
}
