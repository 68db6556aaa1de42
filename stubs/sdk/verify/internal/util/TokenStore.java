// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.internal.util;

import android.content.SharedPreferences;

/**
 * Local store of the verification SDK, with the app id of the operator SDK that the cached token
 * belongs to (a token cached under another app id is not used).
 */
public class TokenStore extends auth.device.TokenStore {

    public static String getCachedAppId() {
        SharedPreferences sp = prefs();
        return sp == null ? null : sp.getString("app_id", null);
    }

    public static void cacheAppId(String appId) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString("app_id", appId).apply();
        }
    }

    public static String getAppId() {
        return getCachedAppId();
    }
}
