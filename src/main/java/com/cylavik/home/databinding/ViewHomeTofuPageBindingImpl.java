/*
 * Backs the tofu page binding: a static table assigns five view ids to slots 1 to 5, the
 * constructor casts the mapped views into the base class fields, and setDay, setDesc and
 * setShowCountDown store their values. Each setter sets one bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings clears all bits, and hasPendingBindings reports
 * whether any remain.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewHomeTofuPageBindingImpl extends ViewHomeTofuPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots are indexes into the array mapBindings returns; slot 0 is kept for the root
    // LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.tv_countdown_tip, 2);
    sViewsWithIds.put(R.id.tv_day, 3);
    sViewsWithIds.put(R.id.view_desc, 4);
    sViewsWithIds.put(R.id.view_down, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 is day, 0x2 desc, 0x4 showCountDown and 0x8 full invalidation; the all-ones start is
   * narrowed to 0x8 by the constructor.
   */
  private long mDirtyFlags = -1L;

  public ViewHomeTofuPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 is the root plus the five id-mapped views, so a new id in sViewsWithIds needs a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewHomeTofuPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.torsavex.cylavik.bls.common.ui.countdown.CountdownView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // A value of the wrong type throws ClassCastException from its cast; an unknown id returns
    // false and changes nothing.
    if (com.cylavik.home.BR.day == variableId) {
      setDay((java.lang.Integer) variable);
    } else if (com.cylavik.home.BR.desc == variableId) {
      setDesc((java.lang.String) variable);
    } else if (com.cylavik.home.BR.showCountDown == variableId) {
      setShowCountDown((java.lang.Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDay(@Nullable java.lang.Integer day) {
    this.mDay = day;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public void setDesc(@Nullable java.lang.String desc) {
    this.mDesc = desc;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  public void setShowCountDown(@Nullable java.lang.Boolean showCountDown) {
    this.mShowCountDown = showCountDown;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every bit under the setters' lock, so hasPendingBindings returns false until
      // another setter or invalidateAll runs; no view is written here.
      mDirtyFlags = 0;
    }
  }
}
