package com.torsavex.cylavik.bl.ai.api;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.NativeApiThreadTransformer;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * //功能描述：拉取多条未读消息
 */

@AutoService
public class ImPullUnReadApi implements ICHDNativeApiInfo {

    public ImPullUnReadApi() {
        Log.e("rnAPI", "--ImPullUnReadApi-");
    }

    @Override
    public String getName() {
        return "imPullUnRead";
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
        return new ImPullUnReadApi();
    }

    /**
     * Pulls unread messages for the comma-separated msgIds in the background and replies on the
     * main thread.
     */
    @Override
    public void execute(ReadableMap params, Callback callback) {
        String msgIds = params != null ? params.getString("msgIds") : "";
        // readRule defaults to 3 only when params is null. A missing key in non-null params makes
        // getInt throw, and that happens outside the try.
        int readRule = params != null ? params.getInt("readRule") : 3;
        Common.getService(IAIService.class).deleteChatMessage("rn调用imPullUnRead msgIds:" + msgIds);
        try {

            // These final copies exist so the anonymous Runnable can capture the values.
            final String msgIdsText = msgIds;
            final int readRuleValue = readRule;
            ThreadManager.postToBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    // When msgIds is empty, nothing is pulled and the callback is never answered.
                    if (!TextUtils.isEmpty(msgIdsText)) {
                        List<String> msgIdList = Arrays.asList(msgIdsText.split(","));
                        Common.getService(IAIService.class).pullUnreadMessages(msgIdList,
                                readRuleValue, new IAIService.PullUnReadMessageListener() {
                                    @Override
                                    public void didPullMsg(Map<String, IAIService.ImNormalMessage> pullMsgMap) {
                                        // The reply is built and sent on the main thread, whatever
                                        // thread the service calls back on.
                                        NativeApiThreadTransformer.getInstance().runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A null pullMsgMap would throw here on the main
                                                // thread, not inside the surrounding try.
                                                Common.getService(IAIService.class).deleteChatMessage("rn调用imPullUnRead 回调:" + pullMsgMap.toString());
                                                WritableMap writableMap = Arguments.createMap();
                                                // The whole map is sent as one JSON string under
                                                // "pullMsgMap".
                                                writableMap.putString("pullMsgMap", JsonUtil.toJson(pullMsgMap));
                                                GrnApiResponse.invokeSuccessWithData(callback, writableMap);
                                            }
                                        });
                                    }
                                });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
