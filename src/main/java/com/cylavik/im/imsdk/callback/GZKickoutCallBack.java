/*
 * A single method receives an int kickout type and a message text.
 */
package com.cylavik.im.imsdk.callback;

/**
 * 踢掉SDK的Callback
 */
public interface GZKickoutCallBack {

    void kickout(int type, String message);

}
