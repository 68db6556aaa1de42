/*
 * Turns a typed search into a car-list query and keeps two search histories in shared preferences.
 * startSearchActivity validates the text, then either hands it to the AB-controlled result-list
 * service or builds a CarEntity. It builds the entity from a matching hot-keyword tag when one
 * exists and records it in "search_history" (newest last) and "storage_SearchHistoryCache" (newest
 * first). It then dispatches the search by opening the car list, passing a key_update event, or
 * navigating to the main page. Each history writer reads, edits and rewrites its whole stored list
 * on every call.
 */
package com.torsavex.cylavik.bl.wares.search.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.api.TagPreferenceService;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.event.CommonEvent;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索 Service 实现
 */
@AutoRegister
@Target
public class SearchServiceImpl implements SearchService {
    /**
     * Hard-wired to true; SearchInterceptor asks this before redirecting to carSearch.
     */
    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    /**
     * Private, so instances come only through getInstance and the singleton field below.
     */
    private SearchServiceImpl() {
    }

    @Instance
    public static SearchServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public void openSearchPage(Context context, Bundle bundle) {
        try {
            // 将旧参数转换为搜索页参数
            String from = bundle.getString("extra_from");
            bundle.remove("extra_from");
            // sourceFrom is written even when extra_from was absent, in which case it holds null.
            bundle.putString("sourceFrom", from);
            String searchDesc = bundle.getString("extra_search_desc");
            bundle.remove("extra_search_desc");
            // An empty description is dropped rather than copied, so no empty searchText is passed
            // on.
            if (!TextUtils.isEmpty(searchDesc)) {
                bundle.putString("searchText", searchDesc);
            }
            Serializable searchModel = bundle.getSerializable("extra_search_model");
            bundle.remove("extra_search_model");
            // Only a HotKeyWordTag with a display name contributes, under extra_search_text. Any
            // other serializable model has already been removed and is discarded.
            if (searchModel instanceof SearchSuggestionModel.HotKeyWordTag) {
                SearchSuggestionModel.HotKeyWordTag tag = (SearchSuggestionModel.HotKeyWordTag) searchModel;
                if (!TextUtils.isEmpty(tag.mDisplayName)) {
                    bundle.putString("extra_search_text", tag.mDisplayName);
                }
            }
            Common.getService(OpenAPIService.class).openScheme(context, "cylavik://router/search/carSearch", bundle);
        } catch (Exception e) {
            // A null bundle or a failing openScheme both end here, and the page is not opened.
            e.printStackTrace();
        }
    }

