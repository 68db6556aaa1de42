/*
 * Bindable variable ids for the communicate module's layouts, numbered 0 to 49 with no gaps. A
 * name shared with another module's BR may carry a different number, carModel being 3 here and 4
 * in the customer module, so ids from one class cannot stand in for the other's.
 */
package com.torsavex.cylavik.bl.customer.communicate;

public class BR {
  /**
   * Zero means all properties, and ids 1 to 49 run in character order of their names, capitals
   * first, so imageUrl at 14 sits before imgUrl at 15.
   */
  public static final int _all = 0;

  public static final int arrowIcon = 1;

  public static final int backTitle = 2;

  public static final int carModel = 3;

  public static final int content = 4;

  public static final int desc = 5;

  public static final int desc1 = 6;

  public static final int desc2 = 7;

  public static final int entries = 8;

  public static final int errMsg = 9;

  public static final int headImage = 10;

  public static final int iconH = 11;

  public static final int iconUrl = 12;

  public static final int iconW = 13;

  public static final int imageUrl = 14;

  public static final int imgUrl = 15;

  public static final int index = 16;

  public static final int inputType = 17;

  public static final int isAppraised = 18;

  public static final int isFirst = 19;

  public static final int isLast = 20;

  public static final int isSelected = 21;

  public static final int isShow = 22;

  public static final int isSmallMode = 23;

  public static final int item = 24;

  public static final int key = 25;

  public static final int margin = 26;

  public static final int model = 27;

  public static final int msg = 28;

  public static final int name = 29;

  public static final int noData = 30;

  public static final int noLogin = 31;

  public static final int onClickListener = 32;

  public static final int onSale = 33;

  public static final int personName = 34;

  public static final int quickLogin = 35;

  public static final int recommendCity = 36;

  public static final int selectIcon = 37;

  public static final int selectItem = 38;

  public static final int selected = 39;

  public static final int showStart = 40;

  public static final int showStartBtn = 41;

  public static final int strImg = 42;

  public static final int strLabel = 43;

  public static final int submitEnable = 44;

  public static final int submitText = 45;

  public static final int title = 46;

  public static final int titleName = 47;

  public static final int unSelectIcon = 48;

  public static final int value = 49;
}
