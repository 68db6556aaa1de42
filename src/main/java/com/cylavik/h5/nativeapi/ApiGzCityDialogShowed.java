/*
 * Lets H5 read or record when the city-switch dialog was last shown, using one long in
 * SharedPreferences under "show_cylavik_city_dialog_time". checkParams must run before execute: it
 * parses the raw params into the params field, and execute then reads "type" and "isShow" from
 * that field. A "get" returns isShow and the stored time. A "set" with isShow 1 stores the current
 * time in seconds. Any other combination ends in the "executing" response.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取/存储 切换城市弹窗是否已经展示过
 */
@AutoRegister
@Target
public class ApiGzCityDialogShowed implements NativeApi {
    public static class Result extends Model {
        public int isShow;
        public long lastShowTime;

        public Result(int isShow, long lastShowTime) {
            this.isShow = isShow;
            this.lastShowTime = lastShowTime;
        }
    }

    /**
     * Parsed JSON shared between checkParams and execute; type and showFlag are overwritten on
     * every execute call.
     */
    private JSONObject params;
    private String type;
    private int  showFlag;
    @Override
    public boolean checkParams(String params) {
        // 正确性校验
        try {
            this.params = new JSONObject(params);
        }catch (Exception e){}
        // Returns false when no parsed object is held, for example on a first call whose params
        // are not a JSON object.
        return this.params != null;
    }

    @Override
    public Response execute(Context ctx, @NonNull IWebProxy webProxy, String host, @Nullable String path, @Nullable String params, @Nullable Map<String, Object> values) {
        try {
            type = this.params.optString("type");
            showFlag = this.params.optInt("isShow");

            if ("get".equals(type)) {
                long lastShowTime = SharePreferenceManager.getInstance(ctx).getLongWithDefault("show_cylavik_city_dialog_time", 0L);
                // Any stored time above 0 counts as shown. The 0 default gives Result(0, 0).
                int isShow = lastShowTime > 0 ? 1 : 0;
                return Response.success(new Result(isShow, lastShowTime));
            } else if ("set".equals(type) && showFlag == 1) {
                // Stored in seconds, so 12345678 ms becomes 12345, and "get" later returns
                // lastShowTime in seconds too.
                long now = System.currentTimeMillis() / 1000L;
                SharePreferenceManager.getInstance(ctx).putLong("show_cylavik_city_dialog_time", now);
                return Response.success(new Model());
            }
        }catch (Exception e){
            // Also covers a null params field when checkParams was not run or never parsed
            // anything.
            return Response.error(-30001, "execute fail");
        }

        // Reached for an unknown type, or for a "set" whose isShow is not 1; nothing is stored in
        // that case.
        return Response.create(1, "executing", null);
    }

    @Override
    public String getName() {
        return "gzCityDialogShowed";
    }

    @Override
    public boolean isAsync() {
        return com.torsavex.awesome.hybrid.nativeapi.LogUtil2.defaultIsAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        com.torsavex.awesome.hybrid.nativeapi.LogUtil2.defaultSetCallback(this, callback);
    }
}
