/*
 * Integer ids for the bindable names of the uc module, passed to setVariable and
 * notifyPropertyChanged to pick a variable or property. Values run from 0 to 82 without gaps, one
 * per name, in ascending name order by character code. selectItem sits before selected because an
 * uppercase letter sorts ahead of a lowercase one.
 */
package com.torsavex.cylavik.bl.customer.uc;

public class BR {
  /**
   * Id 0 stands for all properties at once; notifying with it makes listeners refresh every bound
   * value.
   */
  public static final int _all = 0;

  public static final int adIcon = 1;

  public static final int arrowIcon = 2;

  public static final int backTitle = 3;

  public static final int bindInfo = 4;

  public static final int browseCar = 5;

  public static final int bubble = 6;

  public static final int buyCarTips = 7;

  public static final int carInfo = 8;

  public static final int carModel = 9;

  public static final int checkBg = 10;

  public static final int closeTitleText = 11;

  public static final int containDay = 12;

  public static final int content = 13;

  public static final int desc = 14;

  public static final int desc1 = 15;

  public static final int desc2 = 16;

  public static final int displayRight = 17;

  public static final int entries = 18;

  public static final int headImage = 19;

  public static final int icon = 20;

  public static final int iconH = 21;

  public static final int iconUrl = 22;

  public static final int iconW = 23;

  public static final int imageUrl = 24;

  public static final int imgUrl = 25;

  public static final int index = 26;

  public static final int infoModel = 27;

  public static final int inputType = 28;

  public static final int isAgreementChecked = 29;

  public static final int isFirst = 30;

  public static final int isLast = 31;

  public static final int isLogin = 32;

  public static final int isOneTab = 33;

  public static final int isSelected = 34;

  public static final int isSelectedPrivacy = 35;

  public static final int isShow = 36;

  public static final int isShowBrowseTimes = 37;

  public static final int isSmallMode = 38;

  public static final int isVip = 39;

  public static final int item = 40;

  public static final int itemModel = 41;

  public static final int key = 42;

  public static final int label = 43;

  public static final int layoutType = 44;

  public static final int loginBg = 45;

  public static final int margin = 46;

  public static final int memberInfo = 47;

  public static final int message = 48;

  public static final int mineProfileModel = 49;

  public static final int model = 50;

  public static final int msg = 51;

  public static final int myOrder = 52;

  public static final int name = 53;

  public static final int newCarOrderModel = 54;

  public static final int nodeNativeState = 55;

  /**
   * This differs from onClickListener in the history BR, which is 31. An id taken from one BR
   * therefore cannot be matched against another.
   */
  public static final int onClickListener = 56;

  public static final int orderNodeModel = 57;

  public static final int orderSort = 58;

  public static final int phone = 59;

  public static final int pos = 60;

  public static final int quickLogin = 61;

  public static final int recommendCity = 62;

  public static final int saleOrder = 63;

  public static final int selectIcon = 64;

  public static final int selectItem = 65;

  public static final int selected = 66;

  public static final int show = 67;

  public static final int showPrivacy = 68;

  public static final int showStart = 69;

  public static final int showStartBtn = 70;

  public static final int slogan = 71;

  public static final int stepSize = 72;

  public static final int strImg = 73;

  public static final int strNum = 74;

  public static final int subOrderNodeModel = 75;

  public static final int submitEnable = 76;

  public static final int submitText = 77;

  public static final int testDriverOrderModel = 78;

  public static final int title = 79;

  public static final int titleName = 80;

  public static final int unSelectIcon = 81;

  /**
   * Highest id, so this class defines 83 constants in all.
   */
  public static final int value = 82;
}
