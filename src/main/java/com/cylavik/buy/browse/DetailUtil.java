/*
 * Counts the distinct clue ids viewed within a configured number of days, and remembers whether a
 * popup was already shown at each browse-count threshold. All state lives in one BrowseCacheModel
 * stored under "browse_cache" in the "detail_browse_cache" store, and each method loads it,
 * changes it and writes the whole object back. recordBrowse saves on a background thread through
 * ThreadManager. getBrowseCount and isPopShown first call removeExpired, which drops entries whose
 * end-of-period expiry has passed and rewrites the store. getPopThreshold, getCacheCapacity and
 * getEndOfDayExpire derive their values from GlobleConfigService.
 */
package com.cylavik.buy.browse;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bls.common.ab.GlobleConfigService;
import com.torsavex.cylavik.mp.api.ABService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailUtil {
    /**
     * 记录点击item
     */
    public static void recordBrowse(String clueId) {
        // 容错
        if (TextUtils.isEmpty(clueId)) return;
        // 实验判断
        if (!Common.getInstance().getService(ABService.class).isEnabled("list_user_retain_layer")) return;
        // The empty-id and experiment checks run on the caller's thread; only the
        // read-modify-write of the stored model is handed to ThreadManager.
        ThreadManager.execute(() -> saveBrowseRecord(clueId));
    }

    /**
     * 保存浏览记录
     */
    private static void saveBrowseRecord(String clueId) {
        // Null when nothing has been stored yet, in which case a fresh model with empty
        // collections is used.
        BrowseCacheModel cacheModel = Bra.get("detail_browse_cache").getObject("browse_cache", BrowseCacheModel.class);
        if (cacheModel == null) {
            cacheModel = new BrowseCacheModel();
        }
        List<String> browseList = cacheModel.browseList;
        Map<String, BrowseCacheModel.ItemCacheModel> cacheData = cacheModel.cacheData;
        if (cacheData == null) {
            cacheData = new HashMap<>();
        }
        String needDelete = "";
        // One eviction per call, of the oldest id at the head of browseList. With thresholds [3,
        // 5, 10] the capacity is 11, so a map holding 12 ids drops one. With an empty threshold
        // list the capacity is 0, so any non-empty map loses one entry per call.
        if (cacheData.size() > getCacheCapacity() && !EmptyUtil.isEmpty(browseList)) {
            needDelete = browseList.get(0);
        }
        // 需要删除的记录存在
        if (!TextUtils.isEmpty(needDelete)) {
            browseList.remove(needDelete);
            cacheData.remove(needDelete);
        }
        // 更新缓存，防止重复添加
        BrowseCacheModel.ItemCacheModel itemCacheModel = new BrowseCacheModel.ItemCacheModel();
        itemCacheModel.clueId = clueId;
        itemCacheModel.expireTime = getEndOfDayExpire();
        itemCacheModel.editTime = System.currentTimeMillis();
        cacheData.put(clueId, itemCacheModel);
        // 添加记录 并返回
        if (!EmptyUtil.isEmpty(browseList) && browseList.contains(clueId)) {
            browseList.remove(clueId);
        }
        browseList.add(clueId);
        Bra.get("detail_browse_cache").putObject("browse_cache", cacheModel);
    }

    /**
     * 当日浏览数
     */
    public static int getBrowseCount() {
        // Pruning first means the count covers only unexpired ids; the size of cacheData is the
        // number of distinct ids.
        removeExpired();
        BrowseCacheModel cacheModel = Bra.get("detail_browse_cache").getObject("browse_cache", BrowseCacheModel.class);
        if (cacheModel == null) return 0;
        Map<String, BrowseCacheModel.ItemCacheModel> cacheData = cacheModel.cacheData;
        if (EmptyUtil.isEmpty(cacheData)) return 0;
        return cacheData.size();
    }

    /**
     * 是否弹出过
     */
    public static boolean isPopShown(int num) {
        // Pruning first lets a record from an earlier period stop counting as shown once its
        // expiry passes.
        removeExpired();
        BrowseCacheModel cacheModel = Bra.get("detail_browse_cache").getObject("browse_cache", BrowseCacheModel.class);
        if (cacheModel == null) return false;
        Map<Integer, BrowseCacheModel.ListPopShowModel> showData = cacheModel.showData;
        if (EmptyUtil.isEmpty(showData)) return false;
        if (showData.containsKey(num)) {
            BrowseCacheModel.ListPopShowModel model = showData.get(num);
            if (model == null) return false;
            return model.show;
        }
        return false;
    }

    /**
     * Overwrites any earlier record for this threshold with show set to true and a fresh expiry.
     * It does not prune expired entries before writing.
     */
    public static void markPopShown(int num) {
        BrowseCacheModel cacheModel = Bra.get("detail_browse_cache").getObject("browse_cache", BrowseCacheModel.class);
        if (cacheModel == null) {
            cacheModel = new BrowseCacheModel();
        }
        Map<Integer, BrowseCacheModel.ListPopShowModel> showData = cacheModel.showData;
        BrowseCacheModel.ListPopShowModel model = new BrowseCacheModel.ListPopShowModel();
        model.num = num;
        model.show = true;
        model.expireTime = getEndOfDayExpire();
        model.editTime = System.currentTimeMillis();
        showData.put(num, model);
        Bra.get("detail_browse_cache").putObject("browse_cache", cacheModel);
    }

    /**
     * Removes item and popup entries whose expireTime is positive and already past; entries with
     * an expireTime of zero or less never expire here. Keys are gathered first and removed after
     * each loop, so the maps are not changed while their entry sets are iterated. Item entries are
     * removed by the clueId stored in the entry. The model is written back even when nothing was
     * removed.
     */
    public static void removeExpired() {
        BrowseCacheModel cacheModel = Bra.get("detail_browse_cache").getObject("browse_cache", BrowseCacheModel.class);
        if (cacheModel == null) return;
        Map<String, BrowseCacheModel.ItemCacheModel> cacheData = cacheModel.cacheData;
        List<String> needDelete = new ArrayList<>();
        for (Map.Entry<String, BrowseCacheModel.ItemCacheModel> entry : cacheData.entrySet()) {
            if (entry == null) continue;
            BrowseCacheModel.ItemCacheModel itemCacheModel = entry.getValue();
            if (itemCacheModel == null) continue;
            if (System.currentTimeMillis() > itemCacheModel.expireTime && itemCacheModel.expireTime > 0) {
                needDelete.add(itemCacheModel.clueId);
            }
        }
        if (!EmptyUtil.isEmpty(needDelete)) {
            for (String key : needDelete) {
                cacheData.remove(key);
                cacheModel.browseList.remove(key);
            }
        }
        Map<Integer, BrowseCacheModel.ListPopShowModel> showData = cacheModel.showData;
        List<Integer> showDel = new ArrayList<>();
        for (Map.Entry<Integer, BrowseCacheModel.ListPopShowModel> entry : showData.entrySet()) {
            if (entry == null) continue;
            BrowseCacheModel.ListPopShowModel model = entry.getValue();
            if (model == null) continue;
            if (System.currentTimeMillis() > model.expireTime && model.expireTime > 0) {
                showDel.add(entry.getKey());
            }
        }
        if (!EmptyUtil.isEmpty(showDel)) {
            for (Integer key : showDel) {
                showData.remove(key);
            }
        }
        Bra.get("detail_browse_cache").putObject("browse_cache", cacheModel);
    }

    /**
     * 返回弹出的次数点
     */
    public static int getPopThreshold() {
        // Scans the configured list from its end and returns the first entry that the count has
        // reached, which is the largest reached threshold when the list is ascending. For [3, 5,
        // 10] and a count of 6: 10 is skipped, 5 is reached, so 5 is returned. It returns 0 when
        // the list is empty or the count is below every entry.
        int count = getBrowseCount();
        // 拉取配置
        List<Integer> browseNumList = GlobleConfigService.getInstance().getBrowseNumList();
        if (EmptyUtil.isEmpty(browseNumList)) return 0;
        int size = browseNumList.size();
        for (int i = size - 1; i >= 0; i--) {
            int limiter = browseNumList.get(i);
            if (count >= limiter) {
                return limiter;
            }
        }
        return 0;
    }

    /**
     * cache的容量
     */
    public static int getCacheCapacity() {
        // Capacity is the largest configured threshold plus one, so for [3, 5, 10] it is 11, and
        // it is 0 for an empty list.
        List<Integer> browseNumList = GlobleConfigService.getInstance().getBrowseNumList();
        if (EmptyUtil.isEmpty(browseNumList)) return 0;
        int size = browseNumList.size();
        int capacity = 0;
        for (int i = size - 1; i >= 0; i--) {
            capacity = Math.max(capacity, browseNumList.get(i));
        }
        return capacity + 1;
    }

    /**
     * 获取数据过期的时间戳
     */
    public static long getEndOfDayExpire() {
        // A browse day of 1 gives the end of today and 3 gives the end of the day after tomorrow;
        // values of 1 or less are clamped to today. Days are added before the time fields are set.
        // Setting the hour to 24 on a lenient Calendar rolls over to 00:00 of the following day.
        int expireDay = GlobleConfigService.getInstance().getBrowseDay() - 1;
        if (expireDay < 0) expireDay = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, expireDay);
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
