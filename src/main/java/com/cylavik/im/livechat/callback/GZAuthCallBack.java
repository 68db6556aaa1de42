package com.cylavik.im.livechat.callback;

/**
 * Receives the result of an authentication login; exactly one of the two methods is expected per
 * attempt.
 */
public interface GZAuthCallBack {
    /**
     * 鉴权登陆成功
     * @param tNum 返回tid
     */
    void onSuccess(long tNum);
    /**
     * 鉴权登陆失败
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    void onFail(int errorCode,String errorMsg);
}
