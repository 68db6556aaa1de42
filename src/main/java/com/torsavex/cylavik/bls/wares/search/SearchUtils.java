/*
 * Runs a keyword search from a search page and records it. performSearch trims and checks the
 * keyword, then builds a CarEntity with getSearchCarEntity. That method matches the keyword
 * against the hot keyword tags that TagPreferenceHelper caches. performSearch then commits a
 * click-track event and saves the entity with saveSearchHistory, a JSON list of at most 25 entries
 * under "search_history". Last, it either posts a "key_update" event on the event bus for a list
 * page or routes to "/main/index" for any other page type, passing the entity as JSON either way.
 */
package com.torsavex.cylavik.bls.wares.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.event.CommonEvent;
import com.torsavex.cylavik.bls.common.utils.DLog;
import com.torsavex.cylavik.bls.wares.R;
import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel.HotKeyWordTag;
import com.torsavex.cylavik.bls.wares.service.TagPreferenceHelper;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchUtils {

    private static final String logTag = SearchUtils.class.getSimpleName();

    /**
     * 发起搜索
     */
    public static void performSearch(Context context, String keyWord, PageType pageType, Class<?> cls) {
        // A null context returns at once, with no toast, no tracking and no history write.
        if (context == null) {
            return;
        }
        // Trimming runs only on non-empty input, so a null keyword stays null and takes the empty
        // branch; "  " trims to "" and is rejected the same way.
        if (!TextUtils.isEmpty(keyWord)) {
            keyWord = keyWord.trim();
        }
        // A keyword equal to the default search text string resource is rejected too, so
        // submitting the placeholder text shows the toast instead of searching.
        if (TextUtils.isEmpty(keyWord) || keyWord.equals(context.getResources().getString(R.string.default_search_text))) {
            ToastUtil.show("请输入搜索内容");
        } else {
            // Only LIST and INDEX pages notify Options of a search; other page types skip this
            // step but still search.
            if (pageType == PageType.LIST) {
                Options.getInstance().onListSearch();
            } else if (pageType == PageType.INDEX) {
                Options.getInstance().onIndexSearch();
            }
            CarEntity carEntity = getSearchCarEntity(keyWord);
            if (DLog.DEBUG) {
                DLog.info(logTag, "getSearchCarEntity : " + carEntity);
            }
            // labelID is added only when the keyword matched a hot tag that has a filter value;
            // free-text searches commit the same event id without it.
            if(carEntity != null && !TextUtils.isEmpty(carEntity.mValue)){
                new CommonClickTrack(pageType, cls).setEventId("901545645402").putParams("labelID", carEntity.mValue).asyncCommit();
            } else {
                new CommonClickTrack(pageType, cls).setEventId("901545645402").asyncCommit();
            }
            saveSearchHistory(carEntity, keyWord);
            // A list page gets the entity through a "key_update" event on the event bus; any other
            // page type opens "/main/index" with new-task and clear-top flags, the same JSON and
            // target tab 1.
            if (PageType.LIST == pageType) {
                EventBusService.getInstance().post(new CommonEvent<>("key_update", JSON.toJSONString(carEntity)));
            } else {
                ARouter.getInstance().
                        build("/main/index").
                        withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).
                        withString("extra_from_filter_param", JSON.toJSONString(carEntity)).
                        withInt("extra_target_tab", 1).
                        navigation();
            }
        }
    }

    /**
     * 获取实体
     */
    public static CarEntity getSearchCarEntity(String mKeyWord) {
        // Always returns a new CarEntity. A tag match copies the tag's display name, field name,
        // filter value, select type and intention options, and leaves mKeyWord unset; with no
        // match or no tags, only mKeyWord is set to the keyword.
        List<HotKeyWordTag> list;
        SearchSuggestionModel.HotKeyWordTag findedKeyWordTag = null;
        CarEntity carEntity = new CarEntity();
        list = TagPreferenceHelper.getHotKeyWordTags(Common.getInstance().getContext());
        if (!EmptyUtil.isEmpty(list)) {
            for (HotKeyWordTag tag : list) {
                // The tag's display name is trimmed and compared with the keyword exactly and
                // case-sensitively, and the first match wins; the keyword itself is not trimmed
                // here, so callers pass it already trimmed.
                if (tag != null && !TextUtils.isEmpty(tag.mDisplayName) && tag.mDisplayName.trim().equals(mKeyWord)) {
                    findedKeyWordTag = tag;
                    if (DLog.DEBUG) {
                        DLog.debug(logTag, "Search findedKeyWordTag : " + findedKeyWordTag);
                    }
                    break;
                }
            }
            if (findedKeyWordTag != null) {
                carEntity.mText = findedKeyWordTag.mDisplayName;
                carEntity.mType = findedKeyWordTag.mFieldName;
                carEntity.mValue = findedKeyWordTag.mFilterValue;
                carEntity.mSelectType = findedKeyWordTag.mSelectType;
                carEntity.mIntentionOptions = findedKeyWordTag.mIntentionOptions;
                return carEntity;
            } else {
                carEntity.mKeyWord = mKeyWord;
                return carEntity;
            }
        } else {
            carEntity.mKeyWord = mKeyWord;
            return carEntity;
        }
    }

    /**
     * 存搜索缓存
     */
    public static void saveSearchHistory(CarEntity carEntity, String keyWord) {
        // A null entity saves nothing.
        if (carEntity == null) {
            return;
        }
        String jsonList = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("search_history");
        List<CarEntity> list;
        if (DLog.DEBUG) {
            DLog.debug(logTag, "addSearchHistoryIfNecessary, search history : " + jsonList);
        }
        // An empty stored string, or JSON that parses to null, starts a fresh list with room for
        // 25 entries.
        if (TextUtils.isEmpty(jsonList)) {
            list = new ArrayList<>(25);
        } else {
            list = JSON.parseArray(jsonList, CarEntity.class);
            if (list == null) {
                list = new ArrayList<>(25);
            }
        }
        if (!list.isEmpty()) {
            boolean differEntity, differType, differName, needRemove;
            int size = list.size();
            // Returns without writing when the new entity equals the newest entry at the end and
            // the list holds no more than 25 entries.
            if (!(size > 25) && carEntity.equals(list.get(size - 1))) {
                return;
            }
            Iterator<CarEntity> iterator = list.iterator();
            while (iterator.hasNext()) {
                CarEntity cur = iterator.next();
                // differEntity, differType and differName are each true on a match; an entry goes
                // when any one is true. Keywords are checked against both mKeyWord and mText, so a
                // tag search and a free-text search for the same word replace each other. For
                // example, with history [{mKeyWord "suv"}, {mText "SUV"}], a free-text search for
                // "suv" removes only the first entry.
                differEntity = carEntity.equals(cur);
                differType = (!TextUtils.isEmpty(cur.mKeyWord) && cur.mKeyWord.equals(keyWord)) ||
                        (!TextUtils.isEmpty(cur.mText) && cur.mText.equals(keyWord));
                differName = (!TextUtils.isEmpty(carEntity.mKeyWord)
                        && (carEntity.mKeyWord.equals(cur.mKeyWord) || carEntity.mKeyWord.equals(cur.mText)))
                        || (!TextUtils.isEmpty(carEntity.mText)
                        && (carEntity.mText.equals(cur.mKeyWord) || carEntity.mText.equals(cur.mText)));
                needRemove = differEntity || differType || differName;
                if (needRemove) {
                    iterator.remove();
                }
            }
            // The newest entry goes last. At 25 or more entries, the entry at index 0 is dropped
            // first, so 25 entries with nothing removed by the loop stay at 25.
            if (list.size() < 25) {
                list.add(carEntity);
            } else {
                list.remove(0);
                list.add(carEntity);
            }
        } else {
            list.add(carEntity);
        }

        // The whole list is serialised and written back on each save that gets this far.
        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .putString2("search_history", JSON.toJSONString(list));
    }
}
