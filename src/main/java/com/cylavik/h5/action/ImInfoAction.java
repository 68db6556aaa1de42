/*
 * Implements the "imSetContext" JS action. checkParams stores chatId and sceneId, and execute
 * returns null.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class ImInfoAction extends BaseJsAction {
    @Override
    public String getActionName() {
        return "imSetContext";
    }

    private String chatId;
    private String sceneId;
    @Override
    public boolean checkParams(Object o) {
        // Params must be a non-null JSONObject: null makes optString throw NullPointerException,
        // and another type throws ClassCastException.
        JSONObject jsonObject =(JSONObject)o;
        chatId = jsonObject.optString("chatId");
        sceneId = jsonObject.optString("sceneId");
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        return null;
    }
}
