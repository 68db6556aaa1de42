package com.cylavik.message;

/**
 * Binding variable ids of this module, numbered as DataBinderMapperImpl.InnerBrLookup names them;
 * variables it does not name follow after the highest of those.
 */
public class BR {
  public static final int _all = 0;
  public static final int onClickListener = 6;
  public static final int title = 46;
  public static final int imageUrl = 52;
  public static final int clickListener = 57;
  public static final int groupModel = 78;
  public static final int iconVisible = 79;
  public static final int listener = 80;
  public static final int margin = 81;
  public static final int secondVisible = 82;
  public static final int subtitle = 83;
  public static final int subtitleVisible = 84;
  public static final int showAction = 85;
  public static final int hideBack = 86;
  public static final int actionText = 87;
}
