/*
 * Lets the user search the city list by typing and pick one result. At start the activity reads
 * the grouped city map from CityService and the caller's source string from the intent. After
 * that, each edit of the title-bar text calls onTextChanged, which runs filterSearchWord and shows
 * either the matching rows or a no-data panel. Tapping a row records the city as selected through
 * CitySelectViewModel and hides the keyboard. It then posts a CylavikFilterCityChangeEvent with
 * source "search_city" and the page type, and finishes the activity 500 ms later. Callers open it
 * with jumpSearchCity, which writes the source extra.
 */
package com.torsavex.cylavik.bl.customer.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.cylavik.bl.customer.R;
import com.torsavex.cylavik.bl.customer.city.viewmodel.CitySelectViewModel;
import com.torsavex.cylavik.bl.customer.city.views.EditChangedListener;
import com.torsavex.cylavik.bl.customer.databinding.SearchCityLayoutBinding;
import com.torsavex.cylavik.bl.customer.databinding.SearchCityResultItemBinding;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/lbs/city/search")
public class SearchCityActivity extends GZBaseActivity implements EditChangedListener.SearchTextChangedListener, View.OnClickListener {

    /**
     * Key of the intent extra that holds the caller's source. jumpSearchCity writes it and
     * initData reads it into pageType.
     */
    public static final String SOURCE_TYPE = "source";
    public static final int INDEX_SOURCE = 1;
    public static final int LIST_SOURCE = 2;
    public static final int GUIDE_SOURCE = 3;

    private SearchCityListAdapter mSearchCityListAdapter;
    /**
     * Cities grouped under keys as returned by getGroupedCities, and filterSearchWord scans every
     * list in it. While it is null, every search returns an empty list.
     */
    private Map<String, List<CityService.CylavikCityData>> mCityMap;
    private SearchCityLayoutBinding mSearchBinding;
    /**
     * Used here only to record the tapped search result as the selected city.
     */
    private final CitySelectViewModel mOptionsViewModel = new CitySelectViewModel();

    private static final String TAG = "SearchCityActivity";

    @Override
    public String getPageType() {
        return PageType.SEARCH_CITY.getName();
    }

    @Override
    public String getPageKey() {
        return getPageType();
    }

    /**
     * Source string taken from the intent. It is compared with the LIST page name to choose the
     * hint, and it is forwarded in the change event.
     */
    private String pageType;

    /**
     * Binds one matched city to one result row. Rows whose holder or city is null, or whose city
     * name is empty, are left unbound.
     */
    class SearchCityListAdapter extends SingleTypeAdapter<CityService.CylavikCityData> {

