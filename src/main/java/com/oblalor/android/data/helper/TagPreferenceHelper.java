/*
 * Static helpers over the recommend_tag preferences file, which holds a filter value JSON, a hot
 * search word list JSON, the index of the hot word being shown, and the last search suggestion.
 * The show index is mirrored in the static showIndex and the parsed hot words in cachedHotWords;
 * the methods that touch them are synchronized on the class. getSearchShowTags loads the list and
 * index, and updateSearchShowIndex advances the index and wraps it at the end of the cached list.
 * saveSearchShowList resets the stored index to -1 whenever it writes a new list, and
 * clearSearchCache removes all four stored keys.
 */
package com.oblalor.android.data.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.text.HashingStringUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.network.model.RecommendTagModel;
import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.utils.DLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * buy List 使用的SharedPreferences
 */
public class TagPreferenceHelper {
    /**
     * A copy of the type-1 hot word list. Null or empty means it has not been loaded, and
     * getSearchShowTags then parses the stored JSON again.
     */
    private static List<SearchSuggestionModel.HotKeyWordTag> cachedHotWords;
    private static final String TAG = TagPreferenceHelper.class.getSimpleName();
    // search show index
    private static int showIndex = -1;

    private TagPreferenceHelper() {
    }

    /**
     * Every method that reads or writes preferences goes through here, so a null context fails at
     * once with this message rather than inside the framework call.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (context == null) {
            throw new NullPointerException("The context is null, please ensure the context instance.");
        }
        return context.getSharedPreferences("recommend_tag", Context.MODE_PRIVATE);
    }

    /**
     * Null when the key was never written; an empty string after clearFilterValueAsync has run.
     */
    public static String getFilterValue(Context context) {
        return getPrefs(context).getString("filter_value", null);
    }

    /**
     * 清除智能搜索过滤器 非主线程执行
     *
     * @param context 上下文环境
     */
    public static void clearFilterValueAsync(Context context) {
        // The lambda runs on a ThreadManager background thread. A null context therefore throws
        // there rather than in the caller, and the clear may not have happened yet when this
        // returns.
        ThreadManager.runInBackground(() -> doClearFilterValue(context));
    }

