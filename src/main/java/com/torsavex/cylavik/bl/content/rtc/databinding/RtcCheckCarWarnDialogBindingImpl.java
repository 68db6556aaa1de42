/*
 * Builds RtcCheckCarWarnDialogBinding from the inflated dialog root alone, since the layout names
 * no views to map. The model setter only stores the value, and executeBindings is empty. A new
 * model therefore never reaches the views through this class.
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
 * Fills RtcCheckCarWarnDialogBinding from R.layout.rtc_check_car_warn_dialog: the root is slot 0 and the named views follow in the order of
 * sViewsWithIds. Variable setters only keep their value.
 */
public class RtcCheckCarWarnDialogBindingImpl extends RtcCheckCarWarnDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Empty map: the array holds only the root in slot 0, hence the size 1 passed below.
    sViewsWithIds = new SparseIntArray();
  }

  public RtcCheckCarWarnDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RtcCheckCarWarnDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so a lookup for that view returns this instance.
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
    // The model is reachable only through setPopDescModel; every generic id gets false.
    return false;
  }

  @Override
  public void setPopDescModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel.PopDescModel popDescModel) {
    // The value is stored without any rebind request, so the dialog views do not change.
    this.mPopDescModel = popDescModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
