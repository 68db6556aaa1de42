package com.cylavik.lbs;

/**
 * Binding variable ids of this module, numbered as DataBinderMapperImpl.InnerBrLookup names them;
 * variables it does not name follow after the highest of those.
 */
public class BR {
  public static final int _all = 0;
  public static final int clickListener = 57;
  public static final int title = 46;
  public static final int cityName = 90;
  public static final int confirmVisible = 91;
  public static final int selected = 92;
  public static final int showCloseIcon = 93;
  public static final int showContent = 94;
  public static final int showSearchTitleBar = 95;
  public static final int showTitle = 96;
  public static final int titleBarVisible = 97;
  public static final int titleVisible = 98;
  public static final int showTitleBar = 99;
  public static final int showTitleLayout = 100;
  public static final int subTitle = 101;
  public static final int searchVisible = 102;
  public static final int backListener = 103;
}
