/*
 * Integer ids for the bindable variable names of this module, used by setVariable checks and by
 * notifyPropertyChanged to name the property that changed. The full names cover 0 to 101, with
 * each value used once. The short names at the end reuse values of full names rather than adding
 * new ones.
 */
package com.torsavex.cylavik.bl.wares;

/**
 * Every field is a constant variable, so classes that use one copy its value in when built;
 * changing a number here needs those users rebuilt as well.
 */
public class BR {
  /**
   * 0 is the id data binding uses for every property at once, so notifying with it refreshes all
   * bindings.
   */
  public static final int _all = 0;

  /**
   * From here through value (90), the ids follow the character-code order of the names, starting
   * at 1.
   */
  public static final int adImageUrl = 1;

  public static final int adModel = 2;

  public static final int arrowIcon = 3;

  public static final int backTitle = 4;

  public static final int brandModel = 5;

  public static final int buyFragment = 6;

  public static final int canSubscribe = 7;

  public static final int carItemAction = 8;

  public static final int carModel = 9;

  public static final int carModel1 = 10;

  public static final int carModel2 = 11;

  public static final int carModel3 = 12;

  public static final int carTypePop = 13;

  public static final int ceilingUrl = 14;

  public static final int childMsg = 15;

  public static final int clickListener = 16;

  public static final int confirmBtnEnabled = 17;

  public static final int content = 18;

  public static final int data = 19;

  public static final int des = 20;

  public static final int desc1 = 21;

  public static final int desc2 = 22;

  public static final int discountMode = 23;

  public static final int entries = 24;

  public static final int filterBarObservableModel = 25;

  public static final int firstPay = 26;

  public static final int iconH = 27;

  public static final int iconUrl = 28;

  public static final int iconW = 29;

  public static final int imageUrl = 30;

  public static final int index = 31;

  public static final int inputType = 32;

  public static final int isCollection = 33;

  public static final int isFirst = 34;

  public static final int isLast = 35;

  public static final int isSelected = 36;

  public static final int isShow = 37;

  public static final int isSmallMode = 38;

  public static final int isTop = 39;

  public static final int item = 40;

  public static final int itemBean = 41;

  public static final int itemModel = 42;

  public static final int itemSelected = 43;

  public static final int key = 44;

  public static final int lableListioner = 45;

  public static final int margin = 46;

  public static final int model = 47;

  public static final int modelLeft = 48;

  public static final int modelRight = 49;

  public static final int msg = 50;

  public static final int name = 51;

  public static final int observableModel = 52;

  /**
   * 53 is also reached through the short name D below, so a setVariable that tests either name
   * matches the same id.
   */
  public static final int onClickListener = 53;

  public static final int orderObservableModel = 54;

  public static final int params = 55;

  public static final int playState = 56;

  public static final int pos = 57;

  public static final int position = 58;

  public static final int priceTag = 59;

  public static final int quickLogin = 60;

  public static final int rankCardInfo = 61;

  public static final int recommendCity = 62;

  public static final int recommendPopModel = 63;

  public static final int recommendTitle = 64;

  public static final int searchCardModel = 65;

  public static final int searchTitleBarModel = 66;

  public static final int seeCar = 67;

  public static final int select = 68;

  public static final int selectIcon = 69;

  public static final int selectItem = 70;

  public static final int selected = 71;

  public static final int selfBrandBg = 72;

  public static final int setBottom = 73;

  public static final int showChildPop = 74;

  public static final int showLabels = 75;

  public static final int showStart = 76;

  public static final int showStartBtn = 77;

  public static final int size = 78;

  public static final int sortPopItemViewModel = 79;

  public static final int strImg = 80;

  public static final int submitEnable = 81;

  public static final int submitText = 82;

  public static final int subscribeCard = 83;

  public static final int tagValue = 84;

  public static final int tipGif = 85;

  public static final int title = 86;

  public static final int titleName = 87;

  public static final int unSelectIcon = 88;

  public static final int url = 89;

  public static final int value = 90;

  /**
   * Ids 91 to 101 continue after value but are not in name order, so look a name up rather than
   * infer its id from its neighbours.
   */
  public static final int checked = 91;

  public static final int clickHandler = 92;

  public static final int extraText = 93;

  public static final int hotParams = 94;

  public static final int iconText = 95;

  public static final int originCarModel = 96;

  public static final int pricePopItem = 98;

  public static final int showOperation = 99;

  public static final int pricePopObservableModel = 100;

  /**
   * Declared out of numeric order: its 97 falls between originCarModel (96) and pricePopItem (98),
   * and no other full name holds it.
   */
  public static final int pricePop = 97;

  /**
   * 101 is the highest id here; every integer from 0 up to it belongs to exactly one full name.
   */
  public static final int showTip = 101;


  // Short names some bindings use for the same ids
  public static final int a = _all;

  public static final int D = onClickListener;

  public static final int h = carModel;

  public static final int w = itemModel;

  public static final int I = pricePop;

  public static final int J = pricePopObservableModel;

  public static final int P = showTip;
}
