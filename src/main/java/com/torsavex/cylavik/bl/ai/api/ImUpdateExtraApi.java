/*
 * Attaches extra data to a chat message. execute reads messageId and extra, records the request
 * through deleteChatMessage, and calls IAIService.sendLocalMessage only when messageId is
 * non-empty, then replies success with an empty map.
 */
package com.torsavex.cylavik.bl.ai.api;

import android.text.TextUtils;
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

@AutoService
public class ImUpdateExtraApi implements ICHDNativeApiInfo {

    public ImUpdateExtraApi() {
        Log.e("rnAPI", "--ImUpdateExtraApi-");
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ImUpdateExtraApi();
    }

    @Override
    public String getName() {
        return "imUpdateExtra";
    }

    @Override
    public void execute(ReadableMap param, final Callback callback) {
        String messageId = "";
        if (param != null) {
            messageId = param.getString("messageId");
        }
        String extra = "";
        if (param != null) {
            extra = param.getString("extra");
        }
        Common.getService(IAIService.class).deleteChatMessage("rn调用imUpdateExtra messageId:" + messageId + " extra:" + extra);
        // If sendLocalMessage or the reply throws, the exception is printed and this method does
        // not answer the callback.
        try {
            // An empty or null messageId skips sendLocalMessage yet still gets the success reply.
            if (!TextUtils.isEmpty(messageId)) {
                Common.getService(IAIService.class).sendLocalMessage(messageId, extra);
            }
            GrnApiResponse.invokeSuccessWithData(callback, Arguments.createMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
