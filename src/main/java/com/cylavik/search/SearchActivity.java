/*
 * Runs the search screen: it shows search history, hot-word and recommendation modules, a rank
 * strip and, while the user types, a list of matching cars with an optional series card. Setup
 * reads the launching intent, binds the layouts, registers three LiveData observers and then calls
 * showData. showData draws the last cached suggestion data at once and then requests fresh data,
 * so the observers redraw the screen with the response. The model stored in mSearchSugEntity is
 * the candidate list that typed input is matched against. Every search path (typed text, hint
 * text, history, hot tag or suggestion) ends in doSearch or doSearchHintText, which reset Options
 * filters, record history, set isSearchItemClicked and finish the activity.
 */
package com.cylavik.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.data.event.SearchTextEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.TagPreferenceHelper;
import com.oblalor.android.haoche_c.ui.adapter.SearchSuggestionAdapter;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.search.SearchUtils;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.SearchCarSeriesModel;
import com.oblalor.android.network.model.SearchRankModel;
import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.repository.SearchSeriesCardRepository;
import com.oblalor.android.network.repository.SearchSuggestionRepository;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.eventbus.CommonEvent;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.MtiIncidentIdInstance;
import com.oblalor.android.statistic.track.common.SearchFilterParamsInstance;
import com.oblalor.android.statistic.track.search.HistorySearchClickTrack;
import com.oblalor.android.statistic.track.search.HistorySearchShowTrack;
import com.oblalor.android.statistic.track.search.HotSearchClickTrack;
import com.oblalor.android.statistic.track.search.SearchPageSubmitTrack;
import com.oblalor.android.statistic.track.search.SuggSearchClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.BorderTextView;
import com.oblalor.android.view.EditChangedListener;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.SearchSeriesCardView;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.TkPMtiRecordInstance;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.search.adapter.SearchRankAdapter;
import com.cylavik.search.databinding.SearchActivityLayoutBinding;
import com.cylavik.search.databinding.SearchActivityTitleBarLayoutBinding;
import com.cylavik.search.databinding.SearchHotSectionLayoutBinding;
import com.cylavik.search.databinding.SearchSuggestionPopLayoutBinding;
import com.cylavik.search.model.SearchObservableModel;
import com.cylavik.search.model.SearchRankRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 搜索界面
 */

public class SearchActivity extends GZBaseActivity implements View.OnClickListener, EditChangedListener.SearchTextChangedListener {
    /**
     * Read from the "extra_from" extra. The values "from_buy" and "from_car_list" change the
     * tracking page type, whether the city filter survives a search, and whether a search starts
     * MainActivity or only posts an event.
     */
    private String mFrom; //来源
    /**
     * Hint passed in by the caller; showData falls back to the default hint string when it is
     * empty, and a later response may replace it.
     */
    private String mSearchText; //输入框提示语
    /**
     * Stored under the "native_search" key in TkPMtiRecordInstance during setup; the tracks that
     * call setParentMtiByKey("native_search") resolve their parent through that key until onStop
     * removes it.
     */
    public String mTkPmti;

