/*
 * Wraps SharedPreferences behind one lazily created instance whose file name every caller shares.
 * setFileName switches the file for all later reads and writes; otherwise ensureFileName picks a
 * default on first use, with a different name outside the ONLINE environment. Writes go through
 * apply, and reads return "" or 0 for missing keys.
 */
package com.torsavex.awesome.file.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.awesome.network.EnvironmentConfig;

/**
 * sp 文件的存储/读取工具类，可通过 setFileName 指定文件名，未指定时使用默认文件名
 */
public class PreferenceStorge {

    private String fileName;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile PreferenceStorge instance;

    private PreferenceStorge() {

    }

    public static PreferenceStorge getInstance() {
        if (instance == null) {
            synchronized (PreferenceStorge.class) {
                if (instance == null) {
                    instance = new PreferenceStorge();
                }
            }
        }
        return instance;
    }

    public PreferenceStorge setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public SharedPreferences.Editor getEditor(Context context) {
        ensureFileName();
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
    }

    public SharedPreferences getPreferences(Context context) {
        ensureFileName();
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void putString2(Context context, String k, String v) {
        getEditor(context).putString(k, v).apply();
    }

    public String getString2(Context context, String k) {
        return getPreferences(context).getString(k, "");
    }

    public void putLong2(Context context, String k, long v) {
        getEditor(context).putLong(k, v).apply();
    }

    public long getLong2(Context context, String k) {
        return getPreferences(context).getLong(k, 0);
    }

    /**
     * The removal is only staged on the returned editor; the caller must apply or commit it for it
     * to take effect.
     */
    public SharedPreferences.Editor remove2(Context context, String key) {
        return getEditor(context).remove(key);
    }

    private boolean ensureFileName() {
        // Once set, the name survives later environment changes; setting null or "" makes the next
        // call choose the default again.
        if (TextUtils.isEmpty(fileName)) {
            fileName = "hybrid_preference_data";
            if (EnvironmentConfig.environment != EnvironmentConfig.Environment.ONLINE) {
                fileName = "hybrid_preference_data_";
            }
        }
        return !TextUtils.isEmpty(fileName);
    }


}
