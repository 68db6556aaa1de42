/*
 * Handles the toAppPay bridge call, which starts an Alipay payment (type 51) or a WeChat payment
 * (type 8) through PayManager. checkParams stores the request fields in instance state and must
 * succeed before asyncExecute, which dispatches on the stored payType. The page gets a single
 * immediate reply through the saved callback, saying whether the payment app could be launched;
 * the final payment outcome comes later as an AppPayEvent on the event bus. Tracking steps 1 to 5
 * record progress, and each step is tagged with the current requestId.
 */
package com.torsavex.cylavik.bl.trade.pay.action;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.pay.sdk.PayManager;
import com.torsavex.awesome.pay.sdk.helper.AliPayHelper;
import com.torsavex.awesome.pay.sdk.helper.WXPayHelper;
import com.torsavex.awesome.pay.sdk.track.monitor.AliMonitorTrack;
import com.torsavex.awesome.pay.sdk.track.monitor.WeixinMonitorTrack;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.event.AppPayEvent;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.base.EventBusService;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * app支付（微信、支付宝）
 */
public class AppPayAction extends AsyncBaseJsAction {

    private String requestSn;
    private String orderId;
    private String payType;
    private String appData;
    private String requestId;
    /**
     * Stored by asyncExecute; respond does nothing while this is null.
     */
    private WVJBWebViewClient.WVJBResponseCallback callback;
    /**
     * Held weakly so the action does not keep the calling activity alive; replaced on each
     * asyncExecute.
     */
    private WeakReference<Activity> activityRef;

    @Override
    public boolean checkParams(Object params) {
        // A new id ties steps 1 and 2 of this check together; asyncExecute generates another one,
        // so later steps carry a different requestId.
        requestId = UUID.randomUUID().toString();
        trackStep(1);
        if (params == null) {
            respond(buildResult(-10002, -20001));
            return false;
        }
        // Assumes the bridge passes a JSONObject. optString returns an empty string for an absent
        // key, and the emptiness test below catches that.
        JSONObject param = (JSONObject) params;

        requestSn = param.optString("requestSn");
        orderId = param.optString("orderId");
        appData = param.optString("appData");
        payType = param.optString("type");
        // For example, type "51" with requestSn and appData set passes, while type "9" or a
        // missing appData is answered with -10002 and data.result -20001. orderId is optional.
        if (TextUtils.isEmpty(requestSn) || TextUtils.isEmpty(appData)
                || (!"51".equalsIgnoreCase(payType) && !"8".equalsIgnoreCase(payType))
        ) {
            respond(buildResult(-10002, -20001));
            return false;
        }
        trackStep(2);
        return true;
    }

    /**
     * 发送原生回调
     */
    private void respond(JSONObject responseData) {
        if (callback != null) {
            callback.callback(responseData);
        }
    }


    /**
     * buildResult(0, 0) gives code 0, message "invoke success" and data "{\"result\":0}"; data is
     * the inner object serialized as a string. Every non-zero code gets "params invalid", the
     * -10001 not-installed case included. Returns null on JSONException.
     */
    private JSONObject buildResult(int resultCode, int invokeCode) {
        try {
            JSONObject result = new JSONObject();
            result.put("code", resultCode);
            result.put("message", resultCode == 0 ? "invoke success" : "params invalid");
            JSONObject data = new JSONObject();
            data.put("result", invokeCode);
            result.put("data", data.toString());
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Step numbers: 1 entered checkParams, 2 params valid, 3 payment app available, 4 WeChat
     * launch or Alipay result, 5 success. The fields are sent with whatever values they hold at
     * the time of the call.
     */
    private void trackStep(int step) {
        Common.d1(TrackingMonitorService.class)
                .S3("2300230705001", "", new TrackingService.ParamsBuilder()
                        .k("orderId", orderId)
                        .k("requestSn", requestSn)
                        .k("type", payType)
                        .k("state", String.valueOf(step))
                        .k("requestId", requestId)
                        .k("apiVersion", "v1")
                        .a()
                );
    }

    @Override
    public String getActionName() {
        return "toAppPay";
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        requestId = UUID.randomUUID().toString();
        activityRef = new WeakReference<>(activity);
        callback = responseCallback;
        // Relies on the payType stored by a successful checkParams, which is 51 or 8; any other
        // value would start nothing.
        if (payType.equalsIgnoreCase("51")) {
            startAliPay();
        } else if (payType.equalsIgnoreCase("8")){
            startWxPay();
        }
    }

    /**
     * 发送支付宝支付
     */
    private void startAliPay() {
        // Checks whether any installed activity handles the alipays scheme; this serves as the
        // check that Alipay is installed.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = browserIntent.resolveActivity(activityRef.get().getPackageManager());
        // If no handler exists, the action replies -10001/-10001 and stops without calling
        // PayManager.
        if (componentName == null) {
            respond(buildResult(-10001, -10001));
            return;
        }
        trackStep(3);
        // The reply is sent before payment starts; the real outcome arrives through onAliPayResult
        // as an event, not through the callback.
        respond(buildResult(0, 0));
        PayManager.getInstance().startAliAppPay(activityRef.get(), requestSn, appData, result -> onAliPayResult(result));
    }

    /**
     * 发送微信支付
     */
    private void startWxPay() {
        JSONObject ext = new JSONObject();
        try {
            ext.put("source", "app");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackStep(4);
        WXPayHelper.WxPayResult result = PayManager.getInstance().startWxAppPay(activityRef.get(), requestSn, appData, ext.toString());
        // A null result ends silently, with no reply and no event.
        if (result == null) {
            return;
        }
        // If WeChat is missing or too old, the action replies -10001 and returns before step 3.
        if (result.status == WeixinMonitorTrack.STATUS.NOT_INSTALLED || result.status == WeixinMonitorTrack.STATUS.VERSION_INVALID) {
            respond(buildResult(-10001, -10001));
            return;
        }
        trackStep(3);

        // These launch-side failures are not answered through the callback; AppPayEvent(-20001) is
        // posted instead. Any other status counts as launched and gets the 0/0 reply plus step 5.
        if (result.status == WeixinMonitorTrack.STATUS.SERVER_RESPONSE_ERROR
                || result.status == WeixinMonitorTrack.STATUS.APP_LAUNCH_FAIL
                || result.status == WeixinMonitorTrack.STATUS.REGISTER_FAIL) {
            EventBusService.getInstance().b(new AppPayEvent(-20001));
        } else {
            respond(buildResult(0, 0));
            trackStep(5);
        }
    }

    /**
     * Maps the Alipay status: success gives 0 and logs step 5, cancel gives -20002, and every
     * other status gives -20001. The code is posted as an AppPayEvent.
     */
    private void onAliPayResult(AliPayHelper.AliPayResult result) {
        trackStep(4);
        int code = -20001;
        if (result.status == AliMonitorTrack.STATUS.PAY_SUCCESS){
            trackStep(5);
            code = 0;
        }else if (result.status == AliMonitorTrack.STATUS.PAY_CANCEL){
            code = -20002;
        }
        EventBusService.getInstance().b(new AppPayEvent(code));
    }

}
