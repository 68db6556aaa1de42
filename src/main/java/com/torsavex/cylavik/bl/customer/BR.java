/*
 * Data binding variable ids for this module's layouts: each public int names one bindable
 * variable, and a binding's setVariable or a notifyPropertyChanged call passes the id to say which
 * one. The numbers belong to this module alone, so one name can map to another value elsewhere;
 * desc1 is 7 here but 6 in the communicate module's BR, where 7 is desc2.
 */
package com.torsavex.cylavik.bl.customer;

public class BR {
  /**
   * Zero is the id that stands for every property at once, so a change notified with it rebinds
   * all variables rather than one.
   */
  public static final int _all = 0;

  public static final int arrowIcon = 1;

  public static final int backTitle = 2;

  public static final int carCountNum = 3;

  public static final int carModel = 4;

  public static final int cityDesc = 5;

  public static final int content = 6;

  public static final int desc1 = 7;

  public static final int desc2 = 8;

  public static final int detailDesc = 9;

  public static final int entries = 10;

  public static final int hasPermission = 11;

  public static final int iconH = 12;

  public static final int iconUrl = 13;

  public static final int iconW = 14;

  public static final int imModel = 15;

  public static final int imageUrl = 16;

  public static final int index = 17;

  public static final int inputType = 18;

  public static final int isFirst = 19;

  public static final int isLast = 20;

  public static final int isRecommend = 21;

  public static final int isSelected = 22;

  public static final int isShow = 23;

  public static final int isShowBottomView = 24;

  public static final int isShowSearchTitleView = 25;

  public static final int isSmallMode = 26;

  public static final int isWhiteBtn = 27;

  public static final int item = 28;

  public static final int key = 29;

  public static final int margin = 30;

  public static final int model = 31;

  public static final int msg = 32;

  public static final int name = 33;

  public static final int onClickListener = 34;

  public static final int quickLogin = 35;

  public static final int recommendCity = 36;

  public static final int searchCityName = 37;

  public static final int selectCityDes = 38;

  public static final int selectCityName = 39;

  public static final int selectIcon = 40;

  public static final int selectItem = 41;

  public static final int selected = 42;

  public static final int showDistrict = 43;

  public static final int showStart = 44;

  public static final int showStartBtn = 45;

  public static final int strImg = 46;

  public static final int submitEnable = 47;

  public static final int submitText = 48;

  public static final int title = 49;

  public static final int titleDes = 50;

  public static final int titleName = 51;

  public static final int unSelectIcon = 52;

  public static final int value = 53;

  /**
   * Ids 1 to 53 follow the names in character order, capitals before lowercase as in imModel
   * before imageUrl; the last three are appended after value, and a new id must not reuse any
   * number already taken.
   */
  public static final int headerVisible = 54;

  public static final int navTitle = 55;

  public static final int titleBarVisible = 56;
}
