/*
 * Holds the serializable record that DetailUtil persists: an ordered list of browsed clue ids, a
 * per-id entry map, and a per-count popup map, each entry carrying expiry and edit times in epoch
 * milliseconds.
 */
package com.torsavex.cylavik.bl.wares.browse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseCacheModel implements Serializable {

    /**
     * Oldest first: saves append here and eviction takes index 0.
     */
    public List<String> browseList = new ArrayList<>();
    public Map<String, ItemCacheModel> cacheData = new HashMap<>();
    public Map<Integer, ListPopShowModel> showData = new HashMap<>();

    public static class ItemCacheModel implements Serializable {
        public String clueId;
        public long expireTime;
        public long editTime;
    }

    public static class ListPopShowModel implements Serializable {
        public int num;
        public boolean show;
        public long expireTime;
        public long editTime;
    }

}