    private SearchActivityLayoutBinding mSearchBinding;
    /**
     * Its observableFlag is the only state showSuggestion(boolean) changes, and the layout binding
     * reads it to toggle the suggestion list.
     */
    private SearchObservableModel mObservableModel;
    private SearchSuggestionPopLayoutBinding mSugBinding;
    /**
     * Rebuilt with the matched cars on every input that has matches; it stays null until the first
     * match, so getGroupBSearchPrepair refreshes it only once it exists.
     */
    private SearchSuggestionAdapter mSSAdapter;
    /**
     * Last series card model from the card observer; stays unchanged when a non-status-2 value
     * arrives.
     */
    private SearchCarSeriesModel mSearchSeriesModel;
    private SearchActivityTitleBarLayoutBinding mTitleBinding;
    private SearchHotSectionLayoutBinding mHistoryBinding;
    /**
     * Set at the end of getGroupBSearchPrepair from either the cache or a response; its mCommon
     * list is the candidate pool for filterSearchWord, and while it is null or empty typing shows
     * no suggestions.
     */
    private SearchSuggestionModel mSearchSugEntity;
    private final SearchRankRepository mSearchRankRepository = new SearchRankRepository();
    private final SearchSeriesCardRepository mSearchSeriesCardRepository = new SearchSeriesCardRepository(); // 车系卡片
    private final SearchSuggestionRepository mSuggestionRepository = new SearchSuggestionRepository(); // 热搜和猜你喜欢
    /**
     * The repositories are handed these LiveData objects and post results into them; the observers
     * in bindLiveData are tied to this activity's lifecycle.
     */
    private final MutableLiveData<Resource<Model<SearchSuggestionModel>>> mSuggestionLiveData = new MutableLiveData<>(); // 热搜和猜你喜欢的LiveData
    private final MutableLiveData<Resource<Model<SearchCarSeriesModel>>> mSearchCarSeriesLiveData = new MutableLiveData<>(); // 车系卡片LiveData
    private final MutableLiveData<Resource<Model<SearchRankModel>>> mSearchRankLiveData = new MutableLiveData<>();
    /**
     * Handed to SearchFilterParamsInstance only when doSearch opens MainActivity; the hint search
     * path does not use it.
     */
    private String extraKeyTagTypes;
    /**
     * Set by doSearch and doSearchHintText just before finish(), so onDestroy can tell a search
     * exit from a cancel or back exit.
     */
    private boolean isSearchItemClicked = false; //标记点击搜索事件
    private static final String TAG = SearchActivity.class.getSimpleName();
    public static final String EXTRA_KEY_TAG_TYPES = "tag_types";
    /**
     * Copy of the rank list last shown; the scroll listener indexes into it by adapter position,
     * so it must match the adapter's order.
     */
    private final List<SearchRankModel.RankInfo> rankInfoList = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must come first: mTkPmti, stored two calls later, and mFrom, used in tracking, are read
        // here.
        handleIntent();
        StatusBarUtil.initStatusBar(this);
        // setContentView has to run before initViews(), which binds the title, history and
        // suggestion layouts found inside this content view.
        mSearchBinding = DataBindingUtil.setContentView(this, R.layout.search_activity_layout);
        mObservableModel = new SearchObservableModel();
        mSearchBinding.setObservableModel(mObservableModel);
        mSearchBinding.recyclerView.setNestedScrollingEnabled(false);
        EventBusService.getInstance().register(this);
        TkPMtiRecordInstance.getInstance().put("native_search", mTkPmti);
        // Order matters: the observers and showData use mTitleBinding, mHistoryBinding and the
        // adapters that initViews() creates, and showData starts the requests whose results the
        // observers handle.
        initViews();
        bindLiveData();
        showData();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for an absent extra; every later comparison uses
            // "literal".equals or TextUtils, so null values simply take the default branch.
            mFrom = intent.getStringExtra("extra_from");
            mSearchText = intent.getStringExtra("extra_search_text");
            mTkPmti = intent.getStringExtra("tk_p_mti");
            extraKeyTagTypes = intent.getStringExtra(EXTRA_KEY_TAG_TYPES);
        }
    }

    /**
     * 数据为空的情况下，使用默认搜索文字, 并弹出键盘
     */
    private void showDefaultSearchTextInGroupB() {
        // Resets the hint to the default text and raises the keyboard, then clears both caches
        // that getGroupBSearchPrepair writes by saving null.
        if (mTitleBinding != null) {
            mTitleBinding.editText.setHint(R.string.default_search_text);
            Utils.showKeyboard(this, mTitleBinding.editText);
        }
        TagPreferenceHelper.saveSearchShowList(getApplicationContext(), null);
        TagPreferenceHelper.saveSearchSuggestion(getApplicationContext(), null);
        // Tells event bus listeners elsewhere that the screen fell back to the default hint.
        EventBusService.getInstance().post(new CommonEvent<String>("key_default_search_text"));
    }

    /**
     * 绑定liveData
     */
    private void bindLiveData() {
        // Series card observer: a status-2 value with data sets mSearchSeriesModel, sends exposure
        // tracking and shows the card; any other value hides the card by passing null.
        mSearchCarSeriesLiveData.observe(this, new BaseObserver<Resource<Model<SearchCarSeriesModel>>>() {
            @Override
            protected void onValue(Resource<Model<SearchCarSeriesModel>> value) {
                if (2 == value.status && value.data != null) {
                    mSearchSeriesModel = value.data.data;
                    // 曝光车系卡片
                    new CommonBeseenTrack(
                            "from_buy".equals(mFrom)
                                    ? PageType.LIST : PageType.INDEX,
                            SearchActivity.class)
                            .setParentMtiByKey("native_search")
                            .setEventId("901577071620")
                            .commit();

                    // The second exposure track is sent only when the payload holds a model;
                    // tag_name goes into anls_info as the HashMap's toString form, for example
                    // {tag_name=X}.
                    if (mSearchSeriesModel != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("tag_name", mSearchSeriesModel != null ?
                                mSearchSeriesModel.mTagName : "");
                        new CommonBeseenTrack(PageType.LIST, SearchSeriesCardView.class)
                                .setMti(MtiTrackCarExchangeConfig.buildTrackKey(
                                        "search",
                                        "audi_strategy", "", ""))
                                .putParams("anls_info", params.toString())
                                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                .commit();
                    }
                    // If value.data.data was null, the card receives null here even though the
                    // first exposure track was already sent.
                    mSearchBinding.seriesCardView.setData(mSearchSeriesModel);
                } else {
                    mSearchBinding.seriesCardView.setData(null);
                }
            }
        });

        // Null resource, null model wrapper or null model falls back to the default hint; status 2
        // renders the model and -1 also falls back, while any other status leaves the screen
        // unchanged.
        mSuggestionLiveData.observe(this, resource -> {
            if (resource == null || resource.data == null || resource.data.data == null) {
                showDefaultSearchTextInGroupB();
                return;
            }
            if (2 == resource.status) {
                // A non-null argument makes getGroupBSearchPrepair treat the data as a fresh
                // response, so it rewrites the caches and the hint.
                getGroupBSearchPrepair(resource.data.data);
            } else if (-1 == resource.status) {
                showDefaultSearchTextInGroupB();
            }
        });
        // Rank observer: anything short of a status-2 value with a model is ignored, so a failed
        // load leaves whatever rank section was shown before.
        mSearchRankLiveData.observe(this, new BaseObserver<Resource<Model<SearchRankModel>>>() {
            @Override
            protected void onValue(Resource<Model<SearchRankModel>> value) {
                if (value == null || value.data == null || value.data.data == null
                        || 2 != value.status) {
                    return;
                }
                SearchRankModel rankModel = value.data.data;
                // rankInfoList may be null or empty here; showRankListData then hides the rank
                // title.
                showRankListData(rankModel.rankInfoList);
            }
        });
    }

    private void showRankListData(List<SearchRankModel.RankInfo> rankInfoList) {
        // Cleared first so a later empty result also empties the copy the scroll listener reads.
        this.rankInfoList.clear();
        if (EmptyUtil.isEmpty(rankInfoList)) {
            // Only the title is hidden on empty input; the adapter keeps its previous items.
            mSearchBinding.rankTitle.setVisibility(View.GONE);
            return;
        } else {
            this.rankInfoList.addAll(rankInfoList);
        }
        mSearchBinding.rankTitle.setVisibility(View.VISIBLE);
        if (!EmptyUtil.isEmpty(rankInfoList)) {
            // The cast relies on initViews() having set a SearchRankAdapter on this RecyclerView
            // before any rank data can arrive.
            SearchRankAdapter adapter = (SearchRankAdapter) mSearchBinding.rankRecyclerView.getAdapter();
            // The adapter receives the caller's list while the field keeps its own copy, so both
            // hold the same items in the same order.
            adapter.setData(rankInfoList);
            mSearchBinding.rankRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 剔除数据为空的module
     */
    private List<SearchSuggestionModel.HotTagModule> filterList(List<SearchSuggestionModel.HotTagModule> oriList) {
        // Returns null for null or empty input; otherwise a new list without null modules and
        // without modules whose mList is empty. Example: [A with 2 tags, null, B with 0 tags]
        // gives [A].
        List<SearchSuggestionModel.HotTagModule> list = null;
        if (!EmptyUtil.isEmpty(oriList)) {
            list = new ArrayList<>(oriList.size());
            for (SearchSuggestionModel.HotTagModule module : oriList) {
                if (module != null && !EmptyUtil.isEmpty(module.mList)) {
                    list.add(module);
                }
            }
        }
        return list;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on every onStart, so returning to this screen counts as another page load.
        new DefaultPageLoadTrack(PageType.SEARCH, this).setParentMtiByKey("native_search").commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a cancel or back exit reaches this branch; both search paths set
        // isSearchItemClicked first, so a search leaves the stored show index alone.
        if (!isSearchItemClicked) {
            TagPreferenceHelper.updateSearchShowIndex(getApplicationContext());
            EventBusService.getInstance().post(new CommonEvent<String>("key_update_search_text"));
        }
        // Unregistering matches the register call made during setup.
        EventBusService.getInstance().unregister(this);
    }

    private void showSoftInput(){
        // Needs mTitleBinding, so it can only run after initViews() has bound the title bar.
        Utils.showKeyboard(this, mTitleBinding.editText);
    }
    /**
     * 初始化view
     */
    private void initViews() {
        // The included title, history and suggestion layouts are bound by id; the title binding's
        // click listener sends the back and search_text clicks to onClick.
        mTitleBinding = DataBindingUtil.bind(findViewById(R.id.search_title_bar));
        mTitleBinding.setClickListener(this);
        mHistoryBinding = DataBindingUtil.bind(findViewById(R.id.history_layout_b));
        mSugBinding = DataBindingUtil.bind(findViewById(R.id.sug_layout));

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        mSearchBinding.recyclerView.setLayoutManager(manager);
        // FullyLinearLayoutManager plus the nested scrolling disabled during setup let this list
        // scroll inside scrollSuggestion.
        mSearchBinding.recyclerView.setAdapter(new SearchAdapter(this, R.layout.search_hot_section_layout));

        // The one device model checked here gets the keyboard after a 1500 ms delay; all other
        // devices get it at once.
        if(TextUtils.equals("EML-AL00", Build.MODEL)){
            ThreadManager.postDelayed(()->{
                showSoftInput();
            }, 1500); // 该机型延迟弹出软键盘
        }else{
            showSoftInput();
        }

        // EditChangedListener reports each edit to onTextChanged, which drives the history and
        // suggestion switch.
        mTitleBinding.editText.addTextChangedListener(new EditChangedListener(this));
        mTitleBinding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event returns false unless actionId is the search action, so a
                // soft-keyboard search action that arrives with no KeyEvent is still handled.
                if (event == null && actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Empty text with a non-empty hint searches the hint; anything else searches the
                // raw text. Example: text "" with hint "X" calls doSearchHintText("X"), while text
                // "  " is not empty here, so doSearch trims it to "" and shows the empty-input
                // toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(mTitleBinding.editText.getText().toString())
                            && !TextUtils.isEmpty(mTitleBinding.editText.getHint())) {
                        if (DLog.DEBUG) {
                            DLog.info(TAG, "Search button : " + mTitleBinding.editText.getHint().toString());
                        }
                        doSearchHintText(mTitleBinding.editText.getHint().toString());
                    } else {
                        doSearch(mTitleBinding.editText.getText().toString(), null, true);
                    }
                    // Returning true consumes the action so the IME does not handle it again.
                    return true;
                }
                return false;
            }
        });

        // Any drag inside the suggestion scroll view hides the keyboard; returning false lets the
        // touch still scroll the view.
        mSearchBinding.scrollSuggestion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    Utils.hideKeyboard(SearchActivity.this, mTitleBinding.editText);
                }
                return false;
            }
        });

        mSearchBinding.seriesCardView.setListener(new SearchSeriesCardView.SearchSeriesCardClickListener() {
            @Override
            public void onSearchSeriesCardClick(SearchCarSeriesModel model) {
                // The click sends two click tracks, hides the keyboard and opens the card's link,
                // but only when the card holds a model.
                if (model != null) {
                    new CommonClickTrack(
                            "from_buy".equals(mFrom)
                                    ? PageType.LIST : PageType.INDEX,
                            SearchActivity.class)
                            .setParentMtiByKey("native_search")
                            .setEventId("901577071621")
                            .commit();
                    Map<String, Object> params = new HashMap<>();
                    params.put("tag_name", model != null ? model.mTagName : "");
                    new CommonClickTrack(PageType.LIST, SearchActivity.class)
                            .setMti(MtiTrackCarExchangeConfig.buildTrackKey(
                                    "search",
                                    "audi_strategy",
                                    "clk", ""))
                            .putParams("anls_info", params.toString())
                            .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                            .commit();
                    closeKeyBoard();
                    // The link opens 100 ms later, after the keyboard hide has been issued.
                    ThreadManager.postDelayed(() -> {
                        Common.getInstance().getService(OpenAPIService.class)
                                .openPageWithParams(SearchActivity.this, model.mLinkUrl, "", "");
                    }, 100);
                }
            }
        });

        FullyLinearLayoutManager rankManager = new FullyLinearLayoutManager(this);
        // The rank strip scrolls sideways, so exposure is judged by which items are visible
        // horizontally.
        rankManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSearchBinding.rankRecyclerView.setLayoutManager(rankManager);
        mSearchBinding.rankRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Exposure is reported only once scrolling stops, for every rank item between
                    // the first fully visible and the last visible position. Any exception in this
                    // block is swallowed so tracking cannot break scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LinearLayoutManager linearLayoutManager =
                                (LinearLayoutManager) mSearchBinding.rankRecyclerView.getLayoutManager();
                        /*静止状态中，判断那些item完全展示出来*/
                        int first = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        // The last position counts partly visible items while the first must be
                        // fully visible; when no item is fully visible the first position is -1,
                        // so the range starts at index 0.
                        int last = linearLayoutManager.findLastVisibleItemPosition();
                        for (int i = 0; i < rankInfoList.size(); i++) {
                            // Example: first 1 and last 3 with five ranks reports items 1, 2 and
                            // 3, each with pos as its index string.
                            if (i >= first && i <= last) {
                                SearchRankModel.RankInfo rankInfo = rankInfoList.get(i);
                                if (rankInfo != null) {
                                    new CommonBeseenTrack(PageType.SEARCH, SearchActivity.class)
                                            .putParams("title", rankInfo.rankTitle)
                                            .putParams("pos", "" + i)
                                            .setEventId("901577076202")
                                            .commit();

                                    Map<String, Object> params = new HashMap<>();
                                    params.put("ranking_name", rankInfo != null ? rankInfo.rankTitle : "");
                                    new CommonBeseenTrack(PageType.SEARCH, SearchActivity.class)
                                            .setMti(MtiTrackCarExchangeConfig.buildTrackKey(
                                                    "search",
                                                    "ranking_list",
                                                    "", ""))
                                            .putParams("anls_info", params.toString())
                                            .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                            .commit();
                                }
                            }
                        }

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The adapter has to be set before the next statement casts getAdapter() to
        // SearchRankAdapter to attach the click listener.
        mSearchBinding.rankRecyclerView.setAdapter(new SearchRankAdapter(this, R.layout.search_rank_list_item));

        ((SearchRankAdapter)mSearchBinding.rankRecyclerView.getAdapter()).setClickListener(new SearchRankAdapter.OnSearchRankClickListener() {
            @Override
            public void onRankClick() {
                // A tap on a rank item only hides the keyboard here; any navigation is left to the
                // adapter.
                Utils.hideKeyboard(SearchActivity.this, mTitleBinding.editText);
            }
        });
    }

    private void closeKeyBoard() {
        // Hides the keyboard without the edit text, unlike the other paths that pass
        // mTitleBinding.editText to Utils.hideKeyboard.
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back area and the search_text view both cancel the screen: they track a cancel
        // click, hide the keyboard and finish.
        if (id == R.id.ll_back || id == R.id.search_text) {
            new CommonClickTrack(PageType.SEARCH, SearchActivity.class)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey(
                            "search",
                            "top",
                            "cancel", ""))
                    .commit();
            Utils.hideKeyboard(SearchActivity.this, mTitleBinding.editText); //关闭键盘，必须放在活动finish混动之前
            finish();
        }
    }

    /**
     * 显示联想的结果
     */
    private void showSuggestion(final String input) {
        // Without a loaded candidate list nothing changes, so the screen keeps its current history
        // and suggestion state.
        if (mSearchSugEntity == null || mSearchSugEntity.mCommon == null || mSearchSugEntity.mCommon.size() <= 0) {
            return;
        }
        // Matches are prefix matches on text or pinyin; see filterSearchWord.
        List<CarEntity> cars = filterSearchWord(input);
        if (EmptyUtil.isEmpty(cars)) {
            // No matches: history comes back only if some is stored, and the suggestion list is
            // hidden.
            if (hasHistory()) {
                mHistoryBinding.getRoot().setVisibility(View.VISIBLE);
            }
            showSuggestion(false);
        } else {
            if (!EmptyUtil.isEmpty(cars)) {
                // Only the first match drives the series card. Example: type "minor" with value
                // "m1" loads the card with minorCode "m1" and tagCode ""; a type other than
                // "minor" or "tag" sends both codes empty.
                String type = cars.get(0).mType;
                String value = cars.get(0).mValue;
                String minorCode = "minor".equals(type) ? value : "";
                String tagCode = "tag".equals(type) ? value : "";
                mSearchSeriesCardRepository.loadSearchSeries(mSearchCarSeriesLiveData, minorCode, tagCode);
            }

            // A new adapter is created on each match so the list holds only the matches for the
            // current input.
            mSSAdapter = new SearchSuggestionAdapter(cars, this);
            mSugBinding.popListView.setAdapter(mSSAdapter);
            mSugBinding.popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the adapter's own car list, which is the match list
                    // just built.
                    new SuggSearchClickTrack(SearchActivity.this, mSSAdapter.getCar(position).mKeyWord)
                            .setParentMtiByKey("native_search")
                            .commit();
                    doSearch(null, mSSAdapter.getCar(position), true);
                }
            });
            // History is hidden whenever the match list is shown, so the two never overlap.
            if (mHistoryBinding.getRoot().getVisibility() == View.VISIBLE) {
                mHistoryBinding.getRoot().setVisibility(View.GONE);
            }
            showSuggestion(true);
        }
    }

    /**
     * 判断是否有历史记录
     */
    private boolean hasHistory() {
        String history = SharePreferenceManager.getInstance(SearchActivity.this)
                .getString("search_history", "");
        // Only checks that the stored string is non-empty; it does not parse it, so an empty JSON
        // array string still counts as history.
        return !TextUtils.isEmpty(history);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.SEARCH;
    }

    /**
     * 搜索热词的点击事件上报
     */
    private void uploadClickTrack(String hotWord, String type) {
        // anls_info carries the map's toString, for example {key_word=..., type=...}; HashMap does
        // not fix the order of the two entries.
        Map<String, Object> params = new HashMap<>();
        params.put("key_word", hotWord);
        params.put("type", type);
        new CommonClickTrack(PageType.SEARCH, SearchActivity.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey(
                        "search",
                        "search",
                        "fast_search", ""))
                .setParentMtiByKey("native_search")
                .putParams("anls_info", params.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .commit();
    }

    /**
     * 创建标签
     */
    private BorderTextView createBorerText(String text, int id) {
        // The id is the tag's index in its list; the history and hot click tracks read v.getId()
        // as that position. Example: the third tag gets id 2.
        BorderTextView borderTextView = new BorderTextView(this);
        borderTextView.setText(text);
        borderTextView.setId(id);
        borderTextView.setPaintColor("#D8DEE7");
        borderTextView.setTextColor(Color.parseColor("#303741"));
        borderTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // 14 dp sideways and 9 dp vertical padding, converted to pixels for this screen's density.
        borderTextView.setPadding(DisplayUtil.dip2px(this, 14f),
                DisplayUtil.dip2px(this, 9f),
                DisplayUtil.dip2px(this, 14f),
                DisplayUtil.dip2px(this, 9f));
        borderTextView.setGravity(Gravity.CENTER);

        return borderTextView;
    }

    /**
     * 显示初始数据
     */
    public void showData() {
        // History is drawn first, then the hint is chosen: the caller's hint if given, otherwise
        // the default string.
        showHistory();
        if (!TextUtils.isEmpty(mSearchText)) {
            mTitleBinding.editText.setHint(mSearchText);
        } else {
            mTitleBinding.editText.setHint(R.string.default_search_text);
        }
        // Draws the cached suggestion data at once so the screen is filled before the request
        // below returns; its result goes to the suggestion observer.
        getGroupBSearchPrepair(null);
        getSearchPrepair();
        // The rank strip is requested only under the new search style; otherwise its observer
        // never fires.
        if(AbTestServiceImpl.getInstance().isNewSearchStyle()) {
            mSearchRankRepository.loadRank(mSearchRankLiveData);
        }
    }

    /**
     * 显示搜索历史
     */
    private void showHistory() {
        String history = SharePreferenceManager.getInstance(this)
                .getString("search_history", "");
        if (!TextUtils.isEmpty(history)) {
            // The stored history is a JSON array of CarEntity objects.
            List<CarEntity> infos = JSON.parseArray(history, CarEntity.class);
            if (!EmptyUtil.isEmpty(infos)) {
                // Tags are added and the section shown only when the array is non-empty, and the
                // two history exposure tracks are sent only then.
                addHistoryTags(infos);
                mHistoryBinding.getRoot().setVisibility(View.VISIBLE);
                //历史搜索关键字埋点
                new HistorySearchShowTrack(this).setParentMtiByKey("native_search").commit();
                new CommonBeseenTrack(PageType.SEARCH, SearchActivity.class)
                        .setParentMtiByKey("native_search")
                        .setEventId("901545645399")
                        .commit();
            }
        } else {
            // An empty string hides the section; a non-empty string that parses to an empty list
            // leaves the visibility unchanged.
            mHistoryBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 显示历史记录
     */
    private void addHistoryTags(final List<CarEntity> infos) {
        // Reverses the parsed list in place, so the entries stored last come first in the tags.
        Collections.reverse(infos);
        // At most 7 tags, or 5 under the new search style, never more than the entries present.
        // Example: 10 entries with new style show 5; 3 entries show 3.
        int historyCount = 7;
        if(AbTestServiceImpl.getInstance().isNewSearchStyle()){
            historyCount = 5;
        }
        if (infos.size() < historyCount) {
            historyCount = infos.size();
        }

        // The history section reuses the hot-section layout, so its header text is set here and
        // titleView acts as the clear control.
        mHistoryBinding.moreView.setText("历史搜索");
        mHistoryBinding.titleView.setVisibility(View.VISIBLE);
        mHistoryBinding.titleView.setOnClickListener(v -> {
            new CommonClickTrack(PageType.SEARCH, SearchActivity.class)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey(
                            "search",
                            "search",
                            "empty", ""))
                    .commit();

            // Clearing removes the stored history, hides the section and drops its tags, so
            // hasHistory returns false afterwards.
            SharePreferenceManager.getInstance(SearchActivity.this)
                    .remove("search_history");
            mHistoryBinding.getRoot().setVisibility(View.GONE);
            if (mHistoryBinding.flowLayout != null) {
                mHistoryBinding.flowLayout.removeAllViews();
            }
        });
        // Spacing values are passed as given, without dp conversion.
        mHistoryBinding.flowLayout.setVerticalSpacing(10);
        mHistoryBinding.flowLayout.setHorizontalSpacing(8);
        for (int i = 0; i < historyCount; i++) {
            final CarEntity entity = infos.get(i);
            String keyWord = !TextUtils.isEmpty(entity.mKeyWord) ? entity.mKeyWord : entity.mText; //有keyword就显示keyword，否则显示text
            BorderTextView borderTextView = createBorerText(keyWord, i);
            mHistoryBinding.flowLayout.addView(borderTextView);
            // Each click tracks the tag by its id and keyword, then searches the stored entity
            // with history saving on.
            borderTextView.setOnClickListener((View v) -> {
                new HistorySearchClickTrack(
                        SearchActivity.this, v.getId(), entity.mKeyWord)
                        .setParentMtiByKey("native_search")
                        .commit();
                new CommonClickTrack(
                        PageType.SEARCH, SearchActivity.class)
                        .setParentMtiByKey("native_search")
                        .setEventId("901545645399")
                        .commit();

                uploadClickTrack(entity.mKeyWord, "历史搜索");
                if (DLog.DEBUG) {
                    DLog.info(TAG, "History search : " + entity);
                }
                doSearch(null, entity, true);
            });
        }
    }

    /**
     * B组请求搜索前置接口
     */
    private void getSearchPrepair() {
        // The request is made for the currently selected city; its result arrives in
        // mSuggestionLiveData.
        String selectedCityId = CityInfoHelper.getInstance().getSelectCityId();
        mSuggestionRepository.loadSearchSuggestions(mSuggestionLiveData, selectedCityId, false);
    }

    /**
     * B组展示搜索前置数据
     */
    private void getGroupBSearchPrepair(SearchSuggestionModel searchSuggestionModel) {
        try {
            // Only a model from a response rewrites the caches and the hint; the cached fallback
            // is drawn but never written back.
            boolean fromResponse = searchSuggestionModel != null;
            if (searchSuggestionModel == null) {
                // 加载上次缓存，用作兜底处理
                String lastJsonString = TagPreferenceHelper.getSearchSuggestion(getApplicationContext());
                // No cache on first run leaves the screen empty until the response arrives.
                if (TextUtils.isEmpty(lastJsonString)) {
                    return;
                }
                // The cache holds the structure saved by an earlier response, i.e. only the module
                // types kept in cachList.
                searchSuggestionModel = SearchSuggestionModel.fromJson(lastJsonString);
            }else {
                if (DLog.DEBUG) {
                    DLog.debug(TAG, "searchSuggestionModelFromResponse : " + searchSuggestionModel.toListJson());
                }
            }
            // A model without modules leaves mSearchSugEntity unchanged, so the previous candidate
            // list stays in use.
            if (searchSuggestionModel == null || EmptyUtil.isEmpty(searchSuggestionModel.mList)) {
                return;
            }

            //过滤空数组
            List<SearchSuggestionModel.HotTagModule> resultList = filterList(searchSuggestionModel.mList);
            // Null or all-empty modules end here with nothing drawn.
            if (EmptyUtil.isEmpty(resultList)) {
                return;
            }
            // Collects only modules of type 1 and type 2; modules of other types stay in
            // resultList and are displayed but are left out of the saved cache.
            List<SearchSuggestionModel.HotTagModule> cachList = new ArrayList<SearchSuggestionModel.HotTagModule>(resultList.size());
            SearchSuggestionModel.HotTagModule hotTagModule = null;
            for (Iterator<SearchSuggestionModel.HotTagModule> iterator = resultList.iterator(); iterator.hasNext(); ) {
                SearchSuggestionModel.HotTagModule module = iterator.next();
                // Type 2 modules are kept and tracked with one exposure event each.
                if (module.mType == 2) {
                    if (!EmptyUtil.isEmpty(module.mList)) {
                        //保存处理后的结构
                        cachList.add(module);
                        new CommonBeseenTrack(PageType.SEARCH, SearchActivity.class)
                                .setParentMtiByKey("native_search")
                                .setEventId("901545645398")
                                .commit();
                        continue;
                    } else {
                        iterator.remove();
                    }
                } else if (module.mType == 1) {
                    if (!EmptyUtil.isEmpty(module.mList)) {
                        // If several type-1 modules exist, the last one supplies the cached hot
                        // words and the hint.
                        hotTagModule = module;
                        //保存处理后的结构
                        cachList.add(module);
                        // Joins names and tracker infos with "@" for one exposure event. Example:
                        // names "A", "B", "C" give "A@B@C"; a name that is empty is skipped along
                        // with its separator.
                        StringBuilder displayName = new StringBuilder();
                        StringBuilder trackerInfo = new StringBuilder();
                        for (int i = 0; i < module.mList.size(); i++) {
                            SearchSuggestionModel.HotKeyWordTag keyWordTag = module.mList.get(i);
                            if (!TextUtils.isEmpty(keyWordTag.mDisplayName)) {
                                displayName.append(keyWordTag.mDisplayName);
                                if (i < module.mList.size() - 1) {
                                    displayName.append("@");
                                }
                            }
                            if (!TextUtils.isEmpty(keyWordTag.mTrackerInfo)) {
                                trackerInfo.append(keyWordTag.mTrackerInfo);
                                if (i < module.mList.size() - 1) {
                                    trackerInfo.append("@");
                                }
                            }
                        }
                        new CommonBeseenTrack(PageType.SEARCH, SearchActivity.class)
                                .setParentMtiByKey("native_search")
                                .setEventId("901545645397")
                                .putParams("displayName", displayName.toString())
                                .putParams("trackerInfo", trackerInfo.toString())
                                .commit();
                        continue;
                    } else {
                        iterator.remove();
                    }
                }
            }
            //首页填充需要第一次拿到实时数据开始填充
            if (fromResponse) {
                //替换以缓存展示为准
                searchSuggestionModel.mList = (ArrayList<SearchSuggestionModel.HotTagModule>) cachList;
                //保存处理后的结构
                TagPreferenceHelper.saveSearchSuggestion(getApplicationContext(), searchSuggestionModel.toJson());
                //保存列表的数据源
                if (!EmptyUtil.isEmpty(cachList)) {
                    // The show list is saved from the filtered cachList; an empty list saves null
                    // instead of "[]".
                    TagPreferenceHelper.saveSearchShowList(getApplicationContext(), JSON.toJSONString(cachList));
                } else {
                    TagPreferenceHelper.saveSearchShowList(getApplicationContext(), null);
                }
                //保存热词缓存
                if (hotTagModule != null) {
                    // The type-1 tags become the cached hot words, and one of them becomes the
                    // hint.
                    TagPreferenceHelper.setCachedHotWords(hotTagModule.mList);
                    //填充搜索框
                    if (mTitleBinding != null) {
                        //优先使用上次缓存索引值
                        int index = TagPreferenceHelper.getSearchShowIndex(getApplicationContext());
                        // The stored index is reused only if it fits this list. Example: stored
                        // index 5 with 3 hot words falls back to 0, while index 1 shows the second
                        // word.
                        if (index < 0 || index >= hotTagModule.mList.size()) {
                            index = 0;
                        }
                        SearchSuggestionModel.HotKeyWordTag hint = hotTagModule.mList.get(index);
                        mTitleBinding.editText.setHint(hint.mDisplayName);
                    }
                } else {
                    // With no type-1 module the cached hot words are cleared and the hint goes
                    // back to the default string, replacing any hint passed by the caller.
                    TagPreferenceHelper.setCachedHotWords(null);
                    //主动清除
                    if (mTitleBinding != null) {
                        mTitleBinding.editText.setHint(R.string.default_search_text);
                    }
                }
            }
            // From here on typed input is matched against this model's mCommon list, whether it
            // came from the cache or a response.
            mSearchSugEntity = searchSuggestionModel;
            //更新界面，热搜和猜你喜欢
            if (!EmptyUtil.isEmpty(resultList)) {
                // The cast relies on initViews() having set a SearchAdapter on this list.
                SearchAdapter adapter = (SearchAdapter) mSearchBinding.recyclerView.getAdapter();
                adapter.setData(resultList);
                mSearchBinding.recyclerView.getAdapter().notifyDataSetChanged();
            }
            // Refreshes an already open suggestion adapter with the new candidate pool; it is not
            // re-filtered for the current input.
            if (mSSAdapter != null) {
                mSSAdapter.setCars(mSearchSugEntity.mCommon);
                mSSAdapter.notifyDataSetChanged();
            }
            // The keyboard is raised again 300 ms later, after the lists have been refreshed.
            ThreadManager.postDelayed(() -> Utils.showKeyboard(SearchActivity.this, mTitleBinding.editText), 300);
        } catch (Exception e) {
            // Any failure while parsing or drawing is only logged in debug builds, leaving the
            // screen as it was.
            if (DLog.DEBUG) {
                DLog.error(TAG, "getGroupBSearchPrepair exception : " + e.getMessage());
            }
        }
    }

    @Override
    public void onTextChanged(String content) {
        // Cleared input shows history again if the section is hidden and history is stored, and
        // hides suggestions; any other input runs matching.
        if (content.length() <= 0) {
            if (mHistoryBinding.getRoot().getVisibility() == View.GONE) {
                if (hasHistory()) {
                    mHistoryBinding.getRoot().setVisibility(View.VISIBLE);
                }
            }
            showSuggestion(false);
        } else {
            showSuggestion(content);
        }
    }

    /**
     * 过滤出符合条件的车型
     */
    private List<CarEntity> filterSearchWord(String content) {
        // Returns an empty list, never null, for empty input or a missing candidate pool.
        List<CarEntity> cars = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            // Only inputs made entirely of ASCII letters are lowercased. Example: "AUDI" becomes
            // "audi", while "A4" stays as typed because it contains a digit.
            if (content.matches("[a-zA-Z]+")) {
                content = content.toLowerCase();
            }

            if (mSearchSugEntity != null && mSearchSugEntity.mCommon != null && mSearchSugEntity.mCommon.size() > 0) {
                for (int i = 0; i < mSearchSugEntity.mCommon.size(); i++) {
                    CarEntity car = mSearchSugEntity.mCommon.get(i);
                    // indexOf(content) == 0 is a prefix test. Example: input "au" matches a car
                    // whose pinyin starts with "au" even if its text does not.
                    boolean matchText =
                            car.mText != null && car.mText.indexOf(content) == 0;

                    boolean matchPinyin = car.mPinyin != null && car.mPinyin.indexOf(content) == 0;
                    if (matchText || matchPinyin) {
                        cars.add(car);
                    }
                }
            }
        }
        return cars;
    }

    /**
     * 显示搜索联想
     */
    protected void showSuggestion(boolean flag) {
        // Only flips the observable flag; the layout binding decides what becomes visible.
        mObservableModel.observableFlag.set(flag);
    }

    /**
     * 发起搜索
     *
     * @param key 搜索的keyword
     * @param car 搜索的车型
     */
    public void doSearch(String key, CarEntity car, boolean saveHistory) {
        // Trimming happens before the emptiness test, so whitespace-only input with no car is
        // rejected.
        if (!TextUtils.isEmpty(key)) {
            key = key.trim();
        }
        // Needs either a non-blank keyword or a car; otherwise the user gets a toast and nothing
        // else happens.
        if (TextUtils.isEmpty(key) && car == null) {
            ToastUtil.showAction("请输入搜索内容");
            return;
        }
        new SearchPageSubmitTrack(this).addKeyword(key).setParentMtiByKey("native_search").commit();

        Map<String, Object> params = new HashMap<>();
        // The tracked keyword prefers the car's text and falls back to the typed key.
        params.put(
                "key_word", car != null && !TextUtils.isEmpty(car.mText) ? car.mText : key);
        new CommonClickTrack(PageType.SEARCH, SearchActivity.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey(
                        "search",
                        "top",
                        "search_submit", ""))
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .putParams("anls_info", params.toString())
                .commit();

        //从买车页进入时保留城市筛选
        if (TextUtils.equals("from_buy", mFrom)) {
            // A search from the buy page keeps the city filter and clears the rest; every other
            // source clears all Options parameters.
            Options.getInstance().clearParamsExceptCity();
        } else {
            Options.getInstance().clearParams();
        }
        Utils.hideKeyboard(SearchActivity.this, mTitleBinding.editText);//关闭键盘，必须放在活动finish混动之前
        Intent intent = new Intent(this, MainActivity.class);
        // A typed search has no car, so one is built with the keyword and type "key_word"; if the
        // key is also empty the car keeps its defaults.
        if (car == null) { //新建车型
            car = new CarEntity();
            if (!TextUtils.isEmpty(key)) {
                car.mKeyWord = key;
                car.mType = "key_word";
            }
        }
        if(saveHistory){
            // The JSON round trip converts this CarEntity into the other CarEntity type that
            // SearchUtils.addSearchHistory takes.
            SearchUtils.addSearchHistory(JSON.parseObject(JSON.toJSONString(car), com.torsavex.cylavik.bls.wares.model.CarEntity.class), key);
        }
        // Set before finish() so onDestroy skips the show index update.
        isSearchItemClicked = true;
        EventBusService.getInstance().post(new SearchTextEvent());
        // 如果不是从车源列表跳转过来，跳转到搜索tab查询下
        if (TextUtils.equals("from_car_list", mFrom)) {
            // When the screen was opened from the car list, the car is posted as a "key_update"
            // event and no activity is started.
            EventBusService.getInstance().post(new CommonEvent<String>("key_update", JSON.toJSONString(car)));
        } else {
            if(!TextUtils.isEmpty(extraKeyTagTypes)){
                // Tag types passed by the caller are forwarded as search filter parameters only on
                // this branch.
                SearchFilterParamsInstance.getInstance().setParams(extraKeyTagTypes);
            }
            // CLEAR_TOP brings an existing MainActivity to the front; extra_target_tab 1 and the
            // car JSON tell it which tab and filter to show.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_from_filter_param", JSON.toJSONString(car));
            intent.putExtra("extra_target_tab", 1);
            startActivity(intent);
        }
        // Every search that passes the checks above ends this screen, on both branches.
        finish();
    }

    /**
     * 使用默认搜索文字发起搜索
     */
    private void doSearchHintText(String key) {
        if (!TextUtils.isEmpty(key)) {
            key = key.trim();
        }
        // The default hint text itself is rejected, so the placeholder can never be searched.
        if (TextUtils.isEmpty(key) || key.equals(getResources().getString(R.string.default_search_text))) {
            ToastUtil.showAction("请输入搜索内容");
            return;
        }
        new SearchPageSubmitTrack(this).addKeyword(key).setParentMtiByKey("native_search").commit();
        //从买车页进入时保留城市筛选
        if (TextUtils.equals("from_buy", mFrom)) {
            Options.getInstance().clearParamsExceptCity();
        } else {
            Options.getInstance().clearParams();
        }
        Utils.hideKeyboard(SearchActivity.this, mTitleBinding.editText);//关闭键盘，必须放在活动finish混动之前
        Intent intent = new Intent(this, MainActivity.class);
        // The search entity is built from the hint text by SearchUtils, unlike doSearch which
        // takes or builds a CarEntity here.
        com.torsavex.cylavik.bls.wares.model.CarEntity car = SearchUtils.buildSearchEntity(key);
        if (DLog.DEBUG) {
            DLog.info(TAG, "getSearchCarEntity : " + car);
        }
        // History is always saved on this path, and the result always opens MainActivity,
        // regardless of mFrom.
        SearchUtils.addSearchHistory(car, key);
        isSearchItemClicked = true;
        EventBusService.getInstance().post(new SearchTextEvent());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_from_filter_param", JSON.toJSONString(car));
        intent.putExtra("extra_target_tab", 1);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the key put during setup, so tracks sent after this point find no parent under
        // "native_search".
        TkPMtiRecordInstance.getInstance().remove("native_search");
    }

    /**
     * Draws each hot module returned by getGroupBSearchPrepair as a titled block of clickable
     * tags.
     */
    private class SearchAdapter extends SingleTypeAdapter<SearchSuggestionModel.HotTagModule> {
        public SearchAdapter(@NonNull Context context, @LayoutRes int layout) {
            super(context, layout);
        }

        @Override
        protected void convert(ViewHolder viewHolder, SearchSuggestionModel.HotTagModule hotTagModule, int position) {
            // ViewHolder.getBinding is expected to return the binding for the layout passed to the
            // constructor.
            if (viewHolder != null && hotTagModule != null) {
                SearchHotSectionLayoutBinding binding = viewHolder.getBinding();
                displayModule(binding, hotTagModule);
            }
        }

        /**
         * Rebuilds one module's tags from scratch; a module with an empty tag list is not redrawn.
         */
        private void displayModule(SearchHotSectionLayoutBinding hotLayoutBinding, SearchSuggestionModel.HotTagModule module) {
            if (EmptyUtil.isEmpty(module.mList)) {
                return;
            }
            if (AbTestServiceImpl.getInstance().isNewSearchStyle()) {
                // The new search style limits each module to two lines of tags.
                hotLayoutBinding.flowLayout.setMaxLine(2);
            }
            hotLayoutBinding.moreView.setText(module.mName);
            // Views are cleared first because recycled holders still carry tags from the module
            // they showed before.
            hotLayoutBinding.flowLayout.removeAllViews();
            hotLayoutBinding.flowLayout.setVerticalSpacing(10);
            hotLayoutBinding.flowLayout.setHorizontalSpacing(8);

            if (DLog.DEBUG) {
                DLog.info(TAG, "RecycleView displayModule name : " + module.mName);
            }

            if (!EmptyUtil.isEmpty(module.mList)) {
                for (int j = 0; j < module.mList.size(); j++) {
                    final SearchSuggestionModel.HotKeyWordTag tag = module.mList.get(j);
                    // Tag ids are the tag's index inside this module, so ids repeat across
                    // modules.
                    BorderTextView borderTextView = createBorerText(tag.mDisplayName, j);
                    hotLayoutBinding.flowLayout.addView(borderTextView);
                    borderTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tag with its own event id gets a dedicated click track before the
                            // search runs.
                            if (!TextUtils.isEmpty(tag.mGe)) {
                                new CommonClickTrack(PageType.SEARCH, SearchActivity.class)
                                        .setParentMtiByKey("native_search")
                                        .setEventId(tag.mGe)
                                        .commit();
                            }
                            // 推荐相关标签点击
                            CarEntity entity = new CarEntity();
                            // The tag's display name, field name and filter value become the car's
                            // text, type and value that doSearch sends to MainActivity.
                            entity.mText = tag.mDisplayName;
                            entity.mType = tag.mFieldName;
                            entity.mValue = tag.mFilterValue;
                            entity.mSelectType = tag.mSelectType;
                            entity.mIntentionOptions = tag.mIntentionOptions;
                            if (DLog.DEBUG) {
                                DLog.info(TAG, "Hot keyword : " + entity);
                            }
                            // doSearch finishes the activity, but finish() only schedules it, so
                            // the tracking calls below still run in this handler.
                            doSearch(null, entity, true);
                            new HotSearchClickTrack(
                                    SearchActivity.this, v.getId(), entity.mKeyWord)
                                    .setParentMtiByKey("native_search")
                                    .commit();
                            // The car type chooses the tracking: "key_word" is reported as a hot
                            // search and "tag_types" as a recommendation; other types get no extra
                            // track.
                            if ("key_word".equals(entity.mType)) {
                                //热词
                                new CommonClickTrack(
                                        PageType.SEARCH, SearchActivity.class)
                                        .setParentMtiByKey("native_search")
                                        .setEventId("901545645398")
                                        .commit();
                                uploadClickTrack(tag.mDisplayName, "热门搜索");
                            } else if ("tag_types".equals(entity.mType)) {
                                // 猜你喜欢
                                new CommonClickTrack(PageType.SEARCH, SearchActivity.class)
                                        .setParentMtiByKey("native_search")
                                        .setEventId("901545645397")
                                        .putParams("labelID", entity.mValue)
                                        .putParams("displayName", tag.mDisplayName)
                                        .putParams("trackerInfo", tag.mTrackerInfo)
                                        .commit();
                                uploadClickTrack(tag.mDisplayName, "猜你喜欢");
                            }
                        }
                    });
                }
            }
        }
    }
}
