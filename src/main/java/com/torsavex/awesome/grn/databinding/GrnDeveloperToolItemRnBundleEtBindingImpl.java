/*
 * Keeps key, value and inputType in sync with a TextView and an EditText through a dirty-bit mask.
 * Each setter stores its field, ORs in its own bit, notifies listeners and requests a rebind.
 * executeBindings later takes and clears the mask, then updates only the views whose bits are set,
 * or all of them when the bit 0x8 from invalidateAll is set. Setter calls made before the pass
 * only add bits, so one pass applies them all.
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
 * Fills the views of R.layout.grn_developer_tool_item_rn_bundle_et: the key TextView shows key, the EditText shows value
 * with inputType.
 */
public class GrnDeveloperToolItemRnBundleEtBindingImpl extends GrnDeveloperToolItemRnBundleEtBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.developer_tool_rNBundle_spinner, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;

  private long mDirtyFlags = -1;

  public GrnDeveloperToolItemRnBundleEtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root at 0, the EditText at 1, the plain View at 2 and the key TextView at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GrnDeveloperToolItemRnBundleEtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.view.View) bindings[2]);
    this.developerToolRNBundleEditItemET.setTag(null);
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
      // 0x8 is the bit that every view test includes, so the next pass writes all three values.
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
    // Returns true only for the key, value or inputType ids; any other id is left unset and gives
    // false.
    boolean variableSet = true;
    if (BR.key == variableId) {
      setKey((String) variable);
    } else if (BR.value == variableId) {
      setValue((String) variable);
    } else if (BR.inputType == variableId) {
      // A null inputType throws NullPointerException when unboxed, and a value of the wrong type
      // throws ClassCastException.
      setInputType((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKey(@Nullable String Key) {
    this.mKey = Key;
    synchronized(this) {
      // Bit 0 marks key; it is ORed in, so bits set by other setters stay until the pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.key);
    super.requestRebind();
  }

  @Override
  public void setValue(@Nullable String Value) {
    this.mValue = Value;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.value);
    super.requestRebind();
  }

  @Override
  public void setInputType(int InputType) {
    this.mInputType = InputType;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.inputType);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed under the lock, so a setter that runs during the pass sets its
    // bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String key = mKey;
    java.lang.String value = mValue;
    int inputType = mInputType;

    // 0x9 is key's bit plus the all bit; after only setValue the mask is 0x2, so this test fails
    // and the TextView is left alone.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, key);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.developerToolRNBundleEditItemET, value);
    }
    // 0xc is inputType's bit plus the all bit, so a key or value change alone never reapplies the
    // input type.
    if ((dirtyFlags & 0xcL) != 0) {
      this.developerToolRNBundleEditItemET.setInputType(inputType);
    }
  }
  /* flag mapping
      flag 0 (0x1L): key
      flag 1 (0x2L): value
      flag 2 (0x4L): inputType
      flag 3 (0x8L): null
  flag mapping end*/
}
