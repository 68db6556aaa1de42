/*
 * Switches the AI voice mode from JavaScript. A status of "open" turns it on and "close" turns it
 * off; any other value, including an empty or null status, leaves it unchanged. The reply is a
 * success with an empty map in each of these cases.
 */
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

@AutoService
public class ImSetAutoTTSApi implements ICHDNativeApiInfo {

    public ImSetAutoTTSApi() {
        Log.e("rnAPI", "--ImSetAutoTTSApi-");
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ImSetAutoTTSApi();
    }

    @Override
    public String getName() {
        return "imSetAutoTTS";
    }

    @Override
    public void execute(ReadableMap param, final Callback callback) {
        String status = "";
        if (param != null) {
            status = param.getString("status");
        }

        // The literal is the receiver of equals, so a null status simply fails both tests instead
        // of throwing.
        if ("open".equals(status)) {
            Common.getService(IAIService.class).setVoiceMode(true);
        }
        if ("close".equals(status)) {
            Common.getService(IAIService.class).setVoiceMode(false);
        }
        GrnApiResponse.invokeSuccessWithData(callback, Arguments.createMap());
    }
}
