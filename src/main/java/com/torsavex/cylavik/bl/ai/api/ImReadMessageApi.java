/*
 * Bridges a JavaScript request to read a message aloud into IAIService. execute reads messageId,
 * content and isPause, then takes one of three paths. A pause disconnects the AI and answers with
 * the messageId. An offline device answers with code -100. Otherwise the AI is disconnected and,
 * for non-empty content, a TTS listener is registered before startTextChat, so that its start,
 * error and complete events answer the callback through respondWithMessageId.
 */
package com.torsavex.cylavik.bl.ai.api;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

@AutoService
public class ImReadMessageApi implements ICHDNativeApiInfo {

    public static final String TAG = "ImReadMessageApi";

    public ImReadMessageApi() {
        Log.e("rnAPI", "--ImReadMessageApi-");
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ImReadMessageApi();
    }

    @Override
    public String getName() {
        return "imReadMessage";
    }

    @Override
    public void execute(ReadableMap param, final Callback callback) {
        // These defaults stand when param is null or a read throws. For example, if getBoolean
        // fails, messageId and content keep what was already read, isPause stays false and the
        // request goes on as a read.
        String messageId = "", content = "";
        boolean isPause = false;
        try {
            if (param != null) {
                messageId = param.getString("messageId");
            }

            if (param != null) {
                content = param.getString("content");
            }

            if (param != null) {
                isPause = param.getBoolean("isPause");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A pause stops the AI and reports success with the messageId, without checking the
        // network or speaking anything.
        if (isPause) {
            Common.getService(IAIService.class).disconnectAi();
            WritableMap map = Arguments.createMap();
            // String.valueOf turns a null messageId into the text "null" instead of failing.
            map.putString("messageId", String.valueOf(messageId));
            GrnApiResponse.invokeSuccessWithData(callback, map);
            return;
        } else if (!NetworkUtil.isNetworkAvailable()) {
            WritableMap map = Arguments.createMap();
            map.putString("messageId", String.valueOf(messageId));
            GrnApiResponse.invokeResponse(callback, -100, "", map);
            return;
        } else {
            Common.getService(IAIService.class).disconnectAi();
        }
        // With empty content no listener is set and the callback is answered at once with the messageId.
        if (!TextUtils.isEmpty(content)) {
            // A separate effectively final copy is needed because messageId is reassigned above,
            // so the anonymous listener cannot capture it.
            String finalMessageId = messageId;
            // The listener is registered before startTextChat, so it is already in place when the
            // text is handed over. Each of its three events updates the message status and replies
            // with the same messageId.
            Common.getService(IAIService.class).setTtsListener(new IAIService.TTSListener() {
                @Override
                public void onStart() {
                    LogHelper.tag(TAG).log("onTTSEnd messageId:" + finalMessageId);
                    Common.getService(IAIService.class).updateMessageStatus("onTTSEnd messageId:", finalMessageId);
                    respondWithMessageId(finalMessageId, callback);
                }

                @Override
                public void onError(int code, String msg) {
                    LogHelper.tag(TAG).log("onTTSFail messageId:" + finalMessageId);
                    Common.getService(IAIService.class).updateMessageStatus("onTTSFail messageId:", finalMessageId);
                    respondWithMessageId(finalMessageId, callback);
                }

                @Override
                public void onComplete() {
                    LogHelper.tag(TAG).log("onTTSCancel messageId:" + finalMessageId);
                    Common.getService(IAIService.class).updateMessageStatus("onTTSCancel messageId:", finalMessageId);
                    respondWithMessageId(finalMessageId, callback);
                }
            });
            Common.getService(IAIService.class).updateMessageStatus("一句话朗读内容：", content);
            Common.getService(IAIService.class).startTextChat(String.valueOf(messageId), content, false);
        } else {
            respondWithMessageId(messageId, callback);
        }
    }

    /**
     * Wraps the messageId in a map and reports success. Any exception while building or sending
     * the reply is printed and not rethrown, so neither execute nor the TTS listener is
     * interrupted.
     */
    public void respondWithMessageId(final String messageId, final Callback callback) {
        try {
            WritableMap map = Arguments.createMap();
            map.putString("messageId", String.valueOf(messageId));
            GrnApiResponse.invokeSuccessWithData(callback, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
