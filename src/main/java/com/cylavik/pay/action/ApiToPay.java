/*
 * Exposes payment to hybrid web pages as the native API "toPay". checkParams parses the JSON and
 * logs the serial number, then stores the serial number and the two extra ids in fields that
 * execute and the listener read later, so it must run first. execute starts the SDK payment and
 * answers at once with "executing". The final outcome goes through payListener and sendResult to
 * the callback given in setCallback, which therefore must be set before a result arrives.
 */
package com.cylavik.pay.action;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.torsavex.awesome.pay.sdk.IPayListener;
import com.torsavex.awesome.pay.sdk.PayResultData;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.pay.CylaVikPay;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.pay.track.PayEventTrack;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiToPay implements NativeApi {

    /**
     * Payload returned to the page: request serial number, result code and message.
     */
    private static class Result extends Model {
        final String requestSn;
        final int code;
        final String message;

        private Result(String requestSn, int code, String message) {
            this.requestSn = requestSn;
            this.code = code;
            this.message = message;
        }
    }

    private ResponseCallback responseCallback;
    private String requestSn;
    private String tkPMti;
    private String incidentId;

    /**
     * Injected; read only for its page URL when the serial number is empty.
     */
    @Inject
    public WebViewWrapper webViewWrapper;

    @Override
    public String getName() {
        return "toPay";
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public boolean checkParams(String rawParams) {
        try {
            JSONObject params = new JSONObject(rawParams);
            // 通过native API 调起支付-打点:支付流水号
            new PayEventTrack(StatisticTrack.StatisticTrackType.SUBMIT, PageType.H5, ApiToPay.class)
                    .putParams("sn", params.optString("requestSn"))
                    .setEventId("92724034")
                    .asyncCommit();
            // optString turns a missing key into an empty string, so an absent requestSn fails the
            // check below.
            requestSn = params.optString("requestSn");
            tkPMti = params.optString("tk_p_mti");
            incidentId = params.optString("incidentId");
            if (!TextUtils.isEmpty(requestSn)) {
                return true;
            }

            // Reports the empty serial number together with the page URL, then rejects the call.
            Map<String, String> extData = new ArrayMap<>();
            extData.put("url", webViewWrapper.getUrl());
            SentryTrack.trackEvent("支付流水号为空", "h5", extData);

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Response execute(Context context) {
        // The context must be an Activity, or the cast throws ClassCastException.
        CylaVikPay.getInstance().startPay((Activity) context, requestSn, payListener, tkPMti, incidentId);
        // Code 1 only acknowledges the start; the real outcome comes later through
        // responseCallback.
        return Response.create(1, "executing", null);
    }

    private final IPayListener payListener = new IPayListener() {
        @Override
        public void onResult(PayResultData result) {
            if (result != null) {
                new PayEventTrack(StatisticTrack.StatisticTrackType.SUBMIT, PageType.H5, ApiToPay.class)
                        .putParams("code", String.valueOf(result.resultCode))
                        .putParams("channel", String.valueOf(result.channel))
                        .putParams("sn", requestSn)
                        .setEventId("92871307").asyncCommit();
                int resultCode = result.resultCode;
                // Code 100 and every code other than 2 are forwarded the same way. Code 2 is not
                // forwarded here, because onDismiss sends code 2 with "pay cancel".
                if (100 == resultCode) {
                    sendResult(new Result(requestSn, resultCode, result.resultMessage));
                } else if (2 != resultCode) {
                    sendResult(new Result(requestSn, resultCode, result.resultMessage));
                }
            } else {
                // A null result is reported as code 1, "pay fail".
                sendResult(new Result(requestSn, 1, "pay fail"));
            }
        }

        @Override
        public void onDismiss() {
            new PayEventTrack(StatisticTrack.StatisticTrackType.SUBMIT, PageType.H5, ApiToPay.class)
                    .putParams("code", String.valueOf(2))
                    .putParams("sn", requestSn)
                    .setEventId("92837125").asyncCommit();
            sendResult(new Result(requestSn, 2, "pay cancel"));
        }
    };

    private void sendResult(Result pr) {
        responseCallback.callback(Response.fromModel(pr));
    }
}
