/*
 * Implements the "preLoadCarData" JS action. It reads a clue id, asks CacheDataFacade.loadAllCache
 * for cached detail data, and answers the page with a JSON object built from the result once the
 * load calls back.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.data.cache.model.DetailPreResultModel;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class CarDetailPreload extends AsyncBaseJsAction {

    private String clueId;

    @Override
    public String getActionName() {
        return "preLoadCarData";
    }

    @Override
    public boolean checkParams(Object o) {
        // Params are cast to JSONObject. Null params leave the clueId from an earlier call on this
        // instance.
        if (o != null) {
            final JSONObject json = (JSONObject) o;
            clueId = json.optString("clueId");
        }
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, final WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        // An empty clue id returns without any reply to the page.
        if (TextUtils.isEmpty(clueId)) {
            return;
        }
        // The reply is sent from the load callback. Only the result object is used; the success
        // flag and the extra data are ignored.
        CacheDataFacade.loadAllCache(clueId, (isSuccess, result, extraData) -> onPreloadResult(responseCallback, isSuccess, result, extraData));

    }

    private void onPreloadResult(WVJBWebViewClient.WVJBResponseCallback callback, boolean isSuccess, Object result, Object[] objects) {
        if (callback != null) {
            callback.callback(buildResultJson(result));
        }
    }

    /**
     * Returns {"code":0,"data":...,"carSourceImage":...} when both carData and imgEncode are
     * non-empty, otherwise {"code":-1}.
     */
    private JSONObject buildResultJson(Object result) {
        JSONObject json = new JSONObject();
        try {
            if (!(result instanceof DetailPreResultModel)) {
                json.put("code", -1);
                return json;
            }
            DetailPreResultModel model = (DetailPreResultModel) (result);
            if (model == null) {
                json.put("code", -1);
                return json;
            }
            JSONObject jsonImg = new JSONObject();
            if (!TextUtils.isEmpty(model.carData) && !TextUtils.isEmpty(model.imgEncode)) {
                // carData must be JSON object text. Example: carData {"price":1} with imgEncode
                // "abc" gives {"code":0,"data":{"price":1},"carSourceImage":"abc"}. If parsing
                // throws, no key has been put yet, so the reply is an empty object.
                JSONObject newJSONObject = new JSONObject(model.carData);
                json.put("code", 0);
                json.put("data", newJSONObject);
                json.put("carSourceImage", model.imgEncode);
            } else {
                json.put("code", -1);
            }
        } catch (JSONException jsonEx) {
        }
        return json;
    }
}
