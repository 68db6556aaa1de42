package com.cylavik.carowner;

/**
 * Binding variable ids of this module;
 * variables it does not name follow after the highest of those.
 */
public class BR {
  public static final int _all = 0;
  public static final int bmInfo = 1;
  public static final int carInfo = 2;
  public static final int clickListener = 3;
  public static final int item = 4;
  public static final int leftCar = 5;
  public static final int model = 6;
  public static final int observableText = 7;
  public static final int primaryHead = 8;
  public static final int rightCar = 9;
  public static final int secondaryHead = 10;
  public static final int sellRecommendCar = 11;
  public static final int text = 12;
  public static final int dynamicModel = 13;
  public static final int option = 14;
  public static final int viewModel = 15;
  public static final int titleModel = 16;
}
