/*
 * Answers "getDeviceInfo" with a JSON object. It always holds platform "android", the OS release
 * and the device model. When the app passes a DeviceInfo, six app-supplied fields are added;
 * without one, the answer has only those three keys.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给h5提供设备与应用信息
 */
public class GetDeviceInfoAction extends BaseJsAction {

    /**
     * Null with the no-argument constructor, and then only the three build fields are sent.
     */
    private DeviceInfo mDeviceInfo;

    public GetDeviceInfoAction(DeviceInfo deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    public GetDeviceInfoAction() {
    }

    @Override
    public Object execute(Activity activity) {
        JSONObject object = new JSONObject();
        try {
            object.put("platform", "android");
            object.put("osv", Build.VERSION.RELEASE);
            object.put("model", Build.MODEL);
            if (mDeviceInfo != null) {
                object.put("deviceId", mDeviceInfo.getDeviceId());
                // JSONObject.put removes a key whose value is null, so a getter returning null
                // leaves that field out of the answer.
                object.put("screenWH", mDeviceInfo.getScreeWH());
                object.put("appVersion", mDeviceInfo.getAppVersion());
                object.put("env", mDeviceInfo.getEnv());
                object.put("appId", mDeviceInfo.getAppId());
                object.put("agency", mDeviceInfo.getAgency());
            }
        } catch (JSONException e) {
            // On a JSONException the keys put so far are kept, and the object is still returned.
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public boolean checkParams(Object object) {
        // Any params are accepted, since the answer does not depend on them.
        return true;
    }

    @Override
    public String getActionName() {
        return "getDeviceInfo";
    }

    /**
     * The app supplies the values; every value is "" unless overridden.
     */
    public static class DeviceInfo {
        /**
         * Each default getter returns "", so a plain DeviceInfo sends all six keys with empty
         * values.
         */
        public String getDeviceId() {
            return "";
        }

        /**
         * Screen width and height joined by "X", e.g. "1080X1920".
         */
        public String getScreeWH() {
            return "";
        }

        public String getAppVersion() {
            return "";
        }

        public String getEnv() {
            return "";
        }

        public String getAppId() {
            return "";
        }

        public String getAgency() {
            return "";
        }
    }
}
