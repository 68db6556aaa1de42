/*
 * Implements the buyer recommendation binding by mapping four slots: the root, the image view, the
 * included title binding and the recycler view. The setters set bits 0x1 through 0x8, notify
 * observers and request a rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the include, which keeps parent and title in step. The binding
 * pass clears the parent's mask and then runs the include's pending bindings.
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

public class FragmentBuyerRecommendBindingImpl extends FragmentBuyerRecommendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 2 is the module-title include, attached under the root (slot 0).
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Index 0 is the parent slot that holds the include. The include goes to slot 2 with
    // layout_owner_module_title, and IncludedLayouts(4) is sized to the four slots.
    sIncludes.setIncludes(0,
        new String[] {"layout_owner_module_title"},
        new int[] {2},
        new int[] {R.layout.layout_owner_module_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentBuyerRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The four slots are 0 for the root, 1 for imageView, 2 for the include's binding and 3 for
    // recycler_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentBuyerRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1f covers the four setter bits plus 0x10, which only invalidateAll sets. The include is
      // invalidated too, so a single rebind refreshes both.
      mDirtyFlags = 0x1fL;
    }
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A dirty include alone makes this return true, even when the parent's mask is 0.
    if (includeTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false. licenseInfo and model are cast, so a value of the wrong type
    // throws ClassCastException.
    if (BR.imageUrl == variableId) {
      setImageUrl((Object) variable);
    }
    else if (BR.isEmpty == variableId) {
      setIsEmpty((Object) variable);
    }
    else if (BR.licenseInfo == variableId) {
      setLicenseInfo((String) variable);
    }
    else if (BR.model == variableId) {
      setModel((com.oblalor.android.network.model.owner.BaseCarSourceModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setImageUrl(@Nullable Object imageUrl) {
    this.mImageUrl = imageUrl;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  public void setIsEmpty(@Nullable Object isEmpty) {
    this.mIsEmpty = isEmpty;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isEmpty);
    super.requestRebind();
  }

  public void setLicenseInfo(@Nullable String licenseInfo) {
    this.mLicenseInfo = licenseInfo;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.licenseInfo);
    super.requestRebind();
  }

  public void setModel(@Nullable com.oblalor.android.network.model.owner.BaseCarSourceModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the include observes LiveData with the same owner as the parent.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs after the mask is cleared, so the include's pending bindings execute in the same pass
    // as the parent's.
    executeBindingsOn(includeTitle);
  }
}
