/*
 * Handles the toPay bridge call through the unified CylaVikPay entry. checkParams reads the
 * request serial number, trace context id and incident id into fields and logs a click.
 * asyncExecute then saves the callback and starts payment with payListener, which turns a result
 * or a dismissal into a {requestSn, code, message} reply. The finished flag lets one reply through
 * per checkParams round, except that onDismiss reopens it.
 */
package com.torsavex.cylavik.bl.trade.pay.action;

import android.app.Activity;

import com.torsavex.awesome.pay.sdk.IPayListener;
import com.torsavex.awesome.pay.sdk.PayResultData;
import com.cylavik.pay.CylaVikPay;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.mp.api.TrackingService;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 支付
 */
public class PayAction extends AsyncBaseJsAction {
    private String requestSn;// 支付单号
    private String tkPMti; // context_id，跟踪链路时需要用到
    private String incidentId; // 活动Id

    /**
     * Guards invokeCallback so a request gets one reply; reset by checkParams for each new
     * request.
     */
    private boolean finished = false;
    private WVJBWebViewClient.WVJBResponseCallback callback;

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        callback = responseCallback;

        // 统一支付
        CylaVikPay.getInstance().startPay(activity, requestSn, payListener, tkPMti, incidentId);
    }

    @Override
    public boolean checkParams(Object params) {
        finished = false;
        // The click is logged before the presence check, so a missing requestSn is tracked as an
        // empty sn.
        JSONObject param = (JSONObject) params;
        TrackingHelper.trackClick(newTrackingParamsBuilder()
                .put("sn", param.optString("requestSn"))
                .setEventId("92724034").getParams());
        // Only the key's presence is checked, so an empty requestSn string still passes.
        if (!param.has("requestSn")) {
            return false;
        }
        requestSn = param.optString("requestSn");
        tkPMti = param.optString("tk_p_mti");
        incidentId = param.optString("incidentId");
        return true;
    }

    @Override
    public String getActionName() {
        return "toPay";
    }


    private final IPayListener payListener = new IPayListener() {

        @Override
        public void onResult(PayResultData result) {
            // The result code and message are passed to the page unchanged; a null result becomes
            // code 1, "pay fail".
            if (result != null) {
                TrackingHelper.trackClick(newTrackingParamsBuilder().put("code", String.valueOf(result.resultCode)).put("channel", String.valueOf(result.channel))
                        .put("sn", requestSn).setEventId("92871307").getParams());
                // 成功 失败 取消
                invokeCallback(buildResult(requestSn, result.resultCode, result.resultMessage));
            } else {
                invokeCallback(buildResult(requestSn, 1, "pay fail"));
            }
        }

        @Override
        public void onDismiss() {
            TrackingHelper.trackClick(newTrackingParamsBuilder().put("code", String.valueOf(2)).put("sn", requestSn).setEventId("92837125").getParams());
            // Because of this reset, a dismissal after onResult has replied still sends a second
            // reply with code 2.
            finished = false; // 重置为false，以便还能回调
            invokeCallback(buildResult(requestSn, 2, "pay cancel"));
        }

    };

    /**
     * Drops the reply if one was already sent or no callback is held; finished becomes true only
     * after an actual send.
     */
    private void invokeCallback(JSONObject data) {
        if (!finished && callback != null) {
            callback.callback(data);
            finished = true;
        }
    }

    /**
     * Returns null if a put throws JSONException.
     */
    private JSONObject buildResult(String requestSn, int code, String message) {
        try {
            JSONObject result = new JSONObject();
            result.put("requestSn", requestSn);
            result.put("code", code);
            result.put("message", message);
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Every tracking event from this class carries the H5 page type and this class name as page
     * info.
     */
    private TrackingService.ParamsBuilder newTrackingParamsBuilder() {
        return new TrackingService.ParamsBuilder().setPageInfo(PageType.H5.getName(), "",
                PayAction.class.getName());
    }

}
