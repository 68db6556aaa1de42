package com.cylavik.discovery;

/**
 * Binding variable ids of this module;
 * variables it does not name follow after the highest of those.
 */
public class BR {
  public static final int _all = 0;
  public static final int article = 1;
  public static final int carSources = 2;
  public static final int cardViewType = 3;
  public static final int clickListener = 4;
  public static final int item = 5;
  public static final int likeCount = 6;
  public static final int likeState = 7;
  public static final int model = 8;
  public static final int selected = 9;
  public static final int visible = 10;
  public static final int articleItem = 11;
  public static final int contentItem = 12;
}
