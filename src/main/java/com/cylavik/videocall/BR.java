package com.cylavik.videocall;

/**
 * Binding variable ids of this module, numbered as DataBinderMapperImpl.InnerBrLookup names them;
 * variables it does not name follow after the highest of those.
 */
public class BR {
  public static final int _all = 0;
  public static final int imageUrl = 52;
  public static final int clickListener = 57;
  public static final int C = 108;
  public static final int F = 109;
  public static final int G = 110;
  public static final int H = 111;
  public static final int K = 112;
  public static final int L = 113;
  public static final int a = 114;
  public static final int audioMuted = 115;
  public static final int b = 116;
  public static final int btnVisible = 117;
  public static final int c = 118;
  public static final int calling = 119;
  public static final int cameraFlipped = 120;
  public static final int carKeep = 121;
  public static final int clickHandler = 122;
  public static final int d = 123;
  public static final int dealerName = 124;
  public static final int e = 125;
  public static final int f = 126;
  public static final int featureState = 127;
  public static final int g = 128;
  public static final int goldDealer = 129;
  public static final int indicatorSelected = 130;
  public static final int itemLeft = 131;
  public static final int itemRight = 132;
  public static final int ivBrandLogoUrl = 133;
  public static final int muteState = 134;
  public static final int o = 135;
  public static final int p = 136;
  public static final int pageTag = 137;
  public static final int q = 138;
  public static final int r = 139;
  public static final int screenShared = 140;
  public static final int selected = 141;
  public static final int sessionActive = 142;
  public static final int sessionModel = 143;
  public static final int sessionTitle = 144;
  public static final int showCountDown = 145;
  public static final int showToptips = 146;
  public static final int showTransferController = 147;
  public static final int speakerOn = 148;
  public static final int tvArchivesText = 149;
  public static final int tvCheckText = 150;
  public static final int tvTitle = 151;
  public static final int tvToptipsText = 152;
  public static final int u = 153;
  public static final int v = 154;
  public static final int videoMuted = 155;
  public static final int voiceContent = 156;
  public static final int x = 157;
  public static final int y = 158;
}
