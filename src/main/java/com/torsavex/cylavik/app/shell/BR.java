/*
 * Gives each bindable variable name in this module an integer id for setVariable calls. The names
 * and numbers match the lookup in DataBinderMapperImpl.
 */
package com.torsavex.cylavik.app.shell;

public class BR {
  public static final int _all = 0;
  public static final int actionName = 1;
  public static final int isShowActionImg = 2;
  public static final int isShowActionView = 3;
  public static final int notShowBackView = 4;
  public static final int onClickListener = 5;
  public static final int titleName = 6;
  public static final int userContactAuthOptionModel = 7;
  public static final int model = 8;
  public static final int setItemModel = 9;
  public static final int showRed = 10;
  public static final int title = 11;
}
