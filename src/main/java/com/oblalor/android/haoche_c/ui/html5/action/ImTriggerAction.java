/*
 * Handles the page's "triggerEvent" request by parsing an event name, page type, timestamp and
 * parameter object. Only the "appointState" event has an effect: it sets isAppoint on a live
 * Html5Activity from the parameters.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.html5.Html5Activity;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * 向向原生层发送事件消息的JS Action
 * <p>
 * {
 * 'eventName': 'xxx',
 * 'pageType': 'xxx',
 * 'timeStamp': 1873232,
 * 'param': {...}
 * }
 */
public class ImTriggerAction extends BaseJsAction {
    private String eventName;
    private String pageType;
    private long timeStamp;
    private JSONObject params;

    @Override
    public boolean checkParams(Object data) {
        JSONObject jsonObject = (JSONObject) data;
        // Null data keeps the values from any earlier call. The request is accepted only when
        // eventName is non-empty.
        if (jsonObject != null) {
            eventName = jsonObject.optString("eventName");
            pageType = jsonObject.optString("pageType");
            // A missing timeStamp defaults to 0, and a missing param leaves params null.
            timeStamp = jsonObject.optLong("timeStamp", 0);
            params = jsonObject.optJSONObject("param");
        }
        return !TextUtils.isEmpty(eventName);
    }

    @Override
    public String getActionName() {
        return "triggerEvent";
    }

    @Override
    public Object execute(Activity context) {
        // Only an Html5Activity that is not finishing is updated; any other activity is ignored.
        if (context != null && !context.isFinishing() && context instanceof Html5Activity) {
            updateAppointState((Html5Activity) context);
        }
        return null;
    }

    private void updateAppointState(Html5Activity html5Activity) {
        switch (eventName) {
            case "appointState":
                if (params != null) {
                    // A param object without isAppoint sets the flag to false.
                    html5Activity.isAppoint = params.optBoolean("isAppoint");
                }
                break;
            default:
                break;
        }
    }
}
