/*
 * Base binding for a layout that exposes no views or variables; it only forwards the standard
 * constructor arguments to ViewDataBinding.
 */
package com.torsavex.cylavik.bl.ai.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBtnBinding extends ViewDataBinding {
  protected ViewBtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
