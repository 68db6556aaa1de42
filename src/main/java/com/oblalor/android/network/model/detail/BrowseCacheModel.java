/*
 * Holds locally kept browsing state for detail pages in three collections, each initialised empty
 * so callers can add without a null check. Viewed ids go in a list; per-detail cached entries and
 * per-number popup entries sit in maps whose values carry their own expire and edit times.
 */
package com.oblalor.android.network.model.detail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseCacheModel {

    // 浏览过的详情
    public List<String> browseList = new ArrayList<>();
    // 降价点评的详情缓存数据
    public Map<String, ItemCacheModel> cacheData = new HashMap<>();
    // 列表弹窗展示信息
    public Map<Integer, ListPopShowModel> showData = new HashMap<>();

    /**
     * One cached detail entry, keyed in cacheData by a string id and pairing a clue id with expire
     * and edit timestamps.
     */
    public static class ItemCacheModel {
        public long expireTime;
        public long editTime;
        public String clueId;
    }

    /**
     * Popup state keyed in showData by an integer, holding whether it shows, a count and its
     * timestamps.
     */
    public static class ListPopShowModel {
        public boolean show;
        public int num;
        public long expireTime;
        public long editTime;
    }
}
