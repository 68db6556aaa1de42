/*
 * Builds RtcFeedBackDialogBinding by mapping feed_back_view into slot 1 of a two-slot array and
 * casting it to RtcFeedBackView. There are no variables or watched fields, and executeBindings is
 * empty. Once the view is found, a rebind does nothing.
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
 * Fills RtcFeedBackDialogBinding from R.layout.rtc_feed_back_dialog: the root is slot 0 and the named views follow in the order of
 * sViewsWithIds. Variable setters only keep their value.
 */
public class RtcFeedBackDialogBindingImpl extends RtcFeedBackDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the RtcFeedBackView cast in the private constructor.
    sViewsWithIds.put(R.id.feed_back_view, 1);
  }

  public RtcFeedBackDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 2 is the root slot plus the one id slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RtcFeedBackDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torsavex.cylavik.bl.content.rtc.feedback.RtcFeedBackView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so looking up the binding for that view returns this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only requests a rebind; no state marks anything to refresh.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since no variable or field can change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is rejected.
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
