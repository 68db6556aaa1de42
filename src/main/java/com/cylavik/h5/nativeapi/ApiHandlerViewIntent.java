/*
 * Handles the web-page call "handlerViewIntent", which opens another app from H5. checkParams
 * reads scheme and packageName from the JSON parameters into fields. It accepts the call only when
 * both are non-empty. execute then builds an ACTION_VIEW intent from those fields, limits it to
 * the package and starts it. It reports 1 when the activity starts and 0 when no activity can
 * handle the intent.
 */
package com.cylavik.h5.nativeapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.utils.TextUtils;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import java.util.Map;

import org.json.JSONObject;

/**
 * 唤醒其他外部App接口
 */
@AutoRegister
@Target
public class ApiHandlerViewIntent implements NativeApi {

    //跳转协议
    private String scheme;
    //要跳转的包名
    private String packageName;

    @Override
    public String getName() {
        return "handlerViewIntent";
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
     * The fields are overwritten on each call. If the string is not valid JSON, the exception is
     * printed, false is returned and the fields keep their earlier values. Example: a payload with
     * a scheme but no packageName key gives packageName "" and returns false.
     */
    @Override
    public boolean checkParams(String paramsStr) {
        try {
            JSONObject params = new JSONObject(paramsStr);
            scheme = params.optString("scheme", "");
            packageName = params.optString("packageName", "");
            return (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(packageName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * execute needs an Activity context and returns failure code -1 otherwise. It reads the fields
     * set by checkParams, so checkParams must run first.
     */
    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String paramsStr, @Nullable String callerName, @Nullable String referWebUrl, @Nullable Map<String, Object> webExtras) {
        if (!(context instanceof Activity)) {
            return Response.fail(-1, "Context convert to Activity failure.");
        }
        try {
            Intent intent;
            // Without a scheme, the intent carries no data URI.
            if (!TextUtils.isEmpty(scheme)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
            }
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            context.startActivity(intent);
            return Response.success(new ResultModel(1));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return Response.success(new ResultModel(0));
        }
    }

    /**
     * Result payload: 1 when startActivity returned normally, 0 when ActivityNotFoundException was
     * caught.
     */
    public static class ResultModel extends Model {
        public int result;

        public ResultModel(int result) {
            this.result = result;
        }
    }
}
