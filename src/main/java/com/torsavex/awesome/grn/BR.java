package com.torsavex.awesome.grn;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
