package com.cylavik.querycondition;

/**
 * Binding variable ids of this module, one for each variable its bindings read.
 */
public class BR {
  public static final int _all = 0;
  public static final int car = 1;
  public static final int clickListener = 2;
  public static final int dealCar = 3;
  public static final int dealConfig = 4;
  public static final int firstField = 5;
  public static final int hideOverlay = 6;
  public static final int secondField = 7;
  public static final int subTitle = 8;
  public static final int thirdField = 9;
  public static final int tip = 10;
  public static final int title = 11;
}
