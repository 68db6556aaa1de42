/*
 * Declares the tip layout's single bindable string; the subclass's setTips stores it and schedules
 * the rebind that shows or hides the text.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BrowseRecordTipLayoutBinding extends ViewDataBinding {
  @Bindable
  protected String mTips;

  protected BrowseRecordTipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTips(@Nullable String tips);
}
