/*
 * Holds one integer id per binding variable name, and these ids are what
 * ViewDataBinding.setVariable takes, as HomeChannelFragment does with channelFragment, carFlag and
 * loadingState. The ids are consecutive from 0 to 113 and unique, since the binding picks a
 * variable by this number alone. As static final ints they are compile-time constants that Java
 * copies into each class using them, so a changed number only takes effect in callers compiled
 * afterwards.
 */
package com.cylavik.home;

public class BR {
  /**
   * Id 0 is kept for the whole object: a data-binding change reported with it refreshes every
   * bound property at once.
   */
  public static final int _all = 0;

  /**
   * Names from here through windowData at 109 run in ASCII order, so upper case sorts before lower
   * case, as carRankData before cardLabel shows.
   */
  public static final int a = 1;

  public static final int adModel = 2;

  public static final int aiIconUrl = 3;

  public static final int article = 4;

  public static final int authorized = 5;

  public static final int b = 6;

  public static final int backTitle = 7;

  public static final int badgeText = 8;

  public static final int behaviorCar = 9;

  public static final int bottomImageUrl = 10;

  public static final int bubbleIcon = 11;

  public static final int c1IconUrl = 12;

  public static final int car = 13;

  /**
   * HomeChannelFragment binds an ObservableBoolean here, as it does for scheduleFlag,
   * recommendFlag, moduleFlag and footerFlag, so the layout follows changes without being bound
   * again.
   */
  public static final int carFlag = 14;

  public static final int carInfo = 15;

  public static final int carOrder = 16;

  public static final int carRankData = 17;

  public static final int cardLabel = 18;

  public static final int cellItem = 19;

  /**
   * HomeChannelFragment passes itself under both this id and clickListener, so the layout reaches
   * the same fragment through either name.
   */
  public static final int channelFragment = 20;

  public static final int cityName = 21;

  public static final int clickHandler = 22;

  public static final int clickListener = 23;

  public static final int closeFlag = 24;

  public static final int closeIcon = 25;

  public static final int closeVisible = 26;

  public static final int compact = 27;

  public static final int configureModel = 28;

  public static final int contactAuthModel = 29;

  public static final int content = 30;

  public static final int data = 31;

  public static final int day = 32;

  public static final int desc = 33;

  public static final int doorToDoorService = 34;

  public static final int emptyFlag = 35;

  public static final int financeCardItemInfo = 36;

  public static final int financeInfoData = 37;

  public static final int firstCar = 38;

  public static final int firstOptionButton = 39;

  public static final int footerFlag = 40;

  public static final int fragment = 41;

  public static final int fullScreen = 42;

  public static final int headerText = 43;

  public static final int highlight = 44;

  public static final int iconUrl = 45;

  public static final int imageUrl = 46;

  public static final int imgAspectRatio = 47;

  public static final int imgRatio = 48;

  public static final int imgUrl = 49;

  public static final int isDebug = 50;

  public static final int isErr = 51;

  public static final int isPlayErr = 52;

  public static final int isUseX5 = 53;

  public static final int item = 54;

  public static final int lineFlag = 55;

  public static final int loadCostTime = 56;

  /**
   * HomeChannelFragment sets this to true when it first inflates the layout, and canGoBack sets it
   * to false once the root view is visible.
   */
  public static final int loadingState = 57;

  public static final int margin = 58;

  public static final int model = 59;

  public static final int moduleFlag = 60;

  public static final int moduleItem = 61;

  public static final int netErr = 62;

  public static final int noticeTitle = 63;

  public static final int onClickListener = 64;

  public static final int onLoadListener = 65;

  public static final int operationData = 66;

  public static final int orderSchedule = 67;

  public static final int p = 68;

  public static final int paddingLeft = 69;

  public static final int popFilterModel = 70;

  public static final int quickLogin = 71;

  public static final int recommendFlag = 72;

  public static final int recommendModel = 73;

  public static final int relatedBean = 74;

  public static final int relatedItem = 75;

  public static final int scheduleFlag = 76;

  public static final int searchRecommend = 77;

  public static final int secondArticle = 78;

  public static final int secondCar = 79;

  public static final int secondOptionButton = 80;

  public static final int selected = 81;

  public static final int selectedIndex = 82;

  public static final int seriesName = 83;

  public static final int shop = 84;

  public static final int shopFlag = 85;

  public static final int showBadge = 86;

  public static final int showCountDown = 87;

  public static final int showTag = 88;

  public static final int similarEnabled = 89;

  public static final int strictShop = 90;

  public static final int submitEnable = 91;

  public static final int submitText = 92;

  public static final int tabHeader = 93;

  public static final int tag = 94;

  public static final int tagOne = 95;

  public static final int tagText = 96;

  public static final int tagThree = 97;

  public static final int tagTwo = 98;

  public static final int text = 99;

  public static final int timeOut = 100;

  public static final int title = 101;

  public static final int titleFlag = 102;

  public static final int url = 103;

  public static final int userOrderItem = 104;

  public static final int videoItem = 105;

  public static final int viewModel = 106;

  public static final int visible = 107;

  public static final int visibleFlag = 108;

  public static final int windowData = 109;

  /**
   * From here to the end, the ids leave name order and simply continue the count upward.
   */
  public static final int playText = 110;

  public static final int viewerNum = 111;

  public static final int newStyle = 112;

  /**
   * Highest id in use; the numbering has no gaps below it.
   */
  public static final int module = 113;
}
