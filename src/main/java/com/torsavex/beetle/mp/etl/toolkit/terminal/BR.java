package com.torsavex.beetle.mp.etl.toolkit.terminal;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;

  public static final int toastMsg = 2;
}
