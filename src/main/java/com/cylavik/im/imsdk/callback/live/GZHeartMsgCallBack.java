/*
 * A single method covers every outcome: an int error code plus message.
 */
package com.cylavik.im.imsdk.callback.live;

/**
 * 心跳消息的Callback
 */
public interface GZHeartMsgCallBack {

    void onCallback(int errorCode, String errorMsg);

}
