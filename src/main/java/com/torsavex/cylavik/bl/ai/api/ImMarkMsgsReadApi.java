package com.torsavex.cylavik.bl.ai.api;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * //功能描述：标记消息列表已读
 */
@AutoService
public class ImMarkMsgsReadApi implements ICHDNativeApiInfo {

    public ImMarkMsgsReadApi() {
        Log.e("rnAPI", "--ImMarkMsgsReadApi-");
    }

    @Override
    public String getName() {
        return "imMarkMsgsRead";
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
        return new ImMarkMsgsReadApi();

    }

    /**
     * Logs the id string, then sends the comma-split ids to sendSuggestedQuestions. It always
     * replies with success.
     */
    @Override
    public void execute(ReadableMap params, Callback callback) {
        String msgIds = params != null ? params.getString("msgIds") : "";
        //标记消息已读
        Common.getService(IAIService.class).deleteChatMessage("rn调用imMarkMsgsRead msgIds:" + msgIds);
        try {
            if (!TextUtils.isEmpty(msgIds)) {
                // "a,b" becomes [a, b]. split drops trailing empty strings, but inner ones such as
                // "a,,b" stay in the list.
                List<String> msgIdList = Arrays.asList(msgIds.split(","));
                if (!EmptyUtil.isEmpty(msgIdList)) {
                    Common.getService(IAIService.class).sendSuggestedQuestions(msgIdList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GrnApiResponse.invokeSuccessWithData(callback, Arguments.createMap());
    }
}
