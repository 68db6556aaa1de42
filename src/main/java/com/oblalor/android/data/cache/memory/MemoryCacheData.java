/*
 * Keeps app-wide caches in static fields: a map of CompactDetailModel records by key, a 50-entry
 * LRU of DetailPreResultModel records, and the latest banner list, home data and list page. Each
 * group has its own lock object, so work on one group never waits on another. Puts ignore empty
 * keys and null values. The expiry and image helpers are built from the getters. The three
 * single-value getters read volatile fields without locking; only their setters lock.
 */
package com.oblalor.android.data.cache.memory;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.data.cache.model.CompactDetailModel;
import com.oblalor.android.data.cache.model.DetailPreResultModel;
import com.oblalor.android.data.cache.util.LruCache;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.model.home.HomeDataModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemoryCacheData {
    private static final Object compactLock = new Object();
    private static final Object previewLock = new Object();

    private static final Object bannerLock = new Object();
    private static final Object homeLock = new Object();
    private static final Object listLock = new Object();

    private static volatile List<BannerInfo> bannerList = null;
    private static volatile HomeDataModel homeData = null;
    private static volatile ListPageModel listPage = null;

    /**
     * setCompactDetails stores the map it is given as this field, so later puts and clears act on
     * the caller's map object.
     */
    private static Map<String, CompactDetailModel> compactDetails = new HashMap<String, CompactDetailModel>();
    /**
     * The default sizeOf counts every entry as 1, so this holds at most 50 pre-results and drops
     * the least recently used first.
     */
    private static LruCache<String, DetailPreResultModel> previewResults = new LruCache<String, DetailPreResultModel>(50);

    public static void putCompactDetail(String key, CompactDetailModel data) {
        if (TextUtils.isEmpty(key) || null == data) return;
        synchronized (compactLock) {
            compactDetails.put(key, data);
        }
    }

    /**
     * A map that EmptyUtil reports as empty leaves the current map in place, so this cannot clear
     * the cache; use clearCompactDetails for that.
     */
    public static void setCompactDetails(Map<String, CompactDetailModel> details) {
        if (EmptyUtil.isEmpty(details)) return;
        synchronized (compactLock) {
            compactDetails = details;
        }
    }

    public static CompactDetailModel getCompactDetail(String key) {
        if (TextUtils.isEmpty(key)) return null;
        synchronized (compactLock) {
            return compactDetails.get(key);
        }
    }

    /**
     * Unlike the other accessors, this has no empty-key check, and the key goes straight to the
     * HashMap.
     */
    public static boolean containsCompactDetail(String key) {
        synchronized (compactLock) {
            return compactDetails.containsKey(key);
        }
    }

    public static void clearCompactDetails() {
        synchronized (compactLock) {
            compactDetails.clear();
        }
    }

    public static void putPreResult(String key, DetailPreResultModel data) {
        if (TextUtils.isEmpty(key) || null == data) return;
        synchronized (previewLock) {
            previewResults.put(key, data);
        }
    }

    public static DetailPreResultModel getPreResult(String key) {
        if (TextUtils.isEmpty(key)) return null;
        synchronized (previewLock) {
            return previewResults.get(key);
        }
    }

    public static boolean containsPreResult(String key) {
        if (TextUtils.isEmpty(key)) return false;
        synchronized (previewLock) {
            return previewResults.containsKey(key);
        }
    }

    /**
     * evictAll trims to size zero, removing entries one at a time through the LRU's eviction path.
     */
    public static void clearPreResults() {
        synchronized (previewLock) {
            previewResults.evictAll();
        }
    }

    /**
     * A missing entry counts as expired, so an unknown or empty id returns true.
     */
    public static boolean isCompactDetailExpired(String clueId) {
        CompactDetailModel uniqueDetail = MemoryCacheData.getCompactDetail(clueId);
        return uniqueDetail == null || uniqueDetail.isExpired();
    }

    public static boolean hasEncodedImage(String clueId) {
        // The contains check and the get take the lock separately, so the entry can be evicted in
        // between; the null check below covers that.
        if (MemoryCacheData.containsPreResult(clueId)) {
            DetailPreResultModel result = MemoryCacheData.getPreResult(clueId);
            if (result != null && !TextUtils.isEmpty(result.imgEncode)) return true;
        }
        return false;
    }

    /**
     * Reads the volatile field without the lock and returns whatever value the last set stored,
     * possibly null.
     */
    public static List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public static void setBannerList(List<BannerInfo> bannerList) {
        synchronized (bannerLock) {
            MemoryCacheData.bannerList = bannerList;
        }
    }

    public static HomeDataModel getHomeData() {
        return homeData;
    }

    public static void setHomeData(HomeDataModel homeData) {
        synchronized (homeLock) {
            MemoryCacheData.homeData = homeData;
        }
    }

    public static ListPageModel getListPage() {
        return listPage;
    }

    public static void setListPage(ListPageModel listPage) {
        synchronized (listLock) {
            MemoryCacheData.listPage = listPage;
        }
    }
}
