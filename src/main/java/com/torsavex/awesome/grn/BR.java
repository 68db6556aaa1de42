/*
 * Integer ids for data-binding variable names: _all is 0 and the rest run from 1 in alphabetical
 * order.
 */
package com.torsavex.awesome.grn;

public class BR {
  public static final int _all = 0;

  public static final int entries = 1;

  public static final int index = 2;

  public static final int inputType = 3;

  public static final int key = 4;

  public static final int model = 5;

  public static final int onClickListener = 6;

  public static final int value = 7;
}
