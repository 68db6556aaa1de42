/*
 * Runs the search screen. It reads the launch extras, binds the title bar, history,
 * recommendation, rank and suggestion views, and sends every submitted keyword or entity through
 * doSearch. Each keystroke reaches onTextChanged through EditChangedListener, which rotates the
 * typing-session id mSid, shows or hides the suggestion panel, requests remote suggestions and
 * arms mSugHandler so that userLocalData can filter the cached dictionary after a configured
 * timeout. A remote reply sets loadSuccess and cancels the pending local fallback.
 * initViews(Bundle) must run handleIntent, then view setup, bindLiveData and showData in that
 * order, because each step reads state the earlier ones set. Exposure tracking for suggestions,
 * recommendations and rankings runs after list updates, after scrolling stops and when the
 * suggestion panel closes.
 */
package com.torsavex.cylavik.bl.wares.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService.ParamsBuilder;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.wares.search.adapter.GuessLikeItemViewType;
import com.torsavex.cylavik.bl.wares.search.adapter.HotActivitiesItemViewType;
import com.torsavex.cylavik.bl.wares.search.adapter.NewSearchAdapter;
import com.torsavex.cylavik.bl.wares.search.adapter.SearchHistoryAdapter;
import com.torsavex.cylavik.bl.wares.search.adapter.SearchNewRankAdapter;
import com.torsavex.cylavik.bl.wares.search.adapter.SearchSugAdapter;
import com.torsavex.cylavik.bl.wares.search.adapter.SubscribeItemViewType;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchActivityLayoutBinding;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchActivityTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchHotSectionLayoutBinding;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchSuggestionPopLayoutBinding;
import com.torsavex.cylavik.bl.wares.search.handler.SugHandler;
import com.torsavex.cylavik.bl.wares.search.listener.EditChangedListener;
import com.torsavex.cylavik.bl.wares.search.model.SearchObservableModel;
import com.torsavex.cylavik.bl.wares.search.view.SearchFoldLayout;
import com.torsavex.cylavik.bl.wares.search.viewmodel.SearchViewModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewExposureUtils;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.event.CommonEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.ClearEditText;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.common.ui.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索页
 */
