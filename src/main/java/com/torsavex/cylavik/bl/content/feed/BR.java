/*
 * Ids of this module's data-binding variables, numbered 1 to 48 in name order after _all at 0;
 * bindings compare them in setVariable and pass them to notifyPropertyChanged.
 */
package com.torsavex.cylavik.bl.content.feed;

public class BR {
  /**
   * Passing 0 to notifyPropertyChanged tells listeners that every property may have changed.
   */
  public static final int _all = 0;

  public static final int arrowIcon = 1;

  public static final int backTitle = 2;

  public static final int carModel = 3;

  public static final int content = 4;

  public static final int desc = 5;

  public static final int desc1 = 6;

  public static final int desc2 = 7;

  /**
   * entries is 8 here but 2 in bl.ai, one more case of the same name having different ids in
   * different modules.
   */
  public static final int entries = 8;

  public static final int iconH = 9;

  public static final int iconUrl = 10;

  public static final int iconW = 11;

  public static final int imageUrl = 12;

  public static final int index = 13;

  public static final int inputType = 14;

  public static final int isErr = 15;

  public static final int isFirst = 16;

  public static final int isLast = 17;

  public static final int isMute = 18;

  public static final int isSelected = 19;

  public static final int isShow = 20;

  public static final int isSmallMode = 21;

  public static final int item = 22;

  public static final int key = 23;

  public static final int margin = 24;

  public static final int model = 25;

  public static final int msg = 26;

  public static final int name = 27;

  public static final int netErr = 28;

  public static final int noNet = 29;

  /**
   * The same name has another id in each module's BR (7 in bl.ai, 49 in bl.content.rtc), so an id
   * only means something against the BR class it came from.
   */
  public static final int onClickListener = 30;

  public static final int previewModel = 31;

  public static final int quickLogin = 32;

  public static final int recommendCity = 33;

  public static final int seeking = 34;

  public static final int selectIcon = 35;

  public static final int selectItem = 36;

  public static final int selected = 37;

  public static final int showStart = 38;

  public static final int showStartBtn = 39;

  public static final int strImg = 40;

  public static final int submitEnable = 41;

  public static final int submitText = 42;

  public static final int timeOut = 43;

  public static final int title = 44;

  public static final int titleName = 45;

  public static final int top = 46;

  public static final int unSelectIcon = 47;

  public static final int value = 48;
}
