/*
 * Builds the expert binding from the mapped views and otherwise does no binding work. There are no
 * dirty flags, hasPendingBindings is always false, executeBindings is empty and setVariable
 * accepts no id. The three variables can therefore only be changed through the typed setters, and
 * they never reach the views.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Fills LiveExpertViewLayoutBinding from R.layout.live_expert_view_layout: the root is slot 0 and the named views follow in the order of
 * sViewsWithIds. Variable setters only keep their value.
 */
public class LiveExpertViewLayoutBindingImpl extends LiveExpertViewLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_expert, 1);
  }

  public LiveExpertViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root and view_expert.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LiveExpertViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    // setRootTag ties the root to this binding; invalidateAll only asks for a rebind, and that
    // rebind finds nothing to do.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, the variables' BR ids included, so generic callers cannot set
    // them here.
    return false;
  }

  @Override
  public void setExpertModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.LiveExpertModel expertModel) {
    this.mExpertModel = expertModel;
  }

  @Override
  public void setShowExpert(boolean showExpert) {
    this.mShowExpert = showExpert;
  }

  @Override
  public void setClickEnable(boolean clickEnable) {
    this.mClickEnable = clickEnable;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
