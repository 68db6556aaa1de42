/*
 * Creates the concrete score-question binding: the RecyclerView comes from array slot 1, and the
 * title is kept only as a field. Because setVariable accepts no id, the title can be changed only
 * through setTitle.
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
 * Fills RtcFeedBackItemScoreLayoutBinding from R.layout.rtc_feed_back_item_score_layout: the root is slot 0 and the named views follow in the order of
 * sViewsWithIds. Variable setters only keep their value.
 */
public class RtcFeedBackItemScoreLayoutBindingImpl extends RtcFeedBackItemScoreLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // recycler_view is slot 1, which matches the cast in the private constructor.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public RtcFeedBackItemScoreLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root plus the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RtcFeedBackItemScoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports no pending work even right after invalidateAll, since there is nothing to bind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false even for the title id, so code that sets variables by id cannot reach mTitle.
    return false;
  }

  @Override
  public void setTitle(@Nullable String title) {
    // Writes the field without notifyPropertyChanged or requestRebind, and executeBindings is
    // empty, so no view shows the title through this call.
    this.mTitle = title;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
