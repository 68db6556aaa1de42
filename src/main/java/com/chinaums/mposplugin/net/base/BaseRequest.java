/*
 * Base for outgoing request bodies. The constructor fills the device fields and, unless location
 * is hidden, the location fields; subclasses add their own public fields. toJson turns the whole
 * runtime object into JSON with one shared Gson instance. Subclasses supply the transaction code
 * and may override the message resource ids and isValid.
 */
package com.chinaums.mposplugin.net.base;

import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.AppVersion;
import com.chinaums.mposplugin.PrefsStore;
import com.chinaums.mposplugin.LocationHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest {

    public String deviceId;
    public String deviceName;
    public String imei;
    public String serialNo;
    public String simSerial;
    public String deviceMac;
    public String iccid;
    public String remark;

    /**
     * Transient, so Gson leaves it out of the output; it holds the last string that toJson
     * produced.
     */
    public transient String json;

    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public BaseRequest() {
        deviceId = AppVersion.getDeviceId();
        deviceName = AppVersion.getDeviceName();
        imei = PrefsStore.getDeviceImei();

        // serialNo, simSerial and iccid carry longitude, latitude and location text. When location
        // is hidden they get "" instead of null, so the keys still appear in the JSON, because
        // Gson drops null fields by default.
        if (!AppFlags.hideLocation) {
            serialNo = LocationHelper.getLongitudeText();
            simSerial = LocationHelper.getLatitudeText();
            iccid = LocationHelper.getLocationString();
        } else {
            serialNo = "";
            simSerial = "";
            iccid = "";
        }

        deviceMac = AppVersion.getDeviceMac();

        remark = "";
    }

    public abstract String getTxnCode();
    public int[] getMessageResIds() {
        return new int[] { R.string.umsmpospi_connectInternet };
    }

    public boolean isValid() {
        return true;
    }

    public String toJson() {
        // gson.toJson(this) uses the runtime class, so subclass fields are included; the result is
        // kept in json and also returned.
        json = gson.toJson(this);
        return json;
    }

    /**
     * Builds a separate four-entry JSON object holding imei, imsi, wifimac (taken from the device
     * code) and the given ip. imei is read from PrefsStore again rather than from the field.
     */
    public String buildParams(String ip) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("imei", PrefsStore.getDeviceImei());
        params.put("imsi", PrefsStore.getDeviceImsi());
        params.put("wifimac", PrefsStore.getDeviceCode());
        params.put("ip", ip);

        return gson.toJson(params);
    }
}
