/*
 * Declares typed references to the views of a two-feature archive row: two parallel sets of views
 * suffixed 1 and 2, plus a shared root layout. There are no variables, inflate or bind methods
 * here, so a subclass must pass every view through the constructor.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for a row of two archive features; each has a label, a divider, a value, a pop icon and
 * an arrow icon inside a clickable layout.
 */
public abstract class ItemCarArchivesFeaturesBinding extends ViewDataBinding {
  /**
   * Views ending in 1 form the first feature and those ending in 2 the second, so a change to one
   * set usually needs the same change to the other.
   */
  @NonNull
  public final ImageView arrowIcon1;

  @NonNull
  public final ImageView arrowIcon2;

  @NonNull
  public final ImageView popIcon1;

  @NonNull
  public final ImageView popIcon2;

  @NonNull
  public final LinearLayout clickLayout1;

  @NonNull
  public final LinearLayout clickLayout2;

  /**
   * The root layout is shared by both features.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  /**
   * The dividers are declared as TextView, not plain View.
   */
  @NonNull
  public final TextView divider1;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  /**
   * Thirteen views arrive in declaration order. Most share a type with their twin, so a swapped
   * argument compiles but binds the wrong view.
   */
  protected ItemCarArchivesFeaturesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon1, ImageView arrowIcon2, ImageView popIcon1,
      ImageView popIcon2, LinearLayout clickLayout1, LinearLayout clickLayout2,
      LinearLayout rootLayout, TextView valueText1, TextView valueText2, TextView divider1,
      TextView divider2, TextView labelText1, TextView labelText2) {
    // _localFieldCount tells the base class how many observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon1 = arrowIcon1;
    this.arrowIcon2 = arrowIcon2;
    this.popIcon1 = popIcon1;
    this.popIcon2 = popIcon2;
    this.clickLayout1 = clickLayout1;
    this.clickLayout2 = clickLayout2;
    this.rootLayout = rootLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
  }
}
