/*
 * Shows a tabbed car ranking list with an optional ad grid header, a filter bar for price, car
 * type and brand, and a sticky copy of the tab and filter bars that appears once the list scrolls
 * past its first row. Control starts in onLazyLoadImpl, which asks CarRankViewModel for the tab
 * options. The options observer builds the tabs, applies launch arguments and prunes filters, and
 * selecting a tab requests page one of the list through pullRankList. Filter state is shared
 * through mParams (values plus display names), the strings mPriceRange, mMinor and mAutoType sent
 * with each request, the FilterBarObservableModel bound to both filter bars, and mFlowViewMap for
 * removable tags. Popups from PopupWindowManager receive mParams and report back through
 * onTabClicked, which refreshes the bar text and reloads page one.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.network.model.CarRankListModel;
import com.oblalor.android.network.model.CarRankOptionModel;
import com.oblalor.android.network.model.options.BrandOptionModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.More;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.PriceOptionModel;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.statistic.track.car_rank.CarRankAdItemClickTrack;
import com.oblalor.android.statistic.track.car_rank.CarRankAutoTypeClickTrack;
import com.oblalor.android.statistic.track.car_rank.CarRankCarCardBeseenTrack;
import com.oblalor.android.statistic.track.car_rank.CarRankCarCardClickTrack;
import com.oblalor.android.statistic.track.car_rank.CarRankMinorClickTrack;
import com.oblalor.android.statistic.track.car_rank.CarRankOpenRateClickTrack;
import com.oblalor.android.statistic.track.car_rank.CarRankPriceRangeClickTrack;
import com.oblalor.android.statistic.track.car_rank.CarRankTabClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.BorderForkTextView;
import com.cylavik.android.network.Model;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.CarRankAdAdapter;
import com.cylavik.detail.adapter.CarRankListAdapter;
import com.cylavik.detail.databinding.FragmentCarRankBinding;
import com.cylavik.detail.databinding.ItemCarRankHeaderBinding;
import com.cylavik.detail.databinding.LayoutCarRankAdBinding;
import com.cylavik.detail.databinding.LayoutCarRankFilterBarBinding;
import com.cylavik.detail.databinding.LayoutCarRankTabBinding;
import com.cylavik.detail.databinding.LayoutCarRankTitleBarBinding;
import com.cylavik.detail.databinding.LayoutRankFootViewBinding;
import com.cylavik.detail.viewmodel.CarRankViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 车辆排行榜 Fragment.
 */
public class CarRankFragment extends BaseUiFragment implements Pop.onTabClickedListener, Pop.onTabClickedNormalListener, CarRankListAdapter.OpenRateClickListener, CarRankListAdapter.OpenCarListClickListener {
    /**
     * Key inside the JSON string passed as the "filterObject" argument; initArguments reads the
     * selected tab id from it.
     */
    public static final String PARAM_TAB = "tab";
    /**
     * 重新获取选项后重新展示的pop类型
     */
    private static final int REGET_OPTION_CAUSE_AUTO = -1, REGET_OPTION_CAUSE_PRICE = 1, REGET_OPTION_CAUSE_CAR_TYPE = 2, REGET_OPTION_CAUSE_BRAND = 3;
    /**
     * Header row added to the list holding the scrolling tab bar and filter bar; the sticky copy
     * lives in mLayoutSpareAbsorbBinding.
     */
    private ItemCarRankHeaderBinding mItemCarRankHeaderBinding;
    private FragmentCarRankBinding mFragmentCarRankBinding;
    /**
     * Supplies the option and list requests, the isLoading flag (set to whether the ad header is
     * shown) and rankTypeName for the footer.
     */
    private CarRankViewModel mCarRankViewModel;
    private LayoutCarRankTitleBarBinding mLayoutCarRankTitleBarBinding;
    /**
     * Divider view handed to the price and car-type popups together with the anchor.
     */
    private View mBgGray;
    /**
     * Created in initValue and filled only when processRankAd accepts the ad list.
     */
    private CarRankAdAdapter adAdapter;
    /**
     * Sticky header that is part of the fragment layout, outside the list; onScroll toggles its
     * container between VISIBLE and GONE.
     */
    private ItemCarRankHeaderBinding mLayoutSpareAbsorbBinding;
    /**
     * Tab bar from the scrolling header; its listener acts only while the sticky header is hidden.
     */
    private LayoutCarRankTabBinding mTabBinding;
    private LayoutCarRankFilterBarBinding mFilterBarBinding;
    // 是否处于吸顶状态
    private boolean isSuctionTop;
    // 需要展示的pop类型
    private int mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
    // 列表筛选控制类
    private final FilterBarObservableModel mFilterBarObservableModel = new FilterBarObservableModel();
    // 用于请求接口传递参数的键值
    private final HashMap<String, NValue> mParams = new LinkedHashMap<>();
    /**
     * True when initArguments took filters from the launch arguments; cleanParams consumes it once
     * so the first tab selection after loading keeps those filters.
     */
    private boolean mIsArguments;
    /**
     * Shows the price, car-type and brand popups; dismissed on configuration change and when a
     * popup reports a click.
     */
    public PopupWindowManager mManager;

