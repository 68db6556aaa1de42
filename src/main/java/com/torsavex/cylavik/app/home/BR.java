/*
 * Integer ids for the names of bindable variables, numbered from zero in one sequence.
 */
package com.torsavex.cylavik.app.home;

public class BR {
  public static final int _all = 0;
  public static final int imageUrl = 1;
  public static final int onClickListener = 2;
  public static final int tabModel = 3;
}
