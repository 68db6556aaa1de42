package com.torsavex.cylavik.bl.ai.api;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;
import java.util.List;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * //功能的定义：加载历史消息列表
 */

@AutoService
public class ImLoadHistoryApi implements ICHDNativeApiInfo {

    public ImLoadHistoryApi() {
        Log.e("rnAPI", "--ImLoadHistoryApi-");
    }

    @Override
    public String getName() {
        return "imLoadHistory";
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
        return new ImLoadHistoryApi();
    }

    /**
     * Loads the page of history messages older than msgId, which is parsed as a timestamp.
     */
    @Override
    public void execute(ReadableMap params, Callback callback) {
        String msgId = params != null ? params.getString("msgId") : "";
        // With null params, count is 0.
        int count = params != null ? params.getInt("count") : 0;
        // Long.MAX_VALUE means "from newest". It stays in place when msgId is empty or not
        // numeric, because the parse failure is swallowed.
        long timeStamp = Long.MAX_VALUE;
        try {
            if (!TextUtils.isEmpty(msgId)) {
                timeStamp = Long.parseLong(msgId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // When offline, the call replies with code -100 and an empty map without touching the
        // service.
        if (!NetworkUtil.isNetworkAvailable()) {
            GrnApiResponse.invokeResponse(callback, -100, "", Arguments.createMap());
            return;
        }

        Common.getService(IAIService.class).loadHistoryMessages(timeStamp, count, new IAIService.LoadMessageListener() {
            @Override
            public void onLoaded(boolean success, boolean hasMore, List<IAIService.ImNormalMessage> messageList) {
                if (!success) {
                    GrnApiResponse.invokeResponse(callback, -100, "", Arguments.createMap());
                    return;
                }
                final WritableMap writableMap = Arguments.createMap();
                // An empty or null list is sent as "", not "[]". noMore is the inverse of hasMore.
                String messageListString = EmptyUtil.isEmpty(messageList) ? "" : JSON.toJSONString(messageList);
                writableMap.putString("content", messageListString);
                writableMap.putBoolean("noMore", !hasMore);
                Common.getService(IAIService.class).updateMessageStatus("加载历史消息：", "noMore=" + !hasMore + ",content=" + messageListString);
                GrnApiResponse.invokeSuccessWithData(callback, writableMap);
            }
        });
    }
}
