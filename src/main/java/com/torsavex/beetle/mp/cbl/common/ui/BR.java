/*
 * Integer ids for this module's data binding variables, with _all as 0.
 */
package com.torsavex.beetle.mp.cbl.common.ui;

public class BR {
  public static final int _all = 0;

  public static final int strImg = 1;
}
