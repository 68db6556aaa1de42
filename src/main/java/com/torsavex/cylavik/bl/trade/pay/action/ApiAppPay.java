package com.torsavex.cylavik.bl.trade.pay.action;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.pay.sdk.PayManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Native api "toAppPay": the page hands over a pay order (requestSn, orderId, appData and the pay
 * type, 51 for Alipay or 8 for WeChat) and the app opens its pay flow for the order. The same
 * checks as AppPayAction apply: a missing requestSn or appData, or another type, is refused with
 * code -10002.
 */
public class ApiAppPay implements NativeApi {

    private String requestSn;
    private String orderId;
    private String payType;
    private String appData;

    @Override
    public String getName() {
        return "toAppPay";
    }

    @Override
    public boolean checkParams(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        try {
            JSONObject param = new JSONObject(data);
            requestSn = param.optString("requestSn");
            orderId = param.optString("orderId");
            appData = param.optString("appData");
            payType = param.optString("type");
        } catch (JSONException e) {
            return false;
        }
        return !TextUtils.isEmpty(requestSn) && !TextUtils.isEmpty(appData)
                && ("51".equalsIgnoreCase(payType) || "8".equalsIgnoreCase(payType));
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy,
                            String data, @Nullable String bizId,
                            @Nullable String callbackKey, @Nullable Map<String, Object> api) {
        if (!checkParams(data)) {
            return Response.failure(-10002, "params invalid");
        }
        PayManager.getInstance().setExtra("orderId", orderId);
        PayManager.getInstance().setExtra("payType", payType);
        PayManager.getInstance().launchPayActivity(context, requestSn);
        return Response.success(new Model());
    }
}
