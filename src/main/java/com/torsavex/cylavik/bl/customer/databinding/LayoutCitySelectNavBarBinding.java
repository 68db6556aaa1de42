/*
 * Holds the views of a city selection navigation bar (back arrow, status bar spacer, cancel text
 * and title text) and one bindable title that the subclass writes into the title text.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCitySelectNavBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final View statusBarHold;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  /**
   * Written to titleText on each binding pass where its bit or the invalidate bit is set.
   */
  @Bindable
  protected String title;

  protected LayoutCitySelectNavBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, View statusBarHold, TextView cancelText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.statusBarHold = statusBarHold;
    this.cancelText = cancelText;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);
}
