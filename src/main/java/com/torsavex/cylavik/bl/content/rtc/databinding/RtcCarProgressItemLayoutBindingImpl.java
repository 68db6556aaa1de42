/*
 * Maps the progress item layout into the image, text and line view fields it passes up to its
 * parent class, and keeps the progress model and position handed to it. The public constructor
 * asks mapBindings for a four-slot array, and the private constructor casts slots 1 to 3 into
 * those views before tagging the root. A rebind changes no view, because executeBindings is empty
 * and hasPendingBindings always answers false.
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
 * Fills RtcCarProgressItemLayoutBinding from R.layout.rtc_car_progress_item_layout: the root is slot 0 and the named views follow in the order of
 * sViewsWithIds. Variable setters only keep their value.
 */
public class RtcCarProgressItemLayoutBindingImpl extends RtcCarProgressItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is the array slot mapBindings fills for that id; slot 0 is the root, so the size
    // passed below must be one more than the largest slot, here 3 + 1 = 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sdv, 1);
    sViewsWithIds.put(R.id.tv, 2);
    sViewsWithIds.put(R.id.line_view, 3);
  }

  public RtcCarProgressItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RtcCarProgressItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is watched, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding for that root finds
    // this instance instead of mapping the views again.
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
    // No variable id is accepted, so the model and position reach this binding only through
    // setProgressItemModel and setPos.
    return false;
  }

  @Override
  public void setProgressItemModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel.ProgressModel progressItemModel) {
    // The value is only stored; no dirty flag is set and no rebind is requested, so the views stay
    // as they are.
    this.mProgressItemModel = progressItemModel;
  }

  @Override
  public void setPos(int pos) {
    this.mPos = pos;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
