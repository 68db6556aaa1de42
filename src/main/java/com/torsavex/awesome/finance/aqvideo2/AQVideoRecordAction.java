/*
 * Bridges a web page's "openAQVideo" call to the native recording flow. checkParams parses the
 * JSON arguments into fields and accepts the call only when token, host, apply_id, base_url and
 * stt_base_url are all non-empty. asyncExecute then installs a callback on the shared
 * AQVideoRecordManager and starts recording with those fields, so it depends on checkParams having
 * filled them first. Each outcome becomes a JSON reply with a numeric code, and tracking events
 * are forwarded to the page's "nativeTracker" handler.
 */
package com.torsavex.awesome.finance.aqvideo2;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class AQVideoRecordAction extends AsyncBaseJsAction {


    private String token;
    private String host;
    private String applyId;
    //上传视频接口
    private String baseUrl;
    //录制答题校验接口
    private String sttBaseUrl;
    private int aqVersion;

    /**
     * Used only to forward tracking events; while it is null those events are dropped.
     */
    private ComWebView webView;
    public enum AQV2RecordStatus {
        SUCCESS,ERROR,CANCEL
    }

    @Override
    public void asyncExecute(final Activity activity, final WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        // Replaces whatever callback the singleton held, so only the most recent web call receives
        // results.
        AQVideoRecordManager.getInstance().setRecordCallback(new AQVideoV2RecordCallback() {

            @Override
            public void onError(String message) {
                responseCallback.callback(buildStatusResult(message, AQV2RecordStatus.ERROR));
            }

            @Override
            public void onSuccess(AQVideoRecordModel model) {
                responseCallback.callback(buildSuccessResult(model.getFileSize(),model.getUrl()));
            }

            @Override
            public void onCancel(String message) {
                responseCallback.callback(buildStatusResult(message, AQV2RecordStatus.CANCEL));
            }

            @Override
            public void onTrack(String json) {
                if(webView != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Malformed tracking JSON is logged and dropped rather than sent to the
                        // page.
                        webView.callHandler("nativeTracker",jsonObject,null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        // Resets the shared static color before every recording, overriding any value an earlier
        // caller left.
        AQVideoRecordManager.color = "#22AC38";
        // Uses the six-argument overload, so checkEnabled is always false for sessions started
        // from the page.
        AQVideoRecordManager.getInstance().startRecord(activity,token,applyId,host,baseUrl,sttBaseUrl);
    }

    @Override
    public boolean checkParams(Object object) {
        try {
            //parse params
            JSONObject jsonObject = new JSONObject(object.toString());
            // Missing keys become empty strings, which the emptiness check below then rejects.
            this.token = jsonObject.optString("token", "");
            this.host = jsonObject.optString("host", "");
            this.applyId = jsonObject.optString("apply_id", "");
            this.baseUrl = jsonObject.optString("base_url", "");
            this.sttBaseUrl = jsonObject.optString("stt_base_url","");
            this.aqVersion = jsonObject.optInt("aq_version",0);
            // aq_version is not part of this check; a missing value is read as 0.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(host) && !TextUtils.isEmpty(applyId) && !TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(sttBaseUrl)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public String getActionName() {
        return "openAQVideo";
    }

    /**
     * 录制结果
     */
    private JSONObject buildStatusResult(String msg, AQV2RecordStatus status) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", getStatusCode(status));
            json.put("message", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Success replies carry code 0 with the model's url and fileSize, while status replies carry
     * code and message.
     */
    private JSONObject buildSuccessResult(long filesSize,String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", 0);
            json.put("url",url);
            json.put("fileSize",filesSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 状态对应的相应码
     */
    private int getStatusCode(AQV2RecordStatus status) {
        // Starts at -1 so an unmatched status reads as an error; SUCCESS maps to 0, ERROR to -1,
        // CANCEL to -2.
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

}
