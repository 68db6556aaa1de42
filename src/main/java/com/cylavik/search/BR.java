package com.cylavik.search;

/**
 * Binding variable ids of this module, numbered as DataBinderMapperImpl.InnerBrLookup names them;
 * variables it does not name follow after the highest of those.
 */
public class BR {
  public static final int _all = 0;
  public static final int observableModel = 25;
  public static final int position = 40;
  public static final int clickListener = 57;
  public static final int rankInfo = 76;
  public static final int carRankModel = 78;
  public static final int carEntity = 79;
}
