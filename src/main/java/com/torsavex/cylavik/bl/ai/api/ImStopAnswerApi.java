/*
 * Stops the streaming answer currently in progress. execute takes the request id from the current
 * activity when it is a ReactNativeAIActivity and hands stopAnswer to a background thread, which
 * asks IAIService to stop that request. When the service reports back, the outcome is recorded
 * through updateMessageStatus and the callback is answered with success on the main thread.
 */
package com.torsavex.cylavik.bl.ai.api;

import android.app.Activity;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.NativeApiThreadTransformer;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.cylavik.bl.ai.ReactNativeAIActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

@AutoService
public class ImStopAnswerApi implements ICHDNativeApiInfo {

    public ImStopAnswerApi() {
        Log.e("rnAPI", "--ImStopAnswerApi-");
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ImStopAnswerApi();
    }

    @Override
    public String getName() {
        return "imStopAnswer";
    }

    /**
     * Runs on the background thread. The reply is posted through runOnMainThread rather than sent
     * from the thread the listener is called on.
     */
    private void stopAnswer(final String requestId, final Callback callback) {
        Common.getService(IAIService.class).updateMessageStatus("rn调用imStopAnswer ", "requestId:" + requestId);
        Common.getService(IAIService.class).stopAnswerRequest(requestId, new IAIService.StopAnswerListener() {
            @Override
            public void onAnswerStopped(final String reqId, final boolean success) {
                // The map stays empty: reqId and success are only recorded in the status update,
                // so the caller receives success whatever the service reported.
                final WritableMap result = Arguments.createMap();
                Common.getService(IAIService.class).updateMessageStatus("imStopAnswer接口返回", " requestId:" + reqId + " result:" + success);
                NativeApiThreadTransformer.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        GrnApiResponse.invokeSuccessWithData(callback, result);
                    }
                });
            }
        });

    }

    @Override
    public void execute(ReadableMap param, final Callback callback) {
        //请求会话id
        Activity currentActivity = Common.getInstance().getCurrentActivity();
        // The id is read on the calling thread before scheduling, so the value captured is the one
        // at call time. Any other activity yields an empty id, which is still passed to
        // stopAnswerRequest.
        String requestId = currentActivity instanceof ReactNativeAIActivity ?
                ((ReactNativeAIActivity) currentActivity).getSteamRequestId() : "";
        NativeApiThreadTransformer.getInstance().runInBackground(() -> stopAnswer(requestId, callback));
    }
}
