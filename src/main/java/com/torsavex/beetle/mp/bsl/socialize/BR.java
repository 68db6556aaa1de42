/*
 * Ids for this module's bindable names, with _all as 0 and onClickListener as 1.
 */
package com.torsavex.beetle.mp.bsl.socialize;

public class BR {
  public static final int _all = 0;
  public static final int onClickListener = 1;
}
