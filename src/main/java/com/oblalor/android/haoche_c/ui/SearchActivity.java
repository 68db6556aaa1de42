/*
 * Runs the car search screen. On creation it lists up to three stored history entries and
 * requests, for the current city, a suggestion model that holds common entries and hot keywords.
 * Each text change comes back through onTextChanged, which either restores the history block or
 * filters the common entries by prefix into a pop-up list. Typed text, a tapped suggestion, a
 * history row or a hot keyword all end in doSearch. doSearch resets the shared Options filter,
 * records the choice under the "search_history" key of LocalDataStore, and opens MainActivity on
 * the buying tab with the choice as JSON. mSearchSugEntity stays null until the request succeeds,
 * so typing before then finds no suggestions.
 */
package com.oblalor.android.haoche_c.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.data.city.CityManager;
import com.oblalor.android.data.store.LocalDataStore;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.adapter.HotBrandAdapter;
import com.oblalor.android.haoche_c.ui.adapter.SuggestionAdapter;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.api.base.ApiCallback;
import com.oblalor.android.network.api.base.ApiResponse;
import com.oblalor.android.network.api.service.ApiService;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.SearchSuggestionModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.statistic.track.SearchTracker;
import com.oblalor.android.utils.InputUtils;
import com.oblalor.android.view.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchTextWatcher.SearchTextListener {

    /**
     * Intent key whose value is read into mFrom; only the value "from_buy" changes behaviour, in
     * doSearch.
     */
    public static final String EXTRA_FROM = "extra_from";
    public static final String FROM_BUY = "from_buy";
    public static final String FROM_HOME = "from_home";
    private LinearLayout mHistoryLayout;
    /**
     * Looked up only inside showSuggestion(String) after its data checks pass, so
     * showSuggestion(boolean) does nothing until then.
     */
    private LinearLayout mPopSuggestion;
    private LinearLayout mHistoryItemContainer;
    private TextView mClearHistoryItem;
    private EditText mEditText;
    /**
     * Replaced by a new adapter each time a filter yields matches; getSearchPrepair refreshes it
     * only if it already exists.
     */
    private SuggestionAdapter mSSAdapter;
    /**
     * Set only by a successful suggestion request; the filter, the hot keyword grid and the
     * suggestion list all read it.
     */
    private SearchSuggestionModel mSearchSugEntity;
    private String mFrom;

    @Override
    protected String getStatisticPageName() {
        return "检索页(首页-点击检索框)";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_layout);
        initViews();
        showData();

        // Read after showData has started the request; doSearch runs only on a user action, so
        // mFrom is set by the time it is compared.
        mFrom = getIntent().getStringExtra(EXTRA_FROM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on every onStart, so returning to this screen from the background counts again.
        new com.oblalor.android.statistic.track.StatisticsTask(com.oblalor.android.statistic.track.StatisticsPage.SEARCH, this).send();
    }

    private void initViews() {
        mHistoryLayout = (LinearLayout) findViewById(R.id.history_layout);

        mHistoryItemContainer = (LinearLayout) mHistoryLayout.findViewById(R.id.history_item_container);
        mClearHistoryItem = (TextView) mHistoryLayout.findViewById(R.id.clear_history_item);
        mClearHistoryItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 删除历史
                LocalDataStore.getInstance(SearchActivity.this).remove("search_history");
                // 删除历史view数据
                if (mHistoryLayout != null) {
                    mHistoryLayout.removeAllViews();
                }

                if (mHistoryLayout != null) {
                    mHistoryLayout.setVisibility(View.GONE);
                }
            }
        });

        mEditText = (EditText) findViewById(R.id.edit_text);

        // Hides the soft keyboard before finishing so it does not stay open after this screen
        // closes.
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputUtils.hideSoftInput(SearchActivity.this, mEditText);
                SearchActivity.this.finish();
            }
        });

        findViewById(R.id.search_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw field text; doSearch trims it and rejects blank input with a
                // toast.
                doSearch(mEditText.getText().toString(), null);
            }
        });

        // 让软键盘弹出来
        InputUtils.showSoftInput(SearchActivity.this, mEditText);

        // The watcher reports each change to onTextChanged, which this class implements as
        // SearchTextListener.
        mEditText.addTextChangedListener(new SearchTextWatcher(this));

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or a hardware Enter; event is null for plain IME
                // actions, hence the null check, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    doSearch(mEditText.getText().toString(), null);
                    return true;
                }
                return false;
            }
        });

        // 搜索条件滑动的时候隐藏键盘
        findViewById(R.id.scroll_sug).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    // 隐藏软键盘
                    case MotionEvent.ACTION_MOVE:
                        InputUtils.hideSoftInput(SearchActivity.this, mEditText);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // while the keyboard is hidden.
                return false;
            }
        });
    }

    private void showSuggestion(String text) {

        // Without common entries the method returns before touching any view, so whatever was
        // visible stays as it is.
        if (mSearchSugEntity == null || mSearchSugEntity.mCommon == null || mSearchSugEntity.mCommon.size() <= 0) {
            return;
        }

        mPopSuggestion = (LinearLayout) findViewById(R.id.sug_layout);
        final List<CarEntity> filterData = filterSearchWord(text);
        // No prefix match: the history block comes back only if it actually holds rows, and the
        // pop-up is hidden.
        if (filterData.size() <= 0) {
            // 还要判断历史搜索是否有数据
            if (mHistoryLayout != null && mHistoryItemContainer != null) {
                if (mHistoryItemContainer.getChildCount() > 0) {
                    mHistoryLayout.setVisibility(View.VISIBLE);
                }
            }

            showSuggestion(false);
        } else {
            // A new adapter per keystroke; tapping a row passes its CarEntity to doSearch, so the
            // typed text is ignored for that search.
            mSSAdapter = new SuggestionAdapter(filterData, SearchActivity.this);

            ListView ssListView = (ListView) mPopSuggestion.findViewById(R.id.pop_listView);
            ssListView.setAdapter(mSSAdapter);
            ssListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CarEntity item = (CarEntity) mSSAdapter.getItem(position);
                    doSearch(null, item);
                }
            });

            // History is hidden while matches are shown so the two lists do not stack on screen.
            if (mHistoryLayout != null && mHistoryLayout.getVisibility() == View.VISIBLE) {
                mHistoryLayout.setVisibility(View.GONE);
            }

            showSuggestion(true);
        }
    }

    private void initHistoryView() {
        // History is a JSON array of CarEntity in insertion order, oldest first, because
        // addSearChHistory appends at the end and drops index 0.
        String searchEntityStr = LocalDataStore.getInstance(this).getString("search_history", "");

        if (TextUtils.isEmpty(searchEntityStr)) {
            mHistoryLayout.setVisibility(View.GONE);
        } else {
            // 遍历显示历史
            final List<CarEntity> searchEntityList = JSON.parseArray(searchEntityStr, CarEntity.class);
            if (!InputUtils.isEmpty(searchEntityList)) {
                int length;

                // Caps the rows at the first three stored entries, matching the cap kept by
                // addSearChHistory.
                if (searchEntityList.size() < 3) {
                    length = searchEntityList.size();
                } else {
                    length = 3;
                }

                LayoutInflater inflater = getLayoutInflater();
                // Walks from the last entry back to the first so the newest lands on top; stored
                // [A, B, C] becomes rows C, B, A.
                for (int i = length - 1; i >= 0; i--) {
                    LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.history_item_layout, null);
                    TextView historyItem = (TextView) linearLayout.findViewById(R.id.history_text);
                    final CarEntity entry = searchEntityList.get(i);
                    // Typed searches carry mKeyWord, while suggestion and hot keyword picks carry
                    // mText, so the label falls back to mText.
                    if (!TextUtils.isEmpty(entry.mKeyWord)) {
                        historyItem.setText(searchEntityList.get(i).mKeyWord);
                    } else {
                        historyItem.setText(searchEntityList.get(i).mText);
                    }

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-runs the search with the stored entity itself rather than its
                            // label, keeping its type and value fields.
                            doSearch(null, entry);
                        }
                    });
                    mHistoryItemContainer.addView(linearLayout);
                }

                // 更新样式
                if (mHistoryItemContainer != null && mHistoryItemContainer.getChildCount() > 0) {
                    if (mHistoryLayout != null) {
                        LinearLayout divider = (LinearLayout) mHistoryLayout.findViewById(R.id.history_divider);
                        if (divider != null) {
                            divider.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mClearHistoryItem != null) {
                        mClearHistoryItem.setVisibility(View.VISIBLE);
                    }
                }

                mHistoryLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showHotBrand() {
        final LinearLayout hotBrandLayout = (LinearLayout) findViewById(R.id.hotbrand_layout);

        // With no hot keywords the layout keeps the visibility set in the layout XML.
        if (mSearchSugEntity == null || mSearchSugEntity.mHotKeywords == null || mSearchSugEntity.mHotKeywords.size() <= 0) {
            // 当前城市没有热点品牌 不显示
            return;
        }

        GridView hotBrandGridView = (GridView) hotBrandLayout.findViewById(R.id.hot_brand_gridview);

        final HotBrandAdapter hotBrandAdapter = new HotBrandAdapter(
                SearchActivity.this, mSearchSugEntity.mHotKeywords);

        hotBrandGridView.setAdapter(hotBrandAdapter);
        hotBrandGridView.setNumColumns(3);

        hotBrandGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchSuggestionModel.HotKeyWordTag hotKeyWordTag = (SearchSuggestionModel.HotKeyWordTag) hotBrandAdapter.getItem(position);
                // Converts the tag into a CarEntity carrying display text, field type, value and
                // select type, so doSearch treats it like a tapped suggestion.
                CarEntity carEntity = new CarEntity();
                carEntity.mText = hotKeyWordTag.mDisplayName;
                carEntity.mType = hotKeyWordTag.mFieldName;
                carEntity.mValue = hotKeyWordTag.mFilterValue;
                carEntity.mSelectType = hotKeyWordTag.mSelectType;
                doSearch(null, carEntity);
            }
        });

        // Posts the visibility change to the main thread; Android runs it at once when the caller
        // is already on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hotBrandLayout.setVisibility(View.VISIBLE);
            }
        });
    }


    public void showData() {
        // History comes from local storage synchronously; the suggestion request then completes
        // asynchronously.
        showHistory();

        getSearchPrepair();
    }

    private void showHistory() {
        initHistoryView();
    }

    public void getSearchPrepair() {
        // The city id is sent as a string, so suggestions and hot keywords are specific to the
        // selected city.
        int cityId = CityManager.getInstance().getCityId();
        ApiService.getInstance().getSearchSuggestion(String.valueOf(cityId),
                new ApiCallback<ApiResponse<SearchSuggestionModel>>() {
                    @Override
                    protected void onSuccess(ApiResponse<SearchSuggestionModel> result) {
                        // From here on, filtering in showSuggestion(String) and the hot keyword
                        // grid use this model.
                        mSearchSugEntity = result.data;

                        // 显示热点关键词列表
                        showHotBrand();

                        // mSSAdapter is non-null only after an earlier filter produced matches; in
                        // that case it is handed mCommon and redrawn.
                        if (mSSAdapter != null) {
                            mSSAdapter.setData(mSearchSugEntity.mCommon);
                            mSSAdapter.notifyDataSetChanged();
                        }
                        // The keyboard is requested on both success and failure so the field is
                        // ready for typing either way.
                        InputUtils.showSoftInput(SearchActivity.this, mEditText);
                    }

                    @Override
                    protected void onFailure(int errorCode, String message) {
                        InputUtils.showSoftInput(SearchActivity.this, mEditText);
                    }
                });
    }


    @Override
    public void onTextChanged(String s) {

        // Clearing the field brings back history only if it is currently gone and has rows, then
        // hides the pop-up.
        if (s.length() <= 0) {
            // 显示历史
            if (mHistoryLayout != null && mHistoryLayout.getVisibility() == View.GONE && mHistoryItemContainer != null && mHistoryItemContainer.getChildCount() > 0) {
                mHistoryLayout.setVisibility(View.VISIBLE);
            }

            // 隐藏推荐
            showSuggestion(false);
        } else {
            // 搜索推荐
            showSuggestion(s);
        }
    }

    /**
     * 过滤搜索条件
     */
    private List<CarEntity> filterSearchWord(String text) {
        // Always returns a new list, empty when the text is empty or no suggestion model has
        // arrived.
        List<CarEntity> recommendListData = new ArrayList<>();

        if (!TextUtils.isEmpty(text)) {
            // Only all-Latin-letter input is lowercased, so "BM" becomes "bm" and can match a
            // pinyin prefix; mixed input such as "A6" is kept as typed.
            if (text.matches("[a-zA-Z]+")) {
                text = text.toLowerCase();
            }

            if (mSearchSugEntity != null && mSearchSugEntity.mCommon != null && mSearchSugEntity.mCommon.size() > 0) {
                for (int i = 0; i < mSearchSugEntity.mCommon.size(); i++) {
                    CarEntity entity = mSearchSugEntity.mCommon.get(i);
                    boolean isMatchTextField = false;
                    boolean isMatchPinyinFiled = false;
                    if (entity.mText != null) {
                        // indexOf(text) == 0 is a prefix test: "宝" matches mText "宝马", while "马"
                        // does not.
                        isMatchTextField = entity.mText.indexOf(text) == 0;
                    }

                    if (entity.mPinyin != null) {
                        isMatchPinyinFiled = entity.mPinyin.indexOf(text) == 0;
                    }

                    // An entity is kept if either field matches, and results keep the order of
                    // mCommon.
                    if (isMatchTextField || isMatchPinyinFiled) {
                        recommendListData.add(entity);
                    }
                }
            }
        }
        return recommendListData;
    }

    /**
     * Called with typed text and a null model, or with a null key and a picked entity.
     */
    public void doSearch(String key, CarEntity model) {

        // Trimming makes "  bmw " into "bmw"; an all-space entry becomes "" and, with no model,
        // hits the toast below.
        if (!TextUtils.isEmpty(key)) {
            key = key.trim();
        }

        if (TextUtils.isEmpty(key) && model == null) {
            Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // The tracker receives the trimmed key, which is null when an item was tapped.
        new SearchTracker(this).setKeyword(key).commit();

        // From the buying tab the city parameter is kept and the other filters cleared; from
        // anywhere else every parameter is cleared.
        if (TextUtils.equals("from_buy", mFrom)) {
            Options.getInstance().clearParamsExceptCity();
        } else {
            Options.getInstance().clearParams();
        }

        // 收起软键盘
        InputUtils.hideSoftInput(SearchActivity.this, mEditText);

        Intent intent = new Intent(SearchActivity.this, MainActivity.class);

        // Typed searches are wrapped in a fresh CarEntity holding only mKeyWord, so history and
        // the result screen get the same shape as picked items.
        if (model == null) {
            // 当用户没有点击搜索提示item，或没有点击历史item，手动输入
            model = new CarEntity();
            if (!TextUtils.isEmpty(key)) {
                model.mKeyWord = key;
            }
        }

        // The entry is stored only when neither the key nor the entity's text or keyword already
        // appears in history, so repeated searches add nothing.
        if (!isHistoryContainsSearchWordOrKeyWord(key) && !isHistoryContainsCarEntity(model)) {
            addSearChHistory(model);
        }

        // j将目标组装成参数形式
        String params = JSON.toJSONString(model);

        // 将筛选二手车参数传给车市页面
        intent.putExtra("extra_from_filter_param", params);
        // Selects the buying tab in MainActivity; finish then removes this screen from the back
        // stack.
        intent.putExtra("extra_target_tab", "tab_buy");
        startActivity(intent);
        finish();
    }

    /**
     * 添加搜索历史，以JSON.toJSONString(Object)形式存入CarEntity列表
     */
    public void addSearChHistory(CarEntity entity) {

        // 获取已有数据
        String localData = LocalDataStore.getInstance(SearchActivity.this).get("search_history");
        List<CarEntity> searchEntityList;

        if (TextUtils.isEmpty(localData)) {
            searchEntityList = new ArrayList<>();
        } else {
            searchEntityList = JSON.parseArray(localData, CarEntity.class);
        }

        // 搜索历史只保存3条
        if (entity != null) {
            // Keeps at most three entries first-in-first-out: [A, B, C] plus D becomes [B, C, D].
            if (searchEntityList.size() < 3) {
                searchEntityList.add(entity);
            } else {
                searchEntityList.remove(0);
                searchEntityList.add(entity);
            }
            // The whole list is written back on each add; a null entity leaves storage untouched.
            LocalDataStore.getInstance(this).put("search_history",
                    JSON.toJSONString(searchEntityList));
        }
    }

    /**
     * 判断历史列表中是否存在该item 只匹配item中的 keyword 或 text
     */
    public static boolean isHistoryContainsSearchWordOrKeyWord(String key) {
        // Static and reads storage through the application instance, so no activity is needed; an
        // empty key returns false.
        if (!TextUtils.isEmpty(key)) {
            String searchHistoryStr = LocalDataStore.getInstance(
                    HaoCheApplication.getInstance()).getPreferences().getString("search_history", "");

            if (key.equals(searchHistoryStr)) {
                return false;
            }

            List<CarEntity> searchEntityList = JSON.parseArray(searchHistoryStr, CarEntity.class);

            if (!InputUtils.isEmpty(searchEntityList)) {
                for (CarEntity entry : searchEntityList) {
                    String keyword = entry.mKeyWord;
                    String text = entry.mText;

                    // An exact, case-sensitive match of the key against either the stored keyword
                    // or the stored text counts as present.
                    if (!TextUtils.isEmpty(keyword) && keyword.equals(key)) {
                        return true;
                    }

                    if (!TextUtils.isEmpty(text) && text.equals(key)) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * 判断历史列表中是否存在该item 只匹配item中的 keyword 与 text
     */
    public static boolean isHistoryContainsCarEntity(CarEntity entry) {

        // Null entity returns false without reading storage.
        if (entry != null) {
            String searchHistoryStr = LocalDataStore.getInstance(
                    HaoCheApplication.getInstance()).getString("search_history", "");

            List<CarEntity> searchEntityList = JSON.parseArray(searchHistoryStr, CarEntity.class);
            if (!InputUtils.isEmpty(searchEntityList)) {

                String entryText = entry.mText;
                String entryKeyword = entry.mKeyWord;

                for (CarEntity historyEntity : searchEntityList) {
                    String keyword = historyEntity.mKeyWord;
                    String text = historyEntity.mText;

                    // Four cross checks: the entity's text or keyword against each stored keyword
                    // or text, so a typed "宝马" already in history matches a suggestion whose mText
                    // is "宝马".
                    if (!TextUtils.isEmpty(entryText)) {
                        if (entryText.equals(keyword)) {
                            return true;
                        }

                        if (entryText.equals(text)) {
                            return true;
                        }
                    }

                    if (!TextUtils.isEmpty(entryKeyword)) {
                        if (entryKeyword.equals(keyword)) {
                            return true;
                        }

                        if (entryKeyword.equals(text)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Does nothing until mPopSuggestion has been looked up by a filter that had data.
     */
    protected void showSuggestion(boolean isShow) {
        if (null != mPopSuggestion) {
            mPopSuggestion.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

}
