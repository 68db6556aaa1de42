package app.bitmap;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named, versioned preferences store: open (or init, the same) picks the file "name_version";
 * until then, or without a context, reads give the default and writes are dropped.
 */
public class SharedPrefs {
    private final Context context;
    private SharedPreferences prefs;

    public SharedPrefs(Context context) {
        this.context = context;
    }

    public void open(String name, int version) {
        if (context != null) {
            prefs = context.getSharedPreferences(name + "_" + version, Context.MODE_PRIVATE);
        }
    }

    public void init(String name, int version) {
        open(name, version);
    }

    /** The stored flag, false when absent. */
    public boolean getBoolean(String key) {
        return prefs != null && prefs.getBoolean(key, false);
    }

    public void put(String key, boolean value) {
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
}
