/*
 * Tells the page whether a live floating window or a live wait is active, with identifying values,
 * and can show a toast when one is. checkParams only stores toastMessage. execute queries
 * LiveWatchService and LiveWaitService, and FlutterLiveService when the app is in the background,
 * then returns everything in one synchronous Result.
 */
package com.cylavik.h5.nativeapi;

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
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.FlutterLiveService;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.api.LiveWatchService;

import java.util.Map;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiCheckSmallWindow implements NativeApi {
    /**
     * Kept between calls: empty or unparsable params leave the previous value in place, and
     * checkParams accepts every input.
     */
    private String toastMessage;

    @Override
    public boolean checkParams(String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                toastMessage = jsonObject.optString("toastMessage");
            }
        } catch (Exception e) {
            // ignored
        }
        return true;
    }

    @Override
    public Response execute(
            Context context,
            @NonNull IWebProxy webProxy,
            String s,
            @Nullable String params,
            @Nullable String action,
            @Nullable Map<String, Object> map) {
        String rtcWindowShow = "0";
        // rtcWindowShow is "1" when a floating window shows or a wait is in progress, otherwise
        // "0".
        if (Common.getService(LiveWatchService.class).isFloatWindowShowing()
                || Common.getService(LiveWaitService.class).isWaiting()) {
            rtcWindowShow = "1";
        }

        // The toast needs both an active window or wait and a non-empty message.
        if (!rtcWindowShow.equals("0") && !TextUtils.isEmpty(toastMessage)) {
            ToastUtil.show(toastMessage);
        }

        int node = Common.getService(LiveWatchService.class).getPlayerId();
        // In the background all three values come from FlutterLiveService: clueId from
        // getLivePlayUrl, storeId from getLiveTitle and node from getLiveStatus. The player id
        // read above is not used in this case.
        if (Common.getService(LiveWatchService.class).isAppBackground()) {
            String clueId = Common.getService(FlutterLiveService.class).getLivePlayUrl();
            String storeId = Common.getService(FlutterLiveService.class).getLiveTitle();
            int flutterNode = Common.getService(FlutterLiveService.class).getLiveStatus();
            return Response.success(new Result(rtcWindowShow, clueId, storeId, flutterNode));
        }

        String clueId = "";
        String storeId = "";
        if (Common.getService(LiveWatchService.class).isFloatWindowShowing()) {
            clueId = Common.getService(LiveWatchService.class).getRtcRoomId();
            storeId = Common.getService(LiveWatchService.class).getStoreId();
        }
        // Checked after the floating window, so when both are active the wait values win. With
        // neither active, clueId and storeId stay empty and node is the player id.
        if (Common.getService(LiveWaitService.class).isWaiting()) {
            clueId = Common.getService(LiveWaitService.class).getStoreId();
            storeId = Common.getService(LiveWaitService.class).getCallStatus();
        }
        return Response.success(new Result(rtcWindowShow, clueId, storeId, node));
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        NativeApi.super.setCallback(responseCallback);
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public String getName() {
        return "checkSmallWindow";
    }

    /**
     * Public final fields form the reply; node is an int and the others are strings.
     */
    public static class Result extends Model {
        public final String rtcWindowShow;
        public final String clueId;
        public final String storeId;
        public final int node;

        public Result(String rtcWindowShow, String clueId, String storeId, int node) {
            this.rtcWindowShow = rtcWindowShow;
            this.clueId = clueId;
            this.storeId = storeId;
            this.node = node;
        }
    }
}
