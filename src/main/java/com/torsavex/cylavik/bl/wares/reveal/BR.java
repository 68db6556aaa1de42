/*
 * Integer ids for bindable property names, running from 0 to 26 without gaps or repeats; _all at 0
 * is the id data binding uses for a change to every property.
 */
package com.torsavex.cylavik.bl.wares.reveal;

public class BR {
  public static final int _all = 0;

  public static final int select = 1;

  public static final int title = 2;

  public static final int msg = 3;

  public static final int titleName = 4;

  public static final int iconW = 5;

  public static final int iconH = 6;

  public static final int iconUrl = 7;

  /**
   * These ids belong to this class; the bindings shown import com.torsavex.cylavik.bl.wares.BR, a
   * different class whose values need not match these.
   */
  public static final int onClickListener = 8;

  public static final int desc1 = 9;

  public static final int desc2 = 10;

  public static final int item = 11;

  public static final int quickLogin = 12;

  public static final int strImg = 13;

  public static final int imageUrl = 14;

  public static final int selectItem = 15;

  public static final int content = 16;

  public static final int isShow = 17;

  public static final int totalTab = 18;

  public static final int model = 19;

  public static final int imButtonText = 20;

  public static final int imButtonModel = 21;

  public static final int clickListener = 22;

  public static final int flawTab = 23;

  public static final int imButton = 24;

  public static final int pointImg = 25;

  public static final int titleText = 26;
}
