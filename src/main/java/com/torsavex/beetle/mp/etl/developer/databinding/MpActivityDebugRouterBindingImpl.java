/*
 * Binds the debug router layout by mapping the root LinearLayout, the open button, the URL field
 * and an included title layout, and it records what needs refreshing in a bit mask guarded by the
 * object lock. Setting the click listener sets bit 0x2 and requests a rebind, and a whole-object
 * change reported by the title sets bit 0x1. invalidateAll sets 0x4 and also invalidates the
 * title. executeBindings takes and clears the mask, gives the listener to the button when 0x2 or
 * 0x4 is set, and then runs the title binding's own pending work.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.beetle.mp.etl.developer.BR;
import com.torsavex.beetle.mp.etl.developer.R;

public class MpActivityDebugRouterBindingImpl extends MpActivityDebugRouterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots in the mapped-view array; slot 0, the root, contains the title include, whose
    // binding lands at index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"mp_debug_page_title_layout"},
        new int[] {2},
        new int[] {R.layout.mp_debug_page_title_layout});
    sViewsWithIds = new SparseIntArray();
    // The URL field has an id but no binding expression, so it is found by id and placed at index
    // 3; the button at index 1 is found by its binding tag, which the constructor clears.
    sViewsWithIds.put(R.id.et_url, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set until the constructor's call to invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public MpActivityDebugRouterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MpActivityDebugRouterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed local fields: only the title binding, at local id 0, reports
    // changes through onFieldChange.
    super(bindingComponent, root, 1
        , (Button) bindings[1]
        , (EditText) bindings[3]
        , (MpDebugPageTitleLayoutBinding) bindings[2]
        );
    this.btnOpen.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the title as a child binding, so its rebinds are driven from this binding.
    setContainedBinding(this.title);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is a catch-all bit; together with 0x2 it forms the 0x6 mask in executeBindings, so a
      // full invalidation rebinds the listener even if it was never set.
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
    // Pending work inside the included title also counts, so waiting callers see the whole screen
    // as settled only when both are clean.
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
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers hear of the change at once, but the button only gets the new listener on the next
    // executeBindings pass.
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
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
    // Only a whole-object change of the title sets bit 0x1; a single-field change returns false.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask under the lock means bits set by a concurrent setter are
      // kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    // 0x6 is 0x2 | 0x4, meaning a listener change or a full invalidation; a mask of only 0x1 from
    // a title change skips this.
    if ((dirtyFlags & 0x6L) != 0) {
      this.btnOpen.setOnClickListener(onClickListener);
    }
    // Runs on every pass whatever the mask holds, so the title applies its own changes after this
    // binding's.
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
