/*
 * Singleton wrapper over the private preference file "wvcache_debug_config", offering plain string
 * get and put. The timing record list is stored as one JSON string under "timing_record_list".
 * Writes use apply, which updates the in-memory copy at once and persists in the background.
 * Saving null stores an empty string, which the getter turns back into null.
 */
package com.cylavik.android.wvcachetools.uitls;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cylavik.android.wvcachetools.timing_analyze.TimingRecordList;

import tech.cylavik.component.wvcache.utils.JsonUtils;

public class SharedPreferenceUtil {
    private static volatile SharedPreferenceUtil instance;
    private final SharedPreferences preferences;

    private SharedPreferenceUtil(Context context) {
        preferences = context.getSharedPreferences("wvcache_debug_config", Context.MODE_PRIVATE);
    }

    public static SharedPreferenceUtil getInstance(Context context) {
        // Double-checked locking on a volatile field: only the first caller's context opens the
        // preferences, and later contexts are ignored.
        if (instance == null) {
            synchronized (SharedPreferenceUtil.class) {
                if (instance == null) {
                    instance = new SharedPreferenceUtil(context);
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public TimingRecordList getTimingRecordList() {
        String value = preferences.getString("timing_record_list", "");
        // A missing key defaults to an empty string, so both "never saved" and "saved null" return
        // null here.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return JsonUtils.parseJson(value, TimingRecordList.class);
    }

    public void saveTimingRecordList(TimingRecordList list) {
        SharedPreferences.Editor editor = preferences.edit();
        // Null is written as an empty string rather than removing the key, which keeps reads on
        // the empty-string path.
        editor.putString("timing_record_list", list == null ? "" : JsonUtils.toJsonString(list));
        editor.apply();
    }
}
