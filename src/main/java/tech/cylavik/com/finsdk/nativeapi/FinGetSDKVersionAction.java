/*
 * Bridge action fin_getSdkInfo, which answers at once with a JSON object holding the SDK and
 * video-recorder version strings.
 */
package tech.cylavik.com.finsdk.nativeapi;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * 获取版本信息
 */
public class FinGetSDKVersionAction extends FinAsyncBaseJsAction {

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        callback.callback(getSdkInfo());
    }

    private Object getSdkInfo() {
        JSONObject ret = new JSONObject();
        try {
            // Literal values, so they change only when edited here.
            ret.put("version", "2.0.0.6");
            ret.put("aqvideo_version", "2.0.0.8");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean checkParams(Object data) {
        return true;
    }

    @Override
    public String getAcionMethodName() {
        return "getSdkInfo";
    }


}
