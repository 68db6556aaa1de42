/*
 * Binds the driver IM screen layout: the root LinearLayout, an included title layout at index 1
 * and a RecyclerView found by id at index 2. Dirty state is a bit mask guarded by the object lock.
 * invalidateAll sets 0x4 and invalidates the title, and a whole-object change reported by the
 * title sets 0x1. executeBindings clears the mask and hands off to the title binding, so
 * hasPendingBindings reports work while either this mask or the title has any.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.developer.BR;
import com.torsavex.beetle.mp.etl.developer.R;

public class MpActivityDriverImBindingImpl extends MpActivityDriverImBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three view slots; slot 0, the root, holds the title include, placed at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"mp_debug_page_title_layout"},
        new int[] {1},
        new int[] {R.layout.mp_debug_page_title_layout});
    sViewsWithIds = new SparseIntArray();
    // The list has an id but no expression, so it is found by id into index 2 rather than by
    // binding tag.
    sViewsWithIds.put(R.id.recycler_view, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public MpActivityDriverImBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MpActivityDriverImBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the title binding at local id 0, matching the single case in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (MpDebugPageTitleLayoutBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes the title a child binding so executeBindingsOn below can drive it.
    setContainedBinding(this.title);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Invalidating also resets the title so that a full refresh covers the included layout as
      // well.
      mDirtyFlags = 4L;
    }
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the title counts, so the screen reports settled only when both are
    // clean.
    if (title.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((MpDebugPageTitleLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(MpDebugPageTitleLayoutBinding Title, int fieldId) {
    // Only a whole-object change of the title marks bit 0x1; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is cleared without being read because this layout binds no values of its own; the
    // only work left is the title's.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(title);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the title the same lifecycle owner as this binding.
    title.setLifecycleOwner(lifecycleOwner);
  }
  // flag mapping
  // flag 0 (0x1L): title
  // flag 1 (0x2L): onClickListener
}
