/*
 * A singleton service that drives two payment flows and keeps their state between calls. For web
 * pay, checkWebPay parses a JSON string or ReadableMap into ToPayParams and stores it, and
 * payAsync later sends the stored request to CylaVikPay, whose listener turns each outcome into a
 * ToPayResult for the stored callback. For app pay, checkAppPay parses and validates
 * ToAppPayParams, and payWithActivity then launches Alipay or WeChat from those stored values.
 * Each check must run before its pay call, because the pay methods read only what the check
 * stored. trackStep reports numbered stages of the app pay flow to a tracking monitor.
 */
package com.torsavex.cylavik.bl.trade.pay;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.pay.sdk.IPayListener;
import com.torsavex.awesome.pay.sdk.PayManager;
import com.torsavex.awesome.pay.sdk.PayResultData;
import com.torsavex.awesome.pay.sdk.helper.AliPayHelper;
import com.torsavex.awesome.pay.sdk.helper.WXPayHelper;
import com.torsavex.awesome.pay.sdk.track.monitor.AliMonitorTrack;
import com.torsavex.awesome.pay.sdk.track.monitor.WeixinMonitorTrack;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.trade.pay.action.ApiToPay;
import com.torsavex.cylavik.bls.api.ToPayService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.event.AppPayEvent;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.facebook.react.bridge.ReadableMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ToPayServiceImpl implements ToPayService {
    /**
     * These are the type codes that checkAppPay accepts and payWithActivity branches on.
     */
    public static final String PAY_TYPE_ALI = "51";
    public static final String PAY_TYPE_WX = "8";

    private static final Singleton<ToPayServiceImpl> instance = new Singleton<ToPayServiceImpl>() {
        @Override
        protected ToPayServiceImpl create() {
            return new ToPayServiceImpl();
        }
    };

    public static ToPayServiceImpl getInstance() {
        return instance.get();
    }

    public ToPayServiceImpl getSingleton() {
        return instance.get();
    }

    private ToPayServiceImpl() {
    }

    /**
     * Both start as empty objects, so the pay and tracking code has a value to read before any
     * check has run. A check replaces them with the caller's object.
     */
    private ToPayParams payParams = new ToPayParams();
    private ToAppPayParams appPayParams = new ToAppPayParams();
    /**
     * The check methods set these flags, and the tracking events send them as "isRN" with the
     * value "1" or "0".
     */
    private boolean rnFromApp;
    private boolean rnFromH5;

    @Override
    public boolean checkWebPay(ToPayParams payParams, Object data, boolean isRn) {
        if (payParams == null || data == null) {
            return false;
        }
        // The flag is set before the data type is checked, so even a rejected call changes the
        // "isRN" value that later events report.
        this.rnFromH5 = isRn;
        if (data instanceof String) {
            try {
                JSONObject jsonObject = new JSONObject((String) data);
                // The click is tracked before the fields are copied, so a request with an empty
                // requestSn is still recorded.
                TrackingHelper.trackClick(
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.H5.getName(), "", ApiToPay.class.getName()).setEventId("92724034")
                                .put("isRN", rnFromH5 ? "1" : "0")
                                .put("sn", jsonObject.optString("requestSn"))
                                .getParams());
                payParams.requestSn = jsonObject.optString("requestSn");
                payParams.tkPMti = jsonObject.optString("tk_p_mti");
                payParams.incidentId = jsonObject.optString("incidentId");
                // The params are stored even when requestSn turns out to be empty, which replaces
                // whatever an earlier check left behind.
                this.payParams = payParams;
                return !TextUtils.isEmpty(payParams.requestSn);
            } catch (Exception e) {
                return false;
            }
        } else if (data instanceof ReadableMap) {
            try {
                ReadableMap readableMap = (ReadableMap) data;
                TrackingHelper.trackClick(
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.H5.getName(), "", ApiToPay.class.getName()).setEventId("92724034")
                                .put("isRN", rnFromH5 ? "1" : "0")
                                .put("sn", readableMap.getString("requestSn"))
                                .getParams());
                payParams.requestSn = readableMap.getString("requestSn");
                payParams.tkPMti = readableMap.getString("tk_p_mti");
                payParams.incidentId = readableMap.getString("incidentId");
                this.payParams = payParams;
                return !TextUtils.isEmpty(payParams.requestSn);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean checkAppPay(ToAppPayParams payParams, Object data, boolean isRn) {
        if (payParams == null || data == null) {
            return false;
        }
        this.rnFromApp = isRn;
        // Step 1 is tracked before the new params are stored, so it carries the values held in
        // appPayParams at that moment.
        trackStep(1);
        if (data instanceof String) {
            try {
                JSONObject jsonObject = new JSONObject((String) data);
                payParams.requestSn = jsonObject.optString("requestSn");
                payParams.requestId = jsonObject.optString("requestId");
                payParams.orderId = jsonObject.optString("orderId");
                payParams.appData = jsonObject.optString("appData");
                payParams.type = jsonObject.optString("type");
                // The params are stored before validation, so a failed check still replaces the
                // params that payWithActivity will use.
                appPayParams = payParams;
                Log.e("toAppPay", "checkParams() {requestSn=" + payParams.requestSn + ", type=" + payParams.type + ", appData=" + payParams.appData + "}");
                if (!TextUtils.isEmpty(payParams.requestSn) && !TextUtils.isEmpty(payParams.appData)
                        && (PAY_TYPE_ALI.equalsIgnoreCase(payParams.type) || PAY_TYPE_WX.equalsIgnoreCase(payParams.type))) {
                    trackStep(2);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This error is raised both when the fields fail validation and when parsing throws.
            Response.error(-10002, "params type is invalid");
        } else if (data instanceof ReadableMap) {
            try {
                ReadableMap readableMap = (ReadableMap) data;
                payParams.requestSn = readableMap.getString("requestSn");
                payParams.requestId = readableMap.getString("requestId");
                payParams.orderId = readableMap.getString("orderId");
                payParams.appData = readableMap.getString("appData");
                payParams.type = readableMap.getString("type");
                appPayParams = payParams;
                Log.e("toAppPay", "checkParams() {requestSn=" + payParams.requestSn + ", type=" + payParams.type + ", appData=" + payParams.appData + "}");
                if (!TextUtils.isEmpty(payParams.requestSn) && !TextUtils.isEmpty(payParams.appData)
                        && (PAY_TYPE_ALI.equalsIgnoreCase(payParams.type) || PAY_TYPE_WX.equalsIgnoreCase(payParams.type))) {
                    trackStep(2);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Response.error(-10002, "params type is invalid");
        }
        return false;
    }

    @Override
    public void payAsync(Activity activity, ToPayCallback callback) {
        // Only the most recent callback is kept, and the request comes from whatever checkWebPay
        // last stored, with no further check here.
        this.callback = callback;
        CylaVikPay.getInstance().pay(activity, payParams.requestSn, payListener, payParams.tkPMti, payParams.incidentId);
    }

    @Override
    public ToAppPayResult payWithActivity(Activity activity) {
        if (appPayParams == null) {
            return null;
        }
        // Types other than the two constants give null, as does an Alipay or WeChat launch that
        // cannot start.
        if (appPayParams.type.equalsIgnoreCase(PAY_TYPE_ALI)) {
            return startAliAppPay(activity);
        } else if (appPayParams.type.equalsIgnoreCase(PAY_TYPE_WX)) {
            return startWxAppPay(activity);
        }
        return null;
    }

    private ToPayCallback callback;
    /**
     * Turns payment outcomes into ToPayResult values keyed by the stored requestSn. A real result
     * passes its code and message through, a null result becomes code 1 "pay fail", and backing
     * out becomes code 2 "pay cancel". Each path except the null result is tracked first.
     */
    private final IPayListener payListener = new IPayListener() {
        @Override
        public void onResp(PayResultData payResultData) {
            if (payResultData != null) {
                TrackingHelper.trackClick(
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.H5.getName(), "", ApiToPay.class.getName())
                                .put("code", String.valueOf(payResultData.code))
                                .put("channel", String.valueOf(payResultData.channel))
                                .put("sn", payParams.requestSn)
                                .setEventId("92871307")
                                .put("isRN", rnFromH5 ? "1" : "0")
                                .getParams());
                int code = payResultData.code;
                if (callback != null) {
                    callback.onPayResult(new ToPayResult(payParams.requestSn, code, payResultData.message));
                }
            } else {
                if (callback != null) {
                    callback.onPayResult(new ToPayResult(payParams.requestSn, 1, "pay fail"));
                }
            }
        }

        @Override
        public void onBack() {
            TrackingHelper.trackClick(
                    new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.H5.getName(), "", ApiToPay.class.getName())
                            .put("code", String.valueOf(2))
                            .put("sn", payParams.requestSn)
                            .setEventId("92837125")
                            .put("isRN", rnFromH5 ? "1" : "0")
                            .getParams());
            if (callback != null) {
                callback.onPayResult(new ToPayResult(payParams.requestSn, 2, "pay cancel"));
            }
        }
    };

    // Reports a step of the app pay flow to the tracking monitor.
    private void trackStep(int state) {
        // As used in this class, the states are: 1 on entering checkAppPay, 2 when the params
        // validate, 3 and 4 around launching the payment app, and 5 on success. Every event uses
        // the same event id and apiVersion "v2".
        if (appPayParams == null) {
            return;
        }
        Common.getService(ITrackingMonitorService.class)
                .trackEvent("2300230705001", "",
                        new ITrackingService.ParamsBuilder()
                                .put("orderId", appPayParams.orderId)
                                .put("requestSn", appPayParams.requestSn)
                                .put("type", appPayParams.type)
                                .put("state", String.valueOf(state))
                                .put("requestId", appPayParams.requestId)
                                .put("isRN", rnFromApp ? "1" : "0")
                                .put("apiVersion", "v2")
                                .getParams());
    }

    /**
     * Returns -10001 when WeChat is missing or its version is rejected, and 0 when the launch goes
     * ahead. On a server, launch or register failure it passes AppPayEvent(-20001) to the event
     * bus and returns null, and a null helper result also gives null.
     */
    private ToAppPayResult startWxAppPay(Activity activity) {
        if (activity == null || appPayParams == null) {
            return null;
        }
        JSONObject params = new JSONObject();
        try {
            // JSONObject.put declares a checked JSONException, and here it is only caught and
            // printed.
            params.put("source", "app");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackStep(4);
        WXPayHelper.WxPayResult result = PayManager.getInstance()
                .startWxAppPay(activity, appPayParams.requestSn, appPayParams.appData, params.toString());
        if (result != null) {
            if (result.status == WeixinMonitorTrack.STATUS.NOT_INSTALLED
                    || result.status == WeixinMonitorTrack.STATUS.VERSION_INVALID) {
                return new ToAppPayResult(-10001,
                        "The required application is not installed.");
            }
            // Step 3 is recorded only after the app is known to be present. In this flow it
            // follows step 4.
            trackStep(3);
            if (result.status == WeixinMonitorTrack.STATUS.SERVER_RESPONSE_ERROR
                    || result.status == WeixinMonitorTrack.STATUS.APP_LAUNCH_FAIL
                    || result.status == WeixinMonitorTrack.STATUS.REGISTER_FAIL) {
                EventBusService.getInstance().register(new AppPayEvent(-20001));
            } else {
                trackStep(5);
                return new ToAppPayResult(0);
            }
        }
        return null;
    }

    /**
     * Alipay counts as installed when some activity resolves the alipays scheme URI. The 0
     * returned here only means the launch started, and the payment outcome arrives later through
     * onAliPayResult.
     */
    private ToAppPayResult startAliAppPay(Activity activity) {
        if (activity == null || appPayParams == null) {
            return null;
        }
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        if (it.resolveActivity(activity.getPackageManager()) == null) {
            return new ToAppPayResult(-10001, "The required application is not installed.");
        }
        trackStep(3);
        trackStep(4);
        PayManager.getInstance().startAliAppPay(activity, appPayParams.requestSn, appPayParams.appData, ToPayServiceImpl.this::onAliPayResult);
        return new ToAppPayResult(0);
    }

    /**
     * Maps the Alipay status to a code: success gives 0 and records step 5, cancel gives -20002,
     * and anything else gives -20001. Every outcome is sent as an AppPayEvent, unlike the WeChat
     * path, which returns success directly.
     */
    private void onAliPayResult(AliPayHelper.AliPayResult result) {
        int code = 0;
        if (result.status == AliMonitorTrack.STATUS.PAY_SUCCESS) {
            trackStep(5);
        } else if (result.status == AliMonitorTrack.STATUS.PAY_CANCEL) {
            code = -20002;
        } else {
            code = -20001;
        }
        EventBusService.getInstance().register(new AppPayEvent(code));
    }

    @Override
    public Service initialize() {
        return instance.get();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
