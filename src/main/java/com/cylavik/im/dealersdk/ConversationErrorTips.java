package com.cylavik.im.dealersdk;

/**
 * 错误码
 */
public interface ConversationErrorTips {
    /**
     * Zero means normal; every failure code is negative.
     */
    int ERR_WARNING_OK = 0;//正常
    int ERR_WARNING_PULL_FAIL = -1;//拉取失败
    int ERR_WARNING_AUTH_FAIL = -2;//鉴权失败
    int ERR_NETWORK_UNABLE = -3;//网络不通
}
