/*
 * Wraps a frame whose only content is two included bottom-bar bindings, so this binding owns no
 * variables and binds no values of its own. Its refresh, pending check and execute steps all fan
 * out to both children, and a whole-object change in either child sets that child's dirty bit
 * here.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.BR;

public class LayoutModuleCarNewDetailBottomBindingImpl extends LayoutModuleCarNewDetailBottomBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three slots: index 0 is the frame, and the four- and five-button layouts are included inside
    // it at slots 1 and 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"layout_new_detail_bottom_four_btn", "layout_new_detail_bottom_five_btn"},
            new int[] {1, 2},
            new int[] { com.cylavik.detail.R.layout.layout_new_detail_bottom_four_btn,
                com.cylavik.detail.R.layout.layout_new_detail_bottom_five_btn});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutModuleCarNewDetailBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutModuleCarNewDetailBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 matches the two child ids handled in onFieldChange; the base constructor
    // takes the five-button binding from slot 2 before the four-button one from slot 1.
    super(bindingComponent, root, 2
        , (LayoutNewDetailBottomFiveBtnBinding) bindings[2]
        , (LayoutNewDetailBottomFourBtnBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Children are invalidated too, so a full refresh here also rebinds both bottom bars.
    fourBtnBinding.invalidateAll();
    fiveBtnBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts as pending for this binding even when its own bits are
    // clear.
    if (fourBtnBinding.hasPendingBindings()) {
        return true;
    }
    if (fiveBtnBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return handleFourBtnBinding((LayoutNewDetailBottomFourBtnBinding) object, fieldId);
      case 1 :
        return handleFiveBtnBinding((LayoutNewDetailBottomFiveBtnBinding) object, fieldId);
    }
    return false;
  }
  private boolean handleFourBtnBinding(LayoutNewDetailBottomFourBtnBinding fourBtnBinding, int fieldId) {
    switch (fieldId) {
      // Only BR._all is handled; any other field id of the child sets nothing and returns false.
      case BR._all :
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean handleFiveBtnBinding(LayoutNewDetailBottomFiveBtnBinding fiveBtnBinding, int fieldId) {
    switch (fieldId) {
      case BR._all :
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The bits are cleared without being read, since no view here depends on them; the two
      // children are then executed in turn.
      mDirtyFlags = 0;
    }
    executeBindingsOn(fourBtnBinding);
    executeBindingsOn(fiveBtnBinding);
  }
  // dirty flag
  @SuppressWarnings("unused")
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fourBtnBinding
      flag 1 (0x2L): fiveBtnBinding
      flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }
}
