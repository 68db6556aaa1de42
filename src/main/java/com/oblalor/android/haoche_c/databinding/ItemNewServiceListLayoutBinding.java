/*
 * Abstract binding for a service-list item holding one TextView and two bindable variables, a
 * click listener and text; a subclass such as ItemNewServiceListLayoutBindingImpl supplies the
 * binding logic.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNewServiceListLayoutBinding extends ViewDataBinding {

  /**
   * variables.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;
  @Bindable
  protected String mText;

  // views
  public final TextView textView;

  /**
   * Constructor
   */
  protected ItemNewServiceListLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
    // Passes localFieldCount so the base class can size its observable-field slots.
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }
}
