/*
 * Binds view_finance_tag_item2 by showing desc in a TextView and hiding the enclosing LinearLayout
 * when desc is null or empty. setDesc stores the string, raises dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes the flags and clears them
 * under the object lock. If either bit is set, it recomputes visibility and pushes the text.
 * Inside these methods, each read or write of mDirtyFlags is synchronized on this binding.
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

public class ViewFinanceTagItem2BindingImpl extends ViewFinanceTagItem2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView descText;

  public ViewFinanceTagItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped, with slot 0 as the root LinearLayout and slot 1 as the TextView, so no
    // ids are needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewFinanceTagItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings read to place this view in its slot.
    this.rootLayout.setTag(null);
    this.descText = (android.widget.TextView) bindings[1];
    this.descText.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first executeBindings applies mDesc even if setDesc is
    // never called, and with mDesc still null that pass hides the row.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites instead of OR-ing, which can drop a pending 0x1, but 0x2 also falls
        // inside the 0x3 mask, so executeBindings still reads mDesc.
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
    // For any other id this returns false and ignores the value, and for BR.desc a value that is
    // not a String throws ClassCastException.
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
      // Taking and zeroing the flags in one locked block means a setDesc that arrives during the
      // bind sets a fresh bit and leads to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String descGetValue = null;
    boolean descDescEmpty = false;
    int rootLayoutVisibility = 0;

    // Example: desc "" makes descDescEmpty false, which is true only for non-empty text, so
    // visibility is 8 (View.GONE), while desc "Gold" gives 0 (View.VISIBLE).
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
            // Both updates run together, so the text still reaches descText when the row is gone.
            this.rootLayout.setVisibility(rootLayoutVisibility);
            TextViewBindingAdapter.setText(this.descText, descGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
