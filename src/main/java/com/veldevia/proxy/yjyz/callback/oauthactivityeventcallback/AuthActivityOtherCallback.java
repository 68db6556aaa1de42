package com.veldevia.proxy.yjyz.callback.oauthactivityeventcallback;

/**
 * Told of each auth page event by its number (1 to 12).
 */
public interface AuthActivityOtherCallback {
    void handle(int event);
}
