/*
 * Handles the page's "imSetContext" request by recording the chatId and sceneId it sends, for
 * other code to read through the getters. execute does nothing and returns null.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

/**
 * 获取IM信息的JS Action
 */
public class ImInfoAction extends BaseJsAction {
    private String chatId;
    private String sceneId;

    @Override
    public boolean checkParams(Object data) {
        // A missing key gives an empty string rather than null.
        JSONObject jsonObject = (JSONObject) data;
        chatId = jsonObject.optString("chatId");
        sceneId = jsonObject.optString("sceneId");
        return true;
    }

    @Override
    public String getActionName() {
        return "imSetContext";
    }

    @Override
    public Object execute(Activity context) {
        return null;
    }

    public String getChatId() {
        return chatId;
    }

    public String getSceneId() {
        return sceneId;
    }
}
