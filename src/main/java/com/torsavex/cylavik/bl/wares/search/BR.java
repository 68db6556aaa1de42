/*
 * Gives each data-binding variable or bindable property name in the search module its own int id.
 * The binding classes compare these ids in setVariable and pass them to notifyPropertyChanged.
 */
package com.torsavex.cylavik.bl.wares.search;

/**
 * Ids run from 0 to 46 in alphabetical order of name, with no gaps. setVariable matches them with
 * ==, so no two names may share a value.
 */
public class BR {
  /**
   * Id 0 is the property id that androidx data binding treats as a change to every property at
   * once, so no named property uses it.
   */
  public static final int _all = 0;

  public static final int adImageUrl = 1;

  public static final int arrowIcon = 2;

  public static final int backTitle = 3;

  public static final int carModel = 4;

  public static final int carRankModel = 5;

  public static final int content = 6;

  public static final int data = 7;

  public static final int desc1 = 8;

  public static final int desc2 = 9;

  public static final int entries = 10;

  public static final int iconH = 11;

  public static final int iconUrl = 12;

  public static final int iconW = 13;

  /**
   * imageUrl (14) matches the bindable string declared by SearchHotActItemBinding.
   */
  public static final int imageUrl = 14;

  public static final int index = 15;

  public static final int info = 16;

  public static final int inputType = 17;

  public static final int isFirst = 18;

  public static final int isLast = 19;

  public static final int isSelected = 20;

  public static final int isShow = 21;

  public static final int isSmallMode = 22;

  public static final int item = 23;

  public static final int key = 24;

  public static final int margin = 25;

  public static final int model = 26;

  public static final int msg = 27;

  public static final int name = 28;

  public static final int observableModel = 29;

  /**
   * onClickListener (30) is the one id SearchActivityTitleBarLayoutBindingImpl accepts in
   * setVariable, and the id it notifies after a new listener is set.
   */
  public static final int onClickListener = 30;

  public static final int pos = 31;

  public static final int quickLogin = 32;

  public static final int rankInfo = 33;

  public static final int recommendCity = 34;

  public static final int selectIcon = 35;

  public static final int selectItem = 36;

  public static final int selected = 37;

  public static final int showStart = 38;

  public static final int showStartBtn = 39;

  public static final int strImg = 40;

  public static final int submitEnable = 41;

  public static final int submitText = 42;

  public static final int title = 43;

  public static final int titleName = 44;

  public static final int unSelectIcon = 45;

  public static final int value = 46;
}
