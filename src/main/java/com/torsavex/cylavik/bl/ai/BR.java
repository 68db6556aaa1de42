/*
 * Integer ids of this module's data-binding variables, used in setVariable and
 * notifyPropertyChanged; _all is 0, and the names run from 1 to 10 in name order.
 */
package com.torsavex.cylavik.bl.ai;

public class BR {
  public static final int _all = 0;

  public static final int buttonText = 1;

  public static final int entries = 2;

  public static final int index = 3;

  public static final int inputType = 4;

  public static final int key = 5;

  public static final int model = 6;

  public static final int onClickListener = 7;

  public static final int showStart = 8;

  public static final int strImg = 9;

  public static final int value = 10;
}
