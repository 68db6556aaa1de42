package tech.cylavik.component.webviewbridge;

import android.app.Activity;

/**
 * One native API that the page calls through the bridge, registered under its action name.
 */
public interface IJsToNativeAction {

    /**
     * The handler name the page calls.
     */
    String getActionName();

    /**
     * Reads the call's parameters (usually a JSONObject); false answers the page with a params
     * error.
     */
    boolean checkParams(Object params);

    /**
     * Runs the action and returns the answer for the page.
     */
    Object execute(Activity activity);

    /**
     * Entry point of the bridge: checks the parameters, runs the action and answers through the
     * callback.
     */
    void request(Activity activity, Object rawParams, WVJBWebViewClient.WVJBResponseCallback responseCallback);
}
