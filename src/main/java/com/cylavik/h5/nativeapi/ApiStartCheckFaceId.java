/*
 * Bridge handler for startCheckFaceId. It reads bizId, checkType and extra from the H5 payload,
 * forwards them in a Bundle to the OpenAPIService route /face/meglive, and returns an interim code
 * 1 "executing" response. The final outcome reaches the page only through sendResult, which uses
 * the callback stored by setCallback; with no stored callback the result is dropped. A missing
 * bizId or any exception returns checkResult "1" at once instead.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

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
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.Map;

import org.json.JSONObject;

/**
 * 人脸识别
 */
@AutoRegister
@Target
public class ApiStartCheckFaceId implements NativeApi {
    /**
     * Holds the parsed payload from checkParams for execute to read, so checkParams must run first
     * on the same instance.
     */
    private JSONObject params;
    private ResponseCallback callback;

    @Override
    public boolean checkParams(String paramsJson) {
        try {
            // An empty or unparsable string leaves params as it was, and the check passes only
            // when params is non-null.
            if (!TextUtils.isEmpty(paramsJson)) {
                params = new JSONObject(paramsJson);
            }
        } catch (Exception ex) {
        }

        return params != null;
    }


    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        try {
            Log.e("MegLive", "[MegLiveAction.asyncExecute(1)] {params=" + params + "}");
            // optString returns "" for absent keys, so a missing bizId becomes empty and takes the
            // early "1" return below.
            String bizId = params.optString("bizId");
            String checkType = params.optString("checkType");
            String extra = params.optString("extra");

            Log.e("MegLive", "[MegLiveAction.asyncExecute(3)] {bizId=" + bizId + ", checkType=" + checkType + ", extra=" + extra + "}");

            if (TextUtils.isEmpty(bizId)) {
                return Response.success(new Result("1"));
            }
            Bundle bundle = new Bundle();
            bundle.putString("bizId", bizId);
            bundle.putString("checkType", checkType);
            // extra is an empty string when absent and is stored as a Serializable String, not as
            // a nested JSON object.
            bundle.putSerializable("extra", extra);
            Common.getService(OpenAPIService.class).invokeService("/face/meglive", bundle);
            // the result is delivered later through sendResult
            return Response.create(1, "executing", null);
        } catch (Exception e) {
            return Response.success(new Result("1"));
        }
    }

    @Override
    public String getName() {
        return "startCheckFaceId";
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        // The callback is kept in a field rather than handed to LogUtil2, so that sendResult can
        // reach it after execute has returned.
        callback = responseCallback;
    }

    /**
     * The numeric result is sent as its decimal string; for example, sendResult(0) delivers
     * checkResult "0". The call does nothing if setCallback never ran.
     */
    public void sendResult(int result) {
        if (callback != null) {
            callback.onResponse(Response.success(new Result(String.valueOf(result))));
        }
    }

    public static class Result extends Model {
        public final String checkResult;

        public Result(String checkResult) {
            this.checkResult = checkResult;
        }
    }
}
