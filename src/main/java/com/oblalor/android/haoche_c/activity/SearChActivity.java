/*
 * Runs the car search screen. It shows up to three past searches kept as a JSON array string under
 * the "search_history" preference, and asks the server for hot brands and common suggestions for
 * the current city. As the user types, it filters those suggestions into a popup list. When a
 * search runs, the query or chosen car is saved to history, capped at three entries, and passed as
 * a filter JSON to MainActivity's buy tab before this screen finishes. The listener classes hold
 * this activity and call back into it, and the views must be looked up before history is drawn.
 */
package com.oblalor.android.haoche_c.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.city.CityManager;
import com.oblalor.android.common.utils.Logger;
import com.oblalor.android.common.utils.ViewUtils;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.model.entity.SearchSuggestionEntity;
import com.oblalor.android.haoche_c.model.entity.SearchSuggestionEntity.CarEntity;
import com.oblalor.android.haoche_c.model.options.Options;
import com.oblalor.android.html5.jsonrpc.AppPreferences;
import com.oblalor.android.main.MainActivity;
import com.oblalor.android.network.ApiClient;
import com.oblalor.android.statistics.Analytics;
import com.oblalor.android.view.SearchTextWatcher;
import com.oblalor.android.view.TextChangeListener;
import com.oblalor.android.view.adapter.HotBrandAdapter;
import com.oblalor.android.view.adapter.SuggestionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Homepage-->Search(ic_search)
 * */
public class SearChActivity extends BaseActivity implements TextChangeListener {
    /**
     * Tag for the debug logs written whenever stored or built JSON fails to parse.
     */
    private static final String TAG = "SearChActivity";
    /**
     * Field names inside each history entry: typed searches store key_word, while car entries may
     * carry text, key_word or both.
     */
    private static final String KEY_WORD = "key_word";
    private static final String TEXT = "text";
    /** search input editText */
    EditText edit_text;
    /** popup list */
    private ListView mListView;
    /** popup list's adapter, name it SearchSugpter(means search suggestion) */
    SuggestionAdapter mSSAdapter;
    /** popup list container layout, for scrolling */
    private ScrollView mScrollView;
    private TextView seaarchView;
    InputMethodManager mInputMethodManager;
    /** content container */
    private LinearLayout containerLayout;
    private ImageView search_icon;
    /** the item container for contain the history item */
    private LinearLayout historyItemContainer;
    /** search history cache and show */
    LinearLayout historyLayout;
    private TextView clearHistoryItem;

    /** popup list's container layout, for show or hide */
    private LinearLayout popSugcontainer;
    private LinearLayout clearImgContainer;
    private LinearLayout backView;

    /**
     * Self reference, used to get the focused window in doSearch and as the context for
     * preferences in getSearchPrepair.
     */
    SearChActivity mSearchActivity;
    private RelativeLayout titlebar;

    /** the json model of hot brands and common suggestions */
    SearchSuggestionEntity searchSugEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks anything up, and initViews must run before
        // showData, because initHistoryView writes into historyLayout and historyItemContainer.
        setContentView(R.layout.search_activity_layout);

        mSearchActivity = this;
        // Created empty here, so a text change that arrives before the server answers still finds
        // an entity to read.
        searchSugEntity = new SearchSuggestionEntity();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();

