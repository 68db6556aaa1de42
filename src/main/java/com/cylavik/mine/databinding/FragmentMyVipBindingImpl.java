/*
 * Binds a section whose only dynamic part is its included module title. It locates the root, the
 * title layout and a container found by id. Each binding pass just clears its change mask and runs
 * the title binding. A whole-object change of the title binding sets bit 0x1, and invalidateAll
 * sets 0x2 and also invalidates the title binding, so hasPendingBindings stays true until both
 * have rebound.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class FragmentMyVipBindingImpl extends FragmentMyVipBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root at 0, the title layout included at 1, and the container found by id at
    // 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[]{"layout_owner_module_title"}, new int[]{1}, new int[]{R.layout.layout_owner_module_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_info_ll, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // variables
  private long mDirtyFlags = -1L;

  public FragmentMyVipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentMyVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 is the title binding, which is id 0 in onFieldChange. Slot 2 becomes
    // containerLayout.
    super(bindingComponent, root, 1, (LinearLayout) bindings[2],
        (LayoutOwnerModuleTitleBinding) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {

    synchronized (this) {
      mDirtyFlags = 0x2;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and returns true without storing anything, since the class holds no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTitleLayout((LayoutOwnerModuleTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleLayout(LayoutOwnerModuleTitleBinding TitleLayout, int fieldId) {
    // Only a whole-object change of the title binding marks this binding dirty. Other field ids
    // return false.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view value here depends on the mask, so it is simply cleared before the title binding
    // runs.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(titleLayout);
  }

}
