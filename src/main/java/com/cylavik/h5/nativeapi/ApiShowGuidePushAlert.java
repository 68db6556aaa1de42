/*
 * Handles the page's call to show a push-guide alert. checkParams stores title, message, button
 * and sceneType from the JSON, and execute only returns an "executing" response. As a
 * GuildPushService.DialogActionListener, the class turns each onDialogAction call into a success
 * response carrying the action code, sent through the callback from setCallback.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.bls.api.GuildPushService;

import java.util.Map;

import org.json.JSONObject;

@Target
@AutoRegister
public class ApiShowGuidePushAlert implements NativeApi, GuildPushService.DialogActionListener {
    private String title;
    private String message;
    private String button;
    private String sceneType;
    private ResponseCallback callback;

    /**
     * Reply body holding the action code exactly as onDialogAction received it.
     */
    public static class Result extends Model {
        public final int result;

        public Result(int result) {
            this.result = result;
        }
    }

    @Override
    public String getName() {
        return "showGuidePushAlert";
    }

    /**
     * Always returns true. Keys that are absent become empty strings, and a parse error leaves the
     * fields as they were.
     */
    @Override
    public boolean checkParams(String params) {
        try{
            JSONObject paramsObj = new JSONObject(params);
            title = paramsObj.optString("title");
            message = paramsObj.optString("message");
            button = paramsObj.optString("button");
            sceneType = paramsObj.optString("sceneType");
        } catch (Exception e){
        }

        return true;
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.defaultIsAsync(this);
    }

    /**
     * Must be called before onDialogAction, which uses callback without a null check.
     */
    @Override
    public void setCallback(@NonNull ResponseCallback callback) {
        this.callback = callback;
    }


    /**
     * Returns at once; the outcome arrives through onDialogAction.
     */
    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String params, @Nullable String expectJsCallbackFun,
                            @Nullable String state, @Nullable Map<String, Object> localMap) {
        return Response.create(1, "executing", null);
    }

    @Override
    public void onDialogAction(int actionType) {
        // The action code passes through unchanged, so onDialogAction(1) replies with result 1.
        callback.onResponse(Response.success(new Result(actionType)));
    }


}
