/*
 * Integer ids that the terminal bindings' setVariable matches against; 0 stands for every
 * property.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;

  public static final int toastMsg = 2;
  public static final int contentMsg = 3;
  public static final int position = 4;
  public static final int groupName = 5;
}
