/*
 * Declares the binding for the skip row, exposing its TextView and a bindable SkipModel that
 * subclasses apply through setSkipModel.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.PreApprovalModel;

public abstract class PreApprovalSkipLayoutBinding extends ViewDataBinding {
  /**
   * The TextView that shows the skip model's text.
   */
  public final TextView textView;

  @Bindable
  protected PreApprovalModel.SkipModel mSkipModel;

  protected PreApprovalSkipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setSkipModel(PreApprovalModel.SkipModel skipModel);
}
