/*
 * Numeric ids of this module's binding variables; _all (0) stands for every variable.
 */
package com.torsavex.cylavik.bl.mc;

public class BR {
  public static final int _all = 0;

  public static final int lastMsg = 1;

  public static final int model = 2;

  public static final int onClickListener = 3;

  public static final int time = 4;
}