    @Override
    public void startSearchActivity(boolean getTabCount, final Context context, final String searchText, String pageType, String p_mti, String recallScene, Class<?> clazz) {
        if (context == null) {
            return;
        }

        // Trimming only applies to non-empty text. Null or empty input passes through unchanged
        // and is rejected below, as is whitespace-only input, which trims to "".
        String searchContent = !TextUtils.isEmpty(searchText) ? searchText.trim() : searchText;
        // The default search hint string counts as no input, so an untouched placeholder is
        // rejected with a toast.
        if (TextUtils.isEmpty(searchContent) || searchContent.equals(context.getResources().getString(R.string.default_search_text))) {
            ToastUtil.showHint("请输入搜索内容");
            return;
        }

        // AB 控制新老搜索结果页
        IABService abService = Common.getService(IABService.class);
        // When the AB key is present, the search ends here: no CarEntity is built and neither
        // history is updated.
        if (abService.containsAbKey("search_result_list_ab")) {
            Bundle bundle = new Bundle();
            bundle.putString("keyWord", searchContent);
            bundle.putString("tk_p_mti", p_mti);
            bundle.putString("recallScene", recallScene);
            Common.getService(OpenAPIService.class).invokeService("/buy/car/listSearchResult", bundle);
            return;
        }

        CarEntity carEntity = buildCarEntity(searchContent);
        onCarSuggestionShow(carEntity, searchContent);
        // Both histories are written before dispatch, whichever branch follows.
        saveFlutterSearchResult(carEntity, searchContent);
        // If getTabCount is set and tab info is not ready, the car list opens directly. Otherwise,
        // a pageType of PageType.LIST passes a key_update event with the entity as JSON, and any
        // other page type navigates to /main/index on target tab 1.
        if (getTabCount && !Common.getService(TabInfoService.class).isReady()) {
            onCarSuggestionClick(carEntity, p_mti);
        } else if (PageType.LIST.getName().equals(pageType)) {
            CommonEvent<String> event = new CommonEvent<>("key_update", JSON.toJSONString(carEntity));
            EventBusService.getInstance().register(event);
        } else {
            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context.
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing main activity by finishing those above
            // it.
            ARouter.getInstance().build("/main/index").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).
                    withString("extra_from_filter_param", JSON.toJSONString(carEntity)).
                    withInt("extra_target_tab", 1).withString("p_mti", p_mti).navigation();
        }
    }

    @Override
    public void onCarSuggestionClick(CarEntity carEntity, String p_mti) {
        // With a null entity, filterObject is sent as "{}".
        JSONObject dataObj = new JSONObject();

        if (carEntity != null) {
            String name = carEntity.mText;
            String key = carEntity.mType;
            String value = carEntity.mValue;
            String selectType = carEntity.mSelectType;
            String intentionOptions = carEntity.mIntentionOptions;

            String keyword = carEntity.mKeyWord;
            // A keyword overrides the tag fields: the key becomes key_word and the keyword serves
            // as both name and value. selectType and intention options still come from the entity.
            // For example, keyword "SUV" yields
            // {"key_word":{"filterValue":[{"name":"SUV","value":"SUV"}]}}, because fastjson omits
            // the null selectType by default.
            if (!TextUtils.isEmpty(keyword)) {
                name = keyword;
                value = keyword;
                key = "key_word";
            }

            JSONObject valueObj = new JSONObject();
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            obj.put("name", name);
            obj.put("value", value);
            array.add(obj);
            valueObj.put("filterValue", array);
            valueObj.put("selectType", selectType);
            // The filter is stored under the entity's field name, or under key_word for a keyword
            // search.
            dataObj.put(key, valueObj);


            // intention_options 独立拼装
            JSONObject intentionOptionsObj = new JSONObject();
            // The intention-options entry is added as a sibling only when options are present, and
            // it repeats the same name, field and value.
            if (!TextUtils.isEmpty(intentionOptions)) {
                intentionOptionsObj.put("displayName", name);
                intentionOptionsObj.put("fieldName", key);
                intentionOptionsObj.put("filterValue", value);
                intentionOptionsObj.put("intention_options", intentionOptions);
                dataObj.put("intention_options", intentionOptionsObj);
            }

        }
        Bundle bundle = new Bundle();
        bundle.putString("filterObject", dataObj.toJSONString());
        bundle.putString("showNavigationTab", "1");
        bundle.putString("filterMode", "1");
        bundle.putString("p_mti", p_mti);

        Common.getService(OpenAPIService.class).invokeService("/buy/car/list", bundle);
    }

    @Override
    public void onCarSuggestionShow(CarEntity carEntity, String keyWord) {
        if (carEntity == null) {
            return;
        }

        List<CarEntity> carEntities;
        // The history is a JSON array, oldest first; an empty stored string or a null parse result
        // starts a new list sized for 25.
        String shareCarString = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("search_history");
        if (TextUtils.isEmpty(shareCarString)) {
            carEntities = new ArrayList<>(25);
        } else {
            carEntities = JSON.parseArray(shareCarString, CarEntity.class);
            if (carEntities == null) {
                carEntities = new ArrayList<>(25);
            }
        }

        if (!carEntities.isEmpty()) {
            int size = carEntities.size();
            // When the list holds at most 25 entries and its last (newest) entry equals the new
            // one by CarEntity.equals, the method returns without rewriting.
            if (size <= 25 && carEntity.equals(carEntities.get(size - 1))) {
                return;
            }
            // Removes entries equal to the new one and entries whose keyword or text equals
            // keyWord. It also removes entries sharing a keyword or text with the new entity in
            // either field. For example, a new keyword "SUV" removes an older tag entry whose
            // mText is "SUV".
            Iterator<CarEntity> iterator = carEntities.iterator();
            for (; iterator.hasNext(); ) {
                CarEntity entity = iterator.next();
                boolean remove = carEntity.equals(entity);  // 删完全相同的

                // 删与关键词相同的
                boolean b1 = !TextUtils.isEmpty(entity.mKeyWord) && entity.mKeyWord.equals(keyWord);
                boolean b2 = !TextUtils.isEmpty(entity.mText) && entity.mText.equals(keyWord);
                remove = remove || b1 || b2;

                // 删内容重复的
                boolean b3 = !TextUtils.isEmpty(carEntity.mKeyWord) && (carEntity.mKeyWord.equals(entity.mKeyWord) || carEntity.mKeyWord.equals(entity.mText));
                boolean b4 = !TextUtils.isEmpty(carEntity.mText) && (carEntity.mText.equals(entity.mKeyWord) || carEntity.mText.equals(entity.mText));
                remove = remove || b3 || b4;

                if (remove) {
                    iterator.remove();
                }
            }

            // At 25 or more entries, the first (oldest) entry is dropped before appending, so a
            // full list of 25 stays at 25.
            if (carEntities.size() < 25) {
                carEntities.add(carEntity);
            } else {
                carEntities.remove(0);
                carEntities.add(carEntity);
            }
        } else {
            carEntities.add(carEntity);
        }

        // The whole list is rewritten as JSON on every call that gets this far.
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3("search_history", JSON.toJSONString(carEntities));
    }

    /**
     * The first tag whose trimmed display name equals searchContent wins, and all five of its
     * fields are copied, keeping the untrimmed display name. With no tags or no match, only
     * mKeyWord is set. For example, "SUV" with no matching tag becomes a pure keyword entity.
     */
    public CarEntity buildCarEntity(String searchContent) {
        CarEntity carEntity = new CarEntity();
        TagPreferenceService tagPreferenceService = Common.getService(TagPreferenceService.class);

        List<SearchSuggestionModel.HotKeyWordTag> tagList = tagPreferenceService.getHotKeyWordTags(Common.getInstance().getContext());
        if (!EmptyUtil.isEmpty(tagList)) {
            SearchSuggestionModel.HotKeyWordTag targetTag = null;
            for (SearchSuggestionModel.HotKeyWordTag tag : tagList) {
                if (tag != null && !TextUtils.isEmpty(tag.mDisplayName) && tag.mDisplayName.trim().equals(searchContent)) {
                    targetTag = tag;
                    break;
                }
            }
            if (targetTag != null) {
                carEntity.mText = targetTag.mDisplayName;
                carEntity.mType = targetTag.mFieldName;
                carEntity.mValue = targetTag.mFilterValue;
                carEntity.mSelectType = targetTag.mSelectType;
                carEntity.mIntentionOptions = targetTag.mIntentionOptions;
            } else {
                carEntity.mKeyWord = searchContent;
            }
        } else {
            carEntity.mKeyWord = searchContent;
        }

        return carEntity;
    }

    public void saveFlutterSearchResult(CarEntity carEntity, String keyWord) {
        if (carEntity == null) {
            return;
        }
        List<FlutterSearchResultModel> carEntities;
        String shareCarString = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("storage_SearchHistoryCache");
        if (TextUtils.isEmpty(shareCarString)) {
            carEntities = new ArrayList<>(25);
        } else {
            carEntities = JSON.parseArray(shareCarString, FlutterSearchResultModel.class);
            if (carEntities == null) {
                carEntities = new ArrayList<>(25);
            }
        }

        FlutterSearchResultModel createEntity = new FlutterSearchResultModel();
        // The display name prefers the keyword and falls back to the tag text, matching the name
        // that onCarSuggestionClick uses.
        createEntity.displayName = !TextUtils.isEmpty(carEntity.mKeyWord) ? carEntity.mKeyWord : carEntity.mText;
        createEntity.intention_options = carEntity.mIntentionOptions;

        Iterator<FlutterSearchResultModel> iterator = carEntities.iterator();
        for (; iterator.hasNext(); ) {
            FlutterSearchResultModel entity = iterator.next();
            // Only stored entries whose displayName or intention_options equals keyWord are
            // removed, before the new entry is inserted.
            boolean b1 = !TextUtils.isEmpty(entity.displayName) && entity.displayName.equals(keyWord);
            boolean b2 = !TextUtils.isEmpty(entity.intention_options) && entity.intention_options.equals(keyWord);
            if (b1 || b2) {
                iterator.remove();
            }
        }
        // This list is newest first, the reverse of "search_history".
        carEntities.add(0, createEntity);


        // Only one overflow entry is trimmed: 25 entries with no match grow to 26, and index 25,
        // the oldest, is removed.
        if (carEntities.size() > 25) {
            carEntities.remove(25);
        }

        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3("storage_SearchHistoryCache", JSON.toJSONString(carEntities));
    }

    @Override
    public Service initialize() {
        return this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The lifecycle callbacks all delegate to ServiceDefaults, and initialize needs no setup
        // and returns this.
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    /**
     * Supplies the single instance for getInstance through the private constructor.
     */
    private static final Singleton<SearchServiceImpl> singleton = new Singleton<SearchServiceImpl>() {
        @Override
        protected SearchServiceImpl create() {
            return new SearchServiceImpl();
        }
    };
}
