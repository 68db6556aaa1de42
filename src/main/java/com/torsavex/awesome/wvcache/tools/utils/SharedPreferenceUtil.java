/*
 * Process-wide store in the "wvcache_tools" preferences file. It keeps the preload options list
 * and the timing record list as JSON strings, plus plain string values. A null list is written as
 * an empty string, and both getters turn an empty or absent value back into null.
 */
package com.torsavex.awesome.wvcache.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.awesome.wvcache.tools.preload.timing.PreloadOptionsList;
import com.torsavex.awesome.wvcache.tools.resouce.timing.TimingRecordList;
import com.torsavex.awesome.wvcache.utils.JsonUtils;

public class SharedPreferenceUtil {

    private static final String KEY_PRELOAD_LIST_URL = "preload_options_list";

    private static final String KEY_TIMING_RECORD_LIST = "timing_record_list";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private volatile static SharedPreferenceUtil instance;

    private final SharedPreferences preferences;

    private SharedPreferenceUtil(Context context) {
        preferences = context.getSharedPreferences("wvcache_tools", Context.MODE_PRIVATE);
    }

    /**
     * Only the Context given on the first call is used. Later calls return the same instance and
     * ignore their argument.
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

    public PreloadOptionsList getPreloadOptionsList() {
        String json = preferences.getString(KEY_PRELOAD_LIST_URL, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJson(json, PreloadOptionsList.class);
    }

    public TimingRecordList getTimingRecordList() {
        String json = preferences.getString(KEY_TIMING_RECORD_LIST, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJson(json, TimingRecordList.class);
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // apply writes to disk asynchronously, but later reads in the same process see the new
        // value at once.
        edit.apply();
    }


    public void savePreloadOptionsList(PreloadOptionsList list) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(KEY_PRELOAD_LIST_URL, list == null ? "" : JsonUtils.toJson(list));
        edit.apply();
    }

    public void saveTimingRecordList(TimingRecordList list) {
        SharedPreferences.Editor edit = preferences.edit();
        // An empty string is stored, not a removed key, and getTimingRecordList turns it back into
        // null.
        edit.putString(KEY_TIMING_RECORD_LIST, list == null ? "" : JsonUtils.toJson(list));
        edit.apply();
    }


}
