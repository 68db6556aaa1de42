/*
 * Bridges a web page's "openAQVideo" call to the native video recorder. checkParams parses the
 * call's parameter as JSON and stores four strings in fields. asyncExecute then reads those
 * fields, so checkParams must run first on the same instance. asyncExecute installs a callback on
 * the shared manager and starts recording. The outcome goes back to the page as JSON: code 0 with
 * url and fileSize, or code -1 with message.
 */
package tech.cylavik.com.aqvideo2record;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class AQVideoRecordAction extends AsyncBaseJsAction {
    /**
     * Written by checkParams and read by asyncExecute; nothing else sets them.
     */
    private String token, host, applyId, baseUrl;

    @Override
    public String getActionName() {
        return "openAQVideo";
    }

    @Override
    public boolean checkParams(Object object) {
        try {
            JSONObject jsonObject = new JSONObject(object.toString());
            token = jsonObject.optString("token", "");
            host = jsonObject.optString("host", "");
            applyId = jsonObject.optString("apply_id", "");
            baseUrl = jsonObject.optString("base_url", "");
            // A missing key reads as "" through the optString default, so all four must be present
            // and non-empty; for example {"token":"t","host":"h","apply_id":"1"} with no base_url
            // returns false.
            return !(TextUtils.isEmpty(token) || TextUtils.isEmpty(host) || TextUtils.isEmpty(applyId) || TextUtils.isEmpty(baseUrl));
        } catch (Exception e) {
            // Malformed JSON ends up here and the method returns false.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void asyncExecute(final Activity activity, final WVJBWebViewClient.WVJBResponseCallback wvjbResponseCallback) {

        // The manager is a singleton with one callback slot, so each call replaces whatever
        // callback was set before.
        AQVideoRecordManager.getInstance().setCallback(new AQVideoRecordCallback() {
            @Override
            public void onError(String error) {
                wvjbResponseCallback.callback(generatorErrorResult(error));
            }

            @Override
            public void onSuccess(AQVideoRecordModel model) {
                wvjbResponseCallback.callback(generatorSuccessResult(model.getFileSize(), model.getUrl()));
            }
        });
        // themeColor is static, so this overrides the colour for every later reader, not just this
        // launch.
        AQVideoRecordManager.themeColor = "#f15353";
        // The six-argument start is used with debug set to true; any failed check reaches the page
        // through the onError callback above.
        AQVideoRecordManager.getInstance().start(activity, token, applyId, host, baseUrl, true);
    }

    /**
     * Success payload: code 0 plus the URL and size taken from the result model.
     */
    private JSONObject generatorSuccessResult(long fileSize, String fileUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", 0);
            jsonObject.put("url", fileUrl);
            jsonObject.put("fileSize", fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject generatorErrorResult(String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", -1);
            jsonObject.put("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
