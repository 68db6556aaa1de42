/*
 * Connects a web page's "openAQVideo" bridge call to the shared recording manager and returns the
 * outcome to the page as JSON. checkParams parses the call's JSON payload into this object's
 * fields and rejects it if any of five strings is missing or empty. asyncExecute reads those
 * fields, so it relies on checkParams having run first. It installs a callback on the manager
 * singleton and starts the flow. That callback turns success, error and cancel into JSON replies
 * with codes 0, -1 and -2, and forwards tracking events to the page's "nativeTracker" handler.
 */
package tech.cylavik.com.aqvideoV3record;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class AQVideoRecordAction extends AsyncBaseJsAction {

    private String token;
    private String applyId;
    private String host;
    private String uploadBaseUrl;
    private String sttBaseUrl;
    private int aqVersion;
    private ComWebView comWebView;


    public enum AQV2RecordStatus {
        SUCCESS,
        ERROR,
        CANCEL
    }

    public AQVideoRecordAction(ComWebView webView) {
        this.comWebView = webView;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback wvjbResponseCallback) {
        // setCallback replaces whatever callback the singleton held, so only the most recently
        // executed action receives results; a reply still pending for an earlier call is never
        // delivered.
        AQVideoRecordManager.getInstance().setCallback(new AQVideoV2RecordCallback() {
            @Override
            public void onError(String msg) {
                wvjbResponseCallback.callback(generatorErrorResult(msg, AQV2RecordStatus.ERROR));
            }

            @Override
            public void onSuccess(AQVideoRecordModel data) {
                wvjbResponseCallback.callback(generatorSuccessResult(data.getFileSize(), data.getUrl()));
            }

            @Override
            public void onCancel(String msg) {
                wvjbResponseCallback.callback(generatorErrorResult(msg, AQV2RecordStatus.CANCEL));
            }

            @Override
            public void track(String json) {
                // The constructor accepts null, so tracking is skipped without a web view. Text
                // that is not valid JSON is printed and dropped instead of being sent.
                if (comWebView != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        comWebView.callHandler("nativeTracker", jsonObject, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Each execution resets the static color to the default green. This overrides any color
        // given earlier to registerH5Action(ComWebView, String).
        AQVideoRecordManager.themeColor = "#22AC38";

        AQVideoRecordManager.getInstance().start(activity, token, applyId, host, uploadBaseUrl, sttBaseUrl);
    }

    @Override
    public boolean checkParams(Object object) {
        try {
            // A null payload throws here and is caught, which returns false. optString falls back
            // to "", so a missing key fails the emptiness check below just like an empty value;
            // aq_version is read but does not affect the result.
            JSONObject jsonObject = new JSONObject(object.toString());
            token = jsonObject.optString("token", "");
            host = jsonObject.optString("host", "");
            applyId = jsonObject.optString("apply_id", "");
            uploadBaseUrl = jsonObject.optString("base_url", "");
            sttBaseUrl = jsonObject.optString("stt_base_url", "");
            aqVersion = jsonObject.optInt("aq_version", 0);

            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(host)
                    || TextUtils.isEmpty(applyId) || TextUtils.isEmpty(uploadBaseUrl)
                    || TextUtils.isEmpty(sttBaseUrl)) {
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Example: CANCEL with message "quit" yields {"code":-2,"message":"quit"}. A failing put is
     * only printed, so the object may be returned partly filled.
     */
    private JSONObject generatorErrorResult(String errorMsg, AQV2RecordStatus status) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", getStatusCode(status));
            jsonObject.put("message", errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * The code is written as 0 directly, which matches what getStatusCode gives for SUCCESS.
     */
    private JSONObject generatorSuccessResult(long fileSize, String url) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", 0);
            jsonObject.put("url", url);
            jsonObject.put("fileSize", fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * A null status matches no branch and keeps the initial -1.
     */
    private int getStatusCode(AQV2RecordStatus status) {
        int result = -1;
        if (status == AQV2RecordStatus.SUCCESS) {
            result = 0;
        } else if (status == AQV2RecordStatus.ERROR) {
            result = -1;
        } else if (status == AQV2RecordStatus.CANCEL) {
            result = -2;
        }

        return result;
    }

    @Override
    public String getActionName() {
        return "openAQVideo";
    }

}
