/*
 * Gives one shared wrapper around a private preferences file for debug settings and the saved
 * timing record list. The list is stored as a single JSON string and is parsed back through
 * JsonUtils.
 */
package com.torsavex.awesome.wvcache.tools.uitls;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.awesome.wvcache.tools.timing_analyze.TimingRecordList;
import com.torsavex.awesome.wvcache.utils.JsonUtils;

public class SharedPreferenceUtil {

    /**
     * Declared volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile SharedPreferenceUtil instance;
    private final SharedPreferences preferences;

    private SharedPreferenceUtil(Context context) {
        // Every value in this class lives in the one file named here, opened in private mode.
        preferences = context.getSharedPreferences("wvcache_debug_config", Context.MODE_PRIVATE);
    }

    /**
     * The context passed on the first call builds the instance. Contexts passed on later calls are
     * ignored.
     */
    public static SharedPreferenceUtil getInstance(Context context) {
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
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public TimingRecordList getTimingRecordList() {
        String timingRecordListString = preferences.getString("timing_record_list", "");
        // An empty string is what saving null stores, so both "never saved" and "saved null" come
        // back as null.
        if (TextUtils.isEmpty(timingRecordListString)) {
            return null;
        }
        return JsonUtils.fromJson(timingRecordListString, TimingRecordList.class);
    }

    public void saveTimingRecordList(TimingRecordList recordList) {
        SharedPreferences.Editor editor = preferences.edit();
        // Null is stored as an empty string instead of removing the key.
        editor.putString("timing_record_list", recordList == null ? "" : JsonUtils.toJson(recordList));
        editor.apply();
    }
}
