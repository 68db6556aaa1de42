/*
 * Wraps a private SharedPreferences file that stores dates and timestamps under keys chosen by the
 * caller, with one lazily created instance shared by all callers. Reads fall back to defaults, and
 * writes go through commit() and report whether they succeeded. isDateExpired compares a stored
 * millisecond timestamp with the current clock in whole days.
 */
package com.torsavex.cylavik.bls.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.date.DateUtil;

/**
 * 日期配置管理类
 */

public class DatePreferenceManager {

    private SharedPreferences preferences;

    private static volatile DatePreferenceManager instance;

    public static final String KEY_LOCAL_DATE_NOTIFY_SWITCHER = "key_local_date_notify_switcher";

    private DatePreferenceManager() {
        preferences = Common.getInstance().getContext().getSharedPreferences("gz_date_sharepre",
                Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
     */
    public static DatePreferenceManager getInstance() {
        if (instance == null) {
            synchronized (DatePreferenceManager.class) {
                if (instance == null) {
                    instance = new DatePreferenceManager();
                }
            }
        }
        return instance;
    }

    public long getLong(String key) {
        return getLongOrDefault(key, 0L);
    }

    public long getLongOrDefault(String key, long defVal) {
        return preferences.getLong(key, defVal);
    }

    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(String key, String defVal) {
        String result = preferences.getString(key, defVal);
        // An empty stored string is treated like a missing one and replaced with defVal.
        return TextUtils.isEmpty(result) ? defVal : result;
    }

    /**
     * interval is in days, and zero or a negative value never expires. A key with no stored value
     * reads as 0 and always counts as expired. For example, interval 1 needs a gap of at least
     * 86,400,000 ms from the stored time, in either direction.
     */
    public boolean isDateExpired(String key, int interval) {
        if (interval <= 0) {
            return false;
        }
        long position = getLong(key);
        if (position == 0L) {
            return true;
        }
        long cur = System.currentTimeMillis();
        long dis = Math.abs(cur - position);
        return dis >= interval * 24 * 60 * 60 * 1000L;
    }

    public void saveToday(String key) {
        saveString(key, DateUtil.formatCurrentTime("yyyy-MM-dd"));
    }

    public boolean saveLong(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public boolean saveString(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }
}
