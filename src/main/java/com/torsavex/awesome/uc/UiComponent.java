package com.torsavex.awesome.uc;

import android.app.Activity;
import android.content.Context;

import com.veldevia.proxy.yjyz.entity.UiConfig;

/**
 * The login pages of the user center, as the app supplies them (Config.Builder.setUiComponent):
 * the login flows open them, and the user center lets the pages it should observe hear the flow's
 * results.
 */
public interface UiComponent {

    /**
     * True for the pages that observe the running flow's results.
     */
    boolean shouldObserve(Activity activity);

    /**
     * Opens the phone login page for the request.
     */
    void launchLogin(Context context, Request request);

    /**
     * Opens the captcha web page at url; mode is the login mode the page's result goes back to.
     */
    void launchWebViewWithCode(Context context, String url, int mode);

    /**
     * Opens the SMS code login page for the phone number.
     */
    void launchWebView(Context context, String phone);

    /**
     * Opens the page that binds a phone number to a WeChat login.
     */
    void launchPage(Context context);

    /**
     * The one-key login SDK's auth page settings for the request.
     */
    UiConfig getUiConfig(Context context, Request request);
}
