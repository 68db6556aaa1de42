package com.cylavik.im.livechat.callback;

/**
 * Notified when the session is kicked out, with the server's code and reason.
 */
public interface GZKickoutCallBack {
    /**
     * 被踢回调
     * @param code 错误码
     * @param reason 错误信息
     */
    void kickout(int code, String reason);
}
