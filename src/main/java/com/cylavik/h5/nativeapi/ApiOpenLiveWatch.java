/*
 * Handles the web-page call "openLiveWatch", which opens a native live room from H5. checkParams
 * copies store, clue, room, extra, tk_p_mti, endWithJump, alertBeforeClose and needAutoAudio from
 * the JSON into fields. execute passes them to LiveWatchService.enterLiveRoom. It replies with an
 * empty success straight away, without waiting for the room to open.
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
import com.torsavex.cylavik.bls.api.LiveWatchService;

import java.util.Map;

import org.json.JSONObject;

/**
 * 开始看直播
 */
@AutoRegister
@Target
public class ApiOpenLiveWatch implements NativeApi {

    private String storeId;
    private String clueId;
    private String extra;
    private String roomId;
    private String tkPMti;
    private String endWithJump;

    private String alertBeforeClose;

    private int needAutoAudio;

    @Override
    public String getName() {
        return "openLiveWatch";
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        NativeApi.super.setCallback(callback);
    }

    /**
     * Rejects only null or empty input. Malformed JSON is still accepted and leaves the fields as
     * earlier calls set them, or null and 0 on a fresh instance. Missing string keys become "" and
     * a missing needAutoAudio becomes 0.
     */
    @Override
    public boolean checkParams(String paramsStr) {
        if (TextUtils.isEmpty(paramsStr)) {
            return false;
        }

        try {
            JSONObject params = new JSONObject(paramsStr);
            storeId = params.optString("store_id");
            clueId = params.optString("clue_id");
            roomId = params.optString("room_id");
            extra = params.optString("extra");
            tkPMti = params.optString("tk_p_mti");
            endWithJump = params.optString("endWithJump");
            alertBeforeClose = params.optString("alertBeforeClose");
            needAutoAudio = params.optInt("needAutoAudio");
        } catch (Exception ignored) {
        }
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String paramsStr, @Nullable String callerName, @Nullable String referWebUrl, @Nullable Map<String, Object> webExtras) {
        LogHelper.withTag("ApiOpenLiveWatch").d("Live Wait NativeAPI openLiveWatch mStoreId=%s roomId=%s", storeId, roomId);

        // Precondition: context must be an Activity, since it is cast without a check.
        // needAutoAudio is reduced to a flag: 1 gives true, while 0 or 2 gives false. The last
        // argument is passed as null.
        Common.getService(LiveWatchService.class).enterLiveRoom((Activity) context, storeId, clueId, roomId, extra, tkPMti, endWithJump, alertBeforeClose, needAutoAudio == 1, null);
        return Response.success(new Model());
    }
}
