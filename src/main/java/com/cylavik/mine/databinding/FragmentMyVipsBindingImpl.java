/*
 * Implements the my-vips binding over two slots, the root and the module-title include, with no
 * views mapped by id. setOption stores the model, sets bit 0x1, notifies observers and requests a
 * rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also act on the
 * include. The binding pass clears the mask and then runs the include's bindings.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;
import com.cylavik.mine.BR;

public class FragmentMyVipsBindingImpl extends FragmentMyVipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 is the layout_owner_module_title include, attached under the root (slot 0).
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The include under parent slot 0 lands in slot 1, the index the constructor casts to the
    // title binding.
    sIncludes.setIncludes(0,
        new String[] {"layout_owner_module_title"},
        new int[] {1},
        new int[] {R.layout.layout_owner_module_title});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMyVipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots with sViewsWithIds null, so only the root and the include are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentMyVipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 is the option bit 0x1 plus 0x2, which only invalidateAll sets. The include is
      // invalidated too, so one rebind refreshes both.
      mDirtyFlags = 0x3L;
    }
    layoutTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A dirty include alone makes this return true, even with the parent's mask at 0.
    if (layoutTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false. A value that is not an OptionModel throws ClassCastException.
    if (BR.option == variableId) {
      setOption((com.oblalor.android.network.model.owner.OptionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOption(@Nullable com.oblalor.android.network.model.owner.OptionModel option) {
    this.mOption = option;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.option);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so LiveData in the include is observed with the parent's owner.
    layoutTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field ever reports a change here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutTitle);
  }
}
