/*
 * Fixed integer ids for binding variable names; binding classes compare against them, so
 * setVariable accepts a variable only when its id equals clickListener (57).
 */
package com.cylavik.startup;

public class BR {
  public static final int selectedPrivacyId = 3;
  public static final int _all = 0;
  public static final int model = 20;
  public static final int item = 29;
  public static final int clickListener = 57;
  public static final int calServiceModel = 76;
  public static final int text = 77;
  public static final int carOption = 78;
  public static final int contentOption = 79;
  public static final int optionDetail = 80;
}
