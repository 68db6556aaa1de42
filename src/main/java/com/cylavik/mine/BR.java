/*
 * Gives every binding variable of the mine module a fixed int id: _all is 0 and the named
 * variables take 1 to 117. Bindings compare these ids in setVariable to choose a setter, as
 * ActivityNewFavoritesLayoutBindingImpl does with onClickListener, and pass them to
 * notifyPropertyChanged to say which variable changed. Ids 1 to 113 follow the names in character
 * order, with capitals first, and ids 114 to 117 come after them.
 */
package com.cylavik.mine;

public class BR {
  /**
   * Id 0 means the whole object changed; ActivityMsgFrequencyLayoutBindingImpl.onFieldChange
   * reacts only to changes reported with this id.
   */
  public static final int _all = 0;

  public static final int L = 1;

  public static final int a = 2;

  public static final int adModel = 3;

  public static final int adapter = 4;

  public static final int aj = 5;

  public static final int at = 6;

  public static final int authOption = 7;

  public static final int b = 8;

  public static final int backIconVisible = 9;

  public static final int bean = 10;

  public static final int brandName = 11;

  public static final int browseCarModel = 12;

  public static final int btnModel = 13;

  public static final int buttonEnabled = 14;

  public static final int buyCarTips = 15;

  public static final int canAppoint = 16;

  public static final int car = 17;

  public static final int carInfo = 18;

  public static final int carModel = 19;

  public static final int carSourceModel = 20;

  public static final int checked = 21;

  public static final int checkedListener = 22;

  public static final int clickHandler = 23;

  /**
   * clickHandler (23), clickListener (24) and onClickListener (66) are three separate ids, and a
   * value sent under one never reaches a setter declared for another.
   */
  public static final int clickListener = 24;

  public static final int collapsed = 25;

  public static final int compareMode = 26;

  public static final int contentText = 27;

  public static final int couponInfo = 28;

  public static final int date = 29;

  public static final int description = 30;

  public static final int doraemonConfig = 31;

  public static final int editMode = 32;

  public static final int expanded = 33;

  public static final int extraModel = 34;

  public static final int extraText = 35;

  public static final int favoriteFlag = 36;

  public static final int favoritesData = 37;

  public static final int favoritesItem = 38;

  public static final int filterGroup = 39;

  public static final int finished = 40;

  public static final int flagEnabled = 41;

  public static final int flagValue = 42;

  public static final int gridVisible = 43;

  public static final int hasRecords = 44;

  public static final int headModel = 45;

  public static final int hint = 46;

  public static final int hintText = 47;

  public static final int icon = 48;

  public static final int imageUrl = 49;

  public static final int invalid = 50;

  public static final int isEmpty = 51;

  public static final int item = 52;

  public static final int itemClickListener = 53;

  public static final int itemCount = 54;

  public static final int itemRating = 55;

  public static final int leftButton = 56;

  public static final int leftTextVisible = 57;

  public static final int licenseDate = 58;

  public static final int licenseInfo = 59;

  public static final int loginInfo = 60;

  public static final int menuVisible = 61;

  public static final int message = 62;

  public static final int model = 63;

  public static final int nodeAction = 64;

  public static final int nodeModel = 65;

  /**
   * This is the id ActivityNewFavoritesLayoutBindingImpl matches in setVariable; that binding
   * returns false for 23 and 24.
   */
  public static final int onClickListener = 66;

  public static final int onSale = 67;

  public static final int option = 68;

  public static final int orderCarInfo = 69;

  public static final int orderDesc = 70;

  public static final int orderModel = 71;

  public static final int orderNode = 72;

  public static final int orderStatus = 73;

  public static final int orderSubtitle = 74;

  public static final int orderTitle = 75;

  public static final int originCar = 76;

  public static final int pageCard = 77;

  public static final int pageCardModel = 78;

  public static final int popupModel = 79;

  public static final int position = 80;

  public static final int rightButton = 81;

  public static final int rightText = 82;

  public static final int rightTextVisible = 83;

  public static final int roadHaul = 84;

  public static final int selected = 85;

  public static final int selectedState = 86;

  public static final int serviceItem = 87;

  public static final int showDelete = 88;

  public static final int showDetail = 89;

  public static final int showNewOrder = 90;

  public static final int skipModel = 91;

  public static final int source = 92;

  public static final int startupTimeConfig = 93;

  public static final int statusText = 94;

  public static final int stepCount = 95;

  public static final int stepIndex = 96;

  public static final int subModel = 97;

  public static final int subNodeModel = 98;

  public static final int subOrderNode = 99;

  public static final int subTitle = 100;

  public static final int subscribed = 101;

  /**
   * subTitle (100) and subtitle (102) differ only in case and are separate ids; the variable name
   * used in a layout decides which one its binding uses.
   */
  public static final int subtitle = 102;

  public static final int switchField = 103;

  public static final int task = 104;

  public static final int text = 105;

  public static final int tipText = 106;

  public static final int title = 107;

  public static final int titleModel = 108;

  public static final int titleText = 109;

  public static final int valueField = 110;

  public static final int viewModel = 111;

  public static final int visible = 112;

  public static final int visualTrackConfig = 113;

  /**
   * The character order stops here: the last four ids count on from 114 to 117, so ids 1 to 113
   * keep their values.
   */
  public static final int historyDeal = 114;

  public static final int coupon = 115;

  public static final int label = 116;

  /**
   * 117 is the highest id. A new variable needs a number not used above, because two names sharing
   * a value would land in the same setVariable branch.
   */
  public static final int showLoading = 117;
}
