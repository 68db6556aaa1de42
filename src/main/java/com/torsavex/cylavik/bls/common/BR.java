/*
 * Assigns a distinct int id to each bindable variable name of the common module. Bindings compare
 * these ids in setVariable and pass them to notifyPropertyChanged. Id 0, _all, stands for every
 * property at once.
 */
package com.torsavex.cylavik.bls.common;

public class BR {
  public static final int _all = 0;
  public static final int content = 1;
  public static final int desc1 = 2;
  public static final int desc2 = 3;
  public static final int entries = 4;
  public static final int imageUrl = 5;
  public static final int index = 6;
  public static final int inputType = 7;
  public static final int isShow = 8;
  public static final int item = 9;
  public static final int key = 10;
  public static final int model = 11;
  public static final int onClickListener = 12;
  public static final int quickLogin = 13;
  public static final int selectItem = 14;
  public static final int showStart = 15;
  public static final int strImg = 16;
  public static final int title = 17;
  public static final int value = 18;
  public static final int clickListener = 19;
  public static final int text = 20;
  public static final int showAction = 21;
}
