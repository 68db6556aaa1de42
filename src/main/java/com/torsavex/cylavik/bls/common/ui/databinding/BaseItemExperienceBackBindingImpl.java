/*
 * Implements the label binding. It maps the inflated layout's views into slots and records changed
 * variables in a bit mask. The mask is cleared when the binding framework runs executeBindings.
 * Bit 0x1 marks the model and bit 0x2 marks a full invalidation; since no view reads the model, a
 * rebind only resets the mask.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.BR;
import com.torsavex.cylavik.bls.common.ui.R;

public class BaseItemExperienceBackBindingImpl extends BaseItemExperienceBackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id tv_item to slot 1 of the array mapBindings returns; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_item, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public BaseItemExperienceBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the slot count: the root plus tv_item.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BaseItemExperienceBackBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried for mapBindings; setRootTag then stores this binding on the
    // root so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x2 already stands for every variable.
      mDirtyFlags = 0x2L;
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
    // Any other id returns false and stores nothing; a value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.model == variableId) {
      setModel((com.torsavex.cylavik.bls.api.FeedBackService.FeedBackModel.UlabelModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.torsavex.cylavik.bls.api.FeedBackService.FeedBackModel.UlabelModel model) {
    this.mModel = model;
    synchronized (this) {
      // The bit is set under the same lock that executeBindings uses to clear the mask, so the
      // change is not lost between the two.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no change reaches here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing in one locked step means a setModel that runs during the rebind sets
      // its bit afterwards and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The layout binds no expressions, so the variables are only stored for callers.
  }
}
