/*
 * Sends a recorded voice message from JavaScript through IAIService.sendImMessage, passing the
 * file path, the length and the accompanying text. It answers with the sent message as JSON, or
 * with code -1 and the failure details. The request, the success and the failure each pass a
 * descriptive string to deleteChatMessage.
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
public class ImSendVoiceApi implements ICHDNativeApiInfo {

    public ImSendVoiceApi() {
        Log.e("rnAPI", "--ImSendVoiceApi-");
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ImSendVoiceApi();
    }

    @Override
    public String getName() {
        return "imSendVoice";
    }

    @Override
    public void execute(ReadableMap param, final Callback callback) {
        String text = "";
        if (param != null) {
            text = param.getString("text");
        }
        int length = 0;
        if (param != null) {
            length = param.getInt("length");
        }
        // The JavaScript key is "filePath" but the value is held as localPath. With a null param
        // the send still goes out with an empty path, length 0 and empty text.
        String localPath = "";
        if (param != null) {
            localPath = param.getString("filePath");
        }

        Common.getService(IAIService.class).deleteChatMessage("rn调用imSendVoice text:" + text + ",length:" + length + ",localPath:" + localPath);
        // The argument order differs from the read order: the path comes first, then the length,
        // then the text.
        Common.getService(IAIService.class).sendImMessage(localPath, length, text, new IAIService.SendMsgListener() {
            @Override
            public void onSuccess(IAIService.ImNormalMessage message) {
                WritableMap map = Arguments.createMap();
                // The whole message object is serialized with fastjson into a single string under
                // "content".
                map.putString("content", JSON.toJSONString(message));
                GrnApiResponse.invokeSuccessWithData(callback, map);

                Common.getService(IAIService.class).deleteChatMessage("rn调用imSendVoice 发送成功");
            }

            @Override
            public void sendMsgFail(int code, String msg) {
                WritableMap map = Arguments.createMap();
                map.putInt("code", code);
                map.putString("message", msg);
                // The top-level code is a fixed -1; the service's code and message are carried in
                // the map.
                GrnApiResponse.invokeResponse(callback, -1, "发送消息失败", map);
                Common.getService(IAIService.class).deleteChatMessage("rn调用imSendVoice 发送失败 code:" + code + ",message:" + msg);
            }
        });
    }
}
