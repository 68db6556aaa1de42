/*
 * Handles the web-page call "longlinkWaitingCall", which starts a native wait for an incoming
 * service call and answers later. checkParams keeps the parsed JSON and copies store, clue, extra
 * and startOrStop into fields. It also pulls reserve_id and source_module out of the nested extra
 * JSON string. execute copies those fields into a LiveWaitService.LongLinkWaitModel, starts the
 * wait and returns an interim "executing" response. When the service reports a result,
 * reportResult records a tracking event with the request and response JSON, then forwards the
 * result to the page.
 */
package com.cylavik.h5.nativeapi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.LiveWaitService;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长连接-客服呼入
 */
@AutoRegister
@Target
public class ApiLongLinkWaitingCall implements NativeApi {

    /**
     * Kept from checkParams so reportResult can log the original request; the local named params
     * in execute is a different object.
     */
    private JSONObject params;
    private String storeId;
    private String clueId;
    private String extra;
    private int startOrStop;
    private String reserveId;
    private String sourceModule;

    private ResponseCallback callback;

    @Override
    public String getName() {
        return "longlinkWaitingCall";
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public void setCallback(@NonNull ResponseCallback callback) {
        this.callback = callback;
    }

    /**
     * Always accepts. A failure partway through, such as extra that is not valid JSON, keeps the
     * fields set before it and leaves reserveId and sourceModule from earlier calls. Example:
     * extra holding reserve_id "r1" and source_module "m" gives reserveId "r1" and sourceModule
     * "m". A missing startOrStop gives 0.
     */
    @Override
    public boolean checkParams(String paramsStr) {
        try {
            params = new JSONObject(paramsStr);
            storeId = params.optString("store_id");
            clueId = params.optString("clue_id");
            extra = params.optString("extra");
            startOrStop = params.optInt("startOrStop");

            // extra arrives as a string that holds JSON, so it is parsed a second time.
            if (!TextUtils.isEmpty(extra)) {
                JSONObject extraParams = new JSONObject(extra);
                reserveId = extraParams.optString("reserve_id");
                sourceModule = extraParams.optString("source_module");
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String paramsStr, @Nullable String callerName, @Nullable String referWebUrl, @Nullable Map<String, Object> webExtras) {
        LiveWaitService.LongLinkWaitModel params = new LiveWaitService.LongLinkWaitModel();
        params.clueId = clueId;
        params.storeId = storeId;
        params.extra = extra;
        params.reserveId = reserveId;
        params.sourceModule = sourceModule;
        params.startOrStop = startOrStop;

        LogHelper.withTag("ApiLongLinkWaitingCall").d("Live Wait NativeAPI longlinkWaitingCall storeId=%s startOrStop=%s", storeId, String.valueOf(startOrStop));

        Common.getInstance();
        // Precondition: context must be an Activity, since it is cast without a check. The
        // service's result is routed to reportResult.
        Common.getService(LiveWaitService.class).startLongLinkWait((Activity) context, params, result -> reportResult(result));
        return Response.create(1, "executing", null);
    }

    /**
     * Runs from the service listener. responseParams becomes an object with the single key
     * "result". requestParams is logged as "" when checkParams never stored JSON.
     */
    private void reportResult(int result) {
        JSONObject responseParams = new JSONObject();
        try {
            responseParams.put("result", result);
        } catch (JSONException ignored) {
        }

        ITrackingMonitorService monitorService = Common.getService(ITrackingMonitorService.class);
        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
        monitorService.trackEvent("2300000003210001", "", paramsBuilder
                .put("methodName", "longlinkWaitingCall")
                .put("requestParams", params == null ? "" : params.toString())
                .put("responseParams", responseParams.toString())
                .getParams());

        // Tracking happens even when no callback is set; only the reply to the page is skipped.
        if (callback != null) {
            callback.onResponse(Response.success(new Result(result)));
        }
    }

    public static class Result extends Model {
        public final int result;

        public Result(int result) {
            this.result = result;
        }
    }
}
