/*
 * Declares one callback method that takes an int event code and returns nothing.
 */
package com.cylavik.im.imsdk.live;

public interface LoadMsgListener {
    public void loadFinish(int eventCode);
}
