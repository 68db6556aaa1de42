/*
 * Fixes one integer id per data binding variable name of this module, numbered from 1 in
 * alphabetical order, so binding classes compare and notify variables by number rather than by
 * name.
 */
package com.cylavik.collect;

/**
 * Binding variable ids of this module;
 * variables it does not name follow after the highest of those.
 */
public class BR {
  /**
   * Id 0 stands for the whole object: a change notified with it counts as a change to every
   * bindable property.
   */
  public static final int _all = 0;
  public static final int adModel = 1;
  public static final int clickListener = 2;
  public static final int coupon = 3;
  public static final int couponText = 4;
  public static final int expanded = 5;
  public static final int filterOption = 6;
  public static final int hidden = 7;
  public static final int hideBackIcon = 8;
  public static final int item = 9;
  public static final int marketModel = 10;
  public static final int model = 11;
  public static final int noData = 12;
  public static final int observableFlag = 13;
  public static final int onClickListener = 14;
  public static final int optionModel = 15;
  public static final int selectedState = 16;
  public static final int serviceModel = 17;
  public static final int showNoData = 18;
  public static final int showNoNet = 19;
  public static final int subtitle = 20;
  public static final int text = 21;
  public static final int title = 22;
}
