/*
 * Gives each bindable variable and property name of the detail module a fixed integer id. Binding
 * classes compare these ids in setVariable and pass them to notifyPropertyChanged, so each name
 * must keep exactly one number. For example, ActivityDetailVideoPicBindingImpl accepts a variable
 * only when its id equals clickListener, which is 19. The class holds constants only and has no
 * behavior.
 */
package com.cylavik.detail;

/**
 * Every field is a static final int set to a literal, so Java inlines the value into each class
 * that reads it. A class built against an old number keeps that number until it is rebuilt. If ids
 * drift apart, setVariable returns false and the variable is dropped without any error.
 */
public class BR {
  /**
   * Id 0 is the data binding library's code for all properties at once: a change reported under 0
   * makes listeners refresh every bound value rather than one.
   */
  public static final int _all = 0;

  public static final int F = 1;

  public static final int O = 2;

  public static final int adDesc = 3;

  public static final int adModel = 4;

  public static final int addWxFriendModel = 5;

  public static final int appointFlag = 6;

  public static final int backClickListener = 7;

  public static final int backVisible = 8;

  public static final int badgeCount = 9;

  public static final int bottomDesc = 10;

  public static final int bottomModel = 11;

  public static final int c = 12;

  public static final int callVideoModel = 13;

  public static final int callVoiceModel = 14;

  public static final int carDetails = 15;

  public static final int carMaintainService = 16;

  public static final int carSource = 17;

  /**
   * Id 18 names the click variable of ActivityCheckCarImageLayoutBinding, which is set through its
   * setClickHandler. It is a different id from clickListener, 19, so the two names can't be used
   * in place of each other.
   */
  public static final int clickHandler = 18;

  /**
   * ActivityDetailVideoPicBindingImpl and CarActivityBigImagePreviewForH5BindingImpl test
   * variableId against this value, and their setClickListener reports the change under it. Any
   * other id passed to those setVariable methods returns false.
   */
  public static final int clickListener = 19;

  public static final int collapsed = 20;

  public static final int collectIconUrl = 21;

  public static final int collectSuccessModel = 22;

  public static final int collectUrl = 23;

  public static final int compact = 24;

  public static final int count = 25;

  public static final int countDownModel = 26;

  public static final int countdownText = 27;

  public static final int countdownVisible = 28;

  public static final int couponList = 29;

  public static final int couponModel = 30;

  public static final int couponSuccessModel = 31;

  public static final int couponText = 32;

  public static final int couponVisible = 33;

  public static final int coverClickListener = 34;

  public static final int customServiceUrl = 35;

  public static final int dateLabel = 36;

  public static final int description = 37;

  public static final int detailVideoCar = 38;

  public static final int detection = 39;

  public static final int dialog = 40;

  public static final int dialogInfo = 41;

  public static final int discountVisible = 42;

  public static final int drawAllEnabled = 43;

  public static final int drawButtonModel = 44;

  public static final int expanded = 45;

  public static final int expertDocument = 46;

  public static final int filterBarModel = 47;

  public static final int financeDetailModel = 48;

  public static final int firstItem = 49;

  public static final int firstVideo = 50;

  public static final int flagVisible = 51;

  public static final int flawDesc = 52;

  public static final int flawExpanded = 53;

  public static final int floatingShown = 54;

  public static final int footerText = 55;

  public static final int g = 56;

  public static final int guaranteeListModel = 57;

  public static final int guaranteeModel = 58;

  public static final int hasRecommendation = 59;

  public static final int hasSubsidy = 60;

  public static final int hideDefaultCallLayout = 61;

  public static final int imEnabled = 62;

  public static final int imageUrl = 63;

  public static final int isCertified = 64;

  public static final int isRecheck = 65;

  public static final int item = 66;

  public static final int itemName = 67;

  public static final int items = 68;

  public static final int k = 69;

  public static final int killCouponText = 70;

  public static final int layerModel = 71;

  public static final int leftText = 72;

  public static final int listBean = 73;

  public static final int liveClickListener = 74;

  public static final int liveTipText = 75;

  public static final int loading = 76;

  public static final int marketingDialog = 77;

  public static final int message = 78;

  public static final int model = 79;

