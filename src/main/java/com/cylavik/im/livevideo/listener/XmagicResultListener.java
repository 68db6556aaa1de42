/*
 * Callbacks reporting that resources are ready and whether authorization succeeded or failed.
 */
package com.cylavik.im.livevideo.listener;

public interface XmagicResultListener {
    void onResReady();
    void onAuthSuccess();
    void onAuthFail();
}