    /**
     * Maps the Chinese label keys used for price, car type and brand to the display name of the
     * chosen value; chealFlowLayout turns each non-empty entry into a removable tag.
     */
    private HashMap<String, String> mFlowViewMap = new HashMap<>(3);
    /**
     * 车辆排行榜筛选栏车型字段
     */
    private List<Tag> mAutoTypeList = new ArrayList<>();
    /**
     * Footer under the list, bound to the view model so it can show rankTypeName.
     */
    private LayoutRankFootViewBinding mFootViewBinding;
    /**
     * 车辆排行榜筛选栏价格字段
     */
    private List<Tag> mPriceList = new ArrayList<>();
    /**
     * Brand groups from OptionService; getBrandName matches the first letter of mMinor against
     * each group's mCommonName.
     */
    private ArrayList<BrandOptionModel.Common> mBrandList = new ArrayList<>();
    /**
     * Ad grid header; processRankAd removes it from the list when the ad count is not 2 or 4.
     */
    private LayoutCarRankAdBinding mAdBinding;
    private CarRankListAdapter rankListAdapter = new CarRankListAdapter(getContext());
    /**
     * Next page to request; reset to 1 on every reload and incremented after each successful list
     * response.
     */
    private int mPage = 1;
    /**
     * Id of the selected tab, sent as the tab parameter; initArguments only accepts values from 1
     * up to the number of tabs.
     */
    private int mTab = 1;

