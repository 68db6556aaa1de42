package com.torsavex.cylavik.bl.ai.api;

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

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

// 获取im用户名称和头像
@AutoService
public class GetImUserInfoApi implements ICHDNativeApiInfo {

    @Override
    public String getName() {
        return "getImUserInfo";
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
        return new GetImUserInfoApi();
    }

    /**
     * Returns the cached IM display name and icon for uid and chatId.
     */
    @Override
    public void execute(ReadableMap params, Callback callback) {
        String chatId;
        String uid;
        // A null params makes getString throw, and the catch reports that as error -20001 through
        // the callback.
        try {
            uid = params.getString("uid");
            chatId = params.getString("chatId");
            String imName = Common.getService(IAIService.class).getCachedValue(uid);
            // The icon value comes from getAnswerText, called with both the chat id and the user
            // id.
            String imIcon = Common.getService(IAIService.class).getAnswerText(chatId, uid);
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("imName", imName);
            writableMap.putString("imIcon", imIcon);
            GrnApiResponse.invokeSuccessWithData(callback, writableMap);
        } catch (Exception e) {
            GrnApiResponse.invokeError(callback, -20001, e.getMessage());
        }
    }
}