    private static void doClearFilterValue(Context context) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        // Writes an empty string instead of removing the key. commit blocks, which this background
        // thread can afford.
        editor.putString("filter_value", "");
        editor.commit();
    }

    /**
     * 移除筛选项
     */
    public static void removeFilterValue(Context context, RecommendTagModel.FilterValue removedFilterValue) {
        // Parses the stored JSON list, removes the entry equal to removedFilterValue and writes
        // the list back. Nothing is written when no filter value is stored; when no entry matches,
        // the list is still re-serialised and committed.
        if (removedFilterValue == null) {
            return;
        }
        String lastFilterValuesJson = getFilterValue(context);
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (DLog.DEBUG) {
            DLog.v(TAG, "removeFilterValues, lastFilterValuesJson : " + lastFilterValuesJson
                    + ", removedFilterValue : " + removedFilterValue);
        }
        if (!TextUtils.isEmpty(lastFilterValuesJson)) {
            List<RecommendTagModel.FilterValue> filterValues = RecommendTagModel.fromFilterValuesJson(lastFilterValuesJson);
            if (filterValues != null && !filterValues.isEmpty() && filterValues.contains(removedFilterValue)) {
                filterValues.remove(removedFilterValue);
            }
            editor.putString("filter_value", RecommendTagModel.toFilterValuesJson(filterValues));
            editor.commit();
        }
    }

    /**
     * Reads preferences only while the cached value is -1. Once another value is loaded it is
     * returned from memory; -1 is also what a missing key gives.
     */
    public synchronized static int getSearchShowIndex(Context context) {
        if (showIndex != -1) {
            return showIndex;
        }
        showIndex = getPrefs(context).getInt("search_show_index", -1);
        return showIndex;
    }

    /**
     * Example: with three cached hot words and index 2, the next index is 3, which wraps to 0 and
     * is committed; an unset index of -1 becomes 0. With no cached words no wrap happens, so the
     * index keeps growing until getSearchShowTags clamps it.
     */
    public synchronized static void updateSearchShowIndex(Context context) {
        //更新到下一个Tag
        showIndex = getSearchShowIndex(context) + 1;
        if (DLog.DEBUG) {
            DLog.i(TAG, "updateSearchShowIndex, sCurrentShowIndex : " + showIndex);
        }
        //如果此时已经到达末尾，则重置index
        if (!EmptyUtil.isEmpty(cachedHotWords) && showIndex >= cachedHotWords.size()) {
            showIndex = 0;
        }
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt("search_show_index", showIndex);
        editor.commit();
    }

    /**
     * 获取其他热门searchshowList
     *
     * @param context 上下文
     * @return 其他热门搜索词
     */
    public static String getSearchShowList(Context context) {
        return getPrefs(context).getString("search_show_list", "");
    }

    /**
     * 持久化存储其他热搜搜索词列表，并在变化时重置今日热搜词索引
     *
     * @param context  上下文
     * @param showList 热搜词列表json
     */
    public static void saveSearchShowList(Context context, String showList) {
        // Every write here also resets the stored show index to -1. Across the hash, MD5 and
        // equals checks, the only case that skips the write is a non-empty list equal to the
        // stored text, which keeps both the list and its index.
        if (TextUtils.isEmpty(showList)) {
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString("search_show_list", showList);
            editor.putInt("search_show_index", -1);
            editor.commit();
            return;
        }
        String lastShowList = getSearchShowList(context);
        if (!TextUtils.isEmpty(lastShowList)
                && lastShowList.hashCode() == showList.hashCode()) {
            //文本hash相同，验证md5码
            String lastShowListMd5 = HashingStringUtil.ofString(lastShowList).md5().hex();
            String showListMd5 = HashingStringUtil.ofString(showList).md5().hex();
            if (!lastShowListMd5.equalsIgnoreCase(showListMd5)) {
                SharedPreferences.Editor editor = getPrefs(context).edit();
                editor.putString("search_show_list", showList);
                editor.putInt("search_show_index", -1);
                editor.commit();
                return;
            }
            if (lastShowList.equals(showList)) {
                return;
            }
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString("search_show_list", showList);
            editor.putInt("search_show_index", -1);
            editor.commit();
        } else {
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString("search_show_list", showList);
            editor.putInt("search_show_index", -1);
            editor.commit();
        }
    }

    /**
     * Returns the cached list when it is non-empty, first setting showIndex to 0 if it points past
     * its end. Otherwise it parses the stored JSON, takes the first module with mType 1, and
     * returns null if there is none or its list is empty. The loaded index is clamped the same
     * way, in memory only: stored index 5 with three words gives 0. The cache is filled with a
     * clone only when the list is an ArrayList, and this call returns the module's own list rather
     * than that clone.
     */
    public synchronized static List<SearchSuggestionModel.HotKeyWordTag> getSearchShowTags(Context context) {
        if (!EmptyUtil.isEmpty(cachedHotWords)) {
            //数据有改动未刷新的情况下，重置界面index
            if (showIndex >= cachedHotWords.size()) {
                showIndex = 0;
            }
            return cachedHotWords;
        }
        List<SearchSuggestionModel.HotTagModule> list = SearchSuggestionModel.fromListJson(getSearchShowList(context));
        if (EmptyUtil.isEmpty(list)) {
            return null;
        }
        SearchSuggestionModel.HotTagModule module = null;
        for (SearchSuggestionModel.HotTagModule m : list) {
            if (m.mType == 1) {
                module = m;
                break;
            }
        }
        if (module == null || EmptyUtil.isEmpty(module.mList)) {
            return null;
        }
        showIndex = getSearchShowIndex(context);
        if (showIndex >= module.mList.size()) {
            showIndex = 0;
        }
        if (module.mList instanceof ArrayList) {
            cachedHotWords = (List<SearchSuggestionModel.HotKeyWordTag>) ((ArrayList) module.mList).clone();
        }
        return module.mList;
    }

    /**
     * Null clears the cache, and an empty list leaves the current cache unchanged. A non-empty
     * list is stored as a shallow ArrayList clone, so it must be an ArrayList or the cast throws.
     * showIndex is not touched here.
     */
    public synchronized static void setCachedHotWords(List<SearchSuggestionModel.HotKeyWordTag> cachedHotWords) {
        if (cachedHotWords == null) {
            TagPreferenceHelper.cachedHotWords = null;
        } else if (!EmptyUtil.isEmpty(cachedHotWords)) {
            TagPreferenceHelper.cachedHotWords = (List<SearchSuggestionModel.HotKeyWordTag>) ((ArrayList) cachedHotWords).clone();
        }
    }

    /**
     * 获取上一次搜索推荐框内容
     *
     * @param context 上下文
     * @return 推荐框内容
     */
    public static String getSearchSuggestion(Context context) {
        // Defaults to an empty string when nothing was saved.
        return getPrefs(context).getString("search_suggestion", "");
    }

    /**
     * 持久化存储搜索推荐框内容
     *
     * @param context    上下文
     * @param suggestion 推荐框内容
     */
    public static void saveSearchSuggestion(Context context, String suggestion) {
        // Same skip rule as saveSearchShowList: the write is skipped only when a non-empty
        // suggestion equals the stored text. Writes use apply, so they finish asynchronously.
        if (TextUtils.isEmpty(suggestion)) {
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString("search_suggestion", suggestion);
            editor.apply();
            return;
        }
        String lastSuggestion = getSearchSuggestion(context);
        if (!TextUtils.isEmpty(lastSuggestion)
                && lastSuggestion.hashCode() == suggestion.hashCode()) {
            //文本hash相同，验证md5码
            String lastSuggestionMd5 = HashingStringUtil.ofString(lastSuggestion).md5().hex();
            String suggestionMd5 = HashingStringUtil.ofString(suggestion).md5().hex();
            if (!lastSuggestionMd5.equalsIgnoreCase(suggestionMd5)) {
                SharedPreferences.Editor editor = getPrefs(context).edit();
                editor.putString("search_suggestion", suggestion);
                editor.apply();
                return;
            }
            if (lastSuggestion.equals(suggestion)) {
                return;
            }
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString("search_suggestion", suggestion);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString("search_suggestion", suggestion);
            editor.apply();
        }
    }


    /**
     * Removes the filter, hot word list, show index and suggestion keys with an asynchronous
     * apply. The in-memory showIndex and cachedHotWords are left as they are, so
     * getSearchShowIndex can still return the earlier index.
     */
    public static void clearSearchCache(Context context) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.remove("filter_value");
        editor.remove("search_show_list");
        editor.remove("search_show_index");
        editor.remove("search_suggestion");
        editor.apply();
    }
}
