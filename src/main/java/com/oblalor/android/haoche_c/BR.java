package com.oblalor.android.haoche_c;

/**
 * Ids of the data-binding variables of this module's layouts (setVariable keys).
 */
public class BR {
  public static final int _all = 0;

  public static final int a = 1;

  public static final int ab = 2;

  public static final int aboutTag = 3;

  public static final int adapter = 4;

  public static final int address = 5;

  public static final int adModel = 6;

  public static final int ag = 7;

  public static final int an = 8;

  public static final int ao = 9;

  public static final int appraised = 10;

  public static final int article = 11;

  public static final int autoTypeItem = 12;

  public static final int b = 13;

  public static final int bannerText = 14;

  public static final int bottomTags = 15;

  public static final int car = 16;

  public static final int cardModel = 17;

  public static final int carInfo = 18;

  public static final int carModel = 19;

  public static final int carModelExtra = 20;

  public static final int carTag = 21;

  public static final int carTypePop = 22;

  public static final int cellItem = 23;

  public static final int chatMsg = 24;

  public static final int checked = 25;

  public static final int cityName = 26;

  public static final int clickHandler = 27;

  public static final int clickListener = 28;

  public static final int compact = 29;

  public static final int compactMode = 30;

  public static final int content = 31;

  public static final int contentValue = 32;

  public static final int contentVisible = 33;

  public static final int couponInfo = 34;

  public static final int description = 35;

  public static final int detailModel = 36;

  public static final int dialogTitle = 37;

  public static final int districtText = 38;

  public static final int e = 39;

  public static final int empty = 40;

  public static final int emptyFlag = 41;

  public static final int errorCode = 42;

  public static final int favorite = 43;

  public static final int filterValues = 44;

  public static final int firstCar = 45;

  public static final int firstTag = 46;

  public static final int flag = 47;

  public static final int fragment = 48;

  public static final int handler = 49;

  public static final int highlight = 50;

  public static final int highlighted = 51;

  public static final int highlightTag = 52;

  public static final int hintMessage = 53;

  public static final int I = 54;

  public static final int imageUrl = 55;

  public static final int imgUrl = 56;

  public static final int index = 57;

  public static final int inputValue = 58;

  public static final int isCollapsed = 59;

  public static final int item = 60;

  public static final int itemClickListener = 61;

  public static final int itemModel = 62;

  public static final int label = 63;

  public static final int labelRemoveListener = 64;

  public static final int largeMargin = 65;

  public static final int listener = 66;

  public static final int loggedIn = 67;

  public static final int M = 68;

  public static final int model = 69;

  public static final int noData = 70;

  public static final int numberText = 71;

  public static final int observableModel = 72;

  public static final int onClickListener = 73;

  public static final int optionModel = 74;

  public static final int orderSchedule = 75;

  public static final int phoneNumber = 76;

  public static final int pop = 77;

  public static final int popBean = 78;

  public static final int popModel = 79;

  public static final int position = 80;

  public static final int priceOption = 81;

  public static final int pricePop = 82;

  public static final int pricePopModel = 83;

  public static final int purchaseModel = 84;

  public static final int Q = 85;

  public static final int rankInfoTag = 86;

  public static final int recommendCar = 87;

  public static final int retryListener = 88;

  public static final int rightText = 89;

  public static final int rightVisible = 90;

  public static final int roadHaulPop = 91;

  public static final int roadHaulPopModel = 92;

  public static final int searchModel = 93;

  public static final int searchTitleBarVisible = 94;

  public static final int searchVisible = 95;

  public static final int secondCar = 96;

  public static final int secondItem = 97;

  public static final int secondTag = 98;

  public static final int selected = 99;

  public static final int selectedTag = 100;

  public static final int series = 101;

  public static final int seriesModel = 102;

  public static final int shareInfo = 103;

  public static final int shop = 104;

  public static final int shopInfo = 105;

  public static final int showAction = 106;

  public static final int showFlag = 107;

  public static final int showLoading = 108;

  public static final int showSearchHint = 109;

  public static final int showStatus = 110;

  public static final int subTagInfo = 111;

  public static final int subtitleValue = 112;

  public static final int supportNote = 113;

  public static final int tag = 114;

  public static final int tagInfo = 115;

  public static final int tagMode = 116;

  public static final int talkModel = 117;

  public static final int temaiItem = 118;

  public static final int text = 119;

  public static final int title = 120;

  public static final int titleBarModel = 121;

  public static final int titleBarVisible = 122;

  public static final int titleClickListener = 123;

  public static final int titleLayoutVisible = 124;

  public static final int titleModel = 125;

  public static final int titleText = 126;

  public static final int titleValue = 127;

  public static final int typeName = 128;

  public static final int U = 129;

  public static final int viewHolder = 130;

  public static final int viewModel = 131;

  public static final int visible = 132;

  public static final int visibleFlag = 133;

  public static final int z = 134;

  public static final int hasMore = 135;

  public static final int animating = 136;
}
