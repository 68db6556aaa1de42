/*
 * Keeps the debug tools' master switch and their timing records in the debug SharedPreferences.
 * The switch is read once and cached in enabled; setEnabled updates both the cache and the stored
 * string. init sets the cache from storage at start, with debugEnabled as the fallback. While
 * WVCache has no context yet, reads fall back to on or null and writes are skipped.
 */
package com.torsavex.awesome.wvcache.tools.float_extension.floatview;

import android.content.Context;

import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.tools.timing_analyze.TimingRecordList;
import com.torsavex.awesome.wvcache.tools.uitls.SharedPreferenceUtil;

/**
 * 离线包调试工具的状态：总开关与耗时记录，都存放在调试用的SharedPreferences里
 */
public class WvCacheDebugHelper {

    private static final String KEY_TOTAL_SWITCH = "total_switch_on";

    /**
     * Lazily created singleton; volatile together with the double check in getInstance means only
     * one instance is created even when threads race.
     */
    private static volatile WvCacheDebugHelper instance;

    /**
     * Null until the first read or init; after that it holds the switch, so storage is read once.
     */
    private Boolean enabled;

    private WvCacheDebugHelper() {
    }

    public static WvCacheDebugHelper getInstance() {
        if (instance == null) {
            synchronized (WvCacheDebugHelper.class) {
                if (instance == null) {
                    instance = new WvCacheDebugHelper();
                }
            }
        }
        return instance;
    }

    private static SharedPreferenceUtil prefs() {
        Context context = WVCache.getInstance().getContext();
        return context == null ? null : SharedPreferenceUtil.getInstance(context);
    }

    /**
     * 总开关，默认开启
     */
    public boolean isEnabled() {
        if (enabled == null) {
            SharedPreferenceUtil prefs = prefs();
            // Any stored value other than the string false counts as on. With no context the
            // switch is taken as on and cached that way, so it stays on until init or setEnabled
            // changes it.
            enabled = prefs == null || !"false".equals(prefs.getString(KEY_TOTAL_SWITCH, "true"));
        }
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        SharedPreferenceUtil prefs = prefs();
        if (prefs != null) {
            // Stored as the string true or false, the form that isEnabled and init read back.
            prefs.putString(KEY_TOTAL_SWITCH, String.valueOf(enabled));
        }
    }

    /**
     * Sets the total switch once at start; the stored switch, when present, wins over debugEnabled.
     */
    public void init(android.app.Application application, boolean debugEnabled) {
        if (application == null) {
            return;
        }
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(application);
        // Only fills the cache; debugEnabled is not written, so on a later start with nothing
        // stored, a different debugEnabled applies.
        enabled = !"false".equals(prefs.getString(KEY_TOTAL_SWITCH, String.valueOf(debugEnabled)));
    }

    public TimingRecordList getTimingRecordList() {
        SharedPreferenceUtil prefs = prefs();
        // Null while no context is available.
        return prefs == null ? null : prefs.getTimingRecordList();
    }

    /**
     * 清空耗时记录
     */
    public void clearRecords() {
        SharedPreferenceUtil prefs = prefs();
        if (prefs != null) {
            // Clears by storing an empty record list in place of the old one.
            prefs.saveTimingRecordList(new TimingRecordList());
        }
    }

    public void clearTimingRecords() {
        // Same as clearRecords.
        clearRecords();
    }
}
