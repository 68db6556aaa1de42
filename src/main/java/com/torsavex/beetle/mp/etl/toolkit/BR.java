/*
 * Integer ids naming bindable properties; _all, 0, stands for every property.
 */
package com.torsavex.beetle.mp.etl.toolkit;

public class BR {
  public static final int _all = 0;

  public static final int entry = 1;

  public static final int model = 2;
  public static final int title = 3;
}
