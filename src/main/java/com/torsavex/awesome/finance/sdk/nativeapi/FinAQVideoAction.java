/*
 * Bridges the fin_openAQVideo JS call to the video recorder. checkParams reads five required
 * strings from the JSON params into public fields. asyncExecute then keeps the JS response
 * callback, installs a recorder callback on the AQVideoRecordManager instance and starts recording
 * with those fields. Recorder outcomes are passed to the inner recordCallback, which turns them
 * into a JSON reply with a numeric code. Tracking events go back to the page through the web
 * view's "nativeTracker" handler. checkParams must run before asyncExecute, because startRecord
 * uses the parsed fields.
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordModel;
import com.torsavex.awesome.finance.aqvideo2.AQVideoV2RecordCallback;
import com.torsavex.awesome.finance.sdk.FinSDKManager;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class FinAQVideoAction extends FinAsyncBaseJsAction {

    @Override
    public String getActionSuffix() {
        return "openAQVideo";
    }

    /**
     * Set only by checkParams, from the keys token, host, apply_id, base_url and stt_base_url.
     */
    public String token, host, applyId, baseUrl, sttBaseUrl;

    private ComWebView webView;

    public FinAQVideoAction(ComWebView webView) {
        this.webView = webView;
    }

    /**
     * Gives true only when all five values are non-empty. Params that are not a JSON object give
     * false, and so do params that are null, because the resulting NullPointerException is caught.
     */
    @Override
    public boolean checkParams(Object params) {
        boolean result = false;
        try {
            org.json.JSONObject paramsJson = new org.json.JSONObject(params.toString());
            token = paramsJson.optString("token", "");
            host = paramsJson.optString("host", "");
            applyId = paramsJson.optString("apply_id", "");
            baseUrl = paramsJson.optString("base_url", "");
            sttBaseUrl = paramsJson.optString("stt_base_url", "");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(host) && !TextUtils.isEmpty(applyId) && !TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(sttBaseUrl)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Kept so that recorder events, which arrive later, can reply to the same JS call. Each
     * asyncExecute replaces it.
     */
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        responseCallback = callback;
        // Adapts the recorder's events to recordCallback. onSuccess unpacks the model into its
        // url, file size and message.
        AQVideoRecordManager.getInstance().setRecordCallback(new AQVideoV2RecordCallback() {
            @Override
            public void onError(String msg) {
                recordCallback.onError(msg);
            }

            @Override
            public void onSuccess(AQVideoRecordModel model) {
                recordCallback.onSuccess(model.getUrl(), model.getFileSize(), model.getMessage());
            }

            @Override
            public void onCancel(String message) {
                recordCallback.onCancel(message);
            }

            @Override
            public void onTrack(String data) {
                // Tracking data must be a JSON object string; anything else is logged and dropped.
                // Nothing is sent when the view is null.
                if (webView != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        webView.callHandler("nativeTracker", jsonObject, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // sourceTag is copied into the recorder's static color field just before the start call.
        AQVideoRecordManager.color = FinSDKManager.sourceTag;
        AQVideoRecordManager.getInstance().startRecord(activity, token, applyId, host, baseUrl, FinSDKManager.isDebug, sttBaseUrl);
    }

    private AppAQVideoRecordCallback recordCallback = new AppAQVideoRecordCallback() {

        @Override
        public void onError(String msg) {
            if (responseCallback != null) {
                responseCallback.callback(buildStatusResult(msg, AQV2RecordStatus.ERROR));
            }
        }

        @Override
        public void onSuccess(String url, long fileSize, String message) {
            if (responseCallback != null) {
                // A reported success with zero size or an empty URL is answered as an error (code
                // -1) carrying the recorder's message.
                if (fileSize == 0 || TextUtils.isEmpty(url)) {
                    responseCallback.callback(buildStatusResult(message, AQV2RecordStatus.ERROR));
                } else {
                    responseCallback.callback(buildSuccessResult(fileSize, url));
                }
            }
        }

        @Override
        public void onCancel(String message) {
            if (responseCallback != null) {
                responseCallback.callback(buildStatusResult(message, AQV2RecordStatus.CANCEL));
            }
        }
    };

    /**
     * Example: buildStatusResult("quit", CANCEL) gives {"code":-2,"message":"quit"}. A null msg
     * leaves the message key out, because JSONObject.put with null removes the key.
     */
    public static JSONObject buildStatusResult(String msg, AQV2RecordStatus status) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", statusToCode(status));
            object.put("message", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Success replies use code 0, e.g. {"code":0,"url":"...","fileSize":2048}.
     */
    public static JSONObject buildSuccessResult(final long fileSize, final String url) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", 0);
            object.put("url", url);
            object.put("fileSize", fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 录制状态
     */
    public enum AQV2RecordStatus {
        SUCCESS,
        ERROR,
        CANCEL
    }

    /**
     * SUCCESS maps to 0, ERROR to -1 and CANCEL to -2; a null status also yields -1.
     */
    public static int statusToCode(final AQV2RecordStatus status) {
        int code = -1;
        if (status == AQV2RecordStatus.SUCCESS) {
            code = 0;
        } else if (status == AQV2RecordStatus.ERROR) {
            code = -1;
        } else if (status == AQV2RecordStatus.CANCEL) {
            code = -2;
        }
        return code;
    }

    /**
     * Page-facing form of the recorder's three outcomes. In this class, recordCallback implements
     * it and answers the pending JS call.
     */
    public interface AppAQVideoRecordCallback {
        /**
         * 录制结束的时候回调
         *
         * @param url 视频地址
         */
        void onSuccess(String url, long fileSize, String message);
        /**
         * 录制出现问题回调
         */
        void onError(String msg);
        /**
         * 取消录制
         */
        void onCancel(String message);
    }
}
