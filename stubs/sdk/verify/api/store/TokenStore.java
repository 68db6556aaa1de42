// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.api.store;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import sdk.verify.base.ContextHolder;

/**
 * Local store of the verification SDK (shared preferences "secverify_store"): the cached token,
 * the server config as JSON and the log lines not yet sent.
 */
public final class TokenStore {

    private static final String PREFS = "secverify_store";

    private TokenStore() {
    }

    private static SharedPreferences prefs() {
        Context context = ContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    private static String get(String key) {
        SharedPreferences sp = prefs();
        return sp == null ? null : sp.getString(key, null);
    }

    public static void saveToken(String token) {
        put("token", token);
    }

    public static void saveConfig(HashMap config) {
        put("config", config == null ? null : new JSONObject(config).toString());
    }

    /** The saved config, or null when there is none or it cannot be read. */
    public static HashMap loadConfig() {
        String json = get("config");
        if (json == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, obj.get(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    public static String loadCachedLogs() {
        return get("logs");
    }
}
