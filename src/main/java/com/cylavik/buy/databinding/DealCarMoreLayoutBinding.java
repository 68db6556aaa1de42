/*
 * Exposes the root LinearLayout of the "more" layout as moreLayout; the layout declares no
 * bindable variables.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DealCarMoreLayoutBinding extends ViewDataBinding {
  public final LinearLayout moreLayout;

  protected DealCarMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout moreLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreLayout = moreLayout;
  }
}
