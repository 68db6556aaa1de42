/*
 * Integer ids for the bindable property names used by this module's data binding layouts.
 */
package com.cylavik.h5;

public class BR {
  public static final int _all = 0;
  public static final int select = 10;
  public static final int tag = 22;
  public static final int title = 46;
  public static final int isDebug = 75;
  public static final int isUseX5 = 76;
  public static final int loadCostTime = 77;
}
