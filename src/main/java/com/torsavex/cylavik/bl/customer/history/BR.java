/*
 * Integer ids for the bindable names in this module. Binding classes pass them to setVariable and
 * notifyPropertyChanged to say which variable or property is meant. Values run from 0 to 49, one
 * per name, in ascending name order by character code.
 */
package com.torsavex.cylavik.bl.customer.history;

public class BR {
  /**
   * Id 0 is reserved: notifying with it tells listeners that every property changed.
   */
  public static final int _all = 0;

  public static final int actionName = 1;

  public static final int arrowIcon = 2;

  public static final int backTitle = 3;

  public static final int carModel = 4;

  public static final int content = 5;

  public static final int date = 6;

  public static final int desc1 = 7;

  public static final int desc2 = 8;

  public static final int entries = 9;

  public static final int iconH = 10;

  public static final int iconUrl = 11;

  public static final int iconW = 12;

  public static final int imageUrl = 13;

  public static final int index = 14;

  public static final int inputType = 15;

  public static final int isEdit = 16;

  public static final int isFirst = 17;

  public static final int isLast = 18;

  public static final int isSelected = 19;

  public static final int isShow = 20;

  public static final int isShowActionImg = 21;

  public static final int isShowActionView = 22;

  public static final int isSmallMode = 23;

  public static final int item = 24;

  public static final int key = 25;

  public static final int margin = 26;

  public static final int model = 27;

  public static final int msg = 28;

  public static final int name = 29;

  public static final int notShowBackView = 30;

  /**
   * The value holds only within this class, since the uc BR gives onClickListener 56. Ids are
   * therefore compared through the constant of the BR in use, never as literals.
   */
  public static final int onClickListener = 31;

  public static final int pos = 32;

  public static final int position = 33;

  public static final int quickLogin = 34;

  public static final int recommendCity = 35;

  public static final int selectIcon = 36;

  /**
   * selectItem comes before selected because an uppercase letter sorts ahead of a lowercase one.
   */
  public static final int selectItem = 37;

  public static final int selected = 38;

  public static final int showStart = 39;

  public static final int showStartBtn = 40;

  public static final int strImg = 41;

  public static final int strTimes = 42;

  public static final int submitEnable = 43;

  public static final int submitText = 44;

  public static final int tips = 45;

  public static final int title = 46;

  public static final int titleName = 47;

  public static final int unSelectIcon = 48;

  public static final int value = 49;
}
