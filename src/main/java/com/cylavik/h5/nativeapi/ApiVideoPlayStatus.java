/*
 * Deprecated bridge handler for videoPlayStatus. It checks that the H5 payload has a non-empty
 * status, then dispatches the whole raw JSON string through ICHDBusService under the event name
 * h5_video_play_status. The reply is always an empty Model.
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
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;

import java.util.Map;

import org.json.JSONObject;

/**
 * @description: h5传递视频播放状态
 */
@AutoRegister
@Target
@Deprecated
public class ApiVideoPlayStatus implements NativeApi {
    /**
     * Package-private state that checkParams fills and execute reads. status only gates validity,
     * while rawParams is the data that is actually sent.
     */
    String status;
    String rawParams;

    @Override
    public boolean checkParams(String paramsJson) {
        try {
            if (!TextUtils.isEmpty(paramsJson)) {
                JSONObject jsonObject = new JSONObject(paramsJson);
                // rawParams is set only after the JSONObject constructor succeeds, so unparsable
                // text is never dispatched.
                rawParams = paramsJson;
                status = jsonObject.optString("status");
            }
        } catch (Exception e) {
        }

        // For example, {"status":""} or a payload without status fails, while {"status":"play"}
        // passes.
        return !TextUtils.isEmpty(status);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        // Receivers get the original string with every field intact, not a rebuilt object; for
        // example, {"status":"play","x":1} is passed on unchanged.
        Common.getService(ICHDBusService.class).dispatchEvent("h5_video_play_status", rawParams);
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "videoPlayStatus";
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }
}
