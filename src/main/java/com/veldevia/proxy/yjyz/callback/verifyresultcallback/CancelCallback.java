package com.veldevia.proxy.yjyz.callback.verifyresultcallback;

/**
 * Told when the user closes the auth page.
 */
public interface CancelCallback {
    void handle();
}
