package com.torsavex.cylavik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.oblalor.android.haoche_c";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "major";
  public static final int VERSION_CODE = 120156;
  public static final String VERSION_NAME = "12.1.5.6";
  public static final Boolean IS_PREVIEW_ENV = false;
  public static final Boolean IS_PUBLISH = true;
  public static final Boolean IS_STAGE_ENV = IS_PREVIEW_ENV;
  public static final Boolean IS_TEST_ENV = IS_STAGE_ENV;
  public static final String RELEASE_KEY_STORY_VALUE = "YOUR_RELEASE_KEY_STORY_VALUE";
  public static final String DEBUG_KEY_STORY_VALUE = "YOUR_DEBUG_KEY_STORY_VALUE";
  public static final String DEBUG_JIANYAN_APP_ID = "YOUR_DEBUG_JIANYAN_APP_ID";
  public static final String DEBUG_JIANYAN_APP_KEY = "YOUR_DEBUG_JIANYAN_APP_KEY";
  public static final String RELEASE_JIANYAN_APP_ID = "YOUR_RELEASE_JIANYAN_APP_ID";
  public static final String RELEASE_JIANYAN_APP_KEY = "YOUR_RELEASE_JIANYAN_APP_KEY";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
  public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
  public static final int CYLAVIK_APP_ID = 12;
  public static final int BUILDTYPES = 2;
}
