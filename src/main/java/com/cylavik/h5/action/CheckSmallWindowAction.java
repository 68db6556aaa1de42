/*
 * Bridge action "checkSmallWindow" that tells the page whether a live small window is showing,
 * from either LiveWatchService or LiveWaitService. It also returns the clue and store ids of the
 * showing window. An optional toast from checkParams is shown when a window is up. asyncExecute
 * replies first and then logs the request and response strings to TrackingMonitorService.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.LiveWaitService;
import com.torsavex.cylavik.mp.api.LiveWatchService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

@AutoRegister
@Target
public class CheckSmallWindowAction extends AsyncBaseJsAction {

    /**
     * These fields are set in checkParams and read in asyncExecute. They persist on the instance
     * between calls.
     */
    private String toastMessage;
    private JSONObject requestParams;
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;

    /**
     * rtcWindowShow is sent as the string "1" or "0". node comes from LiveWatchService whether or
     * not that service's window is the one showing.
     */
    private JSONObject buildResult(boolean rtcWindowShow, String clueId, String storeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rtcWindowShow", rtcWindowShow ? "1" : "0");
            jsonObject.put("clueId", clueId);
            jsonObject.put("storeId", storeId);
            jsonObject.put("node", Common.getService(LiveWatchService.class).getNode());
        } catch (JSONException e) {
            // do nothing
        }
        return jsonObject;
    }

    @Override
    public String getActionName() {
        return "checkSmallWindow";
    }

    @Override
    public boolean checkParams(Object params) {
        // Non-JSON params leave requestParams and toastMessage as set by any earlier call.
        // Validation itself never fails.
        if (params instanceof JSONObject) {
            requestParams = (JSONObject) params;
            toastMessage = requestParams.optString("toastMessage");
        }
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        responseCallback = callback;
        boolean rtcWindowShow = Common.getService(LiveWatchService.class).isSmallWindowShowing() || Common.getService(LiveWaitService.class).isSmallWindowShowing();
        String clueId = "";
        String storeId = "";

        if (Common.getService(LiveWatchService.class).isSmallWindowShowing()) {
            clueId = Common.getService(LiveWatchService.class).getClueId();
            storeId = Common.getService(LiveWatchService.class).getStoreId();
        }

        // LiveWait is checked second, so if both windows report showing, its clueId and storeId
        // replace LiveWatch's.
        if (Common.getService(LiveWaitService.class).isSmallWindowShowing()) {
            clueId = Common.getService(LiveWaitService.class).getClueId();
            storeId = Common.getService(LiveWaitService.class).getStoreId();
        }

        // The toast appears only when a window is showing and the page supplied a non-empty
        // message.
        if (rtcWindowShow && !TextUtils.isEmpty(toastMessage)) {
            ToastUtil.showText(toastMessage);
        }

        JSONObject result = buildResult(rtcWindowShow, clueId, storeId);
        // The callback is used without a null check. The page gets its reply before the tracking
        // event is sent.
        responseCallback.callback(result);
        // With no JSON params, the logged request is "".
        String requestParamsStr = requestParams == null ? "" : requestParams.toString();
        Common.getService(TrackingMonitorService.class).track("2300000003210001", "", new TrackingService.ParamsBuilder()
                .put("methodName", "checkSmallWindow")
                .put("requestParams", requestParamsStr)
                .put("responseParams", result.toString()).build());
    }
}
