/*
 * Binds the system-permission detail layout, which has no variables of its own. It locates the
 * root, three text views found by id and the included title layout. Each binding pass only clears
 * its change mask and runs the title binding. A whole-object change of the title binding sets bit
 * 0x1, and invalidateAll sets 0x2 and also invalidates the title binding.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class ActivitySystemPermissionsDetailBindingImpl extends ActivitySystemPermissionsDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: the root at 0, the title layout included under the root at 1, and the text views
    // found by id at 2 to 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"mine_title_layout"}, new int[]{1}, new int[]{R.layout.mine_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewTitle, 2);
    sViewsWithIds.put(R.id.viewUse, 3);
    sViewsWithIds.put(R.id.viewExplain, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // variables
  private long mDirtyFlags = -1L;

  public ActivitySystemPermissionsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivitySystemPermissionsDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 1 is the title binding, which is id 0 in onFieldChange. Slot 4 becomes
    // explainView, slot 2 titleView and slot 3 useView.
    super(bindingComponent, root, 1, (MineTitleLayoutBinding) bindings[1],
        (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized (this) {
      mDirtyFlags = 0x2;
    }
    // Invalidating the title binding as well keeps hasPendingBindings true until it has rebound.
    titleLayout.invalidateAll();
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing, since the class holds no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTitleLayout((MineTitleLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleLayout(MineTitleLayoutBinding TitleLayout, int fieldId) {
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
    // No view value depends on the mask here, so it is only cleared before the title binding runs.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(titleLayout);
  }

}
