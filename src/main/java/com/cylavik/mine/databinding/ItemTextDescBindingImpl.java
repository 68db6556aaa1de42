/*
 * Implements the text-description binding by mapping the inflated tree into its root LinearLayout,
 * content_view and item_layout, and by tracking four Object variables with one dirty-flag word.
 * Each setter, reached directly or through setVariable, stores its field, ORs in its own bit,
 * notifies listeners for its BR id and requests a rebind. executeBindings zeroes the word, which
 * is what hasPendingBindings reports on. The word is only changed under the instance lock because
 * setters and the binding pass share it.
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

public class ItemTextDescBindingImpl extends ItemTextDescBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_view, 1);
    // The two views take slots 1 and 2 and the root takes slot 0, giving the 3 slots passed to
    // mapBindings.
    sViewsWithIds.put(R.id.item_layout, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemTextDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: bindings[1] becomes contentView and bindings[2] becomes itemLayout in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemTextDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the mapping tag on the root now that the binding holds a direct reference.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1f is icon 0x1, subTitle 0x2, subtitle 0x4 and title 0x8, plus 0x10, which is set only
      // here.
      mDirtyFlags = 0x1fL;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids are checked in the order icon, subTitle, subtitle, title; the Object cast never fails,
    // and unknown ids return false.
    if (BR.icon == variableId) {
      setIcon((Object) variable);
    }
    else if (BR.subTitle == variableId) {
      setSubTitle((Object) variable);
    }
    else if (BR.subtitle == variableId) {
      setSubtitle((Object) variable);
    }
    else if (BR.title == variableId) {
      setTitle((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIcon(@Nullable Object icon) {
    this.mIcon = icon;
    synchronized (this) {
      // Each setter ORs in only its own bit, so other pending bits survive.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }

  public void setSubTitle(@Nullable Object subTitle) {
    this.mSubTitle = subTitle;
    synchronized (this) {
      // After a pass has cleared the word, setting subTitle and then title leaves 0xa pending
      // until executeBindings zeroes it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.subTitle);
    super.requestRebind();
  }

  public void setSubtitle(@Nullable Object subtitle) {
    this.mSubtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  public void setTitle(@Nullable Object title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field changes are handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
