package com.veldevia.proxy.yjyz.callback.verifyresultcallback;

/**
 * Told when the user picks another way to sign in on the auth page.
 */
public interface OtherLoginCallback {
    void handle();
}
