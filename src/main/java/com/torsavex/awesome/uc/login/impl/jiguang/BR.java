/*
 * Integer ids of data-binding variables; _all, 0, stands for every variable.
 */
package com.torsavex.awesome.uc.login.impl.jiguang;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;
}