  public static final int pageLoaded = 80;

  public static final int parameterModel = 81;

  public static final int photoUrl = 82;

  public static final int playing = 83;

  public static final int popItem = 84;

  public static final int popupModel = 85;

  public static final int priceAnalysis = 86;

  public static final int priceDescription = 87;

  public static final int priceDiscount = 88;

  public static final int priceLabel = 89;

  public static final int priceStyle = 90;

  public static final int priceStyleModel = 91;

  public static final int priceText = 92;

  public static final int priceVisible = 93;

  public static final int promoText = 94;

  public static final int r = 95;

  public static final int r0 = 96;

  public static final int radioVisible = 97;

  public static final int reducePriceUrl = 98;

  public static final int reportText = 99;

  public static final int rightText = 100;

  public static final int salesmanInfo = 101;

  public static final int salesmanModel = 102;

  public static final int sameTagLive = 103;

  public static final int secondItem = 104;

  public static final int secondVideo = 105;

  public static final int selected = 106;

  public static final int service = 107;

  public static final int serviceCallVideo = 108;

  public static final int serviceModel = 109;

  public static final int shareVisible = 110;

  public static final int shop = 111;

  public static final int showComparison = 112;

  public static final int showConsultLayout = 113;

  public static final int showDetectionFooter = 114;

  public static final int showDetectionTips = 115;

  public static final int showDraweeOverlay = 116;

  public static final int showFloatActions = 117;

  public static final int showInfoLayout = 118;

  public static final int showLocation = 119;

  public static final int showNationalPurchase = 120;

  public static final int showNotice = 121;

  public static final int showSubsidy = 122;

  public static final int showTimeRange = 123;

  public static final int showTip = 124;

  public static final int showVideoUrl = 125;

  public static final int strikeVisible = 126;

  /**
   * subTitle, 127, and subtitle, 131, differ only in case and are separate ids. A layout that uses
   * one spelling is matched only by that constant.
   */
  public static final int subTitle = 127;

  public static final int subsidy = 128;

  public static final int subsidyModel = 129;

  public static final int subsidyVisible = 130;

  public static final int subtitle = 131;

  public static final int supernatantUrl = 132;

  public static final int tabIndex = 133;

  public static final int tabText = 134;

  public static final int tag = 135;

  public static final int tagVisible = 136;

  public static final int text = 137;

  public static final int timeLabel = 138;

  public static final int timeRange = 139;

  public static final int tipText = 140;

  public static final int title = 141;

  public static final int titleModel = 142;

  public static final int titleText = 143;

  public static final int topClue = 144;

  public static final int url = 145;

  public static final int vehicleConditionDetection = 146;

  public static final int videoDetail = 147;

  public static final int videoInfo = 148;

  public static final int videoUrl = 149;

  public static final int viewModel = 150;

  /**
   * visible, 151, is an id of its own, separate from the many names ending in Visible such as
   * couponVisible, 33. Each of these ids is set and reported independently.
   */
  public static final int visible = 151;

  public static final int weiXinInfo = 152;

  /**
   * From here on the ids no longer follow alphabetical order. Names from appointmentModel onward
   * take 153 upward one by one, which leaves the values 0 to 152 as they are.
   */
  public static final int appointmentModel = 153;

  public static final int authDialogBean = 154;

  public static final int amountValue = 155;

  public static final int offerModel = 156;

  public static final int result = 157;

  public static final int timeItem = 158;

  public static final int carSeriesModel = 159;

  public static final int parameterItem = 160;

  public static final int priceDes = 161;

  public static final int showKill = 162;

  public static final int bannerText = 163;

  public static final int serviceItem = 164;

  public static final int appraiseInfo = 165;

  public static final int isShow = 166;

  public static final int comparisonModel = 167;

  public static final int carDetailsModel = 168;

  public static final int listener = 169;

  public static final int purchase = 170;

  public static final int salesman = 171;

  public static final int secondText = 172;

  public static final int firstText = 173;

  public static final int vehicleParameter = 174;

  /**
   * calculateModel holds the highest id, 175. The values run from 0 with no gaps or repeats, so
   * 176 ids are in use.
   */
  public static final int calculateModel = 175;
}
