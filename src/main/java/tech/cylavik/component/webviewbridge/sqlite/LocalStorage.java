package tech.cylavik.component.webviewbridge.sqlite;

import android.content.Context;

/**
 * The web pages' localStorage as seen from native code (same table as
 * com.torsavex.awesome.sql.storage.LocalStorage), with short get/set names.
 */
public class LocalStorage extends com.torsavex.awesome.sql.storage.LocalStorage {

    public LocalStorage(Context context) {
        super(context);
    }

    public String get(String key) {
        return getItem(key);
    }

    public void set(String key, String value) {
        setItem(key, value);
    }
}
