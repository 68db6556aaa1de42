package com.torsavex.cylavik.bl.trade.pay.action;

import android.app.Activity;

import com.torsavex.awesome.pay.sdk.IPayListener;
import com.torsavex.awesome.pay.sdk.PayResultData;
import com.torsavex.cylavik.bl.trade.pay.CylaVikPay;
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

    private boolean finished = false;
    private WVJBWebViewClient.WVJBResponseCallback callback;

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        callback = responseCallback;

        // 统一支付
        CylaVikPay.a().b(activity, requestSn, payListener, tkPMti, incidentId);
    }

    @Override
    public boolean checkParams(Object params) {
        finished = false;
        JSONObject param = (JSONObject) params;
        TrackingHelper.h(newTrackingParamsBuilder()
                .k("sn", param.optString("requestSn"))
                .c("92724034").a());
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
        public void onResp(PayResultData result) {
            if (result != null) {
                TrackingHelper.h(newTrackingParamsBuilder().k("code", String.valueOf(result.code)).k("channel", String.valueOf(result.channel))
                        .k("sn", requestSn).c("92871307").a());
                // 成功 失败 取消
                invokeCallback(buildResult(requestSn, result.code, result.message));
            } else {
                invokeCallback(buildResult(requestSn, 1, "pay fail"));
            }
        }

        @Override
        public void onBack() {
            TrackingHelper.h(newTrackingParamsBuilder().k("code", String.valueOf(2)).k("sn", requestSn).c("92837125").a());
            finished = false; // 重置为false，以便还能回调
            invokeCallback(buildResult(requestSn, 2, "pay cancel"));
        }

    };

    private void invokeCallback(JSONObject data) {
        if (!finished && callback != null) {
            callback.callback(data);
            finished = true;
        }
    }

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

    private TrackingService.ParamsBuilder newTrackingParamsBuilder() {
        return new TrackingService.ParamsBuilder().f(PageType.H5.getName(), "",
                PayAction.class.getName());
    }

}
