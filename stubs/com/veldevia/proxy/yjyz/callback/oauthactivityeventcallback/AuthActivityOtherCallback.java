// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz.callback.oauthactivityeventcallback;

/**
 * Told of each auth page event by its number (1 to 12).
 */
public interface AuthActivityOtherCallback {
    void handle(int event);
}
