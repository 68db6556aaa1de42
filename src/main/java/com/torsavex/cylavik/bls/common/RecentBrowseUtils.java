/*
 * Keeps an in-memory map from ID to the time it was last marked as browsed, in epoch milliseconds,
 * and persists it as one JSON object under a single storage key. The one instance comes from
 * getInstance. loadFromStorage fills the map, markBrowsed records visits, and saveToStorage writes
 * the whole map back. getRecentKeys and isExpired both judge age against a 24-hour window of
 * 86,400,000 ms. Because the map is a ConcurrentHashMap, the removal in isExpired can run while
 * other threads iterate or add.
 */
package com.torsavex.cylavik.bls.common;

import android.text.TextUtils;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentBrowseUtils {

    private Map<String, Long> recentBrowseMap = new ConcurrentHashMap<>();

    public static RecentBrowseUtils getInstance() {
        return RecentBrowseUtils.Holder.INSTANCE;
    }

    /**
     * Returns null for malformed JSON, and optLong turns a value that isn't a number into 0.
     */
    private Map<String, Long> parseRecords(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            Map<String, Long> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, jsonObject.optLong(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class Holder {
        /**
         * Built once, the first time getInstance touches Holder.
         */
        public static final RecentBrowseUtils INSTANCE = new RecentBrowseUtils();
    }

    private RecentBrowseUtils() {
    }

    /**
     * 取最近24小时内浏览过的ID
     *
     * @return 浏览时间未超过24小时的ID列表
     */
    public List<String> getRecentKeys() {
        List<String> list = new ArrayList<>();
        long currentTime = System.currentTimeMillis();

        Set<Map.Entry<String, Long>> set = recentBrowseMap.entrySet();
        for (Map.Entry<String, Long> entry : set) {
            String key = entry.getKey();
            // The value is read again from the map, so a null here means the key was removed after
            // iteration reached it.
            Long value = recentBrowseMap.get(key);
            if (value != null) {
                // At exactly 86,400,000 ms of age a key still counts as recent, which matches
                // isExpired, since that method needs a strictly larger gap.
                if (currentTime - value <= 24 * 3600 * 1000) {
                    list.add(key);
                }
            }
        }
        return list;
    }

    public void loadFromStorage() {
        String json = Bra.getInstance().getString("key_recent_browse_car", "");
        if (!TextUtils.isEmpty(json)) {
            Map<String, Long> records = parseRecords(json);
            // An empty or unparsable stored value leaves the current map untouched.
            if (records != null && records.size() > 0) {
                recentBrowseMap.clear();
                recentBrowseMap.putAll(records);
            }
        }
    }

    public boolean isExpired(String clueId) {
        //首先获取上一次浏览时间
        if (TextUtils.isEmpty(clueId)) {
            return true;
        }
        if (recentBrowseMap.get(clueId) == null) {
            return true;
        }
        // A stored time of 0 or below skips the age check and is reported as not expired.
        if (recentBrowseMap.get(clueId) > 0) {
            long oldTime = recentBrowseMap.get(clueId);
            long currentTime = System.currentTimeMillis();
            if (currentTime - oldTime > 24 * 3600 * 1000) {
                //如果已经超过24小时，则删除这条
                recentBrowseMap.remove(clueId);
                return true;
            }
        }
        return false;
    }

    public void saveToStorage() {
        String json = JsonUtil.toJson(recentBrowseMap);
        Bra.getInstance().putString("key_recent_browse_car", json);
    }

    public void markBrowsed(String clueId) {
        // ConcurrentHashMap rejects a null key, so clueId must not be null.
        recentBrowseMap.put(clueId, System.currentTimeMillis());
    }

}
