/*
 * Bridges a web page request named "openAQVideo" to the shared recording manager. checkParams
 * parses the JSON params into the four request fields and rejects the request when any of them is
 * missing or blank. asyncExecute then installs a callback on the manager, sets the theme color and
 * starts recording with the stored fields. The callback turns each outcome into a JSON reply with
 * code 0 on success or -1 on error.
 */
package com.torsavex.awesome.finance.aqvideo;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class AQVideoRecordAction extends AsyncBaseJsAction {

    /**
     * Filled only by checkParams and read by asyncExecute, so asyncExecute passes whatever values
     * checkParams last stored.
     */
    private String token;
    private String host;
    private String applyId;
    private String baseUrl;

    @Override
    public void asyncExecute(Activity context, WVJBWebViewClient.WVJBResponseCallback callback) {
        // setCallback replaces any callback the singleton already holds, so later results go to
        // the action that executed most recently.
        AQVideoRecordManager.getInstance().setCallback(new AQVideoRecordCallback() {
            @Override
            public void onError(String msg) {
                callback.callback(buildErrorResult(msg));
            }

            @Override
            public void onSuccess(AQVideoRecordModel model) {
                callback.callback(buildSuccessResult(model.getFileSize(), model.getUrl()));
            }
        });
        // This overwrites the static color set by setThemeColorAndRegister on every execution.
        // Dialogs constructed afterwards read this value when they are created.
        AQVideoRecordManager.themeColor = "#f15353";
        // autoRecord is always true on this path.
        AQVideoRecordManager.getInstance().startRecord(context, token, applyId, host, baseUrl, true);
    }

    @Override
    public String getActionName() {
        return "openAQVideo";
    }

    @Override
    public boolean checkParams(Object params) {
        try {
            // optString with a "" default turns absent keys into empty strings, so the isEmpty
            // check below covers both missing and blank values. Unparsable text, or null params
            // (toString throws), goes to the catch and returns false.
            JSONObject jsonObject = new JSONObject(params.toString());
            token = jsonObject.optString("token", "");
            host = jsonObject.optString("host", "");
            applyId = jsonObject.optString("apply_id", "");
            baseUrl = jsonObject.optString("base_url", "");

            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(host) || TextUtils.isEmpty(applyId) || TextUtils.isEmpty(baseUrl)) {
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The message is the manager's error text, for example "uploadBaseUrl is null".
     */
    private JSONObject buildErrorResult(String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", -1);
            jsonObject.put("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject buildSuccessResult(long fileSize, String url) {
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
}
