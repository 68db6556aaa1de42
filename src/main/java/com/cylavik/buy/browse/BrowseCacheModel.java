/*
 * Holds browse-tracking state as one serializable object, which DetailUtil loads and stores whole:
 * an ordered list of viewed ids, one expiring entry per id, and one expiring popup record per
 * threshold number.
 */
package com.cylavik.buy.browse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 浏览缓存model
 */
public class BrowseCacheModel implements Serializable {


    /**
     * Ids in the order they were last recorded, oldest first; DetailUtil evicts from index 0 and
     * moves a re-viewed id to the end.
     */
    public List<String> browseList = new ArrayList<>();
    public Map<String, ItemCacheModel> cacheData = new HashMap<>();

    /**
     * Keyed by the browse-count threshold passed to markPopShown and isPopShown.
     */
    public Map<Integer, ListPopShowModel> showData = new HashMap<>();

    public static class ListPopShowModel implements Serializable {
        public int num;
        public boolean show;
        public long expireTime;
        public long editTime;
    }

    public static class ItemCacheModel implements Serializable {
        public String clueId;
        public long expireTime;
        public long editTime;
    }

}
