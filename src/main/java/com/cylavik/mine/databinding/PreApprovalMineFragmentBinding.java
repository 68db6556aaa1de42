/*
 * Declares the binding for the pre-approval screen, holding the included apply-with-label binding
 * and a bindable PreApprovalModel that subclasses apply through setModel.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.PreApprovalModel;

public abstract class PreApprovalMineFragmentBinding extends ViewDataBinding {
  public final PreApprovalApplyWithLabelLayoutBinding applyWithLabelLayout;

  @Bindable
  protected PreApprovalModel mModel;

  protected PreApprovalMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreApprovalApplyWithLabelLayoutBinding applyWithLabelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyWithLabelLayout = applyWithLabelLayout;
    // Registers the included binding as contained, so the parent can rebind it.
    setContainedBinding(this.applyWithLabelLayout);
  }

  public abstract void setModel(PreApprovalModel model);
}
