package com.torsavex.cylavik.bl.ai.api;

import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * //功能描述：标记会话已读
 */
@AutoService
public class ImMarkChatReadApi implements ICHDNativeApiInfo {

    public ImMarkChatReadApi() {
        Log.e("rnAPI", "--ImMarkChatReadApi-");
    }

    @Override
    public String getName() {
        return "imMarkChatRead";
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
        return new ImMarkChatReadApi();
    }

    /**
     * Despite the method names, this only logs the chatId through deleteChatMessage and then
     * starts the AI chat for that id.
     */
    @Override
    public void execute(ReadableMap params, Callback callback) {
        // With null params the chatId is "", and that empty value is still passed to startAiChat.
        String chatId = params != null ? params.getString("chatId") : "";
        //标记消息已读
        Common.getService(IAIService.class).deleteChatMessage("rn调用imMarkChatRead chatId:" + chatId);
        // This always replies with success and an empty map, whatever the service does.
        Common.getService(IAIService.class).startAiChat(chatId);
        GrnApiResponse.invokeSuccessWithData(callback, Arguments.createMap());
    }
}
