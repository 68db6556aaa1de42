package com.torsavex.cylavik.bl.ai.api;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

// 发送事件消息至im服务
@AutoService
public class ImClientEventMsgApi implements ICHDNativeApiInfo {

    @Override
    public String getName() {
        return "imClientEventMsg";
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public void injectApis(HashMap map) {
        LogUtil2.injectApis(this, map);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ImClientEventMsgApi();
    }

    /**
     * Forwards a client event of any type to the IM service. Type 50 is the only type that
     * requires content.
     */
    @Override
    public void execute(ReadableMap params, Callback callback) {
        if (params == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        // getInt throws if "type" is absent, because a primitive has no null value.
        int type = params.getInt("type");
        String content = params.getString("content");
        String extra = params.getString("extra");
        if (50 == type && TextUtils.isEmpty(content)) {
            GrnApiResponse.invokeError(callback, -10002, "ype为50,content 参数不允许为空");
            return;
        }


        // Empty or null content and extra are sent as "", never as null.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }

        if (TextUtils.isEmpty(extra)) {
            extra = "";
        }

        Log.e("dev", "--type:" + type);
        Log.e("dev", "----extra:" + extra);
        Log.e("dev", "----content:" + content);

        // The callback is answered only from the listener, so a reply depends on the service
        // firing one of its two methods.
        Common.getService(IAIService.class).sendClientEvent(type, extra, content, new IAIService.SendClientEventMsgListener() {
            @Override
            public void onSendSuccess() {
                Log.e("dev", "----sendMsgSuccess:");
                GrnApiResponse.invokeSuccess(callback);
            }

            @Override
            public void sendMsgFail(int code, String message) {
                Log.e("dev", "----code:" + code);
                Log.e("dev", "----message:" + message);
                GrnApiResponse.invokeError(callback, code, message);
            }
        });
    }
}
