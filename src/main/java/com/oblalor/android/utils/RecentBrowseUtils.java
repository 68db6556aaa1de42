/*
 * Keeps the last browse time, in milliseconds, for each id in a map held by one lazily created
 * instance, and persists it as a JSON object under one key of the default Bra store. load replaces
 * the map from storage, recordBrowse stamps an id, isExpired checks a one-day window and drops
 * stale ids, and save writes the whole map back, so changes are lost unless save is called.
 */
package com.oblalor.android.utils;

import android.text.TextUtils;

import com.torsavex.galaxy.bra.Bra;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最近看过缓存1天内
 */
public class RecentBrowseUtils {

    private Map<String, Long> browseTimes = new ConcurrentHashMap<>();

    private static class Holder {
        public static final RecentBrowseUtils INSTANCE = new RecentBrowseUtils();
    }

    private RecentBrowseUtils() {
    }

    public static RecentBrowseUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 加载缓存
     */
    public void load() {
        String json = Bra.getDefault().getString("key_recent_browse_car", "");
        if (!TextUtils.isEmpty(json)) {
            Map<String, Long> cacheTimes = parse(json);
            // A parse failure (null) or an empty object leaves the in-memory map as it was, so
            // earlier recordBrowse calls survive.
            if (cacheTimes != null && cacheTimes.size() > 0) {
                browseTimes.clear();
                browseTimes.putAll(cacheTimes);
            }
        }
    }

    /**
     * 是否缓存过期
     *
     * @return true:过期，false:缓存中
     */
    public boolean isExpired(String id) {
        if (browseTimes.get(id) == null) {
            return true;
        }
        // The window is 86,400,000 ms: an id stamped at 1,000 is expired at 86,401,001 and
        // removed; a stored time of 0 or less never expires.
        if (browseTimes.get(id) > 0 && (System.currentTimeMillis() - browseTimes.get(id) > 24 * 60 * 60 * 1000)) {
            browseTimes.remove(id);
            return true;
        }
        return false;
    }

    /**
     * 记录浏览时间
     */
    public void recordBrowse(String id) {
        browseTimes.put(id, System.currentTimeMillis());
    }

    /**
     * 解析
     *
     * @param json 数据
     */
    private Map<String, Long> parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            Map<String, Long> cacheTimes = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optLong yields 0 for a value that is not a number, and such an entry then never
                // expires in isExpired.
                long value = jsonObject.optLong(key);
                cacheTimes.put(key, value);
            }
            return cacheTimes;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存记录
     */
    public void save() {
        Bra.getDefault().putString("key_recent_browse_car", JsonUtil.toJson(browseTimes));
    }

}
