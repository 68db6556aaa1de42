/*
 * Two jobs share this helper. The open* methods route to the car detail page: a clue id goes
 * through OpenAPIService, while puid-based calls first try the configured H5 detail URL and
 * otherwise navigate to the "/detail/index" route with a Bundle. The rest keeps a browse history
 * in the "detail_browse_cache" store: recordBrowseCache adds a clue id on a background thread, and
 * clearExpiredCache drops items past their expiry. The count and level methods compare the number
 * of cached cars with the configured browse-number list to find the pop level reached and whether
 * its pop was already shown.
 */
package com.oblalor.android.haoche_c.ui.detail;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.network.model.detail.BrowseCacheModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.GlobleConfigService;
import com.cylavik.framework.core.service.OpenAPIService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailUtil {

    /**
     * 行为：点击item跳转详情页
     * 说明：根据clueId是否为空选择使用跳转路由
     *
     * @param clueId 车源id
     * @param puid   puid
     */
    public static void openDetailByClueOrPuid(Context context, String clueId, String puid) {
        // Only a non-empty clueId uses OpenAPIService; otherwise the puid path runs with no extra,
        // even when puid is empty too.
        if (!TextUtils.isEmpty(clueId)) {
            openDetailWithOpenApi(context, clueId);
        } else {
            openDetailByPuidOnly(context, puid);
        }
    }


    /**
     * 行为：点击item跳转详情页
     * 说明：仅仅使用OpenAPIService跳转路由，将clueID传递到内部
     *
     * @param context 上下文
     * @param clueId  车源id
     */
    public static void openDetailWithOpenApi(Context context, String clueId) {
        // clueId is passed as the page argument, with both other arguments null.
        Common.getInstance().getService(OpenAPIService.class)
                .openPageWithParams(context, clueId, null, null);
    }

    /**
     * 行为：点击item跳转详情页
     * 说明：配置了详情页地址时打开H5页，否则使用ARouter跳转；
     * Bundle中放puid、是否来自详情页，extra不为空时一并传递
     *
     * @param puid puid
     */
    public static void openDetailByPuid(Context context, String puid, String extra) {
        // A configured H5 URL wins: puId is appended as a query parameter and the H5 page opens
        // instead of the native one.
        String url = GlobleConfigService.getInstance().getWechatDetailUrl();
        if (!TextUtils.isEmpty(url)) {
            String finalUrl = null;
            try {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                finalUrl = builder.appendQueryParameter("puId", puid).toString();
            } catch (Exception ignored) {
            }
            // A URL that fails to parse leaves finalUrl null, so control falls through to the
            // native route.
            if (!TextUtils.isEmpty(finalUrl)) {
                Html5Manager.startH5Activity(context, "", finalUrl, "");
                return;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("puid", puid);
        // from_detail is true only when the caller's context is itself a detail activity.
        bundle.putBoolean("from_detail", context instanceof BaseCarDetailsActivity);
        if (!TextUtils.isEmpty(extra)) {
            // extra is stored under the "open" key and left out when empty.
            bundle.putString("open", extra);
        }
        ARouterManager.navigate("/detail/index", bundle);
    }

    /**
     * 行为：点击卡片跳转详情页
     * 说明：打开卡片url指向的详情页，与其他url跳转一样经OpenAPIService
     *
     * @param context 上下文
     * @param url     详情页地址
     */
    public static void openCarDetail(Context context, String url) {
        Common.getInstance().getService(OpenAPIService.class).openUrl(context, url, "", "");
    }

    /**
     * 行为：跳转详情页
     * 说明：Bundle由调用方备好（puid等），经ARouter打开详情页
     *
     * @param context 上下文
     * @param bundle  详情页参数
     */
    public static void openDetail(Context context, Bundle bundle) {
        // The Bundle goes to the route as given; this method adds no keys of its own.
        ARouterManager.navigate("/detail/index", bundle);
    }

    /**
     * 保存车源到本地存储（如浏览历史"post_history"）
     * 说明：值为JSON数组，最新的在末尾；同一clue_id的旧记录先删除再追加
     *
     * @param storage 本地存储
     * @param key     存储KEY
     * @param item    车源JSON
     */
    public static void saveLocalStorage(LocalStorage storage, String key, JSONObject item) throws JSONException {
        if (storage == null || TextUtils.isEmpty(key) || item == null) {
            return;
        }
        // A stored value that is not a JSON array makes the JSONArray constructor throw
        // JSONException to the caller.
        String stored = storage.get(key);
        JSONArray list = TextUtils.isEmpty(stored) ? new JSONArray() : new JSONArray(stored);
        String clueId = item.optString("clue_id");
        JSONArray result = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject old = list.optJSONObject(i);
            // An item without clue_id removes nothing and is simply appended, and entries that are
            // not objects are kept as they are. Example: stored [a, b] plus a new a gives [b, a].
            if (old != null && !TextUtils.isEmpty(clueId) && clueId.equals(old.optString("clue_id"))) {
                continue;
            }
            result.put(list.get(i));
        }
        result.put(item);
        storage.set(key, result.toString());
    }

    /**
     * 行为：点击item跳转详情页
     * 说明：只有puid且无特殊跳转参数
     *
     * @param context 上下文
     * @param puid    puid
     */
    public static void openDetailByPuidOnly(Context context, String puid) {
        openDetailByPuid(context, puid, (String) null);
    }

    /**
     * 行为：点击item跳转详情页
     * 说明：配置了详情页地址时打开H5页，否则使用ARouter跳转；
     * Bundle中放clueId、puid和是否来自推送
     *
     * @param clueId     clueId
     * @param puid       puid
     * @param isFromPush 是否推送
     */
    public static void openDetailByClueAndPuid(Context context, String clueId, String puid, boolean isFromPush) {

        // Same H5-first choice as openDetailByPuid, with both clueId and puId appended; the push
        // flag only reaches the native route.
        String url = GlobleConfigService.getInstance().getWechatDetailUrl();
        if (!TextUtils.isEmpty(url)) {
            String finalUrl = null;
            try {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                finalUrl = builder.appendQueryParameter("clueId", clueId)
                        .appendQueryParameter("puId", puid)
                        .toString();
            } catch (Exception ignored) {
            }
            if (!TextUtils.isEmpty(finalUrl)) {
                Html5Manager.startH5Activity(context, "", finalUrl, "");
                return;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("extra_clue_id", clueId);
        bundle.putString("puid", puid);
        bundle.putBoolean("is_from_push", isFromPush);
        ARouterManager.navigate("/detail/index", bundle);
    }

    /**
     * 记录浏览过的车源
     *
     * @param clueId 车源id
     */
    public static void recordBrowseCache(String clueId) {
        if (!TextUtils.isEmpty(clueId) && AbTestServiceImpl.getInstance().isBrowseCacheOpen()) {
            // The write runs later on a background thread, so a getBrowseCount call right after
            // this may not count the clue yet.
            ThreadManager.runInBackground(() -> saveBrowseCache(clueId));
        }
    }

    /**
     * 保存浏览过的车源
     *
     * @param clueId 车源id
     */
    private static void saveBrowseCache(String clueId) {
        // One BrowseCacheModel holds everything: browseList in visit order with the oldest first,
        // cacheData keyed by clue id, and showData keyed by pop level.
        BrowseCacheModel model = Bra.open("detail_browse_cache")
                .get("browse_cache", BrowseCacheModel.class);
        if (model == null) {
            model = new BrowseCacheModel();
        }
        List<String> browseList = model.browseList;
        Map<String, BrowseCacheModel.ItemCacheModel> cacheData = model.cacheData;
        if (cacheData == null) {
            cacheData = new HashMap<>();
        }
        // 达到上限需要删除
        String deleteId = "";
        // The eviction threshold is getNextPopLevel(), the largest configured level plus one. With
        // levels [3, 5, 10] it is 11: a map of 12 entries loses browseList's first id before the
        // new one is added, so it stays at 12. With no levels configured the threshold is 0 and
        // one entry remains.
        if (cacheData.size() > getNextPopLevel()) {
            if (!EmptyUtil.isEmpty(browseList)) {
                deleteId = browseList.get(0);
            }
        }
        if (!TextUtils.isEmpty(deleteId)) {
            browseList.remove(deleteId);
            cacheData.remove(deleteId);
        }
        // 集合
        BrowseCacheModel.ItemCacheModel item = new BrowseCacheModel.ItemCacheModel();
        item.clueId = clueId;
        // Each visit resets the expiry from today, so revisiting extends the item's life.
        item.expireTime = getExpireTimeMillis();
        item.editTime = System.currentTimeMillis();
        cacheData.put(clueId, item);
        // 历史
        if (!EmptyUtil.isEmpty(browseList) && browseList.contains(clueId)) {
            // A revisited clue moves to the end of browseList, so eviction takes the least
            // recently visited one.
            browseList.remove(clueId);
        }
        browseList.add(clueId);

        Bra.open("detail_browse_cache")
                .put("browse_cache", model);
    }

    /**
     * 获取当前已浏览车源数量
     *
     * @return 车源数量
     */
    public static int getBrowseCount() {

        // 先清除过期数据
        clearExpiredCache();

        // Reading the count has a side effect: clearExpiredCache first rewrites the store without
        // expired items, so only unexpired cars are counted.
        BrowseCacheModel model = Bra.open("detail_browse_cache").get("browse_cache", BrowseCacheModel.class);
        if (model == null) {
            return 0;
        }
        Map<String, BrowseCacheModel.ItemCacheModel> cacheData = model.cacheData;
        return EmptyUtil.isEmpty(cacheData) ? 0 : cacheData.size();
    }

    /**
     * 判断给定等级对应的浮层是否已展示
     *
     * @param level 浮层等级值
     * @return 是否展示过
     */
    public static boolean isListPopShown(int level) {

        // 先清除过期数据
        clearExpiredCache();

        BrowseCacheModel model = Bra.open("detail_browse_cache").get("browse_cache", BrowseCacheModel.class);
        if (model == null) {
            return false;
        }
        Map<Integer, BrowseCacheModel.ListPopShowModel> dataMap = model.showData;
        if (EmptyUtil.isEmpty(dataMap)) {
            return false;
        }
        // A level counts as shown only if its entry exists and its show flag is true; expired
        // entries were already dropped above.
        if (dataMap.containsKey(level)) {
            BrowseCacheModel.ListPopShowModel show = dataMap.get(level);
            if (show != null) {
                return show.show;
            }
        }
        return false;
    }

    /**
     * 标记浮层等级对应的浮层已展示
     *
     * @param level 浮层等级值
     */
    public static void markListPopShown(int level) {
        // No expiry cleanup runs here; the entry for level is replaced with show set to true and a
        // fresh expiry.
        BrowseCacheModel model = Bra.open("detail_browse_cache").get("browse_cache", BrowseCacheModel.class);
        if (model == null) {
            model = new BrowseCacheModel();
        }
        Map<Integer, BrowseCacheModel.ListPopShowModel> dataMap = model.showData;
        BrowseCacheModel.ListPopShowModel show = new BrowseCacheModel.ListPopShowModel();
        show.num = level;
        show.show = true;
        show.expireTime = getExpireTimeMillis();
        show.editTime = System.currentTimeMillis();

        dataMap.put(level, show);
        Bra.open("detail_browse_cache").put("browse_cache", model);
    }

    /**
     * 清除缓存数据中过期数据
     */
    public static void clearExpiredCache() {
        BrowseCacheModel model = Bra.open("detail_browse_cache").get("browse_cache", BrowseCacheModel.class);
        if (model == null) {
            return;
        }

        // 清除浏览过集合中过期记录
        Map<String, BrowseCacheModel.ItemCacheModel> dataMap = model.cacheData;
        List<String> removeList = new ArrayList<>();
        // Ids are collected first and removed after the loop, since removing from a standard map
        // while iterating its entrySet throws ConcurrentModificationException.
        for (Map.Entry<String, BrowseCacheModel.ItemCacheModel> entry : dataMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            BrowseCacheModel.ItemCacheModel item = entry.getValue();
            if (item != null) {
                long currentTime = System.currentTimeMillis();
                // An expireTime of 0 or below never expires; otherwise an item is dropped once the
                // current time passes it.
                if (item.expireTime > 0 && item.expireTime < currentTime) {
                    // Removal uses the item's own clueId, which saveBrowseCache sets equal to its
                    // map key.
                    removeList.add(item.clueId);
                }
            }
        }
        if (!EmptyUtil.isEmpty(removeList)) {
            for (String clueId : removeList) {
                dataMap.remove(clueId);
                model.browseList.remove(clueId);
            }
        }

        // 清除浮层展示过集合中过期记录
        Map<Integer, BrowseCacheModel.ListPopShowModel> showMap = model.showData;
        List<Integer> deleteKey = new ArrayList<>();
        for (Map.Entry<Integer, BrowseCacheModel.ListPopShowModel> entry : showMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            BrowseCacheModel.ListPopShowModel item = entry.getValue();
            if (item != null) {
                long currentTime = System.currentTimeMillis();
                if (item.expireTime > 0 && item.expireTime < currentTime) {
                    // Pop entries are removed by their map key, the level.
                    deleteKey.add(entry.getKey());
                }
            }
        }
        if (!EmptyUtil.isEmpty(deleteKey)) {
            for (int key : deleteKey) {
                showMap.remove(key);
            }
        }

        Bra.open("detail_browse_cache").put("browse_cache", model);
    }

    /**
     * 根据当前已浏览数量获取达到的等级
     *
     * @return 等级
     */
    public static int getCurrentPopLevel() {
        int browseCount = getBrowseCount();
        int currentLevel = 0;
        List<Integer> levels = GlobleConfigService.getInstance().getBrowseNumList();
        if (EmptyUtil.isEmpty(levels)) {
            return currentLevel;
        }
        // The scan runs from the end and stops at the first level not above the count. With [3, 5,
        // 10] and 7 browsed cars it returns 5; with 2 cars it returns 0. For an ascending list
        // this is the highest level reached.
        for (int index = levels.size() - 1; index >= 0; index--) {
            int tempLevel = levels.get(index);
            if (browseCount >= tempLevel) {
                currentLevel = tempLevel;
                break;
            }
        }
        return currentLevel;
    }

    /**
     * 获取配置中最大等级加一
     *
     * @return 等级
     */
    public static int getNextPopLevel() {
        int nextLevel = 0;
        List<Integer> levels = GlobleConfigService.getInstance().getBrowseNumList();
        if (EmptyUtil.isEmpty(levels)) {
            return nextLevel;
        }
        for (int index = levels.size() - 1; index >= 0; index--) {
            int tempLevel = levels.get(index);
            // This takes the maximum regardless of order, so [10, 3, 5] also yields 10 + 1 = 11.
            nextLevel = Math.max(nextLevel, tempLevel);
        }
        return nextLevel + 1;
    }

    /**
     * 获取过期时间，注意：过期时间配0表示当天过期。
     *
     * @return 过期时间
     */
    public static long getExpireTimeMillis() {
        // browseDay counts today as the first day: 3 gives 2 added days, and 0 or 1 both give 0.
        int days = GlobleConfigService.getInstance().getBrowseDay() - 1;
        if (days < 0) {
            days = 0;
        }
        Calendar calder = Calendar.getInstance();
        calder.add(Calendar.DAY_OF_YEAR, days);
        // Setting HOUR_OF_DAY to 24 on the lenient Calendar rolls over to 00:00 of the next day.
        // With browseDay 3, an item saved today expires at the midnight ending the day two days
        // from now, so it lasts today plus two more days.
        calder.set(Calendar.HOUR_OF_DAY, 24);
        calder.set(Calendar.SECOND, 0);
        calder.set(Calendar.MINUTE, 0);
        calder.set(Calendar.MILLISECOND, 0);
        return calder.getTimeInMillis();
    }
}
