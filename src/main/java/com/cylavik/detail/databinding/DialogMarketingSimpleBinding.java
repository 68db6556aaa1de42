/*
 * Abstract binding base for a layout with close image, content, submit and title views; its
 * constructor passes only the component, root and field count to ViewDataBinding.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class DialogMarketingSimpleBinding extends ViewDataBinding {
  protected DialogMarketingSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeView, TextView contentView, TextView submitView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
