/*
 * Tracks which clue ids have been browsed and which count-based popups were shown, keeping one
 * BrowseCacheModel under a fixed key in the "detail_browse_cache" store reached through Bra.
 * getBrowseCount and isPopShown first call clearExpiredCache, which drops entries whose positive
 * expireTime has passed and writes the model back, then read the store again. recordBrowse saves
 * on a background thread and evicts the oldest id once the map grows past the largest configured
 * threshold plus one; savePopShow marks a count as shown. New entries expire at midnight after the
 * configured number of days. A separate pair of in-memory fields remembers a list position for a
 * one-time scroll back.
 */
package com.torsavex.cylavik.bl.wares.browse;

import android.text.TextUtils;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailUtil {

    private static final String KEY = "browse_cache";

    /**
     * Expired keys are gathered first and removed after the loop, because removing from a HashMap
     * while iterating its entrySet throws ConcurrentModificationException.
     */
    public static void clearExpiredCache() {
        BrowseCacheModel browseCacheModel = Bra.with("detail_browse_cache").getObject(KEY, BrowseCacheModel.class);
        if (browseCacheModel == null) {
            return;
        }
        Map<String, BrowseCacheModel.ItemCacheModel> cacheData = browseCacheModel.cacheData;
        List<String> expiredClueList = new ArrayList<>();
        for (Map.Entry<String, BrowseCacheModel.ItemCacheModel> entry : cacheData.entrySet()) {
            if (entry == null) {
                continue;
            }
            BrowseCacheModel.ItemCacheModel model = entry.getValue();
            if (model == null) {
                continue;
            }
            // An expireTime of 0 or less counts as never expiring, so such an entry survives every
            // pass.
            if ((System.currentTimeMillis() > model.expireTime) && model.expireTime > 0) {
                expiredClueList.add(model.clueId);
            }
        }
        if (!EmptyUtil.isEmpty(expiredClueList)) {
            for (String clueId : expiredClueList) {
                cacheData.remove(clueId);
                browseCacheModel.browseList.remove(clueId);
            }
        }

        Map<Integer, BrowseCacheModel.ListPopShowModel> showData = browseCacheModel.showData;
        List<Integer> expiredNumList = new ArrayList<>();
        for (Map.Entry<Integer, BrowseCacheModel.ListPopShowModel> entry : showData.entrySet()) {
            if (entry == null) {
                continue;
            }
            BrowseCacheModel.ListPopShowModel model = entry.getValue();
            if (model == null) {
                continue;
            }
            if ((System.currentTimeMillis() > model.expireTime) && model.expireTime > 0) {
                // Uses the map key, not model.num, so the removal below always targets the entry
                // that was tested.
                expiredNumList.add(entry.getKey());
            }
        }
        if (!EmptyUtil.isEmpty(expiredNumList)) {
            for (Integer num : expiredNumList) {
                showData.remove(num);
            }
        }
        // Writes the model back on every call, even when nothing was removed.
        Bra.with("detail_browse_cache").putObject(KEY, browseCacheModel);
    }

    // Midnight at the end of the configured number of days, counting today
    public static long getExpireTimeMillis() {
        // Example: a browse day setting of 3 gives 2; at Monday 15:00 that moves to Wednesday, and
        // hour 24 then rolls to Thursday 00:00, so the entry lives through today and two more
        // days. A setting of 0 or 1 gives midnight tonight.
        int expireDay = GlobleConfigService.getInstance().getBrowseDay() - 1;
        if (expireDay < 0) {
            expireDay = 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, expireDay);
        // Calendar is lenient by default, so hour 24 rolls over to 00:00 of the next day rather
        // than failing.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The store is read a second time because clearExpiredCache does not return the model it
     * pruned; the count therefore covers only unexpired ids.
     */
    public static int getBrowseCount() {
        clearExpiredCache();
        BrowseCacheModel browseCacheModel = Bra.with("detail_browse_cache").getObject(KEY, BrowseCacheModel.class);
        if (browseCacheModel == null) {
            return 0;
        }
        Map<String, BrowseCacheModel.ItemCacheModel> cacheData = browseCacheModel.cacheData;
        if (EmptyUtil.isEmptyMap(cacheData)) {
            return 0;
        }
        return cacheData.size();
    }

    /**
     * A count never saved through savePopShow, or one whose record has expired, reads as not
     * shown.
     */
    public static boolean isPopShown(int num) {
        clearExpiredCache();
        BrowseCacheModel browseCacheModel = Bra.with("detail_browse_cache").getObject(KEY, BrowseCacheModel.class);
        if (browseCacheModel == null) {
            return false;
        }
        Map<Integer, BrowseCacheModel.ListPopShowModel> showData = browseCacheModel.showData;
        if (EmptyUtil.isEmptyMap(showData)) {
            return false;
        }
        if (showData.containsKey(num)) {
            BrowseCacheModel.ListPopShowModel model = showData.get(num);
            if (model != null) {
                return model.show;
            }
        }
        return false;
    }

    /**
     * Scans from the end and returns the first threshold the count has reached, that is the last
     * one in list order; with [5, 10, 20], a count of 12 skips 20 and returns 10, and a count of 3
     * returns 0.
     */
    public static int getCurrentThreshold() {
        int currentCount = getBrowseCount();
        List<Integer> thresholdList = GlobleConfigService.getInstance().getBrowseNumList();
        if (EmptyUtil.isEmpty(thresholdList)) {
            return 0;
        }
        int result = 0;
        for (int i = thresholdList.size() - 1; i >= 0; i--) {
            Integer threshold = thresholdList.get(i);
            if (currentCount >= threshold) {
                result = threshold;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the largest configured threshold plus one, whatever the list order; [5, 20, 10]
     * gives 21, and an empty or missing list gives 0.
     */
    public static int getNextThreshold() {
        List<Integer> thresholdList = GlobleConfigService.getInstance().getBrowseNumList();
        if (EmptyUtil.isEmpty(thresholdList)) {
            return 0;
        }
        int result = 0;
        for (int i = thresholdList.size() - 1; i >= 0; i--) {
            Integer threshold = thresholdList.get(i);
            result = Math.max(result, threshold);
        }
        result += 1;
        return result;
    }

    /**
     * Null or empty ids are dropped here; the read-modify-write is handed to
     * ThreadManager.runOnBackground.
     */
    public static void recordBrowse(String clueId) {
        if (TextUtils.isEmpty(clueId)) {
            return;
        }
        ThreadManager.runOnBackground(() -> {
            saveBrowseRecord(clueId);
        });
    }

    /**
     * Expired entries are not purged here, so they still count toward the size check below.
     */
    private static void saveBrowseRecord(String clueId) {
        BrowseCacheModel browseCacheModel = Bra.with("detail_browse_cache").getObject(KEY, BrowseCacheModel.class);
        if (browseCacheModel == null) {
            browseCacheModel = new BrowseCacheModel();
        }
        List<String> browseList = browseCacheModel.browseList;
        Map<String, BrowseCacheModel.ItemCacheModel> cacheData = browseCacheModel.cacheData;
        if (cacheData == null) {
            cacheData = new HashMap<>();
        }
        String oldestClueId = "";
        //配置的阈值
        int threshold = getNextThreshold();
        // With thresholds [5, 10] the limit is 11: at 11 entries nothing is evicted and the add
        // makes 12; from then on each save evicts one id and adds one, so the map stays at 12.
        if (cacheData.size() > threshold) {
            if (!EmptyUtil.isEmpty(browseList)) {
                // Index 0 is the least recently browsed id, because every save moves its id to the
                // end of the list.
                oldestClueId = browseList.get(0);
            }
        }
        if (!TextUtils.isEmpty(oldestClueId)) {
            browseList.remove(oldestClueId);
            cacheData.remove(oldestClueId);
        }
        BrowseCacheModel.ItemCacheModel itemCacheModel = new BrowseCacheModel.ItemCacheModel();
        itemCacheModel.clueId = clueId;
        // Each save sets a fresh expiry, so browsing an id again extends its lifetime.
        itemCacheModel.expireTime = getExpireTimeMillis();
        itemCacheModel.editTime = System.currentTimeMillis();
        cacheData.put(clueId, itemCacheModel);
        // An existing occurrence is removed before the append, so an id browsed again moves to the
        // end and does not appear twice.
        if (!EmptyUtil.isEmpty(browseList) && browseList.contains(clueId)) {
            browseList.remove(clueId);
        }
        browseList.add(clueId);
        Bra.with("detail_browse_cache").putObject(KEY, browseCacheModel);
    }

    /**
     * Replaces any earlier record for the same count and gives it a fresh expiry; unlike
     * recordBrowse, this runs on the calling thread.
     */
    public static void savePopShow(int count) {
        BrowseCacheModel browseCacheModel = Bra.with("detail_browse_cache").getObject(KEY, BrowseCacheModel.class);
        if (browseCacheModel == null) {
            browseCacheModel = new BrowseCacheModel();
        }
        Map<Integer, BrowseCacheModel.ListPopShowModel> showData = browseCacheModel.showData;
        BrowseCacheModel.ListPopShowModel model = new BrowseCacheModel.ListPopShowModel();
        model.num = count;
        model.show = true;
        model.expireTime = getExpireTimeMillis();
        model.editTime = System.currentTimeMillis();
        showData.put(count, model);
        Bra.with("detail_browse_cache").putObject(KEY, browseCacheModel);
    }

    /**
     * List position of the car whose detail page was opened last; the list scrolls back to it
     * once when it is shown again. Kept in memory only.
     */
    private static int browsedCarPosition = -1;
    /**
     * Last position passed to isPositionConsumed; -1 means none since the last
     * setBrowsedCarPosition.
     */
    private static int consumedPosition = -1;

    /**
     * Resetting consumedPosition re-arms the one-time check, even when the same position is set
     * again.
     */
    public static void setBrowsedCarPosition(int position) {
        browsedCarPosition = position;
        consumedPosition = -1;
    }

    public static int getBrowsedCarPosition() {
        return browsedCarPosition;
    }

    /**
     * The first call for a position marks it consumed and returns false; later calls return true.
     */
    public static boolean isPositionConsumed(int position) {
        // Example: after setBrowsedCarPosition(4), isPositionConsumed(4) returns false and then
        // true; a call with 7 in between replaces the stored value, so the next call with 4
        // returns false again.
        if (consumedPosition == position) {
            return true;
        }
        consumedPosition = position;
        return false;
    }
}
