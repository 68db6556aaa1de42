/*
 * Caches tk_p_mti strings per page key in one lazily created instance. It also keeps the time of
 * the last put or clear, so callers can ask whether a value changed in the last half second.
 */
package com.torsavex.cylavik.bls.common.base.track;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * tk_p_mti单例工具类 缓存tk_p_mti
 */
public class TkPMtiRecordInstance {
    public static final String EXTRA_TK_PMTI = "tk_p_mti";
    public static final String PAGE_KEY_BUY_LIST = "native_buy_list";
    public static final String PAGE_KEY_MESSAGE_LIST = "native_message_list";
    public static final String PAGE_KEY_SEARCH = "native_search";

    static TkPMtiRecordInstance instance;

    private Map<String, String> records = new HashMap<>();
    /**
     * Set by both putRecord and clearRecord, even when their page argument is empty.
     */
    private long lastUpdateTime = 0;

    private TkPMtiRecordInstance() {

    }

    public static TkPMtiRecordInstance getInstance() {
        synchronized (TkPMtiRecordInstance.class) {
            if (null == instance) {
                instance = new TkPMtiRecordInstance();
            }
        }
        return instance;
    }

    /**
     * 清除缓存的tk_p_mti
     */
    public void clearRecord(String page) {
        lastUpdateTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(page)) {
            records.remove(page);
        }
    }

    /**
     * Returns "" for an empty page but null for a page that has no record.
     */
    public String getRecord(String page) {
        if (TextUtils.isEmpty(page)) {
            return "";
        }
        return records.get(page);
    }

    /**
     * 最近是否更新过tkpmti
     */
    public boolean isRecentlyUpdated() {
        // Math.abs makes the window 500 ms on either side of now; for example, an update 300 ms
        // ago gives true and one 600 ms ago gives false.
        return Math.abs(lastUpdateTime - System.currentTimeMillis()) <= 500;
    }

    public void putRecord(String pageOrKey, String tkPMti) {
        lastUpdateTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(pageOrKey)) {
            // The key "list" is stored under PAGE_KEY_BUY_LIST, so getRecord(PAGE_KEY_BUY_LIST)
            // returns it.
            if ("list".equals(pageOrKey)) {
                pageOrKey = PAGE_KEY_BUY_LIST;
            }
            records.put(pageOrKey, tkPMti);
        }
    }
}
