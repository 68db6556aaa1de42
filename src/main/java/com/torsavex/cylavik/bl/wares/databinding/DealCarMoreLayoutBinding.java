/*
 * Declares a binding base holding one LinearLayout, moreLl, with no bindable variables;
 * DealCarMoreLayoutBindingImpl maps it from the root view.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DealCarMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout moreLl;

  protected DealCarMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout moreLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreLl = moreLl;
  }
}
