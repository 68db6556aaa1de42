/*
 * Ids of the live-room module's data-binding variables, from _all at 0 up to 82. Bindings match
 * them in setVariable and use them with notifyPropertyChanged. Similar names are separate
 * variables with separate ids, and setting one does not set the other.
 */
package com.torsavex.cylavik.bl.content.rtc;

public class BR {
  /**
   * 0 stands for all properties when passed to notifyPropertyChanged.
   */
  public static final int _all = 0;

  public static final int addWechatModel = 1;

  public static final int allowSubmit = 2;

  public static final int anchorDesc = 3;

  public static final int anchorMode = 4;

  public static final int anchorName = 5;

  public static final int autoPlay = 6;

  public static final int avatarUrl = 7;

  public static final int bottomTip = 8;

  public static final int btnBg = 9;

  public static final int btnInfo = 10;

  public static final int btnText = 11;

  /**
   * btnText and buttonText are separate variables, with ids 11 and 12.
   */
  public static final int buttonText = 12;

  public static final int callButtonEnabled = 13;

  public static final int callEnabled = 14;

  public static final int callSellerModel = 15;

  public static final int carInfo = 16;

  public static final int carNum = 17;

  public static final int carStatusDes = 18;

  public static final int carStatusIcon = 19;

  public static final int clickHandler = 20;

  /**
   * clickListener (21) and onClickListener (49) are likewise distinct ids.
   */
  public static final int clickListener = 21;

  public static final int closeVideo = 22;

  public static final int content = 23;

  public static final int couponCount = 24;

  public static final int dealerOnline = 25;

  public static final int desc = 26;

  public static final int expertMode = 27;

  public static final int feedBackModel = 28;

  public static final int footerText = 29;

  public static final int forbidMic = 30;

  public static final int forbidVoiceControl = 31;

  public static final int hint = 32;

  public static final int hintText = 33;

  public static final int icon = 34;

  public static final int imageUrl = 35;

  public static final int isCollect = 36;

  public static final int isInputDialog = 37;

  public static final int isMicWaiting = 38;

  public static final int isUpMic = 39;

  public static final int liveLookCardModel = 40;

  public static final int loadingState = 41;

  public static final int marginSize = 42;

  public static final int micContent = 43;

  public static final int micTitle = 44;

  public static final int middleWarnText = 45;

  public static final int model = 46;

  public static final int name = 47;

  public static final int noticeText = 48;

  /**
   * The id is 49 here, 7 in bl.ai and 30 in the feed module, so it is only valid against this
   * module's BR.
   */
  public static final int onClickListener = 49;

  public static final int optionText = 50;

  public static final int pos = 51;

  /**
   * pos and position are two variables, 51 and 52.
   */
  public static final int position = 52;

  public static final int pressed = 53;

  public static final int progressItemModel = 54;

  public static final int question = 55;

  public static final int questionModel = 56;

  public static final int retryShow = 57;

  public static final int rulePopModel = 58;

  public static final int sellerVisible = 59;

  public static final int showCar = 60;

  public static final int showMaxHeight = 61;

  public static final int showMic = 62;

  public static final int showVoiceInfo = 63;

  public static final int showWebView = 64;

  public static final int singleLine = 65;

  public static final int subtitle = 66;

  public static final int successGif = 67;

  public static final int tagText = 68;

  public static final int tipDes = 69;

  public static final int tipText = 70;

  public static final int title = 71;

  public static final int titleDesc = 72;

  public static final int top = 73;

  public static final int topPartItemModel = 74;

  public static final int unavailableVideoImage = 75;

  public static final int unreadCount = 76;

  public static final int voiceInfo = 77;

  public static final int voiceOn = 78;

  public static final int waitConfig = 79;

  public static final int waiting = 80;

  public static final int waitingTime = 81;

  /**
   * url sits last at 82 rather than between unreadCount and voiceInfo, so ids here cannot be
   * inferred from name order.
   */
  public static final int url = 82;
}
