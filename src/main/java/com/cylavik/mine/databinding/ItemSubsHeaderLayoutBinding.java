/*
 * Declares the binding type included in slot 15 of ItemPriceCutIncludeBindingImpl; it only exposes
 * the root LinearLayout as headerLayout.
 */
package com.cylavik.mine.databinding;

import android.view.View;

public abstract class ItemSubsHeaderLayoutBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.LinearLayout headerLayout;

  protected ItemSubsHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
  }
}
