/*
 * Data-binding ids of this module's bindable names; _all (0) means every id.
 */
package com.torsavex.beetle.mp.bsl.ai;

public class BR {
  public static final int _all = 0;

  public static final int onClickListener = 1;

  public static final int showStart = 2;
}
