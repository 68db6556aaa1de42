/*
 * Integer ids for this module's data binding variables: model and onClickListener.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int onClickListener = 2;
}