        showData();

    }

    /** init the ui */
    private void initViews() {
        // Views are looked up inside their containers, and each listener class is handed this
        // activity so it can call back into it.
        containerLayout = (LinearLayout) findViewById(R.id.container_layout);

        historyLayout = (LinearLayout) findViewById(R.id.history_layout);
        historyItemContainer = (LinearLayout) historyLayout
                .findViewById(R.id.history_item_container);
        clearHistoryItem = (TextView) historyLayout.findViewById(R.id.clear_history_item);
        clearHistoryItem.setOnClickListener(new ClearHistoryClickListener(this));

        titlebar = (RelativeLayout) findViewById(R.id.native_title_bar_layout);
        backView = (LinearLayout) titlebar.findViewById(R.id.ll_back);
        backView.setOnClickListener(new BackClickListener(this));

        seaarchView = (TextView) titlebar.findViewById(R.id.search_text);
        seaarchView.setOnClickListener(new SearchTitleClickListener(this));

        edit_text = (EditText) containerLayout.findViewById(R.id.edit_text);

        clearImgContainer = (LinearLayout) containerLayout
                .findViewById(R.id.clear_enlarge_container);
        clearImgContainer.setOnClickListener(new ClearInputClickListener(this));

        // The watcher receives this activity as its TextChangeListener, so typed text reaches
        // onTextChanged below.
        edit_text.addTextChangedListener(new SearchTextWatcher(this));
        edit_text.setOnEditorActionListener(new EditorActionListener(this));

        search_icon = (ImageView) titlebar.findViewById(R.id.search_icon);
        search_icon.setOnClickListener(new SearchIconClickListener(this));

        mScrollView = (ScrollView) findViewById(R.id.scroll_sug);
        mScrollView.setOnTouchListener(new ScrollTouchListener(this));
    }

    /**
     * show the suggestion list
     */
    private void showSuggestion(String key) {
        // Until the common suggestion list has entries, typing only toggles the clear button and
        // history, and no popup is built.
        if (searchSugEntity.common.size() > 0) {
            // The popup container is first looked up here, so onTextChanged's null checks cover
            // typing that happens before any suggestion was shown.
            popSugcontainer = (LinearLayout) findViewById(R.id.sug_layout);
            mListView = (ListView) popSugcontainer.findViewById(R.id.pop_listView);

            // When nothing matches, the popup is hidden and history comes back, but only if at
            // least one history row was added.
            final List<CarEntity> filterList = filterSearchWord(key);
            /** if match not data */
            if (filterList.size() <= 0) {
                if (historyLayout != null && historyItemContainer != null && historyItemContainer.getChildCount() > 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                }
                if (popSugcontainer != null)
                    popSugcontainer.setVisibility(View.GONE);
            } else {
                // A new adapter is built on every keystroke from the freshly filtered list.
                mSSAdapter = new SuggestionAdapter(filterList, this);
                mListView.setAdapter(mSSAdapter);
                mListView.setOnItemClickListener(new SuggestionItemClickListener(this));
                // History and suggestions are not shown together; the history block is hidden
                // while matches are listed.
                if (historyLayout != null && historyLayout.getVisibility() == View.VISIBLE) {
                    historyLayout.setVisibility(View.GONE);
                }
                if (popSugcontainer != null)
                    popSugcontainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /** ***************************** Handle History start ******************************* */

    private void initHistoryView() {
        // An absent preference yields "", which takes the else branch and hides the whole history
        // block.
        String historyStr = AppPreferences.getInstance(this).getPreferences().getString("search_history", "");
        if (!TextUtils.isEmpty(historyStr)) {
            try {
                JSONArray historyArray = new JSONArray(historyStr);
                if (null != historyArray && historyArray.length() > 0) {
                    LayoutInflater inflater = this.getLayoutInflater();
                    // only show 3 history items max
                    int nSize = Math.min(3, historyArray.length());
                    // Walks indexes downward from min(3, length) - 1 to 0. addSearChHistory
                    // appends the newest entry at the end, so a stored [A, B, C] is listed as C,
                    // B, A, with the newest first.
                    for (int i = nSize - 1; i >= 0; i--) {
                        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.history_item_layout, null);
                        TextView text = (TextView) item.findViewById(R.id.history_text);
                        JSONObject itemObj = historyArray.optJSONObject(i);
                        // A key_word value wins; otherwise the row shows the entry's text.
                        if (!itemObj.isNull(KEY_WORD)) {
                            text.setText(itemObj.optString(KEY_WORD));
                        } else {
                            text.setText(itemObj.optString(TEXT));
                        }
                        /** set onclick for item to done user action */
                        item.setOnClickListener(new HistoryItemClickListener(this, itemObj));
                        historyItemContainer.addView(item);
                    }
                    // if has at least one history item
                    if (historyItemContainer != null && historyItemContainer.getChildCount() > 0) {
                        if(historyLayout != null){
                            LinearLayout headText = (LinearLayout)historyLayout.findViewById(R.id.history_divider);
                            if(headText != null){
                                headText.setVisibility(View.VISIBLE);
                            }
                        }
                        if (clearHistoryItem != null) {
                            clearHistoryItem.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (JSONException e) {
                Logger.d(TAG, e.getMessage());
            }

            // Reached whenever the stored string is non-empty, however many rows were added above.
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            // if no history at first set no show history
            historyLayout.setVisibility(View.GONE);
        }
    }

    /** ***************************** Handle History end ******************************* */
    /** ***************************** Handle Hotbrand start ******************************* */

    /** add hot brand item */
    final void showHotBrand() {
        // Does nothing when the hot list is null or empty, so the block stays in whatever state
        // the layout gives it.
        final LinearLayout hotbrandLayout = (LinearLayout) findViewById(R.id.hotbrand_layout);
        if (null != searchSugEntity && null != searchSugEntity.hot
                && searchSugEntity.hot.size() > 0) {
            /** hot brand gridview */
            GridView mBrandListView = (GridView) hotbrandLayout.findViewById(R.id.hot_brand_gridview);
            HotBrandAdapter mHotBrandAdapter = new HotBrandAdapter(this, searchSugEntity.hot);
            mBrandListView.setAdapter(mHotBrandAdapter);
            // The same value 3 is passed as the column count and to setGridViewHeight.
            mBrandListView.setNumColumns(3);
            ViewUtils.setGridViewHeight(mBrandListView, 3);
            mBrandListView.setOnItemClickListener(new HotBrandItemClickListener(this, mHotBrandAdapter));

            if (containerLayout != null && hotbrandLayout != null) {
                // runOnUiThread runs the runnable at once when already on the UI thread and posts
                // it otherwise, so this method can also be called from another thread.
                runOnUiThread(new HotBrandShowRunnable(this, hotbrandLayout));
            }
        }
    }

    /** show data ,include history and prepair search */
    public void showData() {
        // show history
        showHistory();
        // get search prepair
        getSearchPrepair();
    }

    /** show history */
    private void showHistory() {
        initHistoryView();
    }

    public void getSearchPrepair() {
        AppPreferences.getInstance(mSearchActivity)
                .getPreferences();
        // The current city's id is sent as a string, so the server returns suggestions for that
        // city.
        int cityId = CityManager.getInstance().getCurrentCityId();
        ApiClient.getInstance().requestSearchPrepare(cityId + "",
                new SearchPrepairCallback(this));
    }

    @Override
    public void onTextChanged(String str) {
        // Empty text hides the clear button and the popup, and restores history only when it has
        // rows.
        if (str.length() <= 0) {
            if (clearImgContainer != null && clearImgContainer.getVisibility() == View.VISIBLE) {
                clearImgContainer.setVisibility(View.GONE);
            }
            if(historyLayout != null && historyLayout.getVisibility() == View.GONE){
                if (historyItemContainer != null && historyItemContainer.getChildCount() > 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                }
            }
            if (popSugcontainer != null)
                popSugcontainer.setVisibility(View.GONE);
        } else {
            // Non-empty text shows the clear button, then filters suggestions against the full
            // current text.
            if (clearImgContainer != null && clearImgContainer.getVisibility() == View.GONE) {
                clearImgContainer.setVisibility(View.VISIBLE);
            }

            showSuggestion(str);
        }
    }

    /**
     * filter the info by lower and upper case
     *
     * @param str
     */
    private List<CarEntity> filterSearchWord(String str) {
        List<CarEntity> filterList = new ArrayList<CarEntity>();

        if (!TextUtils.isEmpty(str)) {
            // Only inputs made of letters alone are lowercased, so "BMW" becomes "bmw" and can
            // match a pinyin value, while "X5" keeps its case because of the digit.
            if (str.matches("[a-zA-Z]+"))
                str = str.toLowerCase();

            if (searchSugEntity.common != null && searchSugEntity.common.size() > 0) {
                for (int i = 0; i < searchSugEntity.common.size(); i++) {
                    CarEntity car = searchSugEntity.common.get(i);
                    // indexOf == 0 is a prefix test on either field. For example, "ao" matches an
                    // entry whose pinyin is "aodi", whatever its text is.
                    boolean hasPrefix = car.text != null && car.text.indexOf(str) == 0;
                    boolean hasSuffix = car.pinyin != null && car.pinyin.indexOf(str) == 0;
                    if (hasPrefix || hasSuffix) {
                        filterList.add(car);
                    }
                }
            }
        }
        return filterList;
    }

    /**
     * 点击车型的init 方法
     */
    public void doSearch(String key, CarEntity selectedCarEntity) {
        // Trimming happens before the emptiness check below, so a key of only spaces becomes ""
        // and, with no selected car, shows the toast.
        if (!TextUtils.isEmpty(key)) {
            key = key.trim();
        }

        if (TextUtils.isEmpty(key) && selectedCarEntity == null) {
            // Toast asking the user to enter something to search for.
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            /** clear all params that were selected */
            Options.getInstance().getParams().clear();

            // hide inputMethodInRcl
            InputMethodManager imm = (InputMethodManager) edit_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSearchActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            Intent intent = new Intent(this, MainActivity.class);
            JSONObject jsonObj;
            // A typed search wraps the key as {"key_word": key}, while a picked suggestion reuses
            // the car entity's own JSON object as the filter.
            if (null == selectedCarEntity) {
                // key word search
                jsonObj = new JSONObject();
                if(!TextUtils.isEmpty(key)) {
                    try {
                        jsonObj.put(KEY_WORD, key);
                    } catch (JSONException e) {
                        Logger.d(TAG, e.getMessage());
                    }
                }
            } else {
                jsonObj = selectedCarEntity.mJsnObj;
            }

            // save the search record into local preference    
            // has the same key word or car in history or not
            if (!isHistoryContainsSearchWordOrKeyWord(key)
                    && !isHistoryContainsCarEntity(selectedCarEntity)) {
                addSearChHistory(jsonObj.toString());
            }
            
            // The same JSON string saved to history is handed to MainActivity as the filter, along
            // with the tab to open.
            intent.putExtra("extra_from_filter_param", jsonObj.toString());
            intent.putExtra("extra_target_tab", "tab_buy");
            startActivity(intent);

            // Finishing removes this screen, so going back from the results does not return to the
            // search input.
            this.finish();
        }
    }

    /** 添加搜索历史  */
    public void addSearChHistory(String obj) {
        SharedPreferences sp = AppPreferences.getInstance(this).getPreferences();
        String oldInfo = sp.getString("search_history", "");
        // A missing history starts as an empty array string, so the parse below does not fail on
        // first use.
        if (TextUtils.isEmpty(oldInfo)) {
            JSONArray ary = new JSONArray();
            oldInfo = ary.toString();
        }

        JSONArray ary = new JSONArray();

        boolean shouldSearchUpdate = false;
        boolean ifInfoEmpty = TextUtils.isEmpty(obj);
        try {
            if (!ifInfoEmpty) {
                JSONObject resFilterObj = new JSONObject(obj);
                JSONArray oldAry = new JSONArray(oldInfo);
                // With fewer than three entries the new one is appended. Otherwise indexes 1 and 2
                // are copied and the new one is added after them, so [A, B, C] plus D becomes [B,
                // C, D].
                if ((oldAry.length() < 3)) {
                    oldAry.put(resFilterObj);
                } else {
                    // keep the newest 3 entries: drop the oldest one
                    for (int i = 1; i < 3; i++) {
                        JSONObject temp = oldAry.getJSONObject(i);
                        ary.put(temp);
                    }
                    ary.put(resFilterObj);
                    shouldSearchUpdate = true;
                }
                Editor editor = sp.edit();
                if (shouldSearchUpdate) {
                    editor.putString("search_history", ary.toString());
                } else {
                    editor.putString("search_history", oldAry.toString());
                }
                // commit writes synchronously, so the checks below read the updated history on the
                // next search.
                editor.commit();
            }

        } catch (JSONException e) {
            Logger.d(TAG, e.getMessage());
        }
    }

    /**
     * 搜索历史中是否存在重复的标签项目，如果存在则不保存在历史纪录表中
     *
     * @param keyWord
     */
    public static boolean isHistoryContainsSearchWordOrKeyWord(String keyWord) {
        // Returns false for an empty key, so a search made only by picking a car relies on
        // isHistoryContainsCarEntity alone.
        boolean contains = false;
        if (!TextUtils.isEmpty(keyWord)) {
            String historyStr = AppPreferences.getInstance(HaoCheApplication.instance).getPreferences().getString("search_history", "");
            // With no history the stored string is "", and new JSONArray("") throws. That
            // exception is logged and the method returns false, so the first search is always
            // saved.
            if (!keyWord.equals(historyStr)) {
                try {
                    JSONArray historyArray = new JSONArray(historyStr);
                    for (int i = 0; i < historyArray.length(); i++) {
                        // Matches when the key equals either the entry's key_word or its text, and
                        // empty fields never match.
                        String historyKeyWord = historyArray.optJSONObject(i).optString(KEY_WORD);
                        String historyTextWord = historyArray.optJSONObject(i).optString(TEXT);
                        if ((!TextUtils.isEmpty(historyKeyWord) && historyKeyWord.equals(keyWord))
                                || (!TextUtils.isEmpty(historyTextWord) && historyTextWord.equals(keyWord))) {
                            // has same key word or text
                            contains = true;
                            break;
                        }
                    }
                } catch (JSONException e) {
                    Logger.d(TAG, e.getMessage());
                }
            }
        }
        return contains;
    }

    /**
     * add entity has the same cartext or carkeyWord in the  history table
     *
     * @param entity
     */
    public static boolean isHistoryContainsCarEntity(CarEntity entity) {
        // Returns false for a null entity, which is the case for every typed search.
        boolean contains = false;
        if (null != entity) {
            String historyStr = AppPreferences.getInstance(HaoCheApplication.instance).getPreferences().getString("search_history", "");
            try {
                JSONArray historyArray = new JSONArray(historyStr);
                for (int i = 0; i < historyArray.length(); i++) {
                    String carText = entity.mJsnObj.optString(TEXT);
                    String carKeyWord = entity.mJsnObj.optString(KEY_WORD);
                    String historyKeyWord = historyArray.optJSONObject(i).optString(KEY_WORD);
                    String historyTextWord = historyArray.optJSONObject(i).optString(TEXT);
                    // Any of four pairs counts as a duplicate: the car's text or key_word equal to
                    // the history entry's key_word or text.
                    if ((!TextUtils.isEmpty(carText) && (carText.equals(historyKeyWord) || carText
                            .equals(historyTextWord)))
                            || (!TextUtils.isEmpty(carKeyWord) && (carKeyWord.equals(historyKeyWord) || carKeyWord
                            .equals(historyTextWord)))) {
                        // has same key word or text
                        contains = true;
                        break;
                    }
                }
            } catch (JSONException e) {
                // An empty or unreadable history lands here and leaves the result false, so the
                // entry gets saved.
                Logger.d(TAG, e.getMessage());
            }
        }
        return contains;
    }

    /**
     * True only when history is absent, "" or an empty array such as "[]". A string that fails to
     * parse counts as not empty.
     */
    public boolean isHistoryEmpty() {
        boolean empty = true;
        String historyStr = AppPreferences.getInstance(HaoCheApplication.instance).getPreferences().getString("search_history", "");
        if (!TextUtils.isEmpty(historyStr)) {
            try {
                JSONArray historyArray = new JSONArray(historyStr);
                if (historyArray.length() != 0) {
                    empty = false;
                }
            } catch (JSONException e) {
                Logger.d(TAG, e.getMessage());
                empty = false;
            }
        }
        return empty;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page label names the search page opened by tapping the homepage search box, and
        // onPause ends it with the same label, so the two strings must stay identical.
        Analytics.onPageStart("检索页(首页-点击检索框)");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page timing started in onResume, using the matching label.
        Analytics.onPageEnd("检索页(首页-点击检索框)");
        Analytics.onPause(this);
    }

}
