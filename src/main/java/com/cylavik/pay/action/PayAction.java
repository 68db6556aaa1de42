/*
 * JS bridge action "toPay", which starts the same SDK payment as the native API but answers
 * through a bridge callback. checkParams only requires the requestSn key to be present, then
 * stores the serial number and extra ids. asyncExecute keeps the callback and starts the payment.
 * The listener builds JSON results, and sendResponse lets at most one through per call. The
 * exception is onDismiss, which clears that guard first so the cancel response can follow an
 * earlier result.
 */
package com.cylavik.pay.action;

import android.app.Activity;
import android.webkit.WebView;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.pay.sdk.IPayListener;
import com.torsavex.awesome.pay.sdk.PayResultData;
import com.oblalor.android.haoche_c.ui.html5.action.NeedWebView;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.pay.CylaVikPay;
import com.cylavik.pay.track.PageType;
import com.cylavik.pay.track.PayEventTrack;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class PayAction extends AsyncBaseJsAction implements NeedWebView {

    private String requestSn;
    private String tkPMti;
    private String incidentId;
    /**
     * True once a response has gone out for the current call. checkParams resets it.
     */
    private boolean responded;
    private WebView webView;
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;

    @Override
    public String getActionName() {
        return "toPay";
    }

    @Override
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean checkParams(Object rawParams) {
        responded = false;
        // Raw params must be a JSONObject, or the cast throws ClassCastException.
        JSONObject params = (JSONObject) rawParams;
        // 通过h5 API 调起支付-打点:支付流水号
        new PayEventTrack(StatisticTrack.StatisticTrackType.SUBMIT, PageType.H5, PayAction.class)
                .putParams("sn", params.optString("requestSn"))
                .setEventId("92724034")
                .asyncCommit();
        // Only the key's presence is checked, so "requestSn": "" passes and the payment starts
        // with an empty serial number.
        if (!params.has("requestSn")) {
            HashMap<String, String> extData = new HashMap<>();
            // webView stays null unless setWebView was called; the URL is then left out of the
            // report.
            if (webView != null) {
                extData.put("url", webView.getUrl());
            }
            SentryTrack.trackEvent("支付流水号为空", "h5", extData);
            return false;
        }
        requestSn = params.optString("requestSn");
        tkPMti = params.optString("tk_p_mti");
        incidentId = params.optString("incidentId");
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback cb) {
        // The callback is stored before startPay so that any result delivered from it has a
        // target.
        responseCallback = cb;
        CylaVikPay.getInstance().startPay(activity, requestSn, payListener, tkPMti, incidentId);
    }

    private final IPayListener payListener = new IPayListener() {
        @Override
        public void onResult(PayResultData result) {
            if (result != null) {
                new PayEventTrack(StatisticTrack.StatisticTrackType.SUBMIT, PageType.H5, PayAction.class)
                        .putParams("code", String.valueOf(result.resultCode))
                        .putParams("channel", String.valueOf(result.channel))
                        .putParams("sn", requestSn)
                        .setEventId("92871307").asyncCommit();
                int resultCode = result.resultCode;
                // As in the native API, code 2 is skipped here and left to onDismiss.
                if (100 == resultCode) {
                    sendResponse(buildResult(requestSn, resultCode, result.resultMessage));
                } else if (2 != resultCode) {
                    sendResponse(buildResult(requestSn, resultCode, result.resultMessage));
                }
            } else {
                sendResponse(buildResult(requestSn, 1, "pay fail"));
            }
        }

        @Override
        public void onDismiss() {
            new PayEventTrack(StatisticTrack.StatisticTrackType.SUBMIT, PageType.H5, PayAction.class)
                    .putParams("code", String.valueOf(2))
                    .putParams("sn", requestSn)
                    .setEventId("92837125").asyncCommit();
            // Clearing the guard lets the cancel response go out even after a result was already
            // sent.
            responded = false;
            sendResponse(buildResult(requestSn, 2, "pay cancel"));
        }
    };

    private void sendResponse(JSONObject result) {
        // Drops the response when no callback is set or this call was already answered.
        if (!responded && responseCallback != null) {
            responseCallback.callback(result);
            responded = true;
        }
    }

    /**
     * Returns null only if JSONException is thrown, and sendResponse then passes that null on.
     */
    private JSONObject buildResult(String requestSn, int errorCode, String message) {
        try {
            JSONObject data = new JSONObject();
            data.put("requestSn", requestSn);
            data.put("code", errorCode);
            data.put("message", message);

            return data;
        } catch (JSONException e) {

        }

        return null;
    }

}
