/*
 * Serializes a monitoring event into a JSON string with a common section and a trackings array.
 * Common holds per-device fields, and each Biz holds one tracking record plus free-form extras.
 * The outer toJson calls each part's toJson and assembles the result. JSONException is swallowed
 * at every level, so a failure yields a partly filled object rather than an error.
 */
package com.syvetec.android.apm_common_monitor;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonMonitorEvent {

    public static class Common {
        private int appId;
        private String deviceId;
        private String model;
        private String factory;
        private String platform;

        public Common(int appId, String deviceId, String model, String factory, String platform) {
            this.appId = appId;
            this.deviceId = deviceId;
            this.model = model;
            this.factory = factory;
            this.platform = platform;
        }

        /**
         * JSONObject.put with a null value removes the key, so null string fields are simply
         * absent; app_id is an int and is always written.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("app_id", appId);
                json.put("device_id", deviceId);
                json.put("model", model);
                json.put("factory", factory);
                json.put("platform", platform);
            } catch (JSONException ex) {
                // nothing to do
            }
            return json;
        }
    }


    public static class Biz {
        private String userId;
        private String osVersion;
        private String appVersion;
        private Long timestamp;
        private String net;
        private String recordCategory;
        private Map<String, Object> extras;

        public Biz(String userId, String osVersion, String appVersion, Long timestamp, String net, String recordCategory, Map<String, Object> extras) {
            this.userId = userId;
            this.osVersion = osVersion;
            this.appVersion = appVersion;
            this.timestamp = timestamp;
            this.net = net;
            this.recordCategory = recordCategory;
            this.extras = extras;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("user_id", userId);
                json.put("os_version", osVersion);
                json.put("app_version", appVersion);
                json.put("timestamp", timestamp);
                json.put("net", net);
                json.put("record_category", recordCategory);
                // Extras are written after the standard keys and at the same level, so an extra
                // named, for example, net replaces the standard net value.
                if (extras != null) {
                    for (Map.Entry<String, Object> entry : extras.entrySet()) {
                        json.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (JSONException e) {
                // nothing to do
            }
            return json;
        }
    }

    /**
     * Both must be set before toJson: a null common or trackings throws NullPointerException,
     * which is not caught.
     */
    public Common common;
    public List<Biz> trackings;

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("common", common.toJson());
            JSONArray array = new JSONArray();
            for (Biz t : trackings) {
                array.put(t.toJson());
            }
            json.put("trackings", array);
        } catch (JSONException e) {
            // nothing to do
        }
        return json.toString();
    }
}
