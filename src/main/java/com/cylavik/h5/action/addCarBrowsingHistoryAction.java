/*
 * Records a browsed car clue sent by the page. checkParams keeps the JSON params, and asyncExecute
 * hands its clueId to BrowseService and answers 0 on success or -1 on failure.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.BrowseService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 添加用户最近浏览的车源
 */
public class addCarBrowsingHistoryAction extends AsyncBaseJsAction {
    private JSONObject params;
    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        try {
            BrowseService  service = Common.getInstance().getService(BrowseService.class);
            // optString gives "" when clueId is absent, and that empty value is still passed on.
            service.setCacheJson(params.optString("clueId"));
            if (callback!=null){
                callback.callback(0);
            }
        }catch (Exception e){
            // Any exception answers -1, such as null params after a non-JSON call or a missing
            // service.
            if (callback != null) {
                callback.callback(-1);
            }
        }

    }

    @Override
    public boolean checkParams(Object params) {
        // Other param types leave params unchanged, yet the call is still accepted.
        if (params instanceof JSONObject){
            this.params = (JSONObject) params;
        }
        return true;
    }

    @Override
    public String getActionName() {
        return "addCarBrowsingHistory";
    }
}
