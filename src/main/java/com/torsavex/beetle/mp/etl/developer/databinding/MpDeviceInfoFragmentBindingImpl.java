/*
 * Implements the device info binding with two dirty bits. The constructor maps five views, keeps
 * the root and a fourth text view as private fields, clears their tags, and then marks everything
 * dirty. setOnClickListener stores the listener, sets bit 0x2 and requests a rebind.
 * executeBindings sets the listener on that fourth text view whenever either bit is set.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.developer.R;

/**
 * Fills the views of R.layout.mp_device_info_fragment; the layout binds no variables.
 */
public class MpDeviceInfoFragmentBindingImpl extends MpDeviceInfoFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // recyclerView, tvName and tvValue take slots 1 to 3. Slot 4 is not in this id table and is
    // reached through its binding tag instead.
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_value, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;

  /**
   * -1 marks every bit dirty until invalidateAll narrows it.
   */
  private long mDirtyFlags = -1;

  public MpDeviceInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MpDeviceInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the listener. Bit 0x1 has no setter here and is raised only by invalidateAll.
      mDirtyFlags = 0x3L;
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
    if (com.torsavex.beetle.mp.etl.developer.BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    } else {
      // False tells the caller this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.torsavex.beetle.mp.etl.developer.BR.onClickListener);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // Mask 0x3 also matches the bit only invalidateAll sets. The first pass therefore applies the
    // listener even if none was given, in which case it is null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView4.setOnClickListener(onClickListener);
    }
  }
}
