/*
 * Binds a tab indicator layout. It locates five id-bearing views plus the root LinearLayout, hands
 * them to its superclass and tracks two variables, a TabHeader and a selected flag, as bits in
 * mDirtyFlags. Each setter stores its value, sets its bit under the object lock, notifies property
 * observers and requests a rebind. executeBindings only resets the bits, and hasPendingBindings
 * reports true while any bit remains set.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.BR;

public class LayoutHomeTabIndicatorMidBindingImpl extends LayoutHomeTabIndicatorMidBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so slots 1 to 5
    // line up with the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_view, 1);
    sViewsWithIds.put(R.id.root_layout, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.subtitle_view, 4);
    sViewsWithIds.put(R.id.indicator_view, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutHomeTabIndicatorMidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutHomeTabIndicatorMidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root view's tag comes first; setRootTag then records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks every bit dirty so that a first binding pass is scheduled even if no setter is ever
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 sets bit 0x1 (tabHeader), bit 0x2 (selected) and bit 0x4, which no setter here sets.
      mDirtyFlags = 0x7L;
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
    // Returns false for any id other than tabHeader or selected, so the caller learns the variable
    // is not part of this layout. A value of the wrong type fails with a ClassCastException at the
    // cast.
    boolean variableSet = true;
    if (BR.tabHeader == variableId) {
      setTabHeader((com.oblalor.android.network.model.home.HomeDTabModule.TabHeader) variable);
    }
    else if (BR.selected == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTabHeader(@Nullable com.oblalor.android.network.model.home.HomeDTabModule.TabHeader tabHeader) {
    // Writes the inherited field before marking the bit, so the rebind that follows sees the new
    // header.
    this.tabHeader = tabHeader;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.tabHeader);
    super.requestRebind();
  }

  public void setSelected(@Nullable Boolean selected) {
    // There is no equality check: setting the same value again still marks bit 0x2 and requests a
    // rebind.
    this.selected = selected;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Clears every bit under the lock. A setter that runs after this point sets its bit again
      // and requests a new pass.
      mDirtyFlags = 0;
    }
  }
}
