/*
 * Plays or stops a recording for a chat message on request from JavaScript. execute reads
 * messageId, url and action, then on a background thread either starts playback of the url through
 * AudioRecorderUtils for action 1 or stops playback for action 2. State changes during playback
 * reach the current ReactNativeAIActivity through forwardPlayState. Action 1 while offline answers
 * -100 from the background; every other call answers success with the messageId right after
 * scheduling.
 */
package com.torsavex.cylavik.bl.ai.api;

import android.app.Activity;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.NativeApiThreadTransformer;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.beetle.mp.cbl.ai.utils.AudioRecorderUtils;
import com.torsavex.cylavik.bl.ai.ReactNativeAIActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

@AutoService
public class OperateRecordApi implements ICHDNativeApiInfo {

    public static final String TAG = "OperateRecordApi";

    public OperateRecordApi() {
        Log.e("rnAPI", "--OperateRecordApi-");
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new OperateRecordApi();
    }

    @Override
    public String getName() {
        return "operateRecord";
    }

    /**
     * Reports success with the messageId in a map. String.valueOf turns a null id into "null", and
     * any exception from the reply is printed instead of thrown.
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

    /**
     * The current activity is looked up again on each state change, so a state that arrives while
     * another activity is in front is not delivered. Exceptions from updatePlayState are printed,
     * not rethrown.
     */
    public void forwardPlayState(final String messageId, final int state, final String filePath) {
        try {
            Activity currentActivity = Common.getInstance().getCurrentActivity();
            if (currentActivity instanceof ReactNativeAIActivity) {
                ((ReactNativeAIActivity) currentActivity).updatePlayState(messageId, state, filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void execute(ReadableMap param, final Callback callback) {
        String messageId = "";
        String url = "";
        // 0 is the default when param is null or getInt throws. An action of 0, or any value other
        // than 1 or 2, does nothing in the background but still gets the success reply.
        int action = 0;
        try {
            if (param != null) {
                messageId = param.getString("messageId");
            }

            if (param != null) {
                url = param.getString("url");
            }

            if (param != null) {
                action = param.getInt("action");
            }
            LogHelper.tag(TAG).log("operateRecord url=" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These copies exist because the anonymous Runnable can capture only effectively final
        // variables, and the originals are assigned inside try.
        int finalAction = action;
        final String finalMessageId = messageId;
        String finalUrl = url;
        // Checked once so that the background task and the reply below agree.
        final boolean offlinePlay = finalAction == 1 && !NetworkUtil.isNetworkAvailable();
        NativeApiThreadTransformer.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                //播放
                if (finalAction == 1) {
                    if (offlinePlay) {
                        WritableMap map = Arguments.createMap();
                        map.putString("messageId", String.valueOf(finalMessageId));
                        GrnApiResponse.invokeResponse(callback, -100, "", map);
                        return;
                    }
                    // Each playback state callback supplies its own messageId, state and filePath,
                    // which forwardPlayState passes on unchanged.
                    AudioRecorderUtils.getInstance().startPlay(finalMessageId, finalUrl, new AudioRecorderUtils.PlayStateCallback() {
                        @Override
                        public void onPlayState(String messageId, int state, String filePath) {
                            LogHelper.tag(TAG).log("operateRecord onPlayState=" + state);
                            forwardPlayState(messageId, state, filePath);
                        }
                    });
                } else if (finalAction == 2) {
                    // Stopping takes no messageId; finalMessageId is used only for the log and the
                    // status update. For example, with action 2 and the network up, stopPlay runs
                    // in the background while the caller has already received success with the
                    // messageId.
                    AudioRecorderUtils.getInstance().stopPlay();
                    LogHelper.tag(TAG).log("operateRecord停止播放 messageId:" + finalMessageId);
                    Common.getService(IAIService.class).updateMessageStatus("operateRecord停止播放 messageId:", finalMessageId);
                }
            }
        });
        // Runs right after scheduling and does not wait for the background task, so every call
        // except an offline play answers success here. An offline play answers only with -100
        // from the background.
        if (offlinePlay) {
            return;
        }
        respondWithMessageId(messageId, callback);
    }
}
