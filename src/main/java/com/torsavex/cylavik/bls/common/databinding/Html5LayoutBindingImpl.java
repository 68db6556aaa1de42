/*
 * Binds the three-view container layout, which has no variables. The constructor locates the
 * views, clears the root's binding tag and requests one rebind, and that rebind only clears the
 * dirty flag.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.R;

public class Html5LayoutBindingImpl extends Html5LayoutBinding {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The two FrameLayouts are found by id into slots 1 and 2. The root LinearLayout fills slot 0
    // by its binding tag.
    sViewsWithIds.put(R.id.main_fragment, 1);
    sViewsWithIds.put(R.id.sub_container, 2);
  }


  private long mDirtyFlags = -1L;

  public Html5LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }


  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
          // Bit 0x1 is the only flag. It lets hasPendingBindings report true until the next
          // executeBindings.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variable id even though no variable is stored, so an unknown id
    // cannot be detected here.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  private Html5LayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[2]
    );
    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
