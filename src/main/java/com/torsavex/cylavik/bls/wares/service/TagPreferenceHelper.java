/*
 * Reads and writes the private "recommend_tag" SharedPreferences: a JSON list of filter values,
 * the hot tag list JSON and a saved show index. The hot keyword tags and the show index are also
 * kept in static fields. getHotKeyWordTags fills them on first use and reuses them later. It and
 * getShowIndex lock on the class and share the showIndex state. clearSearchCache clears only the
 * stored keys, not the in-memory fields.
 */
package com.torsavex.cylavik.bls.wares.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bls.common.utils.DLog;
import com.torsavex.cylavik.bls.wares.model.RecommendTagModel;
import com.torsavex.cylavik.bls.wares.model.RecommendTagModel.FilterValue;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel.HotKeyWordTag;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel.HotTagModule;

import java.util.ArrayList;
import java.util.List;

public class TagPreferenceHelper {

    private static final String logTag = TagPreferenceHelper.class.getSimpleName();

    private TagPreferenceHelper() {

    }

    /**
     * 获取推荐标签的SharedPreferences
     */
    private static SharedPreferences getPreferences(Context context) {
        // Each preference read or write passes through here, so a null context throws whenever
        // preferences are reached. A cached index or tag list returns without reaching this check.
        if (context == null) {
            throw new NullPointerException("The context is null, please ensure the context instance.");
        }
        return context.getSharedPreferences("recommend_tag", Context.MODE_PRIVATE);
    }

    /**
     * 获取记录筛选条件列表的序列化JSON字符串
     */
    public static String getFilterValuesJson(Context context) {
        // Returns null when never written and "" after resetFilterValues.
        return getPreferences(context).getString("filter_value", null);
    }

    /**
     * 异步清除筛选条件的列表缓存
     */
    public static void clearFilterValuesAsync(Context context) {
        // The commit runs on a background thread, so a read made right after this call may still
        // see the old list.
        ThreadManager.runInBackground(() -> resetFilterValues(context));
    }

    private static void resetFilterValues(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Writes "" instead of removing the key, which removeFilterValue then treats as nothing to
        // remove.
        editor.putString("filter_value", "");
        editor.commit();
    }


    /**
     * 删除一个筛选条件
     */
    public static void removeFilterValue(Context context, FilterValue removedFilterValue) {
        if(removedFilterValue == null){
            return;
        }
        // Nothing is written when the stored JSON is null or empty. Removal uses FilterValue
        // equality, and List.remove drops only the first equal entry.
        String lastFilterValuesJson = getFilterValuesJson(context);
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (DLog.DEBUG) {
            DLog.debug(logTag, "removeFilterValues, lastFilterValuesJson : " + lastFilterValuesJson + ", removedFilterValue : " + removedFilterValue);
        }
        if (!TextUtils.isEmpty(lastFilterValuesJson)) {
            List<FilterValue> lastFilterValues = RecommendTagModel.fromFilterValuesJson(lastFilterValuesJson);
            if (lastFilterValues != null && !lastFilterValues.isEmpty() && lastFilterValues.contains(removedFilterValue)) {
                lastFilterValues.remove(removedFilterValue);
            }
            // 写回SP，下一次获取搜索条件不包含这个
            String newJson = RecommendTagModel.toFilterValuesJson(lastFilterValues);
            editor.putString("filter_value", newJson);
            editor.commit();
        }
    }

    /**
     * -1 means not loaded yet. getHotKeyWordTags also resets this field to 0 when it is past the
     * end of the tag list.
     */
    private static int showIndex = -1;

    /**
     * 获取热门搜索词的位置
     */
    public static synchronized int getShowIndex(Context context) {
        // A stored value of -1 is not cached, so each later call reads preferences again.
        if (showIndex != -1) {
            return showIndex;
        }
        // 读取上次保存的显示下标
        showIndex = getPreferences(context).getInt("search_show_index", -1);
        return showIndex;
    }

    /**
     * 获取热比关键词的完整数据
     */
    public static String getShowList(Context context) {
        return getPreferences(context).getString("search_show_list", "");
    }

    /**
     * Once non-empty, this list is returned without reading preferences again, even after
     * clearSearchCache.
     */
    private static List<HotKeyWordTag> cachedTags;

    /**
     * Returns null when the stored JSON has no modules, no module of type 1, or an empty list in
     * that module.
     */
    public static synchronized List<HotKeyWordTag> getHotKeyWordTags(Context context) {
        if (!EmptyUtil.isEmpty(cachedTags)) {
            if (showIndex >= cachedTags.size()) {
                showIndex = 0;
            }
            return cachedTags;
        }
        List<HotTagModule> hotTagModules = SearchSuggestionModel.fromListJson(getShowList(context));
        if (EmptyUtil.isEmpty(hotTagModules)) {
            return null;
        }
        HotTagModule hotTagModule = null;
        for (HotTagModule hotTagModule2 : hotTagModules) {
            // Only the first module with mType 1 is used.
            if (hotTagModule2.mType == 1) {
                hotTagModule = hotTagModule2;
                break;
            }
        }
        if (hotTagModule == null || EmptyUtil.isEmpty(hotTagModule.mList)) {
            return null;
        }
        // 下标越界重置为0
        showIndex = getShowIndex(context);
        if (showIndex >= hotTagModule.mList.size()) {
            showIndex = 0;
        }
        // Only an ArrayList is cloned and cached. So the first call returns the module's own list,
        // later calls return the clone, and a list of another type is parsed again on every call.
        if (hotTagModule.mList instanceof ArrayList) {
            cachedTags = (List<HotKeyWordTag>) ((ArrayList<HotKeyWordTag>) hotTagModule.mList).clone();
        }
        return hotTagModule.mList;
    }

    public static void clearSearchCache(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.remove("filter_value");
        editor.remove("search_show_list");
        editor.remove("search_show_index");
        editor.remove("search_suggestion");
        // apply writes in the background, and the cached tags and showIndex stay as they were.
        editor.apply();
    }
}
