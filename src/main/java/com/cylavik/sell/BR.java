package com.cylavik.sell;

/**
 * Binding variable ids of this module, numbered as DataBinderMapperImpl.InnerBrLookup names them;
 * variables it does not name follow after the highest of those.
 */
public class BR {
  public static final int _all = 0;
  public static final int item = 29;
  public static final int clickListener = 57;
  public static final int location = 85;
  public static final int a = 89;
  public static final int appointSwitch = 90;
  public static final int b = 91;
  public static final int c = 92;
  public static final int carInfoModel = 93;
  public static final int h = 94;
  public static final int i = 95;
  public static final int k = 96;
  public static final int m = 97;
  public static final int o = 98;
  public static final int r = 99;
  public static final int text = 100;
  public static final int timeInfo = 101;
  public static final int viewModel = 102;
}