        public SearchCityListAdapter(Context mContext, int layoutResId) {
            super(mContext, layoutResId);
        }
        @Override
        protected void convert(ViewHolder holder, CityService.CylavikCityData c, int pos) {
            if (holder == null || c == null || TextUtils.isEmpty(c.mCityName)) {
                return;
            }
            ((SearchCityResultItemBinding)holder.getBinding()).setSearchCityName(c.mCityName);
            ((SearchCityResultItemBinding)holder.getBinding()).searchResultLl.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The city is recorded as selected before the change event is posted.
                    // CitySelectFragment, subscribed to that event, finishes its own host activity
                    // when the source is "search_city".
                    mOptionsViewModel.selectCity(new CityService.CityListItemData(c, true));
                    CommonUtil.hideKeyboard(SearchCityActivity.this, mSearchBinding.searchCityTitleBar.editText);
                    EventBusService.getInstance().post(new CityService.CylavikFilterCityChangeEvent("search_city",pageType));
                    // Finishing waits 500 ms, so the keyboard hide and the event post above run
                    // before the page closes.
                    ThreadManager.postOnUiDelayed(this::finishActivity,500);
                }
                private void finishActivity() {
                    SearchCityActivity.this.finish();
                }
            });
        }
    }

    /**
     * initData must run before initViews(), because the hint choice there reads pageType, which
     * initData fills in.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.applyDefaultStatusBar(this);
        mSearchBinding = DataBindingUtil.setContentView(this, R.layout.search_city_layout);
        mSearchBinding.searchCityTitleBar.setOnClickListener(this);
        // Every text change reaches onTextChanged through EditChangedListener.
        mSearchBinding.searchCityTitleBar.editText.addTextChangedListener(new EditChangedListener(this));
        initData();
        initViews();
    }

    private void initViews() {
        // Change animations are switched off and their duration set to zero, so the
        // notifyDataSetChanged on each keystroke redraws rows without animating them.
        LinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mSearchBinding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mSearchBinding.recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        mSearchBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        mSearchCityListAdapter = new SearchCityListAdapter(this, R.layout.search_city_result_item);
        mSearchBinding.recyclerView.setAdapter(mSearchCityListAdapter);
        // The keyboard is shown 500 ms after setup rather than at once.
        ThreadManager.postOnUiDelayed(() -> CommonUtil.showKeyboard(this, mSearchBinding.searchCityTitleBar.editText),500);
        mSearchBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting to drag the result list hides the keyboard.
                if (newState==RecyclerView.SCROLL_STATE_DRAGGING){
                    CommonUtil.hideKeyboard(SearchCityActivity.this, mSearchBinding.searchCityTitleBar.editText);
                }
            }
        });
        // The hint is replaced only when the caller passed the LIST page name; for any other
        // source the layout's own hint stays.
        if (PageType.LIST.getName().equals(pageType)) {
            mSearchBinding.searchCityTitleBar.editText.setHint(getHotCityTitle());
        }
    }


    /**
     * Returns cities whose pinyin or name contains the search word, as a case-sensitive substring.
     * Input made only of Latin letters is lowercased first: "Ab" becomes "ab", while "a1" contains
     * a digit and is left as typed. A null map or empty word gives an empty list. Results follow
     * the map's entry order, and a city present in two lists is added twice.
     */
    private List<CityService.CylavikCityData> filterSearchWord(String searchWord) {
        List<CityService.CylavikCityData> mCityNameList = new ArrayList<>();
        if (null == mCityMap || TextUtils.isEmpty(searchWord)) {
            return mCityNameList;
        }
        if (searchWord.matches("[a-zA-Z]+")) {
            searchWord = searchWord.toLowerCase();
        }
        for (Map.Entry<String, List<CityService.CylavikCityData>> entry : mCityMap.entrySet()) {
            List<CityService.CylavikCityData> list = entry.getValue();
            for (int i = 0; i < list.size(); i++) {
                CityService.CylavikCityData c = list.get(i);
                if (c != null) {
                    String mCityName = c.mCityName;
                    String pinYin = c.mPinYin;
                    // Because && binds tighter than ||, this reads as (pinyin matches) or (name
                    // matches).
                    if (!TextUtils.isEmpty(pinYin) && pinYin.indexOf(searchWord) != -1 ||
                            (!TextUtils.isEmpty(mCityName) && mCityName.indexOf(searchWord) != -1)) {
                        mCityNameList.add(c);
                    }
                }
            }
        }
        return mCityNameList;
    }

    @Override
    public boolean onBackPressedImpl() {
        return super.onBackPressedImpl();
    }

    @Override
    public void onClick(View v) {
        // Only a click from the view with id ll_back closes the page, and the keyboard is hidden
        // before finishing.
        if (v.getId() == R.id.ll_back) {
            CommonUtil.hideKeyboard(SearchCityActivity.this, mSearchBinding.searchCityTitleBar.editText);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
    }

    /**
     * Empty text produces an empty list but fails the second condition, so the list panel is shown
     * with no rows and the no-data panel hidden. Non-empty text with no match shows the no-data
     * panel and leaves the adapter's previous data in place.
     */
    @Override
    public void onTextChanged(String text) {
        List<CityService.CylavikCityData> mCityNameList = filterSearchWord(text);
        if (EmptyUtil.isEmpty(mCityNameList) && !TextUtils.isEmpty(text)) {
            mSearchBinding.scrollSug.setVisibility(View.GONE);
            mSearchBinding.layoutNoData.setVisibility(View.VISIBLE);
        } else {
            mSearchBinding.scrollSug.setVisibility(View.VISIBLE);
            mSearchBinding.layoutNoData.setVisibility(View.GONE);
            mSearchCityListAdapter.setData(mCityNameList);
            mSearchCityListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called once from initViews(Bundle). It loads the city map and the source extra.
     */
    private void initData() {
        mCityMap = Common.getService(CityService.class).getGroupedCities();
        pageType = getIntent().getStringExtra(SOURCE_TYPE);
    }

    public static void jumpSearchCity (Context context, String source) {
        Intent intent = new Intent(context, SearchCityActivity.class);
        // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SOURCE_TYPE, source);
        context.startActivity(intent);
    }
    /**
     * Returns the default hint when there is no configure model or no extension group config. When
     * selectCityModel is present, its searchTip is returned as it stands.
     */
    public String getHotCityTitle() {
        String hotCityTitle = "请输入所在城市的名称或拼音";
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        ConfigureModel.ExtendGroupConfigModel mExtendGroupConfigModel = null;
        if (null != configureModel) {
            mExtendGroupConfigModel = configureModel.mExtendGroupConfigModel;
        }
        if (mExtendGroupConfigModel == null) {
            return hotCityTitle;
        }
        ConfigureModel.SelectCityModel selectCityModel = mExtendGroupConfigModel.selectCityModel;
        if (selectCityModel != null) {
            return selectCityModel.searchTip;
        }
        return hotCityTitle;
    }
}
