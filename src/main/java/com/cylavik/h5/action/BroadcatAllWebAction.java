/*
 * Bridge action "broadcatAllWebview" that rebroadcasts the page's payload on the EventBus. The
 * event pairs the JSON params with the ComWebView passed to the constructor, which marks the
 * sending view. execute posts that event and returns null.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.cylavik.bls.common.event.BroadcatAllWebviewEvent;
import com.torsavex.cylavik.mp.base.EventBusService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.api.BaseJsAction;

@AutoRegister
@Target
public class BroadcatAllWebAction extends BaseJsAction {

    private ComWebView webView;
    private JSONObject params;

    /**
     * Unlike the parameterless actions, this one needs the web view it belongs to at construction.
     */
    public BroadcatAllWebAction(ComWebView comWebView) {
        this.webView = comWebView;
    }

    @Override
    public String getActionName() {
        return "broadcatAllWebview";
    }

    @Override
    public boolean checkParams(Object object) {
        if (object != null) {
            // A non-null object that is not a JSONObject throws ClassCastException here. A null
            // object leaves params as it was from any earlier call.
            params = (JSONObject) object;
        }
        // Validation never rejects the call, so execute runs even with null params.
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        BroadcatAllWebviewEvent broadcatAllWebviewEvent = new BroadcatAllWebviewEvent(webView, params);
        EventBusService.getInstance().post(broadcatAllWebviewEvent);
        return null;
    }
}
