/*
 * Integer ids for the bindable names of the developer module, passed to setVariable and
 * notifyPropertyChanged; 0 is _all, and each other name has its own id from 1 to 11.
 */
package com.torsavex.cylavik.tools.developer;

public class BR {
  public static final int _all = 0;
  public static final int checkedListener = 1;
  public static final int isCloseFullDialog = 2;
  public static final int isOpenDidi = 3;
  public static final int isOpenPerformDialog = 4;
  public static final int isOpenTracking = 5;
  public static final int item = 6;
  public static final int onClickListener = 7;
  public static final int showAction = 8;
  public static final int title = 9;
  public static final int model = 10;
  public static final int src = 11;
}
