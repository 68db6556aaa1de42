/*
 * Implements the "setCarCollectionChanged" JS action. It takes a clue id and a collect flag from
 * the page and posts a CollectionEvent on the event bus. The event's state is true only when
 * collect is "1".
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.oblalor.android.data.event.CollectionEvent;
import com.cylavik.framework.core.utils.EventBusService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 车辆收藏/取消收藏,收藏状态改变时发送收藏事件
 */

public class CarCollectionChangeAction extends AsyncBaseJsAction {
    /**
     * 车源id
     */
    public String clueId;
    /**
     * 是否收藏    1  : 收藏; 其它: 不收藏
     */
    public String collect;

    @Override
    public String getActionName() {
        return "setCarCollectionChanged";
    }

    @Override
    public boolean checkParams(Object o) {
        // When params are not a JSONObject, the fields keep what an earlier call on this instance
        // stored.
        if (o instanceof JSONObject) {
            final JSONObject json = (JSONObject) o;
            clueId = json.optString("clueId");
            collect = json.optString("collect");
        }
        // A missing or empty clueId fails the check; optString returns "" for a missing key.
        return !TextUtils.isEmpty(clueId);
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        try {
            if (!TextUtils.isEmpty(clueId)) {
                EventBusService.getInstance().post(new CollectionEvent(clueId, TextUtils.equals("1", collect), true, 2));
            }
        } catch (Exception e) {
            // The page is answered only on failure, with -1; a successful post sends no reply.
            responseCallback.callback(-1);
        }
    }
}
