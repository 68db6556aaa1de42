/*
 * Starts a live face check by navigating to the live-verify route with bizId, checkType and extra
 * from the page. It keeps the page's callback so the result can arrive later through
 * sendCheckResult. checkParams stores the params object, and asyncExecute saves the callback
 * before reading those params. Missing params, an empty bizId or any exception report checkResult
 * 1 at once; otherwise the reply waits until other code calls sendCheckResult.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.utils.TextUtils;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class MegLiveVerifyAction extends AsyncBaseJsAction {
    private JSONObject params;
    /**
     * Replaced on each asyncExecute, so sendCheckResult answers the most recent call.
     */
    private WVJBWebViewClient.WVJBResponseCallback callback;

    /**
     * Sends the result as a string, e.g. 0 becomes "0". Nothing is sent before asyncExecute has
     * stored a callback.
     */
    public void sendCheckResult(int checkResult) {
        if (callback != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("checkResult", String.valueOf(checkResult));
                callback.callback(object);
                Log.e("MegLive", "[MegLiveAction.doCallback()] {result=" + object + "}");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.callback = callback;
        try {
            Log.e("MegLive", "[MegLiveAction.asyncExecute(1)] {params=" + params + "}");
            if (params == null) {
                Log.e("MegLive", "[MegLiveAction.asyncExecute(2)]");
                sendCheckResult(1);
                return;
            }
            String bizId = params.optString("bizId");
            String checkType = params.optString("checkType");
            String extra = params.optString("extra");
            Log.e("MegLive", "[MegLiveAction.asyncExecute(3)] {bizId=" + bizId + ", checkType=" + checkType + ", extra=" + extra + "}");
            if (TextUtils.isEmpty(bizId)) {
                sendCheckResult(1);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("bizId", bizId);
                bundle.putString("checkType", checkType);
                bundle.putSerializable("extra", extra);
                Common.getService(OpenAPIService.class).navigate("/common/verify/live", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendCheckResult(1);
        }
    }

    @Override
    public boolean checkParams(Object params) {
        // Non-JSON params keep the earlier value, which stays null until the first JSON call.
        if (params instanceof JSONObject) {
            this.params = (JSONObject) params;
        }
        Log.e("MegLive", "[MegLiveAction.checkParams()] {params=" + this.params + "}");
        return true;
    }

    @Override
    public String getActionName() {
        return "startCheckFaceId";
    }
}
