/*
 * Handles a payment callback URL: it records tracking events, reads the result and orderId query
 * parameters, and posts an AppPayEvent with an error code on the event bus.
 */
package com.torsavex.cylavik.app.shell.router;

import android.net.Uri;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.event.AppPayEvent;

import java.util.Map;

/**
 * 支付宝回调
 *
 */
@Route(path = "/trade/alipay")
public class RouterAlipay extends OpenAPIService.GzApiService {
    @Override
    public void handleRoute(String url, String action, Map<String, String> params) {
        Log.e("alipay", "Alipay callback {linkUrl = " + url + ", action = " + action + "}");

        // This first event is sent before any check, so even an empty url is recorded, together
        // with the action and all params.
        Common.getService(ITrackingMonitorService.class).trackEvent("2202023051900001", "",
                new ITrackingService.ParamsBuilder()
                .put("stage", "51")
                .put("url", url)
                .put("action", action)
                .putAll(params)
                .getParams());

        // An empty url returns here without posting an event, so event subscribers hear nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Log.e("alipay", "Alipay callback {uri = " + uri + "}");
        if (uri != null) {
            String result = uri.getQueryParameter("result");
            String orderId = uri.getQueryParameter("orderId");
            Log.e("alipay", "Alipay callback {result = " + result + ", orderId=" + orderId + "}");
            // The second event is sent only once the URI is parsed and adds the orderId to the
            // recorded values.
            Common.getService(ITrackingMonitorService.class).trackEvent("2202023051900001", "",
                    new ITrackingService.ParamsBuilder()
                            .put("stage", "5")
                            .put("orderId", orderId)
                            .putAll(params)
                            .put("url", url)
                            .put("action", action)
                            .getParams());
            // errorCode starts at 10 and becomes -20002 only when result parses to exactly 1. A
            // missing or non-numeric result makes parseInt throw, which is caught and keeps 10.
            // For example, result=1 gives -20002, while result=0 or result=abc gives 10.
            int errorCode = 10;
            try {
                if (Integer.parseInt(result) == 1) {
                    errorCode = -20002;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An event is posted for every parsed URI, whatever the result value was.
            EventBusService.getInstance().post(new AppPayEvent(errorCode));
        }
    }
}