    // 接口参数
    private String mPriceRange = "";
    /**
     * Brand value sent with the list request; updateFilterBarText copies it from mParams under
     * TYPE_MINOR.
     */
    private String mMinor = "";
    /**
     * Car-type value sent with the list request; its entry in mParams is under "key_car_type", not
     * TYPE_AUTO_TYPE.
     */
    private String mAutoType = "";
    /**
     * True while a load-more request is in flight, so the response is appended instead of
     * replacing the list.
     */
    private boolean mIsAdd = false;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Scoped to this fragment, so the observers registered in bindData and the requests share
        // one view model.
        mCarRankViewModel = ViewModelProviders.of(this).get(CarRankViewModel.class);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initView and initValue because both read child bindings from it.
        mFragmentCarRankBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_rank, container, false);
        // initView must run before initValue, which binds the footer and ad grid created here.
        initView(inflater);
        initValue();
        return mFragmentCarRankBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // The loading view stays up until showContent, showNoData or showError hides it.
        initLoading();
        displayUI();
        bindData();
    }

    /**
     * 初始化加载样式
     */
    private void initLoading() {
        getLoadingView().showLoading();
    }

    /**
     * 显示UI
     */
    private void displayUI() {
        mLayoutCarRankTitleBarBinding.tvTitle.setText(R.string.lbl_car_rank);
    }

    /**
     * 初始化车辆排行视图
     *
     * @param inflater LayoutInflater
     */
    private void initView(LayoutInflater inflater) {
        mLayoutCarRankTitleBarBinding = mFragmentCarRankBinding.titleBarBinding;
        // The fragment is the click handler, so clicks reach onClickImpl.
        mLayoutCarRankTitleBarBinding.setClickHandler(this);
        mBgGray = mFragmentCarRankBinding.divider;
        mManager = new PopupWindowManager(inflater, this);

        // Load-more keeps mPage as the next page and sets mIsAdd so processRankListSuccess appends
        // the result.
        mFragmentCarRankBinding.listBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mIsAdd = true;
            pullRankList();
        });
        mFootViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_rank_foot_view, null, false);
        mFragmentCarRankBinding.listBinding.refreshLayout.f(false);
        mFragmentCarRankBinding.listBinding.refreshLayout.c(0.0F);
        // Footer is added before the headers and adapter; the visible-count logic in
        // postCarBeseenTrack treats the last list position as this footer.
        mFragmentCarRankBinding.listBinding.listView.addFooterView(mFootViewBinding.getRoot());
        rankListAdapter.setOpenRateClickListener(this);
        rankListAdapter.setOpenCarListClickListener(this);
        mFragmentCarRankBinding.listBinding.listView.setAdapter(rankListAdapter);
        // add头部
        mAdBinding = DataBindingUtil.inflate(inflater, R.layout.layout_car_rank_ad, null, false);
        // The ad grid is the first header, at list position 0, followed by the tab and filter
        // header at position 1.
        mFragmentCarRankBinding.listBinding.listView.addHeaderView(mAdBinding.getRoot());

        mItemCarRankHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.item_car_rank_header, null, false);
        mTabBinding = mItemCarRankHeaderBinding.tabBar;
        mFilterBarBinding = mItemCarRankHeaderBinding.filterBar;
        // Both filter bars share one FilterBarObservableModel, so text and visibility set once
        // appear in the scrolling and sticky bars alike.
        mFilterBarBinding.setFilterBarModel(mFilterBarObservableModel);
        mFilterBarBinding.setClickListener(this);
        mFragmentCarRankBinding.listBinding.listView.addHeaderView(mItemCarRankHeaderBinding.getRoot());

        // 吸顶部分
        mLayoutSpareAbsorbBinding = mFragmentCarRankBinding.headerBinding;
        // The sticky filter bar also reports clicks here, so onClickImpl handles either bar the
        // same way.
        mLayoutSpareAbsorbBinding.filterBar.setFilterBarModel(mFilterBarObservableModel);
        mLayoutSpareAbsorbBinding.filterBar.setClickListener(this);
        mFragmentCarRankBinding.listBinding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 空闲状态，上报车辆卡片曝光
                        postCarBeseenTrack();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Once the first visible position is 1 or more, the header at position 0 has
                // scrolled off and the sticky bars take over; isSuctionTop tells the two tab
                // listeners which bar is in charge.
                if (firstVisibleItem >= 1) {
                    isSuctionTop = true;
                    mLayoutSpareAbsorbBinding.container.setVisibility(View.VISIBLE);
                } else {
                    isSuctionTop = false;
                    mLayoutSpareAbsorbBinding.container.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reports how many car cards are on screen as an exposure event. Visible rows are last minus
     * first, minus one when the ad header is shown, minus one more when the last visible row is
     * the final position. Example: first 0, last 6, ads shown and footer visible gives 6 - 1 - 1 =
     * 4; nothing is sent when the result is zero or less.
     */
    private void postCarBeseenTrack() {
        if (null == mFragmentCarRankBinding) {
            return;
        }
        ListView listView = mFragmentCarRankBinding.listBinding.listView;
        if (null == listView) {
            return;
        }
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        int count = last - first;
        // isLoading holds whether the ad header was kept by processRankAd, so its row is not
        // counted as a card.
        if (mCarRankViewModel != null && mCarRankViewModel.isLoading != null && mCarRankViewModel.isLoading.get()) {
            count--;
        }

        // The final list position is the footer view added in initView.
        if (last == listView.getCount() - 1) {
            count--;
        }
        if (first <= last && last <= listView.getCount() && count > 0) {
            new CarRankCarCardBeseenTrack(this, String.valueOf(count)).asyncCommit();
        }
    }

    /**
     * 初始化展示数据
     */
    private void initValue() {
        // Each list is read from OptionService; when options are not loaded yet the list stays
        // empty and name lookups later return null.
        initPriceList();
        initAutoTypeList();
        initBrandList();
        mFragmentCarRankBinding.setViewModel(mCarRankViewModel);
        mFootViewBinding.setViewModel(mCarRankViewModel);
        adAdapter = new CarRankAdAdapter(this);
        mAdBinding.gvAd.setAdapter(adAdapter);
        // The listener keeps only weak references to the adapter and fragment.
        mAdBinding.gvAd.setOnItemClickListener(new CarBankItemListener(adAdapter, this));
        // Registers the tab listeners before any tabs exist; tabs are added later by
        // processRankOptionWithSuccess.
        setTabLayoutListener();
    }

    private void initAutoTypeList() {
        // Triggers a city-based option load when the model is absent, then checks again in case it
        // became available.
        if (OptionService.getInstance().getMoreOptionModel() == null) {
            OptionService.getInstance().loadOptions(String.valueOf(CityInfoHelper.getInstance().getCityId()));
        }

        if (OptionService.getInstance().getMoreOptionModel() == null) {
            return;
        }

        ArrayList<More> moreArrayList = OptionService.getInstance().getMoreOptionModel().getMoreWithoutTitleList();

        if (moreArrayList == null || moreArrayList.size() <= 0) {
            return;
        }
        for (More more : moreArrayList) {
            if (more == null) {
                continue;
            }
            // Only the "auto_type" entry supplies car-type tags; when several match, the last
            // non-null value list wins.
            if (TextUtils.equals(more.mFieldName, "auto_type")) {
                if (more.mValueList != null) {
                    mAutoTypeList.clear();
                    mAutoTypeList.addAll(more.mValueList);
                }
            }
        }
    }

    private void initBrandList() {
        if (!OptionService.getInstance().isOptionsLoaded()) {
            return;
        }
        ListSelectOptionsModel listSelectOptionsModel = OptionService.getInstance().getListSelectOptionsModel();
        if (listSelectOptionsModel == null) {
            return;
        }
        BrandOptionModel brandOptionModel = listSelectOptionsModel.getBrandModel();
        if (brandOptionModel == null) {
            return;
        }
        ArrayList<BrandOptionModel.Common> commonList = brandOptionModel.getCommonList();
        // An empty or null common list leaves any earlier brand list in place.
        if (Utils.isListEmpty(commonList)) {
            return;
        }
        mBrandList.clear();
        mBrandList.addAll(commonList);
    }

    /**
     * 初始化价格区间下拉列表选项
     */
    private void initPriceList() {
        if (!OptionService.getInstance().isOptionsLoaded()) {
            return;
        }
        ListSelectOptionsModel listSelectOptionsModel = OptionService.getInstance().getListSelectOptionsModel();
        if (listSelectOptionsModel == null) {
            return;
        }
        PriceOptionModel priceOptionModel = listSelectOptionsModel.getPriceModel();
        if (priceOptionModel == null) {
            return;
        }
        PriceOptionModel.FilterValue filterValue = priceOptionModel.mFilterValue;
        if (filterValue == null) {
            return;
        }
        // Cleared before the emptiness check, so an empty enum list leaves mPriceList empty rather
        // than stale.
        mPriceList.clear();
        if (Utils.isListEmpty(filterValue.mPriceEnumList)) {
            return;
        }
        mPriceList.addAll(filterValue.mPriceEnumList);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        mCarRankViewModel.observeCarRankOption(this, new BaseObserver<Resource<Model<CarRankOptionModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CarRankOptionModel>> carRankOptionModelResource) {
                // Status -1 is handled as an error and 2 as success; other status values are
                // ignored here.
                switch (carRankOptionModelResource.status) {
                    case -1:
                        showError();
                        break;
                    case 2:
                        processRankOptionWithSuccess(carRankOptionModelResource);
                        break;
                }
            }
        });
        mCarRankViewModel.observeCarRankList(this, new BaseObserver<Resource<Model<CarRankListModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CarRankListModel>> modelResource) {
                switch (modelResource.status) {
                    case -1:
                        showError();
                        break;
                    case 2:
                        processRankListSuccess(modelResource);
                        break;
                }
            }
        });
    }

    private void processRankOptionWithSuccess(@NonNull Resource<Model<CarRankOptionModel>> carRankOptionModelResource) {
        // Only code 0 with data is processed; any other response leaves tabs and list unchanged.
        if (carRankOptionModelResource.data != null && carRankOptionModelResource.code == 0) {
            CarRankOptionModel carRankOptionModel = carRankOptionModelResource.data.data;
            List<CarRankOptionModel.RankTabModel> rankTabModels = carRankOptionModel.tabs;
            //车辆排行榜筛选并展示广告
            processRankAd(carRankOptionModel);
            // Must run before processFilter and updateFilterBarText so launch filters in mParams
            // get names and appear in the bar.
            initArguments(rankTabModels);
            if (Utils.isListEmpty(rankTabModels)) {
                return;
            }
            // Resolves display names for launch filters and drops those that do not match a known
            // option, so updateFilterBarText then shows only resolvable ones.
            processFilter(rankTabModels);
            updateFilterBarText();
            // Both bars are rebuilt from scratch so a retry does not duplicate tabs.
            mTabBinding.tabLayout.removeAllTabs();
            mLayoutSpareAbsorbBinding.tabBar.tabLayout.removeAllTabs();
            for (int i = 0; i < rankTabModels.size(); i++) {
                CarRankOptionModel.RankTabModel rankTabModel = rankTabModels.get(i);
                TabLayout.Tab tab = mTabBinding.tabLayout.newTab();
                tab.setTag(rankTabModel);
                tab.setText(rankTabModel.title);
                // Adding the tab whose id equals mTab as selected goes through the listener from
                // setTabLayoutListener, which loads the list for that tab.
                mTabBinding.tabLayout.addTab(tab, rankTabModel.id == mTab);
                TabLayout.Tab tab2 = mLayoutSpareAbsorbBinding.tabBar.tabLayout.newTab();
                tab2.setTag(rankTabModel);
                tab2.setText(rankTabModel.title);
                mLayoutSpareAbsorbBinding.tabBar.tabLayout.addTab(tab2, rankTabModel.id == mTab);
                if (rankTabModel.id == mTab) {
                    // Copied into an effectively final local because the delayed lambda cannot
                    // capture the loop variable.
                    int finalI = i;
                    // Scrolls both tab strips to the same index, 100 ms later, so the selected tab
                    // is in view in each.
                    ThreadManager.postDelayed(() -> {
                        mTabBinding.tabLayout.setScrollPosition(0, finalI, true);
                        mLayoutSpareAbsorbBinding.tabBar.tabLayout.setScrollPosition(0, finalI, true);
                    }, 100);
                }
            }
        }
    }

    private void processRankListSuccess(Resource<Model<CarRankListModel>> modelResource) {
        if (modelResource.data != null && modelResource.code == 0) {
            CarRankListModel carRankListModel = modelResource.data.data;
            if (carRankListModel == null) {
                return;
            }
            // An empty first page clears the adapter and footer text and shows the no-data view;
            // empty later pages fall through.
            if (Utils.isListEmpty(carRankListModel.list) && mPage == 1) {
                showNoData();
                mCarRankViewModel.rankTypeName.set("");
                if (rankListAdapter != null) {
                    rankListAdapter.getRankList().clear();
                    rankListAdapter.notifyDataSetChanged();
                }
                return;
            }

            // Page count from the response, e.g. total 45 and pageSize 20 give 45 / 20 + 1 = 3;
            // requesting page 4 then only marks the list as finished.
            int totalPage = carRankListModel.total / carRankListModel.pageSize + 1;
            if (mPage > totalPage) {
                mFragmentCarRankBinding.listBinding.refreshLayout.c(true);
                return;
            }
            List<CarRankListModel.ListBean> listBeans = carRankListModel.list;

            if (rankListAdapter != null) {
                // For load-more, an empty batch marks no more data, while a non-empty one keeps
                // loading enabled.
                if (mIsAdd) {
                    if (listBeans == null || listBeans.size() < 1) {
                        mFragmentCarRankBinding.listBinding.refreshLayout.c(true);
                    } else {
                        mFragmentCarRankBinding.listBinding.refreshLayout.c(false);
                    }
                    rankListAdapter.appendRankList(listBeans);
                } else {
                    // A non-empty first page replaces the list; an empty one keeps the current
                    // rows.
                    if (!Utils.isListEmpty(listBeans)) {
                        rankListAdapter.setRankList(listBeans);
                    }
                }
                rankListAdapter.notifyDataSetChanged();
                // Decides content versus no-data from the adapter's total rows, not from this
                // batch.
                if (rankListAdapter.getRankList().size() < 1) {
                    showNoData();
                    mCarRankViewModel.rankTypeName.set("");
                } else {
                    showContent();
                    mCarRankViewModel.rankTypeName.set(carRankListModel.footDesc);
                }
                // Exposure for the first page is posted 150 ms later so it counts rows after the
                // list has been redrawn.
                if (mPage == 1) {
                    ThreadManager.postDelayed(() -> {
                        postCarBeseenTrack();
                    }, 150);
                }
            }
            // Advances after every processed response, so the next load-more asks for the
            // following page.
            mPage++;
        }
    }

    /**
     * Applies launch filters from the "filterObject" argument JSON to mTab, the three filter
     * strings and mParams. A missing or malformed JSON throws and is logged by the outer catch. A
     * tab value that is not a number falls into the inner catch and resets mTab to 1; an
     * out-of-range one also resets it and skips the filters.
     */
    private void initArguments(List<CarRankOptionModel.RankTabModel> rankTabModels) {
        if (Utils.isListEmpty(rankTabModels)) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String filterObject = bundle.getString("filterObject");
        try {
            JSONObject paramsObject = new JSONObject(filterObject);
            String tabStr = paramsObject.optString(PARAM_TAB);
            if (TextUtils.isEmpty(tabStr)) {
                return;
            }
            try {
                mTab = Integer.valueOf(tabStr);
                // Example: with 3 tabs, "2" is accepted, while "0" or "4" fall back to tab 1 and
                // ignore the filters.
                if (mTab < 1 || mTab > rankTabModels.size()) {
                    mTab = 1;
                    return;
                }
                // Set only after the tab passed the range check, so cleanParams keeps these
                // filters for the first selection.
                mIsArguments = true;
                mPriceRange = paramsObject.optString(TYPE_PRICE);
                if (!TextUtils.isEmpty(mPriceRange)) {
                    NValue nValue = new NValue();
                    nValue.value = mPriceRange;
                    mParams.put(TYPE_PRICE, nValue);
                }
                mMinor = paramsObject.optString(TYPE_MINOR);
                if (!TextUtils.isEmpty(mMinor)) {
                    NValue nValue = new NValue();
                    nValue.value = mMinor;
                    mParams.put(TYPE_MINOR, nValue);
                }
                mAutoType = paramsObject.optString(TYPE_AUTO_TYPE);
                if (!TextUtils.isEmpty(mAutoType)) {
                    NValue nValue = new NValue();
                    nValue.value = mAutoType;
                    // Car type goes under "key_car_type", the key the car-type lookup and the
                    // popups use.
                    mParams.put("key_car_type", nValue);
                }
            } catch (Exception e) {
                mTab = 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("CarRankFragment", e.getMessage());
        }
    }

    /**
     * 处理筛选栏
     */
    private void processFilter(List<CarRankOptionModel.RankTabModel> rankTabModels) {
        if (Utils.isListEmpty(rankTabModels)) {
            return;
        }
        for (CarRankOptionModel.RankTabModel rankTabModel : rankTabModels) {
            if (rankTabModel == null) {
                continue;
            }
            if (mTab != rankTabModel.id) {
                continue;
            }
            processOption(rankTabModel.options);
        }
    }

    /**
     * 处理筛选项
     */
    private void processOption(List<CarRankOptionModel.RankOptionModel> options) {
        if (Utils.isListEmpty(options)) {
            return;
        }
        for (CarRankOptionModel.RankOptionModel option : options) {
            if (option == null) {
                continue;
            }
            String priceName = getPriceName();
            if (option.id == 1 && TextUtils.isEmpty(priceName)) {
                mParams.remove(TYPE_PRICE);
            }
            String autoName = getAutoTypeName();
            if (option.id == 2 && TextUtils.isEmpty(autoName)) {
                mParams.remove("key_car_type");
            }
            String brandName = getBrandName();
            if (option.id == 3 && TextUtils.isEmpty(brandName)) {
                mParams.remove(TYPE_MINOR);
            }
        }
    }

    /**
     * Finds the brand display name for mMinor: the first letter, upper-cased, picks the group
     * whose mCommonName equals it. Within that group, the car whose mValue equals the TYPE_MINOR
     * value in mParams supplies its name, which is stored on that NValue and returned. Example:
     * minor "a4" gives head "A"; a group with an empty car list returns null at once.
     */
    private String getBrandName() {
        if (Utils.isListEmpty(mBrandList)) {
            return null;
        }
        if (TextUtils.isEmpty(mMinor)) {
            return null;
        }
        String head = mMinor.substring(0, 1);
        for (BrandOptionModel.Common common : mBrandList) {
            if (common == null) {
                continue;
            }
            if (TextUtils.isEmpty(common.mCommonName)) {
                continue;
            }
            if (TextUtils.isEmpty(head)) {
                continue;
            }
            if (common.mCommonName.equals(head.toUpperCase())) {
                List<BrandOptionModel.Car> carList = common.mCarList;
                if (Utils.isListEmpty(carList)) {
                    return null;
                }
                for (BrandOptionModel.Car car : carList) {
                    NValue nValue = mParams.get(TYPE_MINOR);
                    if (nValue == null) {
                        continue;
                    }
                    if (TextUtils.isEmpty(nValue.value)) {
                        continue;
                    }
                    if (TextUtils.isEmpty(car.mValue)) {
                        continue;
                    }
                    if (nValue.value.equals(car.mValue)) {
                        nValue.name = car.mName;
                        return nValue.name;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the car-type name for mAutoType from mAutoTypeList, requiring the "key_car_type"
     * entry in mParams to hold the same value. On a match it stores the name on that NValue and
     * records the tag's index under "key_car_type_click_pos", e.g. a match at index 2 stores "2".
     */
    private String getAutoTypeName() {
        if (Utils.isListEmpty(mAutoTypeList)) {
            return null;
        }
        for (int i = 0; i < mAutoTypeList.size(); i++) {
            Tag autoType = mAutoTypeList.get(i);
            if (autoType == null) {
                continue;
            }
            if (TextUtils.isEmpty(mAutoType)) {
                continue;
            }
            if (!mAutoType.equals(autoType.mValue)) {
                continue;
            }
            NValue nValue = mParams.get("key_car_type");
            if (nValue == null) {
                continue;
            }
            if (TextUtils.isEmpty(nValue.value)) {
                continue;
            }
            if (TextUtils.isEmpty(autoType.mValue)) {
                continue;
            }
            if (nValue.value.equals(autoType.mValue)) {
                NValue value = new NValue();
                value.value = String.valueOf(i);
                mParams.put("key_car_type_click_pos", value);
                nValue.name = autoType.mName;
                return nValue.name;
            }
        }

        return null;
    }

    /**
     * Returns the price name for mPriceRange by matching a Tag in mPriceList whose value also
     * equals the TYPE_PRICE entry in mParams, and stores that name on the entry.
     */
    private String getPriceName() {
        if (Utils.isListEmpty(mPriceList)) {
            return null;
        }
        for (Tag priceRange : mPriceList) {
            if (priceRange == null) {
                continue;
            }
            if (TextUtils.isEmpty(mPriceRange)) {
                continue;
            }
            if (!priceRange.mValue.equals(mPriceRange)) {
                continue;
            }
            NValue nValue = mParams.get(TYPE_PRICE);
            if (nValue == null) {
                continue;
            }
            if (TextUtils.isEmpty(nValue.value)) {
                continue;
            }

            if (TextUtils.isEmpty(priceRange.mValue)) {
                continue;
            }
            if (nValue.value.equals(priceRange.mValue)) {
                nValue.name = priceRange.mName;
                return nValue.name;
            }
        }
        return null;
    }

    /**
     * 展示广告
     */
    private void processRankAd(CarRankOptionModel carRankOptionModel) {
        if (carRankOptionModel == null) {
            return;
        }
        List<CarRankOptionModel.RankAdModel> rankSpecialBeans = carRankOptionModel.ads;
        if (rankSpecialBeans == null) {
            return;
        }
        int listSize = rankSpecialBeans.size();
        boolean canShow = false;
        if (listSize > 0 && listSize % 2 == 0 && listSize <= 4) {
            canShow = true;
        }
        mCarRankViewModel.isLoading.set(canShow);
        if (canShow) {
            if (adAdapter != null) {
                adAdapter.setRankAds(carRankOptionModel.ads);
                adAdapter.notifyDataSetChanged();
            }
        } else {
            mFragmentCarRankBinding.listBinding.listView.removeHeaderView(mAdBinding.getRoot());
        }
    }

    /**
     * 初始化选择项点击事件
     */
    private void setTabLayoutListener() {
        // Each bar's listener acts only when that bar is the one on screen, per isSuctionTop. It
        // clears params, updates filter visibility for the tab's options, loads page one, then
        // selects the same position in the other bar. That mirrored selection fires the other
        // listener, whose guard then fails, so the list loads once.
        mTabBinding.tabLayout.a(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getTag() instanceof CarRankOptionModel.RankTabModel) {
                        if (!isSuctionTop) {
                            CarRankOptionModel.RankTabModel rankTabModel = (CarRankOptionModel.RankTabModel) tab.getTag();
                            // The event id is taken from the tab model's ge field.
                            new CarRankTabClickTrack(CarRankFragment.this).setEventId(rankTabModel.ge).setEventId(rankTabModel.ge).asyncCommit();
                            // cleanParams runs before mTab changes so launch filters survive only
                            // the first selection.
                            cleanParams();
                            updateFilterBarVisible(rankTabModel.options, mItemCarRankHeaderBinding.filterBar.constraintContainer);
                            mTab = rankTabModel.id;
                            resetInitStatusPullRankList();
                            // Keeps the sticky tab bar on the same position as the one just
                            // tapped.
                            tabSelect(mLayoutSpareAbsorbBinding.tabBar.tabLayout.getTabAt(tab.getPosition()));
                        }

                    }
                }
            }
        });
        mLayoutSpareAbsorbBinding.tabBar.tabLayout.a(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getTag() instanceof CarRankOptionModel.RankTabModel) {
                        if (isSuctionTop) {
                            CarRankOptionModel.RankTabModel rankTabModel = (CarRankOptionModel.RankTabModel) tab.getTag();
                            new CarRankTabClickTrack(CarRankFragment.this).setEventId(rankTabModel.ge).setEventId(rankTabModel.ge).asyncCommit();
                            cleanParams();
                            updateFilterBarVisible(rankTabModel.options, mLayoutSpareAbsorbBinding.filterBar.constraintContainer);
                            mTab = rankTabModel.id;
                            resetInitStatusPullRankList();
                            tabSelect(mTabBinding.tabLayout.getTabAt(tab.getPosition()));
                        }
                    }
                }
            }
        });
    }

    private void tabSelect(TabLayout.Tab tab) {
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * 点亮对应的筛选条件展示,根据tab展示和位置处理显示
     */
    private void updateFilterBarVisible(List<CarRankOptionModel.RankOptionModel> options, ConstraintLayout constraintContainer) {
        if (options == null) {
            return;
        }
        if (options.size() <= 0) {
            return;
        }
        HashSet<String> mOptionTypes = new HashSet<>();
        for (CarRankOptionModel.RankOptionModel rankOptionModel : options) {
            if (rankOptionModel == null) {
                continue;
            }
            if (TextUtils.isEmpty(rankOptionModel.type)) {
                continue;
            }
            mOptionTypes.add(rankOptionModel.type);
        }
        mFilterBarObservableModel.priceVisible.set(mOptionTypes.contains(TYPE_PRICE));
        mFilterBarObservableModel.carTypeVisible.set(mOptionTypes.contains(TYPE_AUTO_TYPE));
        mFilterBarObservableModel.brandVisible.set(mOptionTypes.contains(TYPE_MINOR));
        int childCount = constraintContainer.getChildCount();
        if (options.size() <= 2) {
            for (int i = 0; i < childCount; i++) {
                View child = constraintContainer.getChildAt(i);
                if (child instanceof LinearLayout) {
                    if (child.getVisibility() == View.VISIBLE) {
                        ((LinearLayout) child).setGravity(Gravity.CENTER);
                    }
                }
            }
        } else if (options.size() == 3) {
            for (int i = 0; i < childCount; i++) {
                View child = constraintContainer.getChildAt(i);
                if (child instanceof LinearLayout) {
                    if (i == 0) {
                        ((LinearLayout) child).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    } else if (i == 1) {
                        ((LinearLayout) child).setGravity(Gravity.CENTER);
                    } else if (i == 2) {
                        ((LinearLayout) child).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    }
                }
            }
        }
    }

    /**
     * 切换tab后用的的参数只保留切换的tab的
     */
    private void cleanParams() {
        // The first call after launch arguments keeps mParams and only clears the flag; every
        // later call clears all filters.
        if (mIsArguments) {
            mIsArguments = false;
        } else {
            mParams.clear();
            clearPriceRangeParam();
            clearAutoTypeParam();
            clearMinorParam();
        }
    }

    /**
     * 清除车型参数
     */
    private void clearAutoTypeParam() {
        mFilterBarObservableModel.carTypeText.set(null);
        mAutoType = "";
        // Car type is stored in mFlowViewMap under this label key; updateFilterBarText puts it
        // back when mParams has a value.
        mFlowViewMap.remove("车型");
    }

    /**
     * 清除品牌参数
     */
    private void clearMinorParam() {
        mFilterBarObservableModel.brandText.set(null);
        mMinor = "";
        mFlowViewMap.remove("品牌");
    }

    /**
     * 清除价格区间参数
     */
    private void clearPriceRangeParam() {
        // 重置观察对象值
        mFilterBarObservableModel.priceText.set(null);
        mPriceRange = "";
        mFlowViewMap.remove("价格");
    }

    /**
     * 根据已选筛选条件重建标签列表
     */
    private void chealFlowLayout() {
        // Rebuilds tags from mFlowViewMap; entries with an empty name are skipped.
        if (mFragmentCarRankBinding.listBinding.flowLayout.getChildCount() > 0) {
            mFragmentCarRankBinding.listBinding.flowLayout.removeAllViews();
        }
        if (mFlowViewMap == null || mFlowViewMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : mFlowViewMap.entrySet()) {
            if (entry == null || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            mFragmentCarRankBinding.listBinding.flowLayout.addView(createView(entry.getValue(), entry.getKey()));
        }
    }

    /**
     * 创建可删除的筛选条件标签
     */
    private BorderForkTextView createView(String text, String key) {
        // Tapping the tag clears that filter from the fields and mParams, then reloads page one.
        BorderForkTextView view = new BorderForkTextView(getActivity());
        view.setText(text);
        view.setKey(key);
        view.setOnClick(clickedKey -> {
            if ("价格".equals(clickedKey)) {
                clearPriceRangeParam();
                resetSelectPop(TYPE_PRICE);
                mFlowViewMap.remove("价格");
            }
            if ("车型".equals(clickedKey)) {
                clearAutoTypeParam();
                resetSelectPop("key_car_type");
                // Both car-type keys are removed so the popup forgets the value and its position.
                resetSelectPop("key_car_type_click_pos");
                mFlowViewMap.remove("车型");
            }
            if ("品牌".equals(clickedKey)) {
                clearMinorParam();
                resetSelectPop(TYPE_MINOR);
                mFlowViewMap.remove("品牌");
            }
            // Reloads with the remaining filters; mFlowViewMap was already updated by the clear
            // method.
            refreshData();
        });
        return view;
    }

    /**
     * Removes the key from mParams; a null key is ignored.
     */
    private void resetSelectPop(String key) {
        if (key != null) {
            mParams.remove(key);
        }
    }

    private void showContent() {
        mFragmentCarRankBinding.listBinding.refreshLayout.setVisibility(View.VISIBLE);
        mFragmentCarRankBinding.listBinding.layoutNoData.setVisibility(View.GONE);
        getLoadingView().hide();
        getEmptyView().hide();
    }

    private void showError() {
        mFragmentCarRankBinding.listBinding.layoutNoData.setVisibility(View.GONE);
        getLoadingView().hide();
        getEmptyView().showError(4, getResource().getString(R.string.data_load_error));
        // Retry reloads the tab options, which repeats the full option-then-list flow.
        getEmptyView().setRetryListener(view -> mCarRankViewModel.loadCarRankOption());
    }

    private void showNoData() {
        getLoadingView().hide();
        getEmptyView().hide();
        mFragmentCarRankBinding.listBinding.layoutNoData.setVisibility(View.VISIBLE);
        // The sticky header is hidden because there are no rows to scroll under it.
        mLayoutSpareAbsorbBinding.container.setVisibility(View.GONE);
        chealFlowLayout();
    }

    /**
     * 点击车型后要做的事情
     */
    private void carTypeClick() {//车辆排行榜筛选条件、车型
        new CarRankAutoTypeClickTrack(this).asyncCommit();
        if (mCarRankViewModel.ensureInjected()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_CAR_TYPE;
            doAfterOptionOk(mRegetOptionCause);
            mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
        } else {
            regainOption();
        }
    }

    /**
     * 点击品牌后要做的事情
     */
    private void brandClick() {//车辆排行榜筛选条件、品牌
        new CarRankMinorClickTrack(this).asyncCommit();
        if (mCarRankViewModel.ensureInjected()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_BRAND;
            doAfterOptionOk(mRegetOptionCause);
            mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
        } else {
            regainOption();
        }
    }

    /**
     * 获取选项成功之后要做的事
     */
    private void doAfterOptionOk(int cause) {
        switch (cause) {
            case REGET_OPTION_CAUSE_AUTO:
                break;
            case REGET_OPTION_CAUSE_PRICE:
                showPop(PopupWindowManager.PopType.PRICE);
                break;
            case REGET_OPTION_CAUSE_CAR_TYPE:
                showPop(PopupWindowManager.PopType.CAR_TYPE);
                break;
            case REGET_OPTION_CAUSE_BRAND:
                showPop(PopupWindowManager.PopType.BRAND);
                break;
            default:
                break;
        }
    }

    /**
     * 根据当前城市重新获取公共选项
     */
    private void regainOption() {
        OptionService.getInstance().loadOptions(String.valueOf(CityInfoHelper.getInstance().getCityId()));
    }

    /**
     * 展示弹窗
     */
    private void showPop(PopupWindowManager.PopType popType) {
        // Anchors the popup under the sticky filter bar when it is visible, otherwise under the
        // scrolling one.
        View anchorView = mLayoutSpareAbsorbBinding.container.getVisibility() == View.VISIBLE ? mLayoutSpareAbsorbBinding.filterBar.divider : mItemCarRankHeaderBinding.filterBar.divider;

        if (mCarRankViewModel != null && mCarRankViewModel.ensureInjected()) {
            switch (popType) {
                case CAR_TYPE://车型
                    mManager.showCarTypePop(mParams, anchorView, mBgGray, this, mFilterBarObservableModel);
                    break;
                case PRICE://价格
                    mManager.showPricePop(mParams, anchorView, mBgGray, this, mFilterBarObservableModel);
                    break;
                case BRAND://品牌
                    // The brand popup uses the fragment's top divider and does not receive the
                    // filter model.
                    mManager.showBrandPop(mParams, mFragmentCarRankBinding.divider, this);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public boolean onClickImpl(View v) {
        // Handles clicks from the title bar and both filter bars, since all set this fragment as
        // click handler.
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {//车辆排行榜筛选条件、返回上一页
            finish();
        } else if (viewId == R.id.ll_price) {//价格
            priceClick();
        } else if (viewId == R.id.ll_car_type) {//车型
            carTypeClick();
        } else if (viewId == R.id.ll_brand) {//品牌
            brandClick();
        }

        return true;
    }

    /**
     * 点击价格后要做的事情
     */
    private void priceClick() {//车辆排行榜筛选条件、价格
        new CarRankPriceRangeClickTrack(this).asyncCommit();
        if (mCarRankViewModel.ensureInjected()) {
            mRegetOptionCause = REGET_OPTION_CAUSE_PRICE;
            doAfterOptionOk(mRegetOptionCause);
            mRegetOptionCause = REGET_OPTION_CAUSE_AUTO;
        } else {
            regainOption();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mManager != null) {
            // An open popup is dismissed on rotation or other configuration changes.
            mManager.dismissPop();
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Starts the chain: the options response builds the tabs, and the selected tab then loads
        // the list.
        mCarRankViewModel.loadCarRankOption();
    }

    @Override
    public void onUpdateTabState(String fieldName) {

    }

    @Override
    public void onTabClicked(Map<String, NValue> params, boolean shouldPullList) {
        if (mManager != null) {
            mManager.dismissPop();
        }
        updateFilterBarText();
        resetInitStatusPullRankList();
    }

    /**
     * Starts a fresh list for the current tab and filters: page 1, replace mode, and the list's
     * load-more state reset before the request.
     */
    private void resetInitStatusPullRankList() {
        mPage = 1;
        mIsAdd = false;
        mFragmentCarRankBinding.listBinding.refreshLayout.d(true);
        mFragmentCarRankBinding.listBinding.refreshLayout.c(false);
        pullRankList();
    }

    /**
     * 设置筛选条件的展示
     */
    private void updateFilterBarText() {
        NValue price = mParams.get(TYPE_PRICE);
        if (price == null) {
            clearPriceRangeParam();
        } else {
            mFilterBarObservableModel.priceText.set(price.name);
            mPriceRange = price.value;
            mFlowViewMap.put("价格", price.name);
        }

        NValue brand = mParams.get(TYPE_MINOR);
        if (brand == null) {
            clearMinorParam();
        } else {
            mFilterBarObservableModel.brandText.set(brand.name);
            mMinor = brand.value;
            mFlowViewMap.put("品牌", brand.name);
        }

        NValue autoType = mParams.get("key_car_type");
        if (autoType == null) {
            clearAutoTypeParam();
        } else {
            mFilterBarObservableModel.carTypeText.set(autoType.name);
            mAutoType = autoType.value;
            mFlowViewMap.put("车型", autoType.name);
        }
    }

    /**
     * Reloads page one without resetting the refresh layout's load-more state.
     */
    public void refreshData() {
        mIsAdd = false;
        mPage = 1;
        pullRankList();
    }

    private void pullRankList() {
        // Sends the current page, tab and the three filter strings; empty strings mean no filter
        // of that kind.
        mCarRankViewModel.loadCarRankList(String.valueOf(mPage), String.valueOf(mTab), mPriceRange, mMinor, mAutoType);
    }

    /**
     * Static and holding weak references, so the grid listener does not keep the adapter or
     * fragment alive.
     */
    public static class CarBankItemListener implements AdapterView.OnItemClickListener {
        private WeakReference<CarRankAdAdapter> adapterRef;
        private WeakReference<BaseUiFragment> fragmentRef;

        public CarBankItemListener(CarRankAdAdapter mAdAdapter, BaseUiFragment fragment) {
            adapterRef = new WeakReference<>(mAdAdapter);
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CarRankAdAdapter mAdAdapter = adapterRef.get();
            if (null == mAdAdapter) {
                return;
            }
            // Ignores clicks when there is no ad list or the position is past its end.
            if (mAdAdapter.getRankAds() == null || position >= mAdAdapter.getRankAds().size()) {
                return;
            }
            CarRankOptionModel.RankAdModel item = mAdAdapter.getRankAds().get(position);
            BaseUiFragment fragment = fragmentRef.get();
            if (item == null || fragment == null) {
                return;
            }
            new CarRankAdItemClickTrack(fragment, String.valueOf(position)).setEventId(item.ge).asyncCommit();
            // Opens the ad's URL through OpenAPIService with the fragment's activity.
            Common.getInstance().getService(OpenAPIService.class).openUrl(fragment.getSafeActivity(), item.url, null, null);
        }
    }

    @Override
    public void onTabClickedNormalHandle(Map<String, NValue> params) {

    }

    @Override
    public void openRateClick() {
        new CarRankOpenRateClickTrack(this).asyncCommit();
    }

    @Override
    public void openCarListClick(int position) {//车辆排行榜车辆列表点击
        if (rankListAdapter == null || rankListAdapter.getRankList() == null) {
            return;
        }
        // Positions outside the adapter's list are ignored.
        if (position < 0 || position >= rankListAdapter.getRankList().size()) {
            return;
        }
        CarRankListModel.ListBean listBean = rankListAdapter.getRankList().get(position);
        if (listBean != null) {
            new CarRankCarCardClickTrack(this).asyncCommit();
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), listBean.link_url, null, null);
        }
    }


    @Retention(RetentionPolicy.SOURCE)
    private @interface RegetType {
    }

    /**
     * Shared keys: the launch JSON and option types use all three, and mParams uses TYPE_PRICE and
     * TYPE_MINOR while car type uses "key_car_type".
     */
    public static final String TYPE_PRICE = "priceRange";
    public static final String TYPE_MINOR = "minor";
    public static final String TYPE_AUTO_TYPE = "auto_type";
}
