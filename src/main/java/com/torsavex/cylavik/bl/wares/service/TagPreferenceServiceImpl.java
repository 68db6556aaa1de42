/*
 * Keeps search-tag preferences in the private "recommend_tag" SharedPreferences file: a saved
 * filter-value JSON, a hot-tag module list JSON and a display index. getHotKeyWordTags parses the
 * stored module list, picks the first module of type 1, caches a copy of its tags and clamps the
 * shared index to that list. The cache and index are static, so all callers share them, and the
 * two methods that touch them are synchronized. clearTagPreference blanks the filter value on a
 * background thread, while loadTagPreference removes the stored keys.
 */
package com.torsavex.cylavik.bl.wares.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.api.TagPreferenceService;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选service
 */
@Target
@AutoRegister
public class TagPreferenceServiceImpl implements TagPreferenceService {
    /**
     * -1 means "not yet read"; getShowIndex consults preferences only while it holds this value.
     */
    private static int showIndex = -1;

    /**
     * Filled only when the parsed tag list is an ArrayList; once non-empty, later calls return it
     * without reading preferences.
     */
    private static List<SearchService.SearchSuggestionModel.HotKeyWordTag> hotTagList;
    private static final Singleton<TagPreferenceServiceImpl> singleton = new Singleton<TagPreferenceServiceImpl>() {
        @Override
        protected TagPreferenceServiceImpl create() {
            return new TagPreferenceServiceImpl();
        }
    };

    private TagPreferenceServiceImpl() {
    }

    @Instance
    public static TagPreferenceServiceImpl getInstance() {
        return singleton.get();
    }

    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            // Fails early with a clear message instead of inside getSharedPreferences.
            throw new NullPointerException("The context is null, please ensure the context instance.");
        }
        return context.getSharedPreferences("recommend_tag", Context.MODE_PRIVATE);
    }

    private static void clearFilterValue(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Stores an empty string rather than removing the key, so getTagPreferenceJson returns ""
        // afterwards, not null.
        editor.putString("filter_value", "");
        // commit writes synchronously, which is why clearTagPreference runs this on a background
        // thread.
        editor.commit();
    }

    @Override
    public void clearTagPreference(final Context context) {
        ThreadManager.runOnBackground(() -> clearFilterValue(context));
    }

    /**
     * 从已保存的FilterValue数据中移除该项
     */
    @Override
    public void saveFilterValue(Context context, SearchService.RecommendTagModel.FilterValue item) {
        if (item == null) {
            return;
        }
        // When nothing, or only "", is stored, the method writes nothing at all.
        String tagJson = getTagPreferenceJson(context);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (!TextUtils.isEmpty(tagJson)) {
            List<SearchService.RecommendTagModel.FilterValue> list = SearchService.RecommendTagModel.fromFilterValuesJson(tagJson);
            // Matching relies on FilterValue's equals; only the first equal entry is removed.
            if (list != null && !list.isEmpty() && list.contains(item)) {
                list.remove(item);
            }
            // The list is written back even when the item was absent, which rewrites the same
            // content.
            String json = SearchService.RecommendTagModel.toFilterValuesJson(list);
            editor.putString("filter_value", json);
            editor.commit();
        }
    }

    @Override
    public void loadTagPreference(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove("filter_value");
        edit.remove("search_show_list");
        edit.remove("search_show_index");
        edit.remove("search_suggestion");
        // apply writes asynchronously; the static hotTagList and showIndex keep whatever they
        // already hold.
        edit.apply();
    }

    /**
     * 获取热词列表
     *
     * @param context context
     * @return 包含热词的list
     */
    @Override
    public synchronized List<SearchService.SearchSuggestionModel.HotKeyWordTag> getHotKeyWordTags(Context context) {
        if (!EmptyUtil.isEmpty(hotTagList)) {
            // 重置数组越界
            if (showIndex >= hotTagList.size()) {
                // Example: with 5 cached tags and showIndex 5, the index wraps to 0.
                showIndex = 0;
            }
            return hotTagList;
        }
        // A missing key yields "", and an empty parse result returns null below.
        List<SearchService.SearchSuggestionModel.HotTagModule> list = SearchService.SearchSuggestionModel.fromListJson(getSearchShowList(context));
        SearchService.SearchSuggestionModel.HotTagModule hotTagModule = null;
        if (!EmptyUtil.isEmpty(list)) {
            for (SearchService.SearchSuggestionModel.HotTagModule item : list) {
                // Type 1 selects the hot-keyword module; the first match wins and later ones are
                // ignored.
                if (item.mType == 1) {
                    hotTagModule = item;
                    break;
                }
            }
        } else {
            // Callers get null, not an empty list, when no modules or no hot tags are stored.
            return null;
        }
        if (hotTagModule == null || EmptyUtil.isEmpty(hotTagModule.mList)) {
            return null;
        }
        // Loads the index from the static field or from preferences; a stored index past the list
        // end is reset to 0.
        showIndex = getShowIndex(context);
        if (showIndex >= hotTagModule.mList.size()) {
            showIndex = 0;
        }
        if (hotTagModule.mList instanceof ArrayList) {
            // The shallow clone becomes the cache, while the module's own list is what gets
            // returned.
            hotTagList = (List<SearchService.SearchSuggestionModel.HotKeyWordTag>) ((ArrayList) hotTagModule.mList).clone();
        }
        // A list that is not an ArrayList is returned but never cached, so the next call parses
        // preferences again.
        return hotTagModule.mList;
    }

    @Override
    public Service initialize() {
        return this;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        TagPreferenceService.super.initializeNeedGrantPolicy();
    }

    @Override
    public String getTagPreferenceJson(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // A null default lets callers tell "never saved" apart from "cleared to empty".
        return preferences.getString("filter_value", null);
    }

    public String getSearchShowList(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString("search_show_list", "");
    }

    public synchronized int getShowIndex(Context context) {
        if (showIndex != -1) {
            return showIndex;
        }
        SharedPreferences preferences = getPreferences(context);
        // If preferences also hold -1, the field stays -1 and the next call reads preferences
        // again.
        showIndex = preferences.getInt("search_show_index", -1);
        return showIndex;
    }


    /**
     * 系统配置改变回调。
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Lifecycle callbacks are handed to ServiceDefaults with this instance.
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    /**
     * 系统低内存回调。
     */
    @Override
    public void onLowMemory() {
        // Low-memory callbacks are passed to ServiceDefaults; the static cache is not touched
        // here.
        ServiceDefaults.onLowMemory(this);
    }

    /**
     * 系统不同级别内存不足时回调 {@link ComponentCallbacks2} 。
     */
    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

}
