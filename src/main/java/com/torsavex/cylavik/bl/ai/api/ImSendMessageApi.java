/*
 * Passes a text message from JavaScript to IAIService.sendMessage and answers through the
 * listener. On success the reply carries the sent message serialized to JSON; on failure it
 * carries code -1 and the service's own code and message. The request, the success and the failure
 * each also hand a descriptive string to deleteChatMessage.
 */
package com.torsavex.cylavik.bl.ai.api;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

@AutoService
public class ImSendMessageApi implements ICHDNativeApiInfo {

    public ImSendMessageApi() {
        Log.e("rnAPI", "--ImSendMessageApi-");
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ImSendMessageApi();
    }

    @Override
    public String getName() {
        return "imSendMessage";
    }

    @Override
    public void execute(ReadableMap param, final Callback callback) {
        // With a null param the message is still sent, with empty content and msgType 0. The reads
        // are not wrapped in try, so a throwing getString or getInt ends execute before anything
        // is sent.
        String content = "";
        if (param != null) {
            content = param.getString("content");
        }
        int msgType = 0;
        if (param != null) {
            msgType = param.getInt("msgType");
        }

        Common.getService(IAIService.class).deleteChatMessage("rn调用imSendMessage msgType:" + msgType + ",content:" + content);
        Common.getService(IAIService.class).sendMessage(msgType, content, new IAIService.SendMsgListener() {
            @Override
            public void onSuccess(IAIService.ImNormalMessage message) {
                WritableMap map = Arguments.createMap();
                // fastjson serializes the whole ImNormalMessage into one string under "content",
                // so the JavaScript side receives JSON text to parse rather than a nested map.
                map.putString("content", JSON.toJSONString(message));
                GrnApiResponse.invokeSuccessWithData(callback, map);
                Common.getService(IAIService.class).deleteChatMessage("rn调用imSendMessage 发送成功");
            }

            @Override
            public void sendMsgFail(int code, String msg) {
                WritableMap map = Arguments.createMap();
                map.putInt("code", code);
                map.putString("message", msg);
                // The top-level code here is always -1 with a fixed message; the service's own
                // failure code and text travel in the data map.
                GrnApiResponse.invokeResponse(callback, -1, "发送消息失败", map);
                Common.getService(IAIService.class).deleteChatMessage("rn调用imSendMessage 发送失败 code:" + code + ",message:" + msg);
            }
        });
    }
}