@Route(path = "/search/index")
public class SearchActivity extends GZBaseActivity implements EditChangedListener.SearchTextChangedListener,
        View.OnClickListener, NewSearchAdapter.SearchClickListener, SugHandler.UseLocalSugListener {

    /**
     * Preference key for a JSON array of CarEntity objects that getSearchDictInfo parses into the
     * local suggestion dictionary.
     */
    private static final String CACHE_KEY_SEARCH_BASE_DICT = "search_base_dict";
    /**
     * Intent extra whose value is copied onto the CarEntity as mSearchTagTypes, but only on the
     * doSearch route that forwards to the main list tab.
     */
    public static final String EXTRA_KEY_TAG_TYPES = "tag_types";
    /**
     * Compared with the "flutterSource" extra; a match sets isFromSingleBrandPage, which keeps
     * doSearch from redirecting to the main list tab.
     */
    private static final String FLUTTER_SOURCE = "singleBrandIndex";
    /**
     * Serves as the Log tag and also as the namespace passed to Bra.get when the cached dictionary
     * is read.
     */
    private static final String TAG = "CylavikOptions";
    // 上一个页面的pti（主要是列表页或者首页）
    public String mPmti;

    /**
     * Copy of the rank list last shown. trackRankBeseen indexes it by adapter position, so it must
     * hold the same entries in the same order as the rank adapter.
     */
    private final List<SearchService.SearchRankModel.RankInfo> rankInfoList = new ArrayList<>();
    /**
     * Taken from the latest remote suggestion reply. While it is non-empty, the search button
     * opens it instead of searching. Any non-2 status and the clear button reset it to "".
     */
    private String jumpUrl;
    /**
     * Read from "extra_search_url". The search button opens it when the box is empty and the hint
     * does not match a linked default word.
     */
    private String mSearchUrlFromH5;
    /**
     * Default keyword passed in by the caller. Its mDisplayName becomes the hint, and its mLinkUrl
     * is opened when that unchanged hint is submitted from the search button.
     */
    private SearchService.SearchSuggestionModel.HotKeyWordTag mSearchModel;
    /**
     * Initial text put into the input box by showData; the caret is capped at 20 characters.
     */
    private String mSearchDesc;
    /**
     * Hint used when mSearchModel has no display name.
     */
    private String mSearchText;
    /**
     * "from_car_list" makes doSearch post the result over EventBus and close the page; "from_buy"
     * switches the page label sent with suggestion requests to "listPage".
     */
    private String mFrom;
    /**
     * Stays "" while the box is empty. A fresh UUID is generated when the first character is typed
     * and is kept until the box is emptied again. It is sent with every suggestion request and
     * suggestion tracking event of that typing session.
     */
    private String mSid = "";

    /**
     * Watchword from the latest remote suggestion reply. While its url is non-empty, every
     * doSearch opens that url instead of searching. It is dropped when the input becomes empty.
     */
    private SearchService.WatchwordModel mWatchwordModel;
    private SearchViewModel mSearchViewModel;
    private SearchActivityLayoutBinding mSearchBinding;
    private SearchActivityTitleBarLayoutBinding mTitleBinding;
    private SearchObservableModel mObservableModel;
    /**
     * Local dictionary loaded 50 ms after showData; null until then. showSuggestion and
     * userLocalData both skip the local fallback while it is null or empty.
     */
    private List<SearchService.CarEntity> searchDictInfo;
    // 是否已成功加载远端联想词
    private boolean loadSuccess;
    // 是否正在使用本地tag数据做suggestion提示
    private boolean useMapLocal;
    /**
     * Tag types from EXTRA_KEY_TAG_TYPES, attached to the searched entity only when forwarding to
     * the main list tab.
     */
    private String extraKeyTagTypes;
    /**
     * Recommendation modules that passed filterList and were handed to newSearchAdapter.
     * trackRecommendBeseen iterates it and removes any module whose mList is empty.
     */
    private List<SearchService.SearchSuggestionModel.HotTagModule> mRecommendList;
    /**
     * 搜索推荐，历史记录以及建议列表的绑定
     */
    private SearchHotSectionLayoutBinding mHistoryBinding;
    /**
     * Suggestion adapter created in initSuggestionViews. It holds at most 10 entries, and its
     * positions line up with the rows of mSugBinding.recyclerView.
     */
    private SearchSugAdapter mSSAdapter;
    private SearchSuggestionPopLayoutBinding mSugBinding;
    /**
     * Renders recommendation modules. Its three item view types are registered in initViews before
     * any data arrives.
     */
    private final NewSearchAdapter newSearchAdapter = new NewSearchAdapter(this);
    // 搜索页是否为单品页跳入
    private boolean isFromSingleBrandPage;
    /**
     * 远端联想结果未及时返回时，延迟使用本地字典数据，延迟时间由远端配置下发
     */
    private final SugHandler mSugHandler = new SugHandler(this);
    /**
     * Counts onResume calls so that the first resume, which comes right after showData's own
     * request, does not request the car-list suggestion a second time.
     */
    private int resumeCount;

    /**
     * Reverses the passed list in place, so chips appear in the opposite of stored order. It then
     * wires the clear button, sets the fold-layout adapter, reports one exposure event and routes
     * chip clicks to doSearch.
     */
    private void addHistoryTags(List<SearchService.CarEntity> historyList) {
        Collections.reverse(historyList);
        mHistoryBinding.sectionTitle.setText("历史搜索");
        mHistoryBinding.sectionClear.setVisibility(View.VISIBLE);
        // Clearing deletes the stored "search_history" key, hides the whole history section and
        // empties the fold layout, so the chips disappear at once without a reload.
        mHistoryBinding.sectionClear.setOnClickListener(v -> {
            String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "search", "history_clear", "");
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getSimpleName())
                    .setMti(mti)
                    .setPMti(getPagePmti())
                    .getParams());
            SharePreferenceManager.getInstance(SearchActivity.this).remove2("search_history");
            mHistoryBinding.getRoot().setVisibility(View.GONE);
            ViewGroup foldLayout = mHistoryBinding.searchHistoryFoldLayout;
            if (foldLayout != null) {
                foldLayout.removeAllViews();
            }
        });
        SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(this);
        searchHistoryAdapter.setItems(historyList);
        // One exposure event is sent for the section as a whole, never one per chip.
        if (!EmptyUtil.isEmpty(historyList)) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "search", "history", "");
            TrackingHelper.reportStats(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getSimpleName())
                    .setMti(mti)
                    .setPMti(getPagePmti())
                    .getParams());
        }
        mHistoryBinding.searchHistoryFoldLayout.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setItemClickListener((v, carEntity, position) -> {
            // The chip position becomes the last mti segment; for example, the third chip gives
            // "2".
            String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "search", "history", "" + position);
            TrackingHelper.track(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getSimpleName())
                    .setMti(mti)
                    .setPMti(getPagePmti())
                    .put("key_word", (carEntity != null && !TextUtils.isEmpty(carEntity.mText)) ? carEntity.mText
                            : (carEntity != null ? carEntity.mKeyWord : ""))
                    .getParams());
            // Passes the entity with a null keyword; doSearch accepts this because its empty-input
            // check only rejects when both keyword and entity are missing.
            doSearch(null, carEntity, true, false);
        });
    }

    private void bindLiveData() {
        // Registers one observer per stream: recommendation modules, rank list and typed-keyword
        // suggestions. All are tied to this activity's lifecycle.
        mSearchViewModel.observeSuggestion(this, new BaseObserver<Resource<Model<SearchService.SearchSuggestionModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SearchService.SearchSuggestionModel>> resource) {
                // Status 2 is the only case that reads the payload. Every other status, including
                // loading, resets the hint to the default text and reopens the keyboard.
                if (2 == resource.status) {
                    getGroupBSearchPrepair(resource.model.data);
                } else {
                    showDefaultSearchTextInGroupB();
                }
            }
        });
        // 显示排行榜
        mSearchViewModel.observeRank(this, new BaseObserver<Resource<Model<SearchService.SearchRankModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SearchService.SearchRankModel>> resource) {
                // The rank list is shown only when the resource, model and data are all present
                // and the status is 2. Other states leave the previous rank display as it is.
                if (resource != null && resource.model != null && resource.model.data != null) {
                    if (2 == resource.status) {
                        showRankListData(resource.model.data.rankInfoList);
                    }
                }
            }
        });
        // 搜索提示
        mSearchViewModel.observeCarSuggestion(this, new BaseObserver<Resource<Model<SearchService.SearchCarSuggestionModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<SearchService.SearchCarSuggestionModel>> resource) {
                switch (resource.status) {
                    case 2:
                        LogHelper.info("search get suggestion back, useMapLocal=%s", useMapLocal);
                        // When useMapLocal is set, the remote reply is ignored entirely, leaving
                        // whatever is already in the suggestion panel.
                        if (useMapLocal) {
                            return;
                        }
                        SearchService.SearchCarSuggestionModel data = resource.model.data;
                        jumpUrl = data.jumpUrl;
                        // handleRecommendInfo is run on the reply before any of its fields are
                        // read below.
                        data.handleRecommendInfo();
                        // 当远端回调返回时，移除掉用本地数据的消息
                        mSugHandler.removeMessages(1001);
                        mWatchwordModel = data.watchword;
                        List<SearchService.CarEntity> suggestionsList = data.mCommon;
                        // An empty remote list falls back at once to the local dictionary.
                        // loadSuccess is still false here, so userLocalData goes ahead and
                        // filters.
                        if (EmptyUtil.isEmpty(suggestionsList)) {
                            userLocalData();
                        } else {
                            // Once this is set, later userLocalData calls return early, so a
                            // delayed fallback cannot overwrite the remote list.
                            loadSuccess = true;
                            updateSuggestionAdapter(suggestionsList);
                        }
                        break;
                    case 1:
                        //Loading
                        break;
                    default:
                        // Any status other than 1 or 2 clears jumpUrl, so the search button does
                        // not follow a URL from an earlier reply.
                        jumpUrl = "";
                }
            }
        });
    }

    private void closeKeyBoard() {
        // Hides the keyboard through two helpers, one bound to the edit text and one to the
        // activity. It is called before navigation, on scroll and in onStop.
        CommonUtil.hideKeyboard(SearchActivity.this, mTitleBinding.editText);
        // 收起键盘
        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * 过滤数据
     *
     * @param data 原始数据
     * @return 过滤之后的数据
     */
    private List<SearchService.SearchSuggestionModel.HotTagModule> filterList(List<SearchService.SearchSuggestionModel.HotTagModule> data) {
        // Returns null, not an empty list, for null or empty input; callers test the result with
        // EmptyUtil. For example, [A with 2 items, null, B with 0 items] gives [A].
        List<SearchService.SearchSuggestionModel.HotTagModule> list = null;
        if (!EmptyUtil.isEmpty(data)) {
            list = new ArrayList<>(data.size());
            // 只保留内容不为空的模块
            for (SearchService.SearchSuggestionModel.HotTagModule item : data) {
                if (item != null && !EmptyUtil.isEmpty(item.mList)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * 过滤数据
     *
     * @param keyword 关键字
     * @param list    原始数据
     * @return 过滤之后的数据
     */
    private List<SearchService.CarEntity> filterSearchWord(String keyword, List<SearchService.CarEntity> list) {
        // Keeps entries where the keyword is a prefix of mText, mPinyin, minorUrl or tagUrl. An
        // empty keyword returns an empty list, and entries with no mText are skipped even if
        // another field would match.
        List<SearchService.CarEntity> carEntities = new ArrayList<>();
        if (!TextUtils.isEmpty(keyword)) {
            //转为小写
            if (keyword.matches("[a-zA-Z]+")) {
                keyword = keyword.toLowerCase();
            }
            if (!EmptyUtil.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    SearchService.CarEntity carEntity = list.get(i);
                    if (carEntity != null && !TextUtils.isEmpty(carEntity.mText)) {
                        //匹配
                        boolean needShow = (!TextUtils.isEmpty(carEntity.mText) && carEntity.mText.indexOf(keyword) == 0) ||
                                (!TextUtils.isEmpty(carEntity.mPinyin) && carEntity.mPinyin.indexOf(keyword) == 0) ||
                                (!TextUtils.isEmpty(carEntity.minorUrl) && carEntity.minorUrl.indexOf(keyword) == 0) ||
                                (!TextUtils.isEmpty(carEntity.tagUrl) && carEntity.tagUrl.indexOf(keyword) == 0);
                        if (needShow) {
                            carEntities.add(carEntity);
                        }
                    }
                }
            }
        }

        return carEntities;
    }

    /**
     * 获取可见范围的cp大词,上报使用
     *
     * @param position 位置
     * @param carEntity 联想词条目
     * @return 可见范围的cp大词
     */
    private String getBeseenSugCpWord(int position, SearchService.CarEntity carEntity) {
        // Builds the "@"-joined texts of the combination tags shown on the first row of a
        // suggestion row's flow layout, for exposure reporting. It returns "" whenever any lookup
        // along the way fails.
        if (carEntity == null || mSSAdapter == null || mSugBinding == null) {
            return "";
        }
        // The adapter position is used directly as the RecyclerView child index, so it is
        // bounds-checked against the number of attached children.
        int itemCount = mSugBinding.recyclerView.getChildCount();
        if (position < 0 || position >= itemCount) {
            return "";
        }
        FlowLayoutWithFixdCellHeight flowLayout = mSugBinding.recyclerView.getChildAt(position)
                                                                          .findViewById(R.id.layout_combination);
        if (flowLayout == null) {
            return "";
        }
        List<Integer> rows = flowLayout.getChildNumForRow();
        if (EmptyUtil.isEmpty(rows)) {
            return "";
        }
        // Number of tags the flow layout placed on its first row.
        int count = rows.get(0);
        List<SearchService.SuggestionTagModel> cpList = carEntity.suggestionTagList;
        if (EmptyUtil.isEmpty(cpList)) {
            return "";
        }
        List<String> trimCpWords = new ArrayList<>();
        // The loop is bounded by both the first-row count and the tag list size, and null or blank
        // tags are skipped. For example, with rows [3,2] and five tags, the first three texts are
        // joined as "a@b@c".
        for (int i = 0; i < count; i++) {
            if (i < cpList.size()) {
                SearchService.SuggestionTagModel cpEntity = cpList.get(i);
                if (cpEntity != null) {
                    String cpWord = cpEntity.mText;
                    if (!TextUtils.isEmpty(cpWord)) {
                        trimCpWords.add(cpWord);
                    }
                }
            }
        }
        return TextUtils.join("@", trimCpWords);
    }

    /**
     * Keeps only modules that have content, hands them to newSearchAdapter, then posts
     * recommendation exposure tracking to a background thread with zero delay.
     */
    private void getGroupBSearchPrepair(SearchService.SearchSuggestionModel data) {
        try {
            if (data != null) {
                if (!EmptyUtil.isEmpty(data.mNewList)) {
                    mRecommendList = filterList(data.mNewList);
                    if (!EmptyUtil.isEmpty(mRecommendList)) {
                        newSearchAdapter.setData(mRecommendList);
                        ThreadManager.postOnBackgroundDelayed(new Runnable() {
                            @Override
                            public void run() {
                                trackRecommendBeseen();
                            }
                        }, 0);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取搜索基础字典
     */
    private List<SearchService.CarEntity> getSearchDictInfo() {
        // Always returns a list, never null. It is empty when nothing is cached, when the cached
        // JSON fails to parse or when the parsed array is empty. showData calls it inside its 50
        // ms delayed task.
        List<SearchService.CarEntity> searchDictInfo = new ArrayList<>();
        String content = Bra.get(TAG).getString(CACHE_KEY_SEARCH_BASE_DICT, "");
        if (!TextUtils.isEmpty(content)) {
            try {
                List<SearchService.CarEntity> list = JSON.parseArray(content, SearchService.CarEntity.class);
                if (!EmptyUtil.isEmpty(list)) {
                    searchDictInfo.clear();
                    searchDictInfo.addAll(list);
                }
            } catch (Exception e) {
            }
        }
        return searchDictInfo;
    }

    private void getSearchSuggestionData(String key) {
        if (!TextUtils.isEmpty(key)) {
            // Blank keys send no request. The page label is "listPage" only when the page was
            // opened with "from_buy", and the current session id mSid goes with every request.
            mSearchViewModel.requestSuggestion(key, ("from_buy".equals(mFrom) ? "listPage" : "defaultPage"), mSid);
        }
    }

    /**
     * Copies the launch extras into fields. It must run before the layout is built because
     * showData and doSearch read these values. With a null intent, all of them stay null.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mFrom = intent.getStringExtra("extra_from");
            mSearchDesc = intent.getStringExtra("extra_search_desc");
            mSearchModel = (SearchService.SearchSuggestionModel.HotKeyWordTag) intent.getSerializableExtra("extra_search_model");
            mSearchText = intent.getStringExtra("extra_search_text");
            // TextUtils.equals treats a missing extra as unequal, so the flag is false when
            // "flutterSource" is absent.
            isFromSingleBrandPage = TextUtils.equals(FLUTTER_SOURCE, intent.getStringExtra("flutterSource"));
            mSearchUrlFromH5 = intent.getStringExtra("extra_search_url");
            mPmti = intent.getStringExtra("p_mti");
            extraKeyTagTypes = intent.getStringExtra(EXTRA_KEY_TAG_TYPES);
        }
    }


    private void initSuggestionViews() {
        // Vertical scrolling of the suggestion list itself is turned off by returning false here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSugBinding.recyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) mSugBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSSAdapter = new SearchSugAdapter(this);
        mSSAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, ViewHolder holder, int position) {
                // A null entry at the tapped position ends the handler, so nothing is searched or
                // tracked.
                SearchService.CarEntity carEntity = mSSAdapter.getItem(position);
                if (carEntity == null) {
                    return;
                }
                // New-energy rows use a different mti action and a different tracking key; the row
                // position becomes the last mti segment.
                boolean isNewEnergy = carEntity.tabType == SearchService.CarEntity.NewEnergyCardType;
                String mti = MtiTrackCarExchangeConfig.buildPageMti("search",
                        "associates", isNewEnergy ? "newenergy_lead" : "keyword", String.valueOf(position));
                // suggestionType 0 searches using mValue when present, otherwise mText. Type 1
                // opens the entity's url in a native page. Any other type only tracks.
                if (carEntity.suggestionType == 0) {
                    doSearch(!TextUtils.isEmpty(carEntity.mValue) ? carEntity.mValue : carEntity.mText, null, true, false);
                } else if (carEntity.suggestionType == 1) {
                    closeKeyBoard();
                    Common.getService(OpenAPIService.class)
                          .openNativePage(SearchActivity.this, carEntity.url, "", "", mti);
                }
                // 新能源埋点
                if (isNewEnergy) {
                    TrackingHelper.track(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "",
                            SearchActivity.class.getSimpleName())
                              .setMti(mti)
                              .setPMti(getPagePmti())
                              .put("newenergy_lead", carEntity.mText)
                              .put("sid", mSid)
                              .put("recommend_id", carEntity.recommendId)
                              .put("recommend", carEntity.recommendExper)
                              .getParams());
                } else {
                    TrackingHelper.track(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "",
                            SearchActivity.class.getSimpleName())
                              .setMti(mti)
                              .setPMti(getPagePmti())
                              .put("key_word", carEntity.mText)
                              .put("sid", mSid)
                              .put("recommend_id", carEntity.recommendId)
                              .put("recommend", carEntity.recommendExper)
                              .getParams());
                }
            }
        });

        // Tapping a combination tag searches the row text and the tag text joined by one space.
        // For example, "Model" and "SUV" give "Model SUV". If either text is empty, the other is
        // used alone without the space.
        mSSAdapter.setCombinTagClickListener((position, carEntity, cpPos, cpEntity) -> {
            if (carEntity != null && cpEntity != null) {
                String combinKeyword = "";
                if (!TextUtils.isEmpty(carEntity.mText)) {
                    combinKeyword += carEntity.mText;
                }
                if (!TextUtils.isEmpty(cpEntity.mText)) {
                    if (!TextUtils.isEmpty(combinKeyword)) {
                        combinKeyword += " ";
                    }
                    combinKeyword += cpEntity.mText;
                }
                String mti = MtiTrackCarExchangeConfig.buildPageMti("search",
                        "associates", "keyword", String.valueOf(position));
                TrackingHelper.track(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "",
                        SearchActivity.class.getSimpleName())
                          .setMti(mti)
                          .setPMti(getPagePmti())
                          .put("key_word", carEntity.mText)
                          .put("sid", mSid)
                          .put("cp_word", cpEntity.mText)
                          .put("cp_word_pos", String.valueOf(cpPos))
                          .put("recommend_id", cpEntity.recommendId)
                          .put("recommend", cpEntity.recommendExper)
                          .getParams());
                // Uses the same type rule as a row tap: 0 runs a search with the combined keyword,
                // and 1 opens the tag's own url.
                if (cpEntity.suggestionType == 0) {
                    doSearch(combinKeyword, null, true, false);
                } else if (cpEntity.suggestionType == 1) {
                    Common.getService(OpenAPIService.class)
                          .openNativePage(SearchActivity.this, cpEntity.url, "", "", "");
                }
            }
        });
        mSugBinding.recyclerView.setAdapter(mSSAdapter);
    }

    /**
     * Single entry point for submitting a search. followCheck decides whether SearchService is
     * told via onCarSuggestionShow, and isClickSearch sets the tracked type to "0" rather than
     * "1". The steps run in order: watchword redirect, trim, validation, keyboard close, tracking,
     * entity building, notification and routing.
     */
    public void doSearch(String keyword, SearchService.CarEntity carEntity, boolean followCheck, boolean isClickSearch) {
        // 命中口令词时直接跳转
        if (mWatchwordModel != null && !TextUtils.isEmpty(mWatchwordModel.url)) {
            Common.getService(OpenAPIService.class)
                  .openNativePage(this, mWatchwordModel.url, "", "", "");
            closeKeyBoard();
            return;
        }
        if (!TextUtils.isEmpty(keyword)) {
            keyword = keyword.trim();
        }
        // Rejects input when both keyword and entity are missing, or when the keyword equals the
        // default placeholder text. Input of only spaces trims to "" and is rejected when no
        // entity is given.
        if ((TextUtils.isEmpty(keyword) && carEntity == null) || getString(R.string.default_search_text)
                .equals(keyword)) {
            ToastUtil.showHint("请输入搜索内容");
            return;
        }
        closeKeyBoard();
        HashMap<String, Object> anlsInfo = new HashMap<>();
        // The tracked keyword prefers the entity's own text over the typed keyword.
        anlsInfo.put("key_word", (carEntity != null && !TextUtils.isEmpty(carEntity.mText)) ? carEntity.mText : keyword);
        anlsInfo.put("type", isClickSearch ? "0" : "1");
        String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "top", "search_submit", "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getSimpleName())
                .setMti(mti)
                .setPMti(getPagePmti())
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .put("anls_info", anlsInfo.toString()).getParams());

        // With no entity given, the keyword is wrapped in a new CarEntity of type "key_word", so
        // every route below receives a non-null entity.
        if (carEntity == null) {
            carEntity = new SearchService.CarEntity();
            if (!TextUtils.isEmpty(keyword)) {
                carEntity.mKeyWord = keyword;
                carEntity.mType = "key_word";
            }
        }
        // 需要上报的时候，才去通知业务侧
        if (followCheck) {
            Common.getService(SearchService.class).onCarSuggestionShow(carEntity, keyword);
        }

        // Three routes follow. Pages opened "from_car_list" get the entity back over EventBus and
        // close. Otherwise, if the page was not opened from a single-brand page and the car-list
        // tab is showing or on top, the entity is forwarded to /main/index tab 1. In all other
        // cases, SearchService.onCarSuggestionClick handles it.
        if (TextUtils.equals("from_car_list", mFrom)) {
            EventBusService.getInstance().post(new CommonEvent<>("key_update", JSON.toJSONString(carEntity)));
            // finish is posted 100 ms later rather than called directly, so it runs after the
            // event has been posted and the keyboard close has been issued.
            ThreadManager.postOnUiDelayed(this::finish, 100);
        } else {
            if (!isFromSingleBrandPage
                    && (Common.getService(TabInfoService.class).isCarListTabShown()
                    || GzActivityHelper.getInstance().isCarListOnTop())) {
                if (!TextUtils.isEmpty(extraKeyTagTypes)) {
                    carEntity.mSearchTagTypes = extraKeyTagTypes;
                }
                // CLEAR_TOP with NEW_TASK brings the main activity forward with the serialized
                // entity as its filter parameter and target tab 1; this page then finishes after
                // 100 ms.
                ARouter.getInstance().build("/main/index")
                       .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                       .withString("extra_from_filter_param", JSON.toJSONString(carEntity))
                       .withInt("extra_target_tab", 1)
                       .navigation();
                ThreadManager.postOnUiDelayed(this::finish, 100);
            } else {
                Common.getService(SearchService.class)
                      .onCarSuggestionClick(carEntity,
                              MtiTrackCarExchangeConfig.buildPageMti("search", "top", "search_submit", ""));
            }
        }
    }

    @NotNull
    @Override
    public String getPageKey() {
        return "search";
    }

    @NotNull
    @Override
    public String getPageMti() {
        // Page-level mti with only the "search" page segment filled in; the narrower mti values
        // built elsewhere add module, action and position.
        return MtiTrackCarExchangeConfig.buildPageMti("search", "", "", "");
    }

    @Override
    public String getPagePmti() {
        // Mti of the previous page, taken from the "p_mti" extra. It can be null when the extra is
        // absent.
        return mPmti;
    }

    @NotNull
    @Override
    public String getPageType() {
        return PageType.SEARCH.getName();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Extras are read first because showData, called last, fills the input and hint from them.
        handleIntent();
        StatusBarUtil.applyStatusBarStyle(this);
        mSearchBinding = DataBindingUtil.setContentView(this, R.layout.search_activity_layout);
        mSearchViewModel = getCurrentViewModelProvider().get(SearchViewModel.class);
        mObservableModel = new SearchObservableModel();
        mSearchBinding.setSearchModel(mObservableModel);
        // registerIfAbsent keeps repeated calls from registering twice; the matching unregister
        // happens in onDestroy.
        EventBusService.getInstance().registerIfAbsent(this);
        // Stores the previous page's mti under "native_search". The history fold click and
        // recommendation tracking read it back, and onStop clears it.
        TkPMtiRecordInstance.getInstance().putRecord("native_search", mPmti);
        initViews();
        bindLiveData();
        showData();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.search_text) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "top", "search", "");
            // A jumpUrl from the latest suggestion reply wins over everything else. The button
            // opens it, tracks once and returns before the shared tracking call below.
            if (!TextUtils.isEmpty(jumpUrl)) {
                closeKeyBoard();
                Common.getService(OpenAPIService.class).openNativePage(this, jumpUrl, "", "", mti);
                TrackingHelper.track(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getSimpleName())
                        .setMti(mti)
                        .setPMti(getPagePmti())
                        .getParams());
                return;
            } else {
                // 输入框为空时，使用hint搜索
                if (TextUtils.isEmpty(mTitleBinding.editText.getText().toString())
                        && !TextUtils.isEmpty(mTitleBinding.editText.getHint())) {

                    String hint = mTitleBinding.editText.getHint().toString().trim();
                    String defaultHint = mSearchModel != null && mSearchModel.mDisplayName != null
                            ? mSearchModel.mDisplayName.toString().trim() : "";
                    String linkUrl = mSearchModel != null ? mSearchModel.mLinkUrl : "";
                    // hint为传入的默认词且带有链接时，打开链接
                    if (hint.equals(defaultHint) && !TextUtils.isEmpty(linkUrl)) {
                        openPageByUrl(linkUrl, defaultHint);
                        // 否则直接根据文案搜索
                    } else if (!TextUtils.isEmpty(mSearchUrlFromH5)) {
                        // The H5 url is tracked with defaultHint as the keyword, which is "" when
                        // no model was passed in.
                        openPageByUrl(mSearchUrlFromH5, defaultHint);
                    } else {
                        // Searching by hint from the button sets isClickSearch, so the tracked
                        // type is "0"; typed text below is tracked as "1".
                        doSearch(mTitleBinding.editText.getHint().toString().trim(), null, true, true);
                    }
                } else {
                    doSearch(mTitleBinding.editText.getText().toString(), null, true, false);
                }
            }
            // Reached by all button paths except the jumpUrl one, which has already tracked and
            // returned.
            TrackingHelper.track(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getSimpleName())
                    .setMti(mti)
                    .setPMti(getPagePmti())
                    .getParams());
        } else if (id == R.id.cancel_text) {
            TrackingHelper.track(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("search", "top", "cancel", ""))
                    .setPMti(getPagePmti())
                    .getParams());
            closeKeyBoard();
            // 延迟100ms关闭页面
            ThreadManager.postOnUiDelayed(this::finish, 100);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public void onGuessLikeItemClick(String keyword, SearchService.CarEntity data, boolean isTagClick) {
        // A tag click becomes followCheck, so SearchService is notified only for tag clicks.
        doSearch(keyword, data, isTagClick, false);
    }

    @Override
    public void onOpenAPiItemClick(String openApiUrl) {
        closeKeyBoard();
        // The web page opens 100 ms after the keyboard close is requested.
        ThreadManager.postOnUiDelayed(() -> Common.getService(OpenAPIService.class).openWebPage(
                SearchActivity.this, openApiUrl, "", ""), 100);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume because showData has just requested the car-list suggestion;
        // every later resume, such as returning from a results page, refreshes it.
        if (++resumeCount > 1) {
            if (mSearchViewModel != null) {
                mSearchViewModel.requestCarListSuggestion();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 退出搜索页，关闭键盘
        closeKeyBoard();
        // Activity离开前台的时候，重新布局
        mSearchBinding.containerLayout.requestLayout();
        // Removes the "native_search" record that initViews stored.
        TkPMtiRecordInstance.getInstance().clearRecord("native_search");
    }

    @Override
    public void onTextChanged(String keyword) {
        // For example, typing "a" into an empty box with mSid "" creates a new UUID, resets the
        // load flags and asks for suggestions. Further characters keep the same mSid. Deleting
        // back to "" clears mSid, hides the panel, which fires exposure tracking, and drops the
        // watchword.
        int length = keyword.length();
        // 由有字变成无字，切换sid
        if (length <= 0 && !TextUtils.isEmpty(mSid)) {
            updateSugId(true);
        }
        // 第一次由无字变有字，切换sid
        if (length >= 1 && TextUtils.isEmpty(mSid)) {
            updateSugId(false);
        }
        if (length <= 0) {
            showSuggestion(false);
            mWatchwordModel = null;
        } else {
            // Both flags are reset for each new keyword so that the previous keyword's remote or
            // local outcome cannot block this one's fallback or reply.
            loadSuccess = false;
            useMapLocal = false;
            showSuggestion(keyword);
        }
    }

    /**
     * 设置数据
     */
    public void showData() {
        // History is read and shown first, then the input text and hint are set, then the car-list
        // suggestion is requested at once; the rank request and dictionary load follow 50 ms
        // later.
        showHistory();
        if (!TextUtils.isEmpty(mSearchDesc)) {
            mTitleBinding.editText.setText(mSearchDesc);
            // Places the caret at the end of the text but never past index 20. For example, a
            // 25-character description puts it at 20, and an 8-character one at 8.
            mTitleBinding.editText.setSelection(mSearchDesc.length() < 20 ? mSearchDesc.length() : 20);
        }

        // Hint priority is the model's display name, then mSearchText, then the default string.
        // Each gets a leading space, which onClick trims away before comparing with the default
        // word.
        if (mSearchModel != null && !TextUtils.isEmpty(mSearchModel.mDisplayName)) {
            mTitleBinding.editText.setHint(" " + mSearchModel.mDisplayName);
        } else if (!TextUtils.isEmpty(mSearchText)) {
            mTitleBinding.editText.setHint(" " + mSearchText);
        } else {
            mTitleBinding.editText.setHint(" " + getString(R.string.default_search_text));
        }
        mSearchViewModel.requestCarListSuggestion();
        // Until this delayed task runs, searchDictInfo is null, so keystrokes in the first 50 ms
        // get no local fallback.
        ThreadManager.postOnUiDelayed(() -> {
            mSearchViewModel.requestRankInfo();
            // 获取suggestion基础字典
            searchDictInfo = getSearchDictInfo();
        }, 50);
    }

    @Override
    public void userLocalData() {
        // 远端数据有值，则不使用本地数据
        if (loadSuccess) {
            return;
        }
        if (mTitleBinding == null || EmptyUtil.isEmpty(searchDictInfo)) {
            return;
        }
        Editable editable = mTitleBinding.editText.getText();
        if (editable == null) {
            return;
        }
        String keyword = editable.toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<SearchService.CarEntity> filterResult = filterSearchWord(keyword, searchDictInfo);
        // An empty filter result hides the panel inside updateSuggestionAdapter, and a non-empty
        // one is cut to 10 entries there.
        updateSuggestionAdapter(filterResult);
        useMapLocal = false;
    }

    protected void showSuggestion(boolean show) {
        // Does nothing when the state is unchanged, so repeated hides send exposure tracking only
        // once.
        if (mObservableModel.mHasSuggestion.get() == show) {
            return;
        }
        mObservableModel.mHasSuggestion.set(show);
        // The flag is already false when trackBeseen runs, so rank and recommendation tracking are
        // not skipped by their suggestion-panel guard.
        if (!show) {
            trackBeseen();
        }
    }

    /**
     * Binds the title bar, history and suggestion sections, then wires listeners. mSugBinding must
     * be bound before initSuggestionViews, which reads it.
     */
    private void initViews() {
        View titleBar = findViewById(R.id.search_title_bar);
        mTitleBinding = DataBindingUtil.bind(titleBar);
        mTitleBinding.setOnClickListener(this);
        newSearchAdapter.addItemViewType(new GuessLikeItemViewType(this, this));
        newSearchAdapter.addItemViewType(new HotActivitiesItemViewType(this, this));
        newSearchAdapter.addItemViewType(new SubscribeItemViewType(this, this));
        mHistoryBinding = DataBindingUtil.bind(findViewById(R.id.history_layout_b));
        mSugBinding = DataBindingUtil.bind(findViewById(R.id.sug_layout));
        initSuggestionViews();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mSearchBinding.recyclerView.setLayoutManager(layoutManager);
        mSearchBinding.recyclerView.setAdapter(newSearchAdapter);
        // Clearing the text also resets jumpUrl, so the button cannot follow a URL from the erased
        // keyword.
        mTitleBinding.editText.setClearTextListener(new ClearEditText.ClearTextListener() {
            @Override
            public void onClear() {
                jumpUrl = "";
                TrackingHelper.track(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("search", "top", "empty", ""))
                        .setPMti(getPagePmti())
                        .getParams());
            }
        });
        mTitleBinding.editText.addTextChangedListener(new EditChangedListener(this));
        mTitleBinding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event means an IME action; without an event, only IME_ACTION_SEARCH goes
                // on. With IME_ACTION_SEARCH, the condition below short-circuits before
                // event.getKeyCode is reached.
                if (event == null && actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // 只在按下时触发搜索
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // 输入框为空时，使用hint搜索
                        if (TextUtils.isEmpty(mTitleBinding.editText.getText().toString()) && !TextUtils.isEmpty(
                                mTitleBinding.editText.getHint())) {
                            // Unlike the search button, searching the hint from the keyboard
                            // neither opens a linked default word nor an H5 url, and it is tracked
                            // as type "1".
                            doSearch(mTitleBinding.editText.getHint().toString().trim(), null, true, false);
                        } else {
                            Log.d(TAG, "键盘的搜索按钮点击");
                            doSearch(mTitleBinding.editText.getText().toString(), null, true, false);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // On ACTION_UP (1), a 5 ms poll of the view's scroll position begins; on ACTION_MOVE (2),
        // the keyboard closes. Returning false leaves the touch for the scroll view to handle.
        mSearchBinding.scrollSug.setOnTouchListener(new View.OnTouchListener() {
            private int lastScrollY = 0;
            // Arbitrary message id; handleMessage ignores any message without it.
            private int scrollMessageWhat = -9983761;
            // 手指抬起后轮询滚动位置，停止滚动时上报曝光
            private final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == scrollMessageWhat) {
                        // For example, scrollY values of 0, 120, 180, 180 on successive ticks send
                        // tracking at the fourth tick, when two readings in a row match and the
                        // fling has settled.
                        if (lastScrollY == scrollView.getScrollY()) {
                            trackBeseen();
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(scrollMessageWhat, scrollView), 5);
                            lastScrollY = scrollView.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (1 == event.getAction()) {
                    handler.sendMessageDelayed(handler.obtainMessage(scrollMessageWhat, v), 5);
                } else if (2 == event.getAction()) {
                    closeKeyBoard();
                }
                return false;
            }
        });
        // Horizontal rank strip using FullyLinearLayoutManager.
        LinearLayoutManager rankLayoutManager = new FullyLinearLayoutManager(this);
        rankLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSearchBinding.rankRecyclerView.setLayoutManager(rankLayoutManager);
        mSearchBinding.rankRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports rank exposure each time scrolling comes to rest, with the full
                // rank-level events, since isOnPageLoad is false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        trackRankBeseen(false);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The cast below relies on the adapter set on the line above; tapping a rank closes the
        // keyboard.
        mSearchBinding.rankRecyclerView.setAdapter(new SearchNewRankAdapter(this, R.layout.search_new_rank_list_item, this));
        ((SearchNewRankAdapter) mSearchBinding.rankRecyclerView.getAdapter())
                .setRankClickListener(this::closeKeyBoard);
        // Unlike most events, the fold-click event takes its pmti from the "native_search" record
        // rather than from getPagePmti.
        mHistoryBinding.searchHistoryFoldLayout.setFoldClickListener(() ->
                TrackingHelper.track(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchFoldLayout.class.getSimpleName())
                                                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("search", "search", "history_unfold", ""))
                                                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                                                        .getParams()));
        // 延迟弹出键盘
        ThreadManager.postOnUiDelayed(() -> {
            mTitleBinding.editText.requestFocus();
            showSoftInput();
        }, 500);
    }

    /**
     * Opens a URL in place of a search but tracks it as a search submit of type "1", with the
     * given key as the keyword.
     */
    private void openPageByUrl(String url, String key) {
        Common.getService(OpenAPIService.class).openNativePage(SearchActivity.this, url, "", "", "");
        closeKeyBoard();
        HashMap<String, Object> anlsInfo = new HashMap<>();
        anlsInfo.put("key_word", key);
        anlsInfo.put("type", "1");
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("search", "top", "search_submit", ""))
                .setPMti(getPagePmti())
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .put("anls_info", anlsInfo.toString()).getParams());
    }

    private void showDefaultSearchTextInGroupB() {
        if (mTitleBinding != null) {
            // Sets the default string without the leading space that showData adds, then reopens
            // the keyboard.
            mTitleBinding.editText.setHint(R.string.default_search_text);
            showSoftInput();
        }
    }

    private void showHistory() {
        // History is a JSON array of CarEntity stored under "search_history".
        String historyInfo = SharePreferenceManager.getInstance(this).getStringWithDefault("search_history", "");
        if (!TextUtils.isEmpty(historyInfo)) {
            List<SearchService.CarEntity> list = JSON.parseArray(historyInfo, SearchService.CarEntity.class);
            if (!EmptyUtil.isEmpty(list)) {
                addHistoryTags(list);
            }
        }
        // mHasHistory follows the raw stored string. A stored non-empty string that parses to an
        // empty array still marks history as present, even though no chips are added.
        mObservableModel.mHasHistory.set(!TextUtils.isEmpty(historyInfo));
    }

    private void showRankListData(List<SearchService.SearchRankModel.RankInfo> rankInfoList) {
        // The copy is cleared before the empty check, so an empty reply leaves rankInfoList empty
        // and sends no adapter update.
        this.rankInfoList.clear();
        if (EmptyUtil.isEmpty(rankInfoList)) {
            return;
        }
        this.rankInfoList.addAll(rankInfoList);
        if (!EmptyUtil.isEmpty(rankInfoList)) {
            ((MultiTypeAdapter) mSearchBinding.rankRecyclerView.getAdapter()).setData(rankInfoList);
            mSearchBinding.rankRecyclerView.getAdapter().notifyDataSetChanged();
            // 500 ms after the list is shown, tracking runs with isOnPageLoad true. That skips the
            // rank-level events but still reports visible row details through trackRankDetail.
            ThreadManager.postOnUiDelayed(() -> trackRankBeseen(true), 500);
        }

    }

    private void showSoftInput() {
        CommonUtil.showKeyboard(SearchActivity.this, mTitleBinding.editText);
    }

    /**
     * Always requests remote suggestions. The keyboard is shown and the local fallback scheduled
     * only when the dictionary is loaded.
     */
    private void showSuggestion(String keyword) {
        LogHelper.info("search get suggestion from net");
        getSearchSuggestionData(keyword);
        if (EmptyUtil.isEmpty(searchDictInfo)) {
            return;
        }
        // 弹出键盘
        showSoftInput();
        long requestInterval = GlobleConfigService.getInstance().getSugTimeOut();
        // Each keystroke adds another delayed 1001 message. A remote reply removes all pending
        // ones at once, and loadSuccess makes any that still fire return early.
        mSugHandler.sendEmptyMessageDelayed(1001, requestInterval);
    }

    private void trackBeseen() {
        // Reports exposure for all three sections; the recommendation and rank parts return early
        // while the suggestion panel is visible.
        trackSuggestionBeseen();
        trackRecommendBeseen();
        trackRankBeseen(false);
    }

    private void trackRankBeseen(boolean isOnPageLoad) {
        // Nothing is reported while the suggestion panel covers the rank strip.
        if (mSearchBinding == null || mObservableModel.mHasSuggestion.get()) {
            return;
        }
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mSearchBinding.rankRecyclerView.getLayoutManager();
        // With no visible items, LinearLayoutManager returns -1 for both ends, so no index passes
        // the range test below and nothing is reported.
        int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        int firstPosition2 = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastPosition2 = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();

        LogHelper.info("firstPosition %d, firstPosition2 %d, lastPosition %d, lastPosition2 %d", firstPosition,
                firstPosition2, lastPosition, lastPosition2);
        // For example, with 5 ranks and the visible range 0 to 1, only indexes 0 and 1 are
        // reported: one ranking event each plus one event per top-list entry, followed by row
        // details.
        for (int i = 0; i < rankInfoList.size(); i++) {
            if (i >= firstPosition && i <= lastPosition) {
                SearchService.SearchRankModel.RankInfo rankInfo = rankInfoList.get(i);
                if (rankInfo != null) {
                    if (!isOnPageLoad) {
                        HashMap<String, Object> anlsInfo = new HashMap<>();
                        anlsInfo.put("ranking_name", rankInfo.rankTitle);
                        String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "ranking_list", "", "");
                        TrackingHelper.reportStats(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getName())
                                .setMti(mti)
                                .setPMti(getPagePmti())
                                .put("anls_info", anlsInfo.toString())
                                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                .put("ranking_name", rankInfo.rankTitle)
                                .getParams());
                        if (rankInfo.topList != null && !rankInfo.topList.isEmpty()) {
                            for (SearchService.SearchRankModel.TopListModel topName : rankInfo.topList) {
                                mti = MtiTrackCarExchangeConfig.buildPageMti("search", "ranking_list", topName.trackAction, "");
                                LogHelper.info("SearchNewRankAdapter top name 2 %s", topName.desc);
                                TrackingHelper.reportStats(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getName())
                                        .setMti(mti)
                                        .setPMti(getPagePmti())
                                        .put("market_type", topName.desc)
                                        .getParams());
                            }
                        }
                    }
                    trackRankDetail(rankInfo.rankTitle, i);
                }

            }
        }
    }

    /**
     * 遍历榜单子view，对其中的top以及rank区域上报曝光的条目
     */
    private void trackRankDetail(String rankTitle, int position) {
        // position is bounds-checked against the number of attached children; out-of-range
        // positions report nothing.
        SearchActivityLayoutBinding binding = mSearchBinding;
        if (binding == null) {
            return;
        }
        int totalCount = binding.rankRecyclerView.getChildCount();
        if (position < 0 || position >= totalCount) {
            return;
        }
        View item = mSearchBinding.rankRecyclerView.getChildAt(position);
        // Scans the "top" and "rank" sections of the row. A row missing either gets null there,
        // which trackRankItemDesc skips.
        LinearLayout layouts[] = new LinearLayout[2];
        layouts[0] = item.findViewById(R.id.top);
        layouts[1] = item.findViewById(R.id.rank);
        for (LinearLayout layout : layouts) {
            trackRankItemDesc(rankTitle, layout);
        }
    }

    /**
     * 统计排行榜item数据
     */
    private void trackRankItemDesc(String rankTitle, LinearLayout layout) {
        // Reports each child whose desc text is globally visible and non-empty. '#' characters are
        // removed, so "#SUV#" is sent as "SUV", and the child index within its section becomes the
        // last mti segment.
        if (layout == null) {
            return;
        }
        int count = layout.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = layout.getChildAt(index);
            if (child == null) {
                continue;
            }
            TextView textView = child.findViewById(R.id.desc);
            if (textView == null) {
                continue;
            }
            if (ViewExposureUtils.isViewGlobalVisible(textView)) {
                CharSequence temp = textView.getText();
                if (TextUtils.isEmpty(temp)) {
                    continue;
                }
                String desc = temp.toString().replace("#", "");
                String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "ranking_list", "item", String.valueOf(index));
                TrackingHelper.reportStats(new ParamsBuilder()
                        .setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getName())
                        .setMti(mti)
                        .setPMti(getPagePmti())
                        .put("ranking_name", rankTitle)
                        .put("market_type", desc)
                        .getParams());
            }
        }
    }


    /**
     * Sends one exposure event per module, chosen by mType: 1 for guess words with the hot city, 2
     * for banners and 3 for subscriptions. Other types send nothing. Modules with empty lists are
     * removed from mRecommendList as it is iterated.
     */
    private void trackRecommendBeseen() {
        if (mSearchBinding == null || EmptyUtil.isEmpty(mRecommendList) || mObservableModel.mHasSuggestion.get()) {
            return;
        }
        Iterator<SearchService.SearchSuggestionModel.HotTagModule> iterator = mRecommendList.iterator();
        while (iterator.hasNext()) {
            SearchService.SearchSuggestionModel.HotTagModule item = iterator.next();
            if (!EmptyUtil.isEmpty(item.mList)) {
                if (item.mType == 1) {
                    StringBuilder builderCylavik = new StringBuilder();
                    for (int i = 0; i < item.mList.size(); i++) {
                        SearchService.SearchSuggestionModel.HotKeyWordTag tag = item.mList.get(i);
                        // "@" follows every non-empty name except at the last index, so names
                        // ["A","B",""] give "A@B@" and ["A","","C"] give "A@C".
                        if (!TextUtils.isEmpty(tag.mDisplayName)) {
                            builderCylavik.append(tag.mDisplayName);
                            if (i < item.mList.size() - 1) {
                                builderCylavik.append("@");
                            }
                        }
                        if (!TextUtils.isEmpty(tag.mTrackerInfo)) {
                            if (i < item.mList.size() - 1) {
                            }
                        }
                    }
                    TrackingHelper.reportStats(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getName())
                            .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti("search",
                                    "search", "guess", ""))
                            .put("select_city", Common.getService(CityService.class).getHotCityName())
                            .put("key_word", builderCylavik.toString())
                            .getParams());
                } else if (item.mType == 2) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < item.mList.size(); i++) {
                        SearchService.SearchSuggestionModel.HotKeyWordTag tag = item.mList.get(i);
                        // Banner modules join mTitle instead of mDisplayName, using the same "@"
                        // rule.
                        if (!TextUtils.isEmpty(tag.mTitle)) {
                            builder.append(tag.mTitle);
                            if (i < item.mList.size() - 1) {
                                builder.append("@");
                            }
                        }
                    }
                    TrackingHelper.reportStats(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getName())
                            .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti("search",
                                    "banner", "market", ""))
                            .put("market_type", builder.toString())
                            .getParams());
                } else if (item.mType == 3) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < item.mList.size(); i++) {
                        SearchService.SearchSuggestionModel.HotKeyWordTag tag = item.mList.get(i);
                        // Subscription modules join display names and send them under the "type"
                        // key.
                        if (!TextUtils.isEmpty(tag.mDisplayName)) {
                            builder.append(tag.mDisplayName);
                            if (i < item.mList.size() - 1) {
                                builder.append("@");
                            }
                        }
                    }
                    TrackingHelper.reportStats(new ParamsBuilder().setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getName())
                            .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti("search",
                                    "subscribe", "keyword", ""))
                            .put("type", builder.toString())
                            .getParams());
                }
            } else {
                // The iterator's remove changes mRecommendList itself.
                iterator.remove();
            }
        }
    }

    /**
     * run in UI thread.
     */
    private void trackSuggestionBeseen() {
        // Runs through each suggestion row whose view is locally visible. New-energy rows send a
        // "newenergy_lead" event; every other row sends "key_word" together with its first-row
        // combination tags from getBeseenSugCpWord.
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mSugBinding.recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Returns when the layout has no visible rows, such as before the first layout pass.
            if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0
                    || firstVisibleItemPosition > lastVisibleItemPosition) {
                return;
            }
            // The adapter index doubles as the child index, which holds here because vertical
            // scrolling of this list is disabled.
            for (int i = 0; i < mSSAdapter.getItemCount(); i++) {
                if (ViewExposureUtils.isViewLocallyVisible(mSugBinding.recyclerView.getChildAt(i))) {
                    SearchService.CarEntity carEntity = mSSAdapter.getItem(i);
                    if (carEntity != null && carEntity.tabType == SearchService.CarEntity.NewEnergyCardType) {
                        String mti = MtiTrackCarExchangeConfig.buildPageMti("search",
                                "associates", "newenergy_lead", String.valueOf(i));
                        // 新能源埋点
                        TrackingHelper.reportStats(new ParamsBuilder()
                                .setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getName())
                                .setMti(mti)
                                .setPMti(getPagePmti())
                                .put("newenergy_lead", carEntity.mText)
                                .put("sid", mSid)
                                .put("recommend_id", carEntity.recommendId)
                                .put("recommend", carEntity.recommendExper)
                                .getParams());
                    } else {
                        String cpWords = getBeseenSugCpWord(i, carEntity);
                        TrackingHelper.reportStats(new ParamsBuilder()
                                .setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("search",
                                        "associates", "keyword", String.valueOf(i)))
                                .setPMti(getPagePmti())
                                .put("key_word", carEntity.mText)
                                .put("sid", mSid)
                                .put("recommend_id", carEntity.recommendId)
                                .put("recommend", carEntity.recommendExper)
                                .put("cp_word", cpWords)
                                .getParams());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 更新联想请求的sid：输入框清空时清除，由空变为有字时重新生成
     */
    private void updateSugId(boolean clear) {
        if (clear) {
            mSid = "";
        } else {
            mSid = UUID.randomUUID().toString();
        }
    }

    /**
     * run in UI thread
     */
    private void updateSuggestionAdapter(List<SearchService.CarEntity> suggestionList) {
        // An empty list or a missing adapter hides the panel. Otherwise the first 10 entries are
        // highlighted, shown and the panel opened. Exposure tracking is posted 1 s later in both
        // cases.
        if (mSSAdapter == null || EmptyUtil.isEmpty(suggestionList)) {
            showSuggestion(false);
        } else {
            LogHelper.info("Suggestion list size %d", suggestionList.size());
            List<SearchService.CarEntity> data = new ArrayList<>();
            // For example, 14 results are cut to the first 10. addAll copies them into a new list,
            // so the adapter does not hold a subList view of the caller's list.
            if (suggestionList.size() > 10) {
                data.addAll(suggestionList.subList(0, 10));
            } else {
                data.addAll(suggestionList);
            }
            lightSug(data);
            mSSAdapter.setData(data);
            LogHelper.info("Suggestion Item Count %d",
                    mSSAdapter.getItemCount());
            mSSAdapter.notifyDataSetChanged();
            showSuggestion(true);
        }
        ThreadManager.postOnUiDelayed(() -> trackSuggestionBeseen(), 1000);
    }

    /**
     * 高亮联想词中与输入内容相同的部分
     */
    private void lightSug(List<SearchService.CarEntity> suggestionList) {
        // Every mLightText is first reset to plain mText, so when the box is empty, entries are
        // left unhighlighted.
        if (mTitleBinding == null || EmptyUtil.isEmpty(suggestionList)) {
            return;
        }
        for (SearchService.CarEntity entity : suggestionList) {
            if (entity == null) {
                continue;
            }
            entity.mLightText = entity.mText;
        }
        Editable editable = mTitleBinding.editText.getText();
        if (editable == null) {
            return;
        }
        String keyword = editable.toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        for (SearchService.CarEntity entity : suggestionList) {
            if (entity == null) {
                continue;
            }
            String content = entity.mText;
            // String.replace wraps every occurrence, so "abcab" with keyword "ab" gets both "ab"
            // spans. The match is case-sensitive, and only matched entries get the outer span; the
            // rest keep plain mText.
            if (!EmptyUtil.isEmpty(content) && content.contains(keyword)) {
                entity.mLightText = content.replace(keyword, "<span style=\"font-size: 14px; color: #009b3f;\">" + keyword + "</span>");
                entity.mLightText = "<span style=\"font-size: 14px; color: #303741;\">" + entity.mLightText + "</span>";
            } else {
                entity.mLightText = content;
            }
        }

    }
}
