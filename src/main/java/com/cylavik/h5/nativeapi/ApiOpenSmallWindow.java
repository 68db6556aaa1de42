/*
 * Handles the web-page call "openSmallWindow", which opens the native small window shown while
 * waiting for a live call, and answers later. checkParams copies the call fields from JSON and
 * parses the small_window_config string into a LiveWaitService.OpenSmallModel with fastjson. It
 * also reads reserve_id and source_module from the nested extra string. execute builds a fresh
 * OpenSmallModel from those fields, adds the icon and text settings from the parsed config, starts
 * the wait and returns an interim "executing" response. The final result reaches the page through
 * the callback saved by setCallback.
 */
package com.cylavik.h5.nativeapi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.bls.api.LiveWaitService;

import java.util.Map;

import org.json.JSONObject;

/**
 * 打开直播等待小窗
 */
@AutoRegister
@Target
public class ApiOpenSmallWindow implements NativeApi {

    private String storeId;
    private String clueId;
    private String extra;
    private long callStartTime;
    private long maxCallTime;
    private String smallWindowConfig;
    private String reserveId;
    private String sourceModule;
    private String callPageUrl;

    private ResponseCallback callback;

    /**
     * Holds only the display settings parsed from small_window_config. It is not cleared when a
     * later call has no config, so an earlier config can carry over.
     */
    private LiveWaitService.OpenSmallModel openSmallModel;

    @Override
    public String getName() {
        return "openSmallWindow";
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
     * Always accepts. The steps run in order, so a failing config parse skips the extra step and
     * keeps the old reserveId and sourceModule. Missing times default to 0. Example: input with
     * only store_id "s1" gives callStartTime 0, maxCallTime 0 and extra "".
     */
    @Override
    public boolean checkParams(String paramsStr) {
        try {
            JSONObject params = new JSONObject(paramsStr);
            storeId = params.optString("store_id");
            clueId = params.optString("clue_id");
            extra = params.optString("extra");
            callStartTime = params.optLong("call_start_time", 0);
            maxCallTime = params.optLong("max_call_time", 0);
            smallWindowConfig = params.optString("small_window_config");
            callPageUrl = params.optString("call_page_url");

            if (!TextUtils.isEmpty(smallWindowConfig)) {
                openSmallModel = JSON.parseObject(smallWindowConfig, LiveWaitService.OpenSmallModel.class);
            }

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
        // A new model is built for each call instead of sending openSmallModel itself, so only its
        // four display fields come from the config.
        LiveWaitService.OpenSmallModel params = new LiveWaitService.OpenSmallModel();
        params.clueId = clueId;
        params.storeId = storeId;
        params.extra = extra;
        params.callStartTime = callStartTime;
        params.maxCallTime = maxCallTime;
        params.reserveId = reserveId;
        params.sourceModule = sourceModule;
        params.callPageUrl = callPageUrl;


        LogHelper.withTag("ApiOpenSmallWindow").d("Live Wait NativeAPI openSmallWindow mStoreId=%s", storeId);

        // With no parsed config, the icon and text fields keep whatever defaults the model has.
        if (openSmallModel != null) {
            params.call_icon_url = openSmallModel.call_icon_url;
            params.call_text = openSmallModel.call_text;

            params.time_out_icon_url = openSmallModel.time_out_icon_url;
            params.time_out_text = openSmallModel.time_out_text;
        }

        Common.getInstance();
        // Precondition: context must be an Activity, since it is cast without a check.
        Common.getService(LiveWaitService.class).startOpenSmallWait((Activity) context, params, new LiveWaitService.OpenWaitListener() {
            @Override
            public void onOpenWaitResult(int result) {
                if (callback != null) {
                    callback.onResponse(Response.success(new Result(result)));
                }
            }
        });

        return Response.create(1, "executing", null);
    }

    public static class Result extends Model {
        public final int result;

        public Result(int result) {
            this.result = result;
        }
    }
}
