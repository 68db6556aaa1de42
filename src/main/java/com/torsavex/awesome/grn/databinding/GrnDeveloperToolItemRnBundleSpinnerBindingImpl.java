/*
 * Keeps key, index and entries in sync with a TextView and a Spinner using a four-bit dirty mask.
 * Each setter stores its field, ORs in its bit, notifies listeners and requests a rebind.
 * executeBindings takes and clears the mask and runs only the view updates whose bits match, and
 * the 0x8 bit from invalidateAll matches all of them. The selection test includes the entries bit,
 * so new entries always bring the index back with them.
 */
package com.torsavex.awesome.grn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.grn.BR;
import com.torsavex.awesome.grn.R;

/**
 * Fills the views of R.layout.grn_developer_tool_item_rn_bundle_spinner: the key TextView shows key, the Spinner shows
 * entries with index selected.
 */
public class GrnDeveloperToolItemRnBundleSpinnerBindingImpl extends GrnDeveloperToolItemRnBundleSpinnerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.developer_tool_rNBundle_edit_item_eT, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;

  private long mDirtyFlags = -1;

  public GrnDeveloperToolItemRnBundleSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root at 0, the plain View at 1, the Spinner at 2 and the key TextView at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GrnDeveloperToolItemRnBundleSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.Spinner) bindings[2]);
    this.developerToolRNBundleSpinner.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 appears in all three tests in executeBindings, so the first pass after construction
      // sets the text, the entries and the selection.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.key == variableId) {
      setKey((String) variable);
    } else if (BR.index == variableId) {
      // A null index fails unboxing with NullPointerException; entries must be a String[] or null.
      setIndex((Integer) variable);
    } else if (BR.entries == variableId) {
      setEntries((String[]) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKey(@Nullable String Key) {
    this.mKey = Key;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.key);
    super.requestRebind();
  }

  @Override
  public void setIndex(int Index) {
    this.mIndex = Index;
    synchronized(this) {
      // Bit 1 marks index; ORing it in keeps the bits other setters have already set.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.index);
    super.requestRebind();
  }

  @Override
  public void setEntries(@Nullable String[] Entries) {
    this.mEntries = Entries;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.entries);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the mask under the lock means a setter running mid-pass leaves its bit
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String key = mKey;
    int index = mIndex;
    java.lang.String[] entries = mEntries;

    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, key);
    }
    // The entries go in before the selection, so the index picks from the new entries.
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.developerToolRNBundleSpinner, entries);
    }
    // 0xe covers index, entries and the all bit. After setEntries alone the mask is 0x4: 0x9&0x4
    // is 0, so the TextView is skipped, while 0xc and 0xe both match, so the entries are set and
    // the selection is reapplied. After setIndex alone, 0x2 matches only 0xe.
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.AdapterViewBindingAdapter.setSelection(this.developerToolRNBundleSpinner, index);
    }
  }
  /* flag mapping
      flag 0 (0x1L): key
      flag 1 (0x2L): index
      flag 2 (0x4L): entries
      flag 3 (0x8L): null
  flag mapping end*/
}
