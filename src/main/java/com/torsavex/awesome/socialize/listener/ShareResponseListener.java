/*
 * Callback reporting a share result: channel, media type, error code and message.
 */
package com.torsavex.awesome.socialize.listener;

public interface ShareResponseListener {
    /**
     * 分享结果回调
     */
    void onShareResponse(int shareChannelType, String shareMediaType, int errCode, String errMsg);
}
