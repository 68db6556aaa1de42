/*
 * Creates the concrete free-text feedback binding. The public constructor maps the inflated tree
 * into an array, and the private constructor casts the array slots into the superclass fields.
 * With no variables and no observed fields, every binding pass does nothing.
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
 * Fills RtcFeedBackItemContentLayoutBinding from R.layout.rtc_feed_back_item_content_layout: the root is slot 0 and the named views follow in the order of
 * sViewsWithIds. Variable setters only keep their value.
 */
public class RtcFeedBackItemContentLayoutBindingImpl extends RtcFeedBackItemContentLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // edit_text fills slot 1 and tv fills slot 2, and the private constructor casts exactly those
    // slots, so the numbers must match.
    sViewsWithIds.put(R.id.edit_text, 1);
    sViewsWithIds.put(R.id.tv, 2);
  }

  public RtcFeedBackItemContentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RtcFeedBackItemContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means nothing is observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root, so DataBindingUtil.getBinding(root) can return it later.
    setRootTag(root);
    // Schedules a first pass; because executeBindings is empty, that pass changes no view.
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
    // The layout declares no variables, so every id gets false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
