/*
 * Integer ids for the names of this package's bindable variables, numbered from zero.
 */
package com.torsavex.cylavik.app.ad;

public class BR {
  public static final int _all = 0;
  public static final int buttonUrl = 1;
  public static final int onClickListener = 2;
}
