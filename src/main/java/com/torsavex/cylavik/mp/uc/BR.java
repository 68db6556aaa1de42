/*
 * Integer ids for the bindable names: _all is 0, and the other eight names take the distinct
 * values 1 to 8.
 */
package com.torsavex.cylavik.mp.uc;

public class BR {
  public static final int _all = 0;
  public static final int agreed = 1;
  public static final int clickHandler = 8;
  public static final int clickListener = 2;
  public static final int isCodeLogin = 7;
  public static final int showIcon = 3;
  public static final int showLabel = 4;
  public static final int text = 5;
  public static final int viewModel = 6;
}
