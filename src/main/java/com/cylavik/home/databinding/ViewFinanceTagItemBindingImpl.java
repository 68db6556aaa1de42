/*
 * Binds view_finance_tag_item by putting desc into a TextView and showing the root LinearLayout
 * only when desc has text. Bit 0x1 of mDirtyFlags records a setDesc and bit 0x2 records
 * invalidateAll, and both lead to requestRebind. executeBindings copies and clears the flags
 * inside synchronized(this). If any bit in 0x3 was set, it reads mDesc, sets the root's visibility
 * and passes the text to TextViewBindingAdapter.setText.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.cylavik.home.BR;

public class ViewFinanceTagItemBindingImpl extends ViewFinanceTagItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView descText;

  public ViewFinanceTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 covers the root layout in slot 0 and the TextView in slot 1, and no id map is
    // used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewFinanceTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Drops the tag that mapBindings used to locate this view.
    this.rootLayout.setTag(null);
    this.descText = (android.widget.TextView) bindings[1];
    this.descText.setTag(null);
    setRootTag(root);
    // Forces the first bind to apply mDesc, which starts out null, so the row is hidden until a
    // non-empty desc is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which still falls inside the 0x3 mask that
        // executeBindings tests.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id leaves the binding unchanged and returns false, and for BR.desc a non-String
    // value throws ClassCastException.
    if (BR.desc == variableId) {
      setDesc((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDesc(@Nullable String Desc) {
    this.mDesc = Desc;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.desc are notified before the rebind is requested.
    notifyPropertyChanged(BR.desc);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags in the same locked block as the copy lets a concurrent setDesc set a
      // fresh bit and trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String descGetValue = null;
    boolean descDescEmpty = false;
    int rootLayoutVisibility = 0;

    // Example: desc null gives descDescEmpty false and visibility 8 (View.GONE), while desc
    // "Premium" gives true and visibility 0 (View.VISIBLE).
    if ((dirtyFlags & 0x3L) != 0) {
                // read desc
                descGetValue = mDesc;
                // read !TextUtils.isEmpty(desc)
                descDescEmpty = !TextUtils.isEmpty(descGetValue);
            if((dirtyFlags & 0x3L) != 0) {
                if(descDescEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read !TextUtils.isEmpty(desc) ? View.VISIBLE : View.GONE
            rootLayoutVisibility = ((descDescEmpty) ? (0) : (8));
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // The text is pushed even when the row is hidden, so descText always matches mDesc
            // after a bind.
            this.rootLayout.setVisibility(rootLayoutVisibility);
            TextViewBindingAdapter.setText(this.descText, descGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
