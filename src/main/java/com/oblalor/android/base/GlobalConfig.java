package com.oblalor.android.base;

/**
 * Process-wide settings of the old app package: the ids and keys of the share and login SDKs,
 * filled in by the Application at start-up.
 */
public class GlobalConfig {

    public static String APPLICATION_ID = "com.oblalor.android.haoche_c";
    public static String applicationId = APPLICATION_ID;
    public static int versionCode;

    public static String WX_APP_ID = "";
    public static String QQ_APP_ID = "";
    public static String WEIBO_APP_KEY = "";
    public static String UMENG_APP_KEY = "";
    public static String oneKeyLoginAppId = "";
    public static String oneKeyLoginAppKey = "";
}
