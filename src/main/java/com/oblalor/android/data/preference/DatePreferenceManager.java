/*
 * Stores date and time values in a private SharedPreferences file named "gz_date_sharepre". A
 * lazily created singleton gives access to it. Strings and longs are written with synchronous
 * commits and read back with defaults. isIntervalElapsed compares a stored millisecond timestamp
 * with the current time, and saveToday records today's date as a "yyyy-MM-dd" string.
 */
package com.oblalor.android.data.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.crm.tech.utils.date.DateUtil;
import com.torsavex.galaxy.common.base.Common;

/*
* 专门用来存储日期相关的帮助类
*
* */
public class DatePreferenceManager {

    private SharedPreferences preferences;
    private static volatile DatePreferenceManager instance;

    /**
     * Double-checked locking on the volatile field, so only one instance is ever built, even when
     * the first calls race on several threads.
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

    private DatePreferenceManager() {
        // The application context comes from Common on first use, so Common must be able to supply
        // it before getInstance is first called.
        preferences = Common.getInstance().getAppContext().getSharedPreferences("gz_date_sharepre", Context.MODE_PRIVATE);
    }

    public boolean putString(String key, String value) {
        // commit() writes synchronously and returns whether the write reached disk, which is why
        // this returns boolean.
        return preferences.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(String key, String defValue) {
        String localValue = preferences.getString(key, defValue);
        // A stored empty string is treated like a missing key and yields defValue too.
        if (TextUtils.isEmpty(localValue)) {
            return defValue;
        }
        return localValue;
    }

    public long getLong(String key) {
        return getLongOrDefault(key, 0L);
    }

    public long getLongOrDefault(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean putLong(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public boolean isIntervalElapsed(String key, int days) {
        // A non-positive interval never counts as elapsed.
        if (days <= 0) {
            return false;
        }
        long pastTime = getLong(key);
        // A missing key reads as 0 and counts as elapsed.
        if (pastTime == 0) {
            return true;
        }
        // abs makes a clock set backwards still count the gap. Example: days = 2 needs a gap of at
        // least 172,800,000 ms.
        return Math.abs(System.currentTimeMillis() - pastTime) >= days * 24 * 60 * 60 * 1000L;
    }

    public void saveToday(String key) {
        // Stored as a formatted string, not a long timestamp.
        putString(key, DateUtil.formatNow("yyyy-MM-dd"));
    }
}
