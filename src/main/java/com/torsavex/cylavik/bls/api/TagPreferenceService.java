/*
 * Declares Context-taking calls that fetch hot keyword tags and that load, read as JSON, save and
 * clear a tag preference. Each saved entry is a SearchService.RecommendTagModel.FilterValue.
 */
package com.torsavex.cylavik.bls.api;

import android.content.Context;

import com.torsavex.awesome.common.base.Service;

import java.util.List;

public interface TagPreferenceService extends Service {

    /**
     * 获取推荐信息
     */
    List<SearchService.SearchSuggestionModel.HotKeyWordTag> getHotKeyWordTags(Context context);

    /**
     * 加载之前选中管理的tag
     */
    void loadTagPreference(Context context);

    /**
     * 获取之前选中管理的tag
     */
    String getTagPreferenceJson(Context context);

    /**
     * 保存选中管理的tag
     */
    void saveFilterValue(Context context, SearchService.RecommendTagModel.FilterValue filterValue);

    void clearTagPreference(Context context);
}
