/*
 * Integer ids of the login layouts' data-binding variables, one per name, numbered from 1 in
 * alphabetical order of the names.
 */
package com.torsavex.awesome.uc.ui.cylavik;

public class BR {
  /**
   * Id 0 stands for all variables at once, as when a binding reports that every property changed.
   */
  public static final int _all = 0;

  public static final int a = 1;

  public static final int adIcon = 2;

  public static final int agreeChecked = 3;

  public static final int b = 4;

  public static final int c = 5;

  public static final int checkBg = 6;

  public static final int checkBoxEnabled = 7;

  public static final int clearEnabled = 8;

  public static final int clickListener = 9;

  public static final int closeTitleText = 10;

  public static final int displayRight = 11;

  public static final int icon = 12;

  public static final int isAgreementChecked = 13;

  public static final int isSelectedPrivacy = 14;

  public static final int loginBg = 15;

  public static final int message = 16;

  public static final int model = 17;

  public static final int onClickListener = 18;

  public static final int phone = 19;

  public static final int showPrivacy = 20;

  public static final int slogan = 21;

  /**
   * Highest id; the ids run from 0 to 22 with no gaps.
   */
  public static final int submitEnabled = 22;
}
