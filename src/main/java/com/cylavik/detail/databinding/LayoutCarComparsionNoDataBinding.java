package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for the empty view shown when the comparison list has no data; the layout has no bound views besides its root.
 */
public abstract class LayoutCarComparsionNoDataBinding extends ViewDataBinding {

  protected LayoutCarComparsionNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
