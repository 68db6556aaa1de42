/*
 * Integer ids for the data binding variables of the developer layouts. Bindings use them in
 * setVariable and notifyPropertyChanged, and _all is 0.
 */
package com.torsavex.beetle.mp.etl.developer;

public class BR {
  public static final int _all = 0;

  public static final int backVisible = 1;

  public static final int content = 2;

  public static final int extra = 3;

  public static final int isOpenDidi = 4;

  public static final int isOpenPerformDialog = 5;

  public static final int isOpenTracking = 6;

  public static final int onClickListener = 7;

  public static final int titleText = 8;
}
