/*
 * Keeps the page's key-value pairs in a private SharedPreferences file. checkParams stores action,
 * key and value in fields that execute then reads. For example, set with key "a" and value "1"
 * answers {"code":0,"key":"a","value":"1"}, and clear answers {"code":0}.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

/**
 * h5 本地存储：action 为 set、get、remove 或 clear，按 key 读写 value；结果里带回 key 的当前值
 */
public class StorageAction extends BaseJsAction {

    private static final String PREFERENCES_NAME = "webview_bridge_storage";

    /**
     * Filled by checkParams and read by execute, so the two calls must run in that order on the
     * same instance.
     */
    private String action;
    private String key;
    private String value;

    @Override
    public boolean checkParams(Object params) {
        if (!(params instanceof JSONObject)) {
            return false;
        }
        JSONObject jo = (JSONObject) params;
        action = jo.optString("action");
        key = jo.optString("key");
        value = jo.optString("value");
        // clear needs no key, while set, get and remove are rejected when the key is empty.
        if ("clear".equals(action)) {
            return true;
        }
        return ("set".equals(action) || "get".equals(action) || "remove".equals(action)) && !TextUtils.isEmpty(key);
    }

    @Override
    public Object execute(Activity activity) {
        // With no activity, the context comes from WebViewBridgeHelper.
        Context context = activity != null ? activity : WebViewBridgeHelper.getsInstance().getContext();
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        if ("set".equals(action)) {
            // A missing "value" makes optString give "", so that set stores an empty string.
            preferences.edit().putString(key, value).apply();
        } else if ("remove".equals(action)) {
            preferences.edit().remove(key).apply();
        } else if ("clear".equals(action)) {
            preferences.edit().clear().apply();
        }
        JSONObject object = new JSONObject();
        try {
            object.put("code", 0);
            if (!TextUtils.isEmpty(key)) {
                object.put("key", key);
                // apply updates the in-memory preferences at once, so this read already sees the
                // change. A removed or missing key reads as "".
                object.put("value", preferences.getString(key, ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public String getActionName() {
        return "storage";
    }
}
