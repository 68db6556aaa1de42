// Stand-in for the one-key login SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package auth.device;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.verify.base.ContextHolder;

/**
 * Local store of the verification SDK (shared preferences "secverify_store"): the cached token
 * and the log lines not yet sent (null clears them).
 */
public class TokenStore {

    private static final String PREFS = "secverify_store";

    protected TokenStore() {
    }

    protected static SharedPreferences prefs() {
        Context context = ContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        SharedPreferences sp = prefs();
        return sp == null ? null : sp.getString("token", null);
    }

    public static void saveLogs(String logs) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString("logs", logs).apply();
        }
    }
}
