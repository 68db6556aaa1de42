// Stand-in for the CUCC one-key login SDK's UiOauthHandler, written from its caller UiOauthManager: wraps the auth page
// the result came from, so the receiver can close it.
package com.sdk.mobile.handler;

import com.sdk.mobile.ui.OauthActivity;

public class UiOauthHandler {
    private final OauthActivity activity;

    public UiOauthHandler(OauthActivity activity) {
        this.activity = activity;
    }
}
