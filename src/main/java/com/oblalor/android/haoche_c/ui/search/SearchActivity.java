/*
 * Implements the search screen. It reads launch extras, draws stored history tags, and asks a
 * repository for suggestion data that arrives through a LiveData. It then renders hot-tag sections
 * in a RecyclerView, plus a popup that is filtered as the user types. When the A/B service reports
 * the search-box variant, it also takes its hint word from the extras and caches the sorted
 * suggestion modules in preferences. In that variant it fills a numbered watching section and lets
 * an empty box search by its hint. Each instance search ends in doSearch or doSearchHintText,
 * which reset the shared Options filters, append to the JSON history in SharedPreferences, post a
 * SearchTextEvent and open MainActivity with the chosen CarEntity as JSON.
 */
package com.oblalor.android.haoche_c.ui.search;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.oblalor.android.data.event.SearchTextEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.TagPreferenceHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.SearchActivityLayoutBinding;
import com.oblalor.android.haoche_c.databinding.SearchActivityTitleBarLayoutBinding;
import com.oblalor.android.haoche_c.databinding.SearchHotSectionLayoutBinding;
import com.oblalor.android.haoche_c.databinding.SearchSuggestionPopLayoutBinding;
import com.oblalor.android.haoche_c.databinding.SearchWatchingSectionLayoutBinding;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.adapter.SearchSuggestionAdapter;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.search.model.SearchObservableModel;
import com.oblalor.android.haoche_c.ui.search.model.SearchSuggestionRepository;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.RecommendTagModel;
import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.AbTestService;
import com.oblalor.android.service.eventbus.CommonEvent;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.search.ClearHistoryClickTrack;
import com.oblalor.android.statistic.track.search.HistorySearchClickTrack;
import com.oblalor.android.statistic.track.search.HistorySearchShowTrack;
import com.oblalor.android.statistic.track.search.HotSearchClickTrack;
import com.oblalor.android.statistic.track.search.SearchPageSubmitTrack;
import com.oblalor.android.statistic.track.search.SuggSearchClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.BorderTextView;
import com.oblalor.android.view.EditChangedListener;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.cylavik.android.network.Model;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.model.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the click listener for the title bar. It receives typed text through
 * EditChangedListener, which calls onTextChanged.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, EditChangedListener.SearchTextChangedListener {
    /**
     * EXTRA_FROM carries the caller tag. When it equals FROM_BUY, a search keeps the city in
     * Options and clears the other filters.
     */
    public static final String EXTRA_FROM = "extra_from";
    public static final String FROM_BUY = "from_buy";

    /**
     * Extra keys that handleIntent reads only in the search-box variant. In the other variant the
     * matching fields stay null.
     */
    public static final String EXTRA_SEARCH_TEXT = "extra_search_text";
    public static final String EXTRA_SEARCH_FILED_NAME = "extra_search_filed_name";
    public static final String EXTRA_SEARCH_FILED_VALUE = "extra_search_filed_value";
    public static final String EXTRA_SEARCH_INTENTION_OPTIONS = "extra_search_intention_options";

    private static final String TAG = SearchActivity.class.getSimpleName();
    /**
     * Upper bound on stored history entries and on history chips drawn. Once the list is full,
     * addSearchHistoryIfNecessary drops the oldest entry before appending.
     */
    private static final int MAX_HISTORY_SIZE = 7;
    /**
     * SharedPreferences key. Its value is the history serialized as a JSON array of CarEntity,
     * oldest first and newest last.
     */
    public static final String SEARCH_HISTORY = "search_history";

    /**
     * mHistoryBinding is bound to a different included view per A/B variant. mWatchingBinding is
     * bound only in the search-box variant and is null otherwise.
     */
    private SearchActivityLayoutBinding mSearchBinding;
    private SearchActivityTitleBarLayoutBinding mTitleBinding;
    private SearchSuggestionPopLayoutBinding mSugBinding;
    private SearchHotSectionLayoutBinding mHistoryBinding;
    private SearchWatchingSectionLayoutBinding mWatchingBinding;
    private SearchObservableModel mObservableModel;

    /**
     * Adapter of the typed-text popup. showSuggestion(String) builds it, so it is null until a
     * match list is first shown.
     */
    private SearchSuggestionAdapter mSSAdapter;

    /**
     * The repository pushes results into mSuggestionLiveData. bindLiveData observes that LiveData,
     * tied to this activity's lifecycle.
     */
    private final SearchSuggestionRepository mSuggestionRepository = new SearchSuggestionRepository();
    private final MutableLiveData<Resource<Model<SearchSuggestionModel>>> mSuggestionLiveData = new MutableLiveData<>();

    /**
     * Latest suggestion model. Its mCommon list is the pool that filterSearchWord matches typed
     * text against. It stays null until data arrives from the network or the cache.
     */
    private SearchSuggestionModel mSearchSugEntity;
    private String mFrom;

    /**
     * In the search-box variant, showData turns mSearchText into the box hint, falling back to the
     * default string when it is empty.
     */
    private String mSearchText;
    private String mSearchFiledName;
    private String mSearchFilterValue;
    private String mSearchIntentionOptions;

    /**
     * Set just before a search launches MainActivity. onDestroy reads it to decide whether to
     * advance the hint index.
     */
    private boolean isSearchItemClicked = false;

    /**
     * Tags this screen's tracking as the SEARCH page type.
     */
    @Override
    public PageType getTrackingPageType() {
        return PageType.SEARCH;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras must be read before showData runs, because showData uses mSearchText as the hint.
        handleIntent();

        mSearchBinding = DataBindingUtil.setContentView(this, R.layout.search_activity_layout);
        mObservableModel = new SearchObservableModel();
        mSearchBinding.setSearchModel(mObservableModel);
        // Nested scrolling is turned off for the list, so it does not run its own nested scroll
        // with a parent.
        mSearchBinding.recyclerView.setNestedScrollingEnabled(false);
        // Registered here and unregistered in onDestroy, which keeps the two calls paired over the
        // activity's life.
        EventBusService.getInstance().register(this);
        // Order matters: initViews creates the bindings and the adapter that both the LiveData
        // observer and showData write into.
        initViews();
        bindLiveData();
        showData();
    }

    /**
     * Always reads the caller tag. It reads the hint and filter extras only when the A/B service
     * reports the search-box variant.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        mFrom = intent.getStringExtra(EXTRA_FROM);

        /**
         * GroupB 部分逻辑
         */
        if (AbTestService.getInstance().isSearchBoxType()) {
            mSearchText = intent.getStringExtra(EXTRA_SEARCH_TEXT);
            mSearchFiledName = intent.getStringExtra(EXTRA_SEARCH_FILED_NAME);
            mSearchFilterValue = intent.getStringExtra(EXTRA_SEARCH_FILED_VALUE);
            mSearchIntentionOptions = intent.getStringExtra(EXTRA_SEARCH_INTENTION_OPTIONS);
        }
    }

    /**
     * Fallback used when suggestion data is missing or the status is -1. In the search-box variant
     * it resets the hint to the default string, clears both cached suggestion entries in
     * preferences and posts key_default_search_text. In the other variant it does nothing.
     */
    private void showDefaultSearchTextInGroupB() {
        /**
         * GroupB 部分逻辑
         */
        if (AbTestService.getInstance().isSearchBoxType()) {
            // mTitleBinding is null if this runs before initViews has bound the title bar, so the
            // hint and keyboard steps are skipped.
            if (mTitleBinding != null) {
                mTitleBinding.editText.setHint(R.string.default_search_text);
                Utils.showKeyboard(this, mTitleBinding.editText);
            }
            TagPreferenceHelper.saveSearchHintModules(getApplicationContext(), null);
            TagPreferenceHelper.saveSearchSuggestionModel(getApplicationContext(), null);
            EventBusService.getInstance().post(new CommonEvent<>("key_default_search_text"));
        }
    }

    /**
     * Routes each repository result. Status 2 with data is rendered, status -1 falls back to the
     * default hint, and a result lacking data also falls back. Any other status with data is
     * ignored.
     */
    private void bindLiveData() {
        mSuggestionLiveData.observe(this, new Observer<Resource<Model<SearchSuggestionModel>>>() {

            @Override
            public void onChanged(@Nullable Resource<Model<SearchSuggestionModel>> modelResource) {
                handleSuggestionResource(modelResource);
            }

            public void handleSuggestionResource(@Nullable Resource<Model<SearchSuggestionModel>> modelResource) {
                if (modelResource != null && modelResource.data != null && modelResource.data.data != null) {
                    if (2 == modelResource.status) {
                        // In the search-box variant the response goes to getGroupBSearchPrepair,
                        // which sorts, caches and renders it itself. That is why the plain path
                        // below returns early.
                        if (AbTestService.getInstance().isSearchBoxType()) { // GroupB 部分逻辑
                            getGroupBSearchPrepair(modelResource.data.data);
                            return;
                        }

                        // Plain path. Only modules holding at least one tag reach the adapter. An
                        // empty filtered result leaves the sections already on screen unchanged.
                        mSearchSugEntity = modelResource.data.data;
                        List<SearchSuggestionModel.HotTagModule> filteredList = filterList(mSearchSugEntity.mList);
                        if (!Utils.isEmpty(filteredList)) {
                            ((SearchAdapter) mSearchBinding.recyclerView.getAdapter()).setData(filteredList);
                            mSearchBinding.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                        // Refreshes the popup's pool only if the popup already exists. The popup
                        // itself is built later, by showSuggestion(String).
                        if (mSSAdapter != null) {
                            mSSAdapter.setData(mSearchSugEntity.mCommon);
                            mSSAdapter.notifyDataSetChanged();
                        }
                        Utils.showKeyboard(SearchActivity.this, mTitleBinding.editText);
                    } else if (-1 == modelResource.status) {
                        showDefaultSearchTextInGroupB();
                        Utils.showKeyboard(SearchActivity.this, mTitleBinding.editText);
                    }
                } else {
                    showDefaultSearchTextInGroupB();
                }
            }
        });
    }

    /**
     * Returns a new list holding the non-null modules that have at least one tag. It returns null
     * when Utils.isEmpty reports the input empty. For example, modules with 3, 0 and 2 tags yield
     * a two-element list. The input list is not changed, so callers can remove from the result.
     */
    private List<SearchSuggestionModel.HotTagModule> filterList(List<SearchSuggestionModel.HotTagModule> oriList) {
        List<SearchSuggestionModel.HotTagModule> filteredList = null;
        if (!Utils.isEmpty(oriList)) {
            filteredList = new ArrayList<>(oriList.size());
            for (SearchSuggestionModel.HotTagModule hotTagModule : oriList) {
                if (hotTagModule != null && !Utils.isEmpty(hotTagModule.mList)) {
                    filteredList.add(hotTagModule);
                }
            }
        }
        return filteredList;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A page-load track is sent on every start, including each return to this screen.
        new DefaultPageLoadTrack(PageType.SEARCH, this).asyncCommit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        final SearchActivity activity = this;
        // isSearchItemClicked is set by doSearch and doSearchHintText just before MainActivity
        // starts. This branch therefore runs only when the user leaves without searching.
        if (!isSearchItemClicked) {
            // 未执行搜索就离开时，通知更新搜索文字
            TagPreferenceHelper.updateHintIndex(activity.getApplicationContext());
            EventBusService.getInstance().post(new CommonEvent<Object>("key_update_search_text"));
        }
        // Balances the register call in onCreate, so this destroyed activity no longer receives
        // events.
        EventBusService.getInstance().unregister(this);
    }

    private void initViews() {
        // The title bar is an included layout, found by id and bound on its own. This activity is
        // its click listener, so onClick handles the back and search controls.
        mTitleBinding = DataBindingUtil.bind(getRootView(this).findViewById(R.id.search_title_bar));
        mTitleBinding.setClickListener(this);

        // The history section binds to a different included view per variant. The watching section
        // is bound only for the search-box variant.
        if (AbTestService.getInstance().isSearchBoxType()) {
            mHistoryBinding = DataBindingUtil.bind(getRootView(this).findViewById(R.id.history_layout_b));
            mWatchingBinding = DataBindingUtil.bind(getRootView(this).findViewById(R.id.layout_watching));
        } else {
            mHistoryBinding = DataBindingUtil.bind(getRootView(this).findViewById(R.id.history_layout_a));
        }

        mSugBinding = DataBindingUtil.bind(getRootView(this).findViewById(R.id.sug_layout));
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        mSearchBinding.recyclerView.setLayoutManager(layoutManager);
        // Each hot module is drawn with search_hot_section_layout. The adapter starts empty and is
        // filled later by the observer or by getGroupBSearchPrepair.
        mSearchBinding.recyclerView.setAdapter(new SearchAdapter(this, R.layout.search_hot_section_layout));
        Utils.showKeyboard(this, mTitleBinding.editText);
        // Every text change reaches onTextChanged through this listener, which drives the popup
        // and the history section.
        mTitleBinding.editText.addTextChangedListener(new EditChangedListener(this));
        mTitleBinding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Actions that arrive without a KeyEvent return false, except the search action.
                if (event == null && actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Either the search action or a hardware Enter key triggers a search. When event
                // is null, the check above guarantees actionId is the search action, so getKeyCode
                // is never reached on null.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    String searchText = mTitleBinding.editText.getText().toString();

                    //GroupB 部分逻辑
                    if (AbTestService.getInstance().isSearchBoxType()) {
                        if (TextUtils.isEmpty(searchText)
                                && !TextUtils.isEmpty(mTitleBinding.editText.getHint())) {
                            if (DLog.DEBUG) {
                                DLog.debug(TAG, "Search button : " + mTitleBinding.editText.getHint().toString());
                            }
                            doSearchHintText(mTitleBinding.editText.getHint().toString());
                            return true;
                        }
                    }

                    // In all other cases doSearch receives the raw box text. It trims the text and
                    // shows a toast if the result is blank.
                    doSearch(mTitleBinding.editText.getText().toString(), null, true);
                    return true;
                }
                return false;
            }
        });

        // Dragging inside the scroll view hides the keyboard. Returning false leaves the scroll
        // itself untouched.
        mSearchBinding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    Utils.hideKeyboard(SearchActivity.this, mTitleBinding.editText);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // ll_back hides the keyboard before closing. search_text runs the same choice as the
        // keyboard's search action: the hint when the box is empty in the search-box variant,
        // otherwise doSearch.
        if (id == R.id.ll_back) {
            Utils.hideKeyboard(this, mTitleBinding.editText);
            finish();
        } else if (id == R.id.search_text) {
            final String searchText = mTitleBinding.editText.getText().toString();
            // GroupB 部分逻辑
            if (AbTestService.getInstance().isSearchBoxType()) {
                if (TextUtils.isEmpty(searchText)
                        && !TextUtils.isEmpty(mTitleBinding.editText.getHint())) {
                    if (DLog.DEBUG) {
                        DLog.debug(TAG, "Search button : " + mTitleBinding.editText.getHint().toString());
                    }
                    doSearchHintText(mTitleBinding.editText.getHint().toString());
                    return;
                }
            }
            doSearch(searchText, null, true);
        }
    }

    private void showSuggestion(final String searchText) {
        // Acts only once mSearchSugEntity has a non-empty mCommon pool. Before the data arrives,
        // typing changes nothing on screen.
        if (mSearchSugEntity != null && mSearchSugEntity.mCommon != null && mSearchSugEntity.mCommon.size() > 0) {
            final List<CarEntity> filterSearchList = filterSearchWord(searchText);
            // With no prefix match, the popup is hidden and history is shown again if any is
            // stored.
            if (Utils.isEmpty(filterSearchList)) {
                if (hasHistory()) {
                    mHistoryBinding.getRoot().setVisibility(View.VISIBLE);
                }
                showSuggestion(false);
                return;
            }
            // A new adapter is built for every text change that has matches. The item listener
            // reads through the field, so it always uses the current adapter.
            mSSAdapter = new SearchSuggestionAdapter(filterSearchList, this);
            mSugBinding.popListView.setAdapter(mSSAdapter);
            mSugBinding.popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    new SuggSearchClickTrack(SearchActivity.this, mSSAdapter.getItem(position).mKeyWord).asyncCommit();
                    // A suggestion tap passes the matched CarEntity itself. The search therefore
                    // carries that entity's fields rather than the typed text.
                    doSearch(null, mSSAdapter.getItem(position), true);
                }
            });
            // History and popup are shown one at a time: a visible popup hides the history
            // section.
            if (mHistoryBinding.getRoot().getVisibility() == View.VISIBLE) {
                mHistoryBinding.getRoot().setVisibility(View.GONE);
            }
            showSuggestion(true);
        }
    }

    /**
     * 判断搜索历史是否存在
     */
    private boolean hasHistory() {
        // Tests only the raw stored string. Any non-empty stored value, even one that parses to no
        // entries, counts as history.
        return !TextUtils.isEmpty(SharePreferenceManager.getInstance(this).getString(SEARCH_HISTORY, ""));
    }

    /**
     * Builds one chip with a fixed border and text color, 12sp text, and 14dp by 9dp padding
     * converted to pixels.
     */
    private BorderTextView createBorerText(String text, int index) {
        BorderTextView textView = new BorderTextView(this);
        textView.setText(text);
        // the id marks the index of the keyword, reported when it is clicked
        textView.setId(index);
        textView.setPaintColor("#D8DEE7");
        textView.setTextColor(Color.parseColor("#303741"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(DisplayUtil.dip2px(this, 14),
                DisplayUtil.dip2px(this, 9),
                DisplayUtil.dip2px(this, 14),
                DisplayUtil.dip2px(this, 9));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public void showData() {
        // History is drawn first. In the search-box variant, the hint then comes from the launch
        // extra or the default string. Cached suggestions render at once through
        // getGroupBSearchPrepair(null), before the network request in getSearchPrepair answers.
        showHistory();
        /**
         * 对应 GroupB 部分逻辑
         * 若组B，获取 mSearchText 对应的名字，显示到搜索框
         */
        if (AbTestService.getInstance().isSearchBoxType()) {
            if (!TextUtils.isEmpty(mSearchText)) {
                mTitleBinding.editText.setHint(mSearchText);
            } else {
                mTitleBinding.editText.setHint(R.string.default_search_text);
            }
            getGroupBSearchPrepair(null);
        }
        getSearchPrepair();
    }

    private void showHistory() {

        String searchHistory = SharePreferenceManager.getInstance(this).getString(SEARCH_HISTORY, "");
        /** 对应 GroupB 部分逻辑 ：
         若集合为 null 或 empty，说明没历史
         */
        if (!TextUtils.isEmpty(searchHistory)) {
            // fastjson parses the stored array. A non-empty list draws chips, shows the section
            // and sends a show track, plus a seen track in the search-box variant.
            List<CarEntity> list = JSON.parseArray(searchHistory, CarEntity.class);
            if (!Utils.isEmpty(list)) {
                addHistoryTags(list);
                mHistoryBinding.getRoot().setVisibility(View.VISIBLE);

                new HistorySearchShowTrack(this).asyncCommit();
                if (AbTestService.getInstance().isSearchBoxType()) {
                    new CommonBeseenTrack(PageType.SEARCH, SearchActivity.class)
                            .setEventId("901545645399")
                            .asyncCommit();
                }
            }

        } else {
            // With nothing stored, the section is hidden. A stored value that parses to an empty
            // list leaves the visibility as the layout defines it.
            mHistoryBinding.getRoot().setVisibility(View.GONE);
        }
    }

    private void addHistoryTags(final List<CarEntity> list) {
        // Draws at most MAX_HISTORY_SIZE entries, taken from the front of the list. For example, 9
        // stored entries give a count of 7, drawing indices 6 down to 0.
        int count = list.size() >= MAX_HISTORY_SIZE ? MAX_HISTORY_SIZE : list.size();
        mHistoryBinding.sectionTitle.setText("历史搜索");
        mHistoryBinding.sectionClear.setVisibility(View.VISIBLE);
        // Clear sends a track, removes the stored key, hides the section and drops the chip views.
        // After that, hasHistory returns false.
        mHistoryBinding.sectionClear.setOnClickListener(v -> {
            new ClearHistoryClickTrack(SearchActivity.this).asyncCommit();
            SharePreferenceManager.getInstance(SearchActivity.this).remove(SEARCH_HISTORY);
            mHistoryBinding.getRoot().setVisibility(View.GONE);
            if (mHistoryBinding.labelContainer != null) {
                mHistoryBinding.labelContainer.removeAllViews();
            }
        });
        mHistoryBinding.labelContainer.setVerticalSpacing(10);
        mHistoryBinding.labelContainer.setHorizontalSpacing(8);
        // 倒序构造搜索历史
        for (int i = count - 1; i >= 0; i--) {
            // Indices run from count-1 down to 0. With 5 entries, the newest (index 4, appended
            // last by addSearchHistoryIfNecessary) is placed first.
            CarEntity carSugEntity = list.get(i);
            BorderTextView textView = createBorerText(
                    !TextUtils.isEmpty(carSugEntity.mKeyWord) ? carSugEntity.mKeyWord : carSugEntity.mText, i);
            mHistoryBinding.labelContainer.addView(textView);
            /**
             *  对应 GroupB 部分逻辑
             *  点击 item 同时打点，并直接执行搜索
             */
            textView.setOnClickListener((View v) -> {
                // v.getId() is the list index that createBorerText assigned to this chip.
                new HistorySearchClickTrack(SearchActivity.this,
                        v.getId(),
                        carSugEntity.mKeyWord).asyncCommit();
                if (AbTestService.getInstance().isSearchBoxType()) {
                    new CommonClickTrack(PageType.SEARCH, SearchActivity.class)
                            .setEventId("901545645399").asyncCommit();
                }
                if (DLog.DEBUG) {
                    DLog.debug(TAG, "History search : " + carSugEntity);
                }
                // A history tap reruns the stored entity and records it again.
                // addSearchHistoryIfNecessary then removes its matching entry and appends it as
                // the newest.
                doSearch(null, carSugEntity, true);
            });
        }
    }

    private void getSearchPrepair() {
        // Requests suggestions for the current city id and the cached variant flag. The result
        // arrives later through mSuggestionLiveData.
        String city = CityInfoHelper.getInstance().getCityId();
        mSuggestionRepository.loadSuggestions(mSuggestionLiveData, city, AbTestService.getInstance().getCachedSearchBoxType(), false);
    }

    /**
     * Renders suggestion modules for the search-box variant, either from a fresh response or, when
     * passed null, from JSON cached in preferences. Only a fresh response is written back to the
     * cache and sets the hint; the cached path just redraws the sections and the watching list.
     */
    private void getGroupBSearchPrepair(SearchSuggestionModel searchSuggestionModelFromResponse) {
        // Any exception inside is caught and logged only in debug builds. A failure partway
        // through can leave the sections partly updated.
        try {
            SearchSuggestionModel searchSuggestionModel = searchSuggestionModelFromResponse;

            if (searchSuggestionModel == null) {
                String searchSuggestionModelJson = TagPreferenceHelper.getSearchSuggestionModel(getApplicationContext());
                // An empty cache means there is nothing to draw yet. The network result later
                // calls this method again with real data.
                if (TextUtils.isEmpty(searchSuggestionModelJson)) {
                    return;
                }
                searchSuggestionModel = SearchSuggestionModel.fromJson(searchSuggestionModelJson);
            } else {
                if (DLog.DEBUG) {
                    DLog.verbose(TAG, "searchSuggestionModelFromResponse : " + searchSuggestionModelFromResponse.toListJson());
                }
            }

            if (searchSuggestionModel != null && !Utils.isEmpty(searchSuggestionModel.mList)) {
                List<SearchSuggestionModel.HotTagModule> filteredList = filterList(searchSuggestionModel.mList);

                if (!Utils.isEmpty(filteredList)) {
                    // searchHintWords collects the modules to cache. filteredList is pruned in
                    // place and is what the RecyclerView shows.
                    List<SearchSuggestionModel.HotTagModule> searchHintWords = new ArrayList<>(filteredList.size());
                    Iterator<SearchSuggestionModel.HotTagModule> eIt = filteredList.iterator();

                    // 按 mType 分拣：3 展示到 watching 区并移出热搜列表，1 用作搜索框展位词
                    SearchSuggestionModel.HotTagModule hintList = null;

                    while (eIt.hasNext()) {
                        SearchSuggestionModel.HotTagModule hotTagModule = eIt.next();
                        // Type 3 fills the watching section and leaves the list view, but is kept
                        // for caching. Types 2 and 1 stay in both lists and send a seen track.
                        // Type 1 also becomes hintList, so with several type 1 modules the last
                        // one wins. Any other type stays in the list view only and is not cached.
                        if (hotTagModule.mType == 3) {
                            if (!Utils.isEmpty(hotTagModule.mList)) {
                                showWatchingView(hotTagModule);
                                searchHintWords.add(hotTagModule);
                                eIt.remove();
                            }
                        } else if (hotTagModule.mType == 2) {
                            if (!Utils.isEmpty(hotTagModule.mList)) {
                                searchHintWords.add(hotTagModule);
                                new CommonBeseenTrack(PageType.SEARCH, SearchActivity.class)
                                        .setEventId("901545645398").asyncCommit();
                            } else {
                                eIt.remove();
                            }
                        } else if (hotTagModule.mType == 1) {
                            if (!Utils.isEmpty(hotTagModule.mList)) {
                                searchHintWords.add(hotTagModule);
                                new CommonBeseenTrack(PageType.SEARCH, SearchActivity.class)
                                        .setEventId("901545645397").asyncCommit();
                                hintList = hotTagModule;
                            } else {
                                eIt.remove();
                            }
                        }
                    }

                    // Only a fresh response reaches here. The model is rewritten to hold just the
                    // collected modules before caching, so a later cached read draws only types 1,
                    // 2 and 3.
                    if (searchSuggestionModelFromResponse != null) {

                        // searchHintWords was created as an ArrayList, so this cast holds.
                        searchSuggestionModel.mList = (ArrayList<SearchSuggestionModel.HotTagModule>) searchHintWords;
                        TagPreferenceHelper.saveSearchSuggestionModel(getApplicationContext(), searchSuggestionModel.toJson());

                        if (!Utils.isEmpty(searchHintWords)) {
                            TagPreferenceHelper.saveSearchHintModules(getApplicationContext(), JSON.toJSONString(searchHintWords));
                        } else {
                            TagPreferenceHelper.saveSearchHintModules(getApplicationContext(), null);
                        }

                        if (hintList != null) {
                            // The type 1 tags become the hint words. getSearchCarEntity later
                            // matches a hint search against them.
                            TagPreferenceHelper.saveHintKeyWordTags(hintList.mList);

                            if (mTitleBinding != null) {
                                int index = TagPreferenceHelper.getHintIndex(getApplicationContext());
                                // A stored index outside the list is reset to 0. For example,
                                // index 5 with 3 hint words shows the first word.
                                if (index < 0 || index >= hintList.mList.size()) {
                                    index = 0;
                                }
                                mTitleBinding.editText.setHint(hintList.mList.get(index).mDisplayName);
                            }
                        } else {
                            //无提示词时，显示默认展位词
                            TagPreferenceHelper.saveHintKeyWordTags((List<SearchSuggestionModel.HotKeyWordTag>) null);
                            if (mTitleBinding != null) {
                                mTitleBinding.editText.setHint(R.string.default_search_text);
                            }
                        }
                    }

                    // The model becomes the popup's match pool through its mCommon list, while the
                    // RecyclerView gets the pruned filteredList.
                    mSearchSugEntity = searchSuggestionModel;
                    if (!Utils.isEmpty(filteredList)) {
                        ((SearchAdapter) mSearchBinding.recyclerView.getAdapter()).setData(filteredList);
                        mSearchBinding.recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    if (mSSAdapter != null) {
                        mSSAdapter.setData(mSearchSugEntity.mCommon);
                        mSSAdapter.notifyDataSetChanged();
                    }
                    final SearchActivity activity = this;
                    // The keyboard is shown after a 300 ms delay posted through ThreadManager,
                    // rather than at once.
                    ThreadManager.postDelayed(() -> Utils.showKeyboard(activity, activity.mTitleBinding.editText), 300);
                }
            }

        } catch (Exception e) {
            if (DLog.DEBUG) {
                DLog.error(TAG, "getGroupBSearchPrepair exception : " + e.getMessage());
            }
        }
    }

    // show watching topic views
    private void showWatchingView(final SearchSuggestionModel.HotTagModule watchingTopics) {
        // Returns at once outside the search-box variant, where mWatchingBinding was never bound,
        // and for a module without tags.
        if (watchingTopics == null || Utils.isEmpty(watchingTopics.mList)
                || mWatchingBinding == null) {
            return;
        }

        mWatchingBinding.getRoot().setVisibility(View.VISIBLE);
        // Old rows are cleared first. This matters because showData draws from the cache and a
        // fresh response then draws again.
        mWatchingBinding.layoutContainer.removeAllViews();

        if (!TextUtils.isEmpty(watchingTopics.mName)) {
            mWatchingBinding.sectionTitle.setText(watchingTopics.mName);
        }

        for (int i = 0; i < watchingTopics.mList.size(); i++) {
            SearchSuggestionModel.HotKeyWordTag hotKeyWordTag = watchingTopics.mList.get(i);
            // Inflated without a parent, so the inner item layout gets its params set explicitly
            // below.
            View topItemView = LayoutInflater.from(this).inflate(R.layout.search_watching_section_item, null);
            topItemView.setTag(hotKeyWordTag);

            TextView numberView = topItemView.findViewById(R.id.tv_watching_number);
            TextView topItemView1 = topItemView.findViewById(R.id.tv_watching_text);
            LinearLayout itemLayout = topItemView.findViewById(R.id.layout_watching_item);

            LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row's inner layout gets wrap-content params with a 16dp bottom margin.
            linearParam.bottomMargin = DisplayUtil.dp2px(16);
            itemLayout.setLayoutParams(linearParam);

            // Ranks shown are 1-based: position 0 shows "1".
            numberView.setText(String.valueOf(i + 1));

            if (hotKeyWordTag.mDisplayName != null) {
                String displayName = hotKeyWordTag.mDisplayName.trim();
                topItemView1.setText(displayName);
            }

            // The first three ranks each get their own color and background. Rank 4 onward share
            // the fourth style.
            switch (i) {
                case 0:
                    numberView.setTextColor(getResources().getColor(R.color.watching_number_0_color));
                    numberView.setBackgroundResource(R.drawable.bg_search_watching_corner_0);
                    break;
                case 1:
                    numberView.setTextColor(getResources().getColor(R.color.watching_number_1_color));
                    numberView.setBackgroundResource(R.drawable.bg_search_watching_corner_1);
                    break;
                case 2:
                    numberView.setTextColor(getResources().getColor(R.color.watching_number_2_color));
                    numberView.setBackgroundResource(R.drawable.bg_search_watching_corner_2);
                    break;
                default:
                    numberView.setTextColor(getResources().getColor(R.color.watching_number_3_color));
                    numberView.setBackgroundResource(R.drawable.bg_search_watching_corner_3);
                    break;
            }
            final SearchActivity activity = this;
            topItemView.setOnClickListener((View v) -> {
                if (DLog.DEBUG) {
                    DLog.debug(TAG, "Watching search : " + v.getTag().toString());
                }
                // The tag stored on the row is read back and type-checked. A row without a
                // HotKeyWordTag does nothing on click.
                Object watchingObj = (Object) v.getTag();
                SearchSuggestionModel.HotKeyWordTag watchingTag = watchingObj instanceof SearchSuggestionModel.HotKeyWordTag ?
                        (SearchSuggestionModel.HotKeyWordTag) watchingObj : null;

                if (watchingTag != null) {
                    CarEntity entity = new CarEntity();

                    // The alternate display name, when present, is what MainActivity receives as
                    // mText. Otherwise the plain display name is used.
                    if (!TextUtils.isEmpty(watchingTag.mAnotherDisplayName)) {
                        entity.mText = watchingTag.mAnotherDisplayName;
                    } else {
                        entity.mText = watchingTag.mDisplayName;
                    }

                    entity.mType = watchingTag.mFieldName;
                    entity.mValue = watchingTag.mFilterValue;
                    entity.mSelectType = watchingTag.mSelectType;
                    entity.mIntentionOptions = watchingTag.mIntentionOptions;

                    // When the recommend-tag flag is on, the tag's name, value and options are
                    // also saved to preferences as a FilterValue.
                    if (AbTestService.getInstance().isRecommendTagTypeTwo()) {
                        RecommendTagModel.FilterValue tagModel = new RecommendTagModel.FilterValue();
                        tagModel.mShowName = watchingTag.mAnotherDisplayName;
                        tagModel.mValue = watchingTag.mFilterValue;
                        tagModel.mIntentionOptions = watchingTag.mIntentionOptions;
                        TagPreferenceHelper.saveWatchingFilterValue(Common.getInstance().getContext(), tagModel);
                    }

                    if (DLog.DEBUG) {
                        DLog.debug(TAG, "getSearchCarEntity : " + entity);
                    }

                    // Watching searches pass false, so they are never added to history.
                    activity.doSearch(null, entity, false);
                    new CommonClickTrack(PageType.SEARCH, SearchActivity.class)
                            .setEventId("901545645400").asyncCommit();
                }

            });
            mWatchingBinding.layoutContainer.addView(topItemView);
        }
        // One seen track is sent per draw, after all rows are added.
        new CommonBeseenTrack(PageType.SEARCH, SearchActivity.class)
                .setEventId("901545645400").asyncCommit();
    }

    @Override
    public void onTextChanged(String searchText) {

        // Empty text brings back the history section when something is stored, and hides the
        // popup. Any other text re-filters the popup.
        if (searchText.length() <= 0) {
            if (mHistoryBinding.getRoot().getVisibility() == View.GONE && hasHistory()) {
                mHistoryBinding.getRoot().setVisibility(View.VISIBLE);
            }
            showSuggestion(false);
        } else {
            showSuggestion(searchText);
        }
    }

    /**
     * 挑选搜索子词条
     */
    private List<CarEntity> filterSearchWord(String searchText) {
        // Returns an empty list, never null, when nothing matches or the pool is missing.
        // showSuggestion checks the result with Utils.isEmpty.
        List<CarEntity> filterSearchList = new ArrayList<>();
        if (!TextUtils.isEmpty(searchText)) {
            //对英文进行大小写忽略
            if (searchText.matches("[a-zA-Z]+")) {
                //英文转为小写
                searchText = searchText.toLowerCase();
            }

            // An item matches when its mText or mPinyin starts with the query. For example, "BM"
            // is lowercased to "bm" and matches pinyin "bmw". "BM3" is not all letters, so it is
            // kept as typed and case matters.
            boolean a, b;
            if (mSearchSugEntity != null && mSearchSugEntity.mCommon != null && mSearchSugEntity.mCommon.size() > 0) {

                for (int i = 0; i < mSearchSugEntity.mCommon.size(); i++) {
                    CarEntity item = mSearchSugEntity.mCommon.get(i);
                    a = item.mText != null && item.mText.indexOf(searchText) == 0;
                    b = item.mPinyin != null && item.mPinyin.indexOf(searchText) == 0;

                    if (a || b) {
                        filterSearchList.add(item);
                    }
                }
            }
        }
        return filterSearchList;
    }


    protected void showSuggestion(boolean visible) {
        // Popup visibility is driven by the observable model bound to the layout, not by changing
        // views directly.
        mObservableModel.suggestionState.setShowing(visible);
    }

    /**
     * Static, so doSearchDefaultText can record history without this activity. Reads and writes go
     * through the application Context from Common.
     */
    public static void addSearchHistoryIfNecessary(CarEntity carEntity, String searchText) {
        if (carEntity == null) {
            return;
        }

        List<CarEntity> historyList;
        String searchHistory = SharePreferenceManager.getInstance(Common.getInstance().getContext()).get(SEARCH_HISTORY);

        if (DLog.DEBUG) {
            DLog.verbose(TAG, "addSearchHistoryIfNecessary, search history : " + searchHistory);
        }
        // An absent value, or one that parses to null, starts a fresh list sized for
        // MAX_HISTORY_SIZE.
        if (TextUtils.isEmpty(searchHistory)) {
            historyList = new ArrayList<>(MAX_HISTORY_SIZE);
        } else {
            historyList = JSON.parseArray(searchHistory, CarEntity.class);
            if (historyList == null) {
                historyList = new ArrayList<>(MAX_HISTORY_SIZE);
            }
        }

        // add the history
        if (!historyList.isEmpty()) {
            final int size = historyList.size();
            // If the entity equals the newest entry, nothing is written. Repeating the last search
            // keeps the stored list as it is.
            if (size <= MAX_HISTORY_SIZE && carEntity.equals(historyList.get(size - 1))) {
                // don't repeat adding history
                return;
            }

            // 若队列里面存在跟本次添加的 history 中间的 item 有相等的，删除掉
            Iterator<CarEntity> iterator = historyList.iterator();
            while (iterator.hasNext()) {
                CarEntity item = iterator.next();
                boolean equalEntity = carEntity.equals(item);
                // An entry is dropped when it equals the new entity, when its keyword or text
                // equals searchText, or when the new entity's keyword or text equals its keyword
                // or text. For example, a stored keyword "suv" is removed when a tag with text
                // "suv" is searched.
                boolean equalKeyword = (!TextUtils.isEmpty(item.mKeyWord) && item.mKeyWord.equals(searchText))
                        || (!TextUtils.isEmpty(item.mText) && item.mText.equals(searchText));

                boolean equalEntityFromSearchText = (!TextUtils.isEmpty(carEntity.mKeyWord)
                        && (carEntity.mKeyWord.equals(item.mKeyWord) || carEntity.mKeyWord.equals(item.mText)))
                        || (!TextUtils.isEmpty(carEntity.mText)
                        && (carEntity.mText.equals(item.mKeyWord) || carEntity.mText.equals(item.mText)));

                if (equalEntity || equalKeyword || equalEntityFromSearchText) {
                    iterator.remove();
                }
            }

            // Removals usually leave room. With 7 entries and no match, the oldest at index 0 goes
            // before the append, keeping the size at 7.
            if (historyList.size() < MAX_HISTORY_SIZE) {
                historyList.add(carEntity);
            } else {
                // uses a FIFO list to decide which item should be removed
                // oldest history item is in the head of the list
                historyList.remove(0);
                historyList.add(carEntity);
            }
        } else {
            historyList.add(carEntity);
        }
        // The whole list is rewritten as one JSON string on every call.
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString(SEARCH_HISTORY, JSON.toJSONString(historyList));
    }

    /**
     * 跳转到车源列表时一定要有数据，否则不会跳转
     */
    public void doSearch(String keyWord, CarEntity inputItem, boolean saveHistory) {
        // The keyword is trimmed, so "  " counts as empty. With no item either, a toast asks for
        // input and nothing else happens.
        if (!TextUtils.isEmpty(keyWord)) {
			keyWord = keyWord.trim();
		}
        if (TextUtils.isEmpty(keyWord) && (inputItem == null)) {
            ToastUtil.showToast("请输入搜索内容");
            return;
        }
        // The submit track gets the trimmed keyword, which is null or empty when an item was
        // tapped.
        new SearchPageSubmitTrack(this).setKeyword(keyWord).asyncCommit();

        // The global Options filters are reset before the list opens. When the caller was
        // FROM_BUY, the city is kept.
        if (TextUtils.equals(FROM_BUY, mFrom)) {
            Options.getInstance().clearParamsExceptCity();
        } else {
            Options.getInstance().clearParams();
        }

        Utils.hideKeyboard(this, mTitleBinding.editText);

        Intent intent = new Intent(this, MainActivity.class);
        CarEntity entity;

        // A given item wins over the keyword. The keyword is then used only for tracking and for
        // history matching.
        if (inputItem != null) {
            entity = inputItem;
            // GroupB 部分逻辑
            if (AbTestService.getInstance().isSearchBoxType()
                    && AbTestService.getInstance().isRecommendTagTypeTwo()
                    && !TextUtils.isEmpty(inputItem.mIntentionOptions)) {
                RecommendTagModel.FilterValue tagModel = new RecommendTagModel.FilterValue();
                tagModel.mShowName = inputItem.mText;
                tagModel.mValue = inputItem.mValue;
                tagModel.mIntentionOptions = inputItem.mIntentionOptions;
                TagPreferenceHelper.saveSearchFilterValue(getApplicationContext(), tagModel);
            }

        } else {
            // Typed text becomes an entity that carries only a keyword.
            entity = new CarEntity();
            if (!TextUtils.isEmpty(keyWord)) {
                entity.mKeyWord = keyWord;
            }
        }

        if (saveHistory) {
            addSearchHistoryIfNecessary(entity, keyWord);
        }
        // Set before finish, so that onDestroy skips the hint-index update.
        isSearchItemClicked = true;
        EventBusService.getInstance().post(new SearchTextEvent());

        // CLEAR_TOP brings an existing MainActivity to the top and drops screens above it. The
        // entity travels as JSON, and the target tab extra is set to 1.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_from_filter_param", JSON.toJSONString(entity));
        intent.putExtra("extra_target_tab", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Search-box path for an empty box. The shown hint is trimmed, and refused when empty or equal
     * to the default hint string. It then mirrors doSearch, but builds the entity from the cached
     * hint tags and always records history.
     */
    private void doSearchHintText(String hintText) {
        if (!TextUtils.isEmpty(hintText)) {
            hintText = hintText.trim();
        }
        if (TextUtils.isEmpty(hintText)
                || hintText.equals(getResources().getString(R.string.default_search_text))) {
            ToastUtil.showToast("请输入搜索内容");
            return;
        }
        new SearchPageSubmitTrack(this).setKeyword(hintText).asyncCommit();

        if (TextUtils.equals(FROM_BUY, mFrom)) {
            Options.getInstance().clearParamsExceptCity();
        } else {
            Options.getInstance().clearParams();
        }

        Utils.hideKeyboard(this, mTitleBinding.editText);

        Intent intent = new Intent(this, MainActivity.class);
        // A hint that matches a cached hint tag becomes a filter search. Any other hint becomes a
        // keyword search.
        CarEntity entity = getSearchCarEntity(hintText);

        if (DLog.DEBUG) {
            DLog.debug(TAG, "getSearchCarEntity : " + entity);
        }
        addSearchHistoryIfNecessary(entity, hintText);
        isSearchItemClicked = true;
        EventBusService.getInstance().post(new SearchTextEvent());

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_from_filter_param", JSON.toJSONString(entity));
        intent.putExtra("extra_target_tab", 1);
        startActivity(intent);
        finish();
    }

    /**
     * 用于首页搜索展位词
     *
     * @param context   启动列表页所用的 Context
     * @param keyWord   展位词
     * @param needReset 为 true 时清除筛选但保留城市
     */
    public static void doSearchDefaultText(Context context, String keyWord, boolean needReset) {
        // Unlike doSearch, it hides no keyboard, finishes no screen and sets no
        // isSearchItemClicked, because it is static and uses the given context.
        if (!TextUtils.isEmpty(keyWord)) {
            keyWord = keyWord.trim();
        }
        if (TextUtils.isEmpty(keyWord)
                || keyWord.equals(context.getResources().getString(R.string.default_search_text))) {
            ToastUtil.showToast("请输入搜索内容");
            return;
        }

        if (needReset) {
            Options.getInstance().clearParamsExceptCity();
        } else {
            Options.getInstance().clearParams();
        }

        Intent intent = new Intent(context, MainActivity.class);
        CarEntity entity = getSearchCarEntity(keyWord);

        if (DLog.DEBUG) {
            DLog.debug(TAG, "getSearchCarEntity : " + entity);
        }
        // History is recorded even though no search screen is involved, so the entry appears the
        // next time the search screen opens.
        addSearchHistoryIfNecessary(entity, keyWord);
        EventBusService.getInstance().post(new SearchTextEvent());

        // NEW_TASK lets a Context that is not an activity start MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_from_filter_param", JSON.toJSONString(entity));
        intent.putExtra("extra_target_tab", 1);
        context.startActivity(intent);
    }

    /**
     * 创建 CarEntity，匹配到提示词时使用其筛选条件，否则作为关键词搜索
     */
    private static CarEntity getSearchCarEntity(String keyWord) {
        // The hint tags are read from the cache that getGroupBSearchPrepair saved from the last
        // fresh response.
        CarEntity entity = new CarEntity();
        List<SearchSuggestionModel.HotKeyWordTag> hintList = TagPreferenceHelper.getHintKeyWordTags(Common.getInstance().getContext());

        if (!Utils.isEmpty(hintList)) {
            SearchSuggestionModel.HotKeyWordTag findedHintWordTag = null;
            // Compares each trimmed display name with keyWord exactly and stops at the first
            // match. For example, tag " SUV " matches keyword "SUV", because callers trim the
            // keyword first.
            for (SearchSuggestionModel.HotKeyWordTag hotKeyWordTag : hintList) {
                if (hotKeyWordTag != null
                        && !TextUtils.isEmpty(hotKeyWordTag.mDisplayName)
                        && hotKeyWordTag.mDisplayName.trim().equals(keyWord)
                        ) {
                    findedHintWordTag = hotKeyWordTag;
                    if (DLog.DEBUG) {
                        DLog.verbose(TAG, "Search findedKeyWordTag : " + findedHintWordTag);
                    }
                    break;
                }
            }
            if (findedHintWordTag != null) {
                // A match turns the search into a filter search carrying the tag's field, value
                // and options. mKeyWord stays unset.
                entity.mText = findedHintWordTag.mDisplayName;
                entity.mType = findedHintWordTag.mFieldName;
                entity.mValue = findedHintWordTag.mFilterValue;
                entity.mSelectType = findedHintWordTag.mSelectType;
                entity.mIntentionOptions = findedHintWordTag.mIntentionOptions;

                // With the recommend-tag flag on, the matched tag is also saved to preferences as
                // a FilterValue.
                if (AbTestService.getInstance().isRecommendTagTypeTwo()) {
                    RecommendTagModel.FilterValue tagModel = new RecommendTagModel.FilterValue();
                    tagModel.mShowName = findedHintWordTag.mDisplayName;
                    tagModel.mValue = findedHintWordTag.mFilterValue;
                    tagModel.mIntentionOptions = findedHintWordTag.mIntentionOptions;
                    TagPreferenceHelper.saveSearchFilterValue(Common.getInstance().getContext(), tagModel);
                }

            } else {
                // No matching tag, or an empty cache below, gives a plain keyword search.
                entity.mKeyWord = keyWord;
            }
        } else {
            entity.mKeyWord = keyWord;
        }
        return entity;
    }

    /**
     * Inner class, so each chip can use the activity's createBorerText and doSearch.
     */
    private class SearchAdapter extends SingleTypeAdapter<SearchSuggestionModel.HotTagModule> {

        public SearchAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void convert(final ViewHolder holder,
                               final SearchSuggestionModel.HotTagModule item,
                               final int pos) {
            if (holder == null || item == null) {
                return;
            }
            // The holder's binding is cast to the hot-section binding, matching the layout id
            // given to the constructor.
            bindHotModule((SearchHotSectionLayoutBinding) holder.getBinding(), item);
        }

        private void bindHotModule(SearchHotSectionLayoutBinding binding, SearchSuggestionModel.HotTagModule module) {
            if (Utils.isEmpty(module.mList)) {
                return;
            }

            binding.sectionTitle.setText(module.mName);
            // Old chips are removed first, because a holder's binding can be reused for another
            // module.
            binding.labelContainer.removeAllViews();
            binding.labelContainer.setVerticalSpacing(10);
            binding.labelContainer.setHorizontalSpacing(8);

            if (DLog.DEBUG) {
                DLog.debug(TAG, "RecycleView displayModule name : " + module.mName);
            }

            if (!Utils.isEmpty(module.mList)) {
                for (int index = 0; index < module.mList.size(); index++) {
                    final SearchSuggestionModel.HotKeyWordTag tag = module.mList.get(index);
                    // The chip id is its index within the module. HotSearchClickTrack reports it
                    // through v.getId().
                    BorderTextView textView = createBorerText(tag.mDisplayName, index);
                    binding.labelContainer.addView(textView);

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 有 mGe 时上报点击打点
                            if (!TextUtils.isEmpty(tag.mGe)) {
                                // A chip whose tag carries mGe sends a click track with mGe as the
                                // event id.
                                new CommonClickTrack(PageType.SEARCH, SearchActivity.class).setEventId(tag.mGe).asyncCommit();
                            }

                            CarEntity entity = new CarEntity();
                            entity.mText = tag.mDisplayName;
                            entity.mType = tag.mFieldName;
                            entity.mValue = tag.mFilterValue;
                            entity.mSelectType = tag.mSelectType;
                            entity.mIntentionOptions = tag.mIntentionOptions;

                            if (DLog.DEBUG) {
                                DLog.debug(TAG, "Hot keyword : " + entity);
                            }

                            // doSearch starts MainActivity and finishes this screen. The tracks
                            // below are still committed after that call returns.
                            doSearch(null, entity, true);
                            new HotSearchClickTrack(SearchActivity.this,
                                    v.getId(),
                                    entity.mKeyWord).asyncCommit();

                            // In the search-box variant, the click is also tracked by the entity's
                            // field name: key_word and tag_types each map to their own event id.
                            if (AbTestService.getInstance().isSearchBoxType()) {
                                if ("key_word".equals(entity.mType)) {
                                    new CommonClickTrack(PageType.SEARCH, SearchActivity.class)
                                            .setEventId("901545645398").asyncCommit();
                                } else if ("tag_types".equals(entity.mType)) {
                                    new CommonClickTrack(PageType.SEARCH, SearchActivity.class)
                                            .setEventId("901545645397").asyncCommit();
                                }
                            }
                        }
                    });
                }
            }
        }
    }
}
