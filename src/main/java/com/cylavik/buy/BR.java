/*
 * Holds the integer ids of this module's data-binding variables. Binding classes compare them in
 * setVariable and pass them to notifyPropertyChanged, so a binding accepts a variable only when
 * the id it is given equals one of these constants. For example,
 * LayoutBuyListAuthDialogBindingImpl accepts only clickListener (11) and model (30).
 */
package com.cylavik.buy;

public class BR {
  /**
   * Id 0 is the value androidx data binding uses in notifyChange to signal that every property
   * changed.
   */
  public static final int _all = 0;

  public static final int a = 0;

  public static final int adModel = 2;

  public static final int adapter = 3;

  public static final int buyFragment = 4;

  public static final int c = 5;

  public static final int car = 6;

  public static final int carListInfo = 7;

  public static final int carModel = 8;

  public static final int carSeriesModel = 9;

  public static final int checked = 10;

  /**
   * The id that bindings check in setVariable and report from setClickListener when the listener
   * changes.
   */
  public static final int clickListener = 11;

  public static final int confirmEnabled = 12;

  public static final int d = 13;

  public static final int dealCar = 14;

  public static final int dealCarInfo = 15;

  public static final int discountMode = 16;

  public static final int expanded = 17;

  public static final int filter = 18;

  public static final int filterBarModel = 19;

  public static final int filterItem = 20;

  public static final int fragment = 21;

  public static final int headerText = 22;

  public static final int highlighted = 23;

  public static final int imageUrl = 24;

  public static final int itemModel = 25;

  public static final int j = 26;

  public static final int keyword = 27;

  public static final int label = 28;

  public static final int listener = 29;

  /**
   * Shared by every layout whose variable is named model, whatever its type. The value passed with
   * this id must match that layout's model type, or setVariable throws a ClassCastException.
   */
  public static final int model = 30;

  public static final int nativeBuyFragment = 31;

  public static final int onClickListener = 32;

  public static final int orderModel = 33;

  public static final int popModel = 34;

  public static final int popupModel = 35;

  public static final int position = 36;

  public static final int priceModel = 37;

  public static final int pricePop = 38;

  public static final int rankInfoTag = 39;

  public static final int recommendPop = 40;

  public static final int s = 41;

  public static final int searchModel = 42;

  public static final int searchSeries = 43;

  public static final int searchTitleBarModel = 44;

  public static final int selected = 45;

  public static final int series = 46;

  public static final int shop = 47;

  public static final int sourceText = 48;

  public static final int state = 49;

  public static final int subscribeCarModel = 50;

  public static final int subscribed = 51;

  public static final int tag = 52;

  public static final int titleBarModel = 53;

  public static final int u = 54;

  public static final int viewHolder = 55;

  public static final int viewModel = 56;

  public static final int titleBar = 57;

  public static final int loading = 58;
}
