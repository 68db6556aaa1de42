/*
 * Fixed SDK identifiers and chat settings. LOGIN_APP_TYPE reuses APP_ID, so both are 1001.
 */
package com.cylavik.im.livechat.utils;

public interface SdkConstants {
    String MEIZU = "Meizu";
    int APP_ID = 1001;
    int LOGIN_APP_TYPE = APP_ID;

    boolean IS_SECRET = false;

    /**
     * 聊天类型-系统聊天
     */
    int CHAT_TYPE = 3;
    /**
     *  智能客服chatid
     */
    long CUSTOM_CHAT_ID = 420619165613711424L;
    /**
     *  智能客服名称
     */
    String CUSTOM_CHAT_NAME = "智能客服";

    String DOWNLOAD_GUAGUA_URL = "https://download.example/download.html?app=gzim&from=singlemessage&isappinstalled=0";
}
