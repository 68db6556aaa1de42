/*
 * Fixed SDK settings: app ids, a secret flag, the customer-service chat id, name and chat type, a
 * download link and a manufacturer name.
 */
package com.cylavik.im.imsdk.utils;

public interface SdkConstants {

    int APP_ID = 1001;

    int LOGIN_APP_TYPE = 1001;

    boolean IS_SECRET = false;

    long CUSTOM_CHAT_ID = 420619165613711424L;
    String CUSTOM_CHAT_NAME = "智能客服";
    int CHAT_TYPE = 3;

    String DOWNLOAD_GUAGUA_URL = "https://download.example/download.html?app=gzim&from=singlemessage&isappinstalled=0";

    String MEIZU = "Meizu";
}
