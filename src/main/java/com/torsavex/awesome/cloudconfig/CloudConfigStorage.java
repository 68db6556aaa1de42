package com.torsavex.awesome.cloudconfig;

import android.text.TextUtils;

import com.torsavex.awesome.cloudconfig.network.model.CloudConfigModel;
import com.torsavex.awesome.cloudconfig.util.SharePreferenceManager;

import org.json.JSONObject;

import java.util.List;

/**
 * Keeps the last fetched cloud config in the module's preferences: the content text per config
 * type and each beacon result per key.
 */
public class CloudConfigStorage {

    private static final String PREFIX_CONTENT = "cloud_config_content_";
    private static final String PREFIX_RESULT = "cloud_config_result_";

    private CloudConfigStorage() {
    }

    public static void saveContent(String content, String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        SharePreferenceManager.getInstance().saveString(PREFIX_CONTENT + type, content == null ? "" : content);
    }

    public static void saveResults(List<CloudConfigModel.BeaconResult> results) {
        if (results == null) {
            return;
        }
        for (CloudConfigModel.BeaconResult result : results) {
            if (result == null || TextUtils.isEmpty(result.key)) {
                continue;
            }
            String value = result.value == null || result.value.result == null ? "" : result.value.result;
            SharePreferenceManager.getInstance().saveString(PREFIX_RESULT + result.key, value);
        }
    }

    /**
     * The stored content text of a config type, or "" when none is stored.
     */
    public static String getContent(String type) {
        return SharePreferenceManager.getInstance().getString(PREFIX_CONTENT + type, "");
    }

    /**
     * The stored beacon result of a key, or "" when none is stored.
     */
    public static String getResult(String key) {
        return SharePreferenceManager.getInstance().getString(PREFIX_RESULT + key, "");
    }

    /**
     * The config text for key: its beacon result when one is stored, else the value under key in
     * the content of the given type when that content is a JSON object; "" otherwise.
     */
    public static String getConfig(String key, String type) {
        String result = getResult(key);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        String content = getContent(type);
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            return new JSONObject(content).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
