package com.cylavik.h5;

public class BR {
  public static final int _all = 0;
}
