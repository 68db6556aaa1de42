/*
 * Drives a city-picker screen that shows an indexed, expandable city list, a header for the chosen
 * city's districts or nearby cities, a province panel, and a search entry. onViewCreatedImpl binds
 * the layout and calls initView, which reads the city and show type from the arguments. It then
 * fills the list either at once or, when no city list is cached yet, after a CityResultEvent
 * arrives. City picks from the list, the province panel or the located-city header go through
 * mOptionsViewModel and, for show type 101, post a CylavikFilterCityChangeEvent 400 ms later and
 * leave the screen. Click tracking varies by show type 101, 102 or 104.
 */
package com.cylavik.lbs.city.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.CityResultEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.event.SelectCityEvent;
import com.oblalor.android.network.model.ConfigureModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.city_page.CitySelectClickTrack;
import com.oblalor.android.statistic.track.city_page.HistoryClickTrack;
import com.oblalor.android.statistic.track.city_page.HomeHistoryClickTrack;
import com.oblalor.android.statistic.track.city_page.HomeHotCityClickTrack;
import com.oblalor.android.statistic.track.city_page.HomeOtherCityClickTrack;
import com.oblalor.android.statistic.track.city_page.HotCityClickTrack;
import com.oblalor.android.statistic.track.city_page.LocationCityClickTrack;
import com.oblalor.android.statistic.track.city_page.NearAndDistrictEntryClickTrack;
import com.oblalor.android.statistic.track.city_page.OtherCityClickTrack;
import com.oblalor.android.statistic.track.city_page.SearchCityTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.CityDistrictEvent;
import com.cylavik.lbs.city.CylavikCityActivity;
import com.cylavik.lbs.city.SearchCityActivity;
import com.cylavik.lbs.city.model.ProvinceDataModel;
import com.cylavik.lbs.city.views.CityDistrictHeaderView;
import com.cylavik.lbs.city.views.OnHeaderClickListener;
import com.cylavik.lbs.city.views.SelectProvinceCityView;
import com.cylavik.lbs.databinding.FragmentNewCitySelectBinding;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCitySelectForListFragment
        extends BaseNewCitySelectFragment
        implements
        SelectProvinceCityView.ProvinceCityViewListener {

    /**
     * Bound in onViewCreatedImpl before initView runs; every view access in this class goes
     * through it.
     */
    private FragmentNewCitySelectBinding mBinding;
    /**
     * City from the "city_data_key" argument, or DEFAULT_CITY when no arguments were passed; its
     * id drives the district model lookup and the CityDistrictEvent filter.
     */
    private LocationBasedService.CylavikCityData mCurrentCity;
    /**
     * Stays null when the current city is nationwide (isQuanGuo), so every use checks for null
     * first.
     */
    private CityDistrictHeaderView mCurrentHeaderView;
    /**
     * Holds the change event most recently scheduled for a delayed post; the lambdas read this
     * field when they run, not when they are scheduled.
     */
    private Object mEventOnDestroyed = null;
    /**
     * District and nearby data for mCurrentCity's id, fetched once in initView; may be null.
     */
    private LocationBasedService.CityDistrictAndNearModel mSelectDistrictModel = null;

    /**
     * Records header clicks: NEAR and LOCATE_NAME each send their own track, and any other type
     * records nothing. The NEAR track uses the district data of CityInfoHelper's current city id,
     * not of mCurrentCity; district and near stay null when no such model exists.
     */
    private void clickStatistics(OnHeaderClickListener.ClickHeaderType type) {
        if (type == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            String district = null;
            String near = null;
            LocationBasedService.CityDistrictAndNearModel cityDistrictAndNearModel =
                    CityInfoHelper.getInstance().getCityDistrictAndNearModel(CityInfoHelper.getInstance().getCurrentCityId());
            if (cityDistrictAndNearModel != null) {
                district = CityUtil.joinCityNames(cityDistrictAndNearModel.mDistricts);
                near = CityUtil.joinCityNames(cityDistrictAndNearModel.mNear);
            }
            new NearAndDistrictEntryClickTrack(getActivity(), district, near).asyncCommit();
        } else if (type == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            new LocationCityClickTrack(getSafeActivity(),
                    getService(LocationBasedService.class).getLocationCity().mCityName,
                    PageType.LIST).asyncCommit();
        }
    }

    /**
     * When the district model has a non-empty near list, the header shows those nearby cities;
     * otherwise it shows mCurrentCity. Both paths use the same district text, which is also copied
     * into the search hint.
     */
    private void fillHeadView() {
        if (mCurrentHeaderView != null) {
            String districts = mOptionsViewModel.getDistrictText(mCurrentHeaderView.getSelectedCities(),
                    mSelectDistrictModel);
            if (mSelectDistrictModel != null && !Utils.isListEmpty(mSelectDistrictModel.mNear)) {
                mCurrentHeaderView.setData(mSelectDistrictModel.mNear, districts);
            } else {
                mCurrentHeaderView.setData(mCurrentCity, districts);
            }
            setHeaderCityAndNear(districts);
        }
    }

    /**
     * An empty districts string leaves the hint's district text as it was. The placeholder "下属区县"
     * gets "选择" prefixed, so the hint reads as a prompt instead of a bare label.
     */
    private void setHeaderCityAndNear(String districts) {
        mBinding.searchCityHint.setCityName(mCurrentCity.mCityName);
        if (!TextUtils.isEmpty(districts)) {
            if ("下属区县".equals(districts)) {
                districts = "选择" + districts;
            }
            mBinding.searchCityHint.tvChooseDistrict.setText(districts);
        }
    }

    /**
     * Must run after mBinding is bound. It reads the arguments, so the show type set in
     * onCreateImpl is replaced here.
     */
    @Override
    protected void initView() {
        super.initView();
        sideBar = mBinding.sideBar;
        expandListView = mBinding.expandableListView;
        mBinding.sideBar.setTextView(mBinding.dialogText);
        mBinding.confirmButton.setOnClickListener(this);
        mBinding.titleBar.ivClose.setOnClickListener(this);
        // Opens city search with request value 2 and records a search click; the listener class
        // suppresses rapid repeat clicks.
        mBinding.titleBar.searchLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                new SearchCityTrack(StatisticTrack.StatisticTrackType.CLICK, getSafeActivity(), PageType.LIST).asyncCommit();
                SearchCityActivity.jumpSearchCity(getSafeActivity(), 2);
            }
        });
        mBinding.setShowTitleBar(true);
        mBinding.titleBar.setShowSearch(true);
        mBinding.searchCityHint.tvChooseDistrict.setOnClickListener(this);
        mBinding.provinceCityView.setProvinceCityListener(this);
        Bundle bundle = getArguments();
        mCurrentCity = bundle != null
                ? (LocationBasedService.CylavikCityData) bundle.getSerializable("city_data_key")
                : LocationBasedService.CylavikCityData.DEFAULT_CITY;
        // With a bundle lacking the key, the show type falls back to 101.
        mShowType = bundle != null
                ? bundle.getInt("city_show_type_key", 101)
                : 101;
        mBinding.setShowContent(false);
        mBinding.expandableListView.addHeaderView(mLocationHeaderView);
        // A nationwide city gets no district header, which leaves mCurrentHeaderView null for the
        // rest of the fragment.
        if (!mCurrentCity.isQuanGuo()) {
            mCurrentHeaderView = new CityDistrictHeaderView(getContext());
            mCurrentHeaderView.setOnHeadClickListener(this);
            mCurrentHeaderView.setData(mCurrentCity, "下属区县");
        }
        mBinding.setShowTitleLayout(false);
        mSelectDistrictModel = CityInfoHelper.getInstance().getCityDistrictAndNearModel(mCurrentCity.mCityId);
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigModel();
        String curCityName = CityInfoHelper.getInstance().getCurrentCityName();
        // Without a config model the search hint keeps its layout defaults. If the globally
        // current city is "全国", the title row and location are hidden and a guide title is shown;
        // otherwise the configured or default title and the current city name are shown.
        if (configureModel != null) {
            mBinding.searchCityHint.setNewCityTip(configureModel.mNewCityTip);
            if ("全国".equals(curCityName)) {
                mBinding.searchCityHint.cityTitleLayout.setVisibility(View.GONE);
                mBinding.searchCityHint.setCityName(TextUtils.isEmpty(configureModel.mGuideCityTitle)
                        ? "选择您的所在城市" : configureModel.mGuideCityTitle);
                mBinding.searchCityHint.setShowLocation(false);
            } else {
                mBinding.searchCityHint.setSearchCityTitle(TextUtils.isEmpty(configureModel.mSearchCitytitle)
                        ? "所在城市：" : configureModel.mSearchCitytitle);
                mBinding.searchCityHint.cityTitleLayout.setVisibility(View.VISIBLE);
                mBinding.searchCityHint.setCityName(curCityName);
                mBinding.searchCityHint.setShowLocation(true);
            }
        }
        new SearchCityTrack(StatisticTrack.StatisticTrackType.SHOW, getSafeActivity(), PageType.LIST).asyncCommit();
    }

    /**
     * Acts only for show type 101; other types leave the selection untouched here. Order matters:
     * the city is selected first so that getDistrictText sees the new selection, then the header
     * and hint are refreshed, and the change event is posted 400 ms after the back press has
     * started.
     */
    @Override
    protected void onCitySelected() {
        ArrayList<LocationBasedService.CityListItemData> list = mAdapter.getData();
        LocationBasedService.CityListItemData data = mOptionsViewModel.findSelectedItem(list);
        if (mShowType == 101) {
            mOptionsViewModel.selectCity(data);
            String districts = "";
            if (mCurrentHeaderView != null) {
                districts = mOptionsViewModel.getDistrictText(mCurrentHeaderView.getSelectedCities(),
                        mSelectDistrictModel);
                mCurrentHeaderView.setData(mCurrentHeaderView.getSelectedCities(), districts);
            }
            setHeaderCityAndNear(districts);
            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 400);
            getActivity().onBackPressed();
        }
    }

    /**
     * NEAR opens the district picker as a sub-fragment. LOCATE_NAME either posts a SelectCityEvent
     * (type 104) or selects the located city and schedules the change event, then always goes
     * back. NAME only goes back.
     */
    @Override
    public void onClick(OnHeaderClickListener.ClickHeaderType type) {
        if (type == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            List<LocationBasedService.CylavikCityData> currentCities =
                    mCurrentHeaderView != null ? mCurrentHeaderView.getSelectedCities() : null;
            DistrictSelectFragment districtSelectFragment = new DistrictSelectFragment();
            Bundle data = new Bundle();
            data.putBoolean("IS_RESET_KEY", false);
            data.putBoolean("search_city_key", true);
            // The district picker needs a single city: exactly one selected header city is passed
            // through. Zero, several, or no header falls back to mCurrentCity and logs the case.
            if (currentCities != null && currentCities.size() == 1) {
                data.putSerializable("city_data_key", currentCities.get(0));
            } else {
                data.putSerializable("city_data_key", mCurrentCity);
                DLog.d("city selected error:entry district");
            }
            districtSelectFragment.setArguments(data);
            ((CylavikCityActivity) getSafeActivity()).addSubFragment(this, districtSelectFragment);
            clickStatistics(type);
        } else if (type == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            if (mShowType == 104) {
                LocationBasedService.CylavikCityData cityData =
                        getService(LocationBasedService.class).getLocationCity();
                if (cityData != null) {
                    EventBusService.getInstance().post(new SelectCityEvent(cityData));
                }
            } else if (getService(LocationBasedService.class).getLocationCity() != null) {
                // getLocationCity is wrapped only when a city is located, as for type 104.
                LocationBasedService.CityListItemData data =
                        new LocationBasedService.CityListItemData(getService(LocationBasedService.class)
                                .getLocationCity(), false);
                mOptionsViewModel.selectCity(data);
                clickStatistics(type);
                mEventOnDestroyed = new CylavikFilterCityChangeEvent();
                ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 400);
            }
            getActivity().onBackPressed();
        } else if (type == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
            clickStatistics(type);
            getActivity().onBackPressed();
        }
    }

    /**
     * The close icon and the district text are handled here, and the base class still sees every
     * click; its result is what is returned.
     */
    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        if (id == R.id.close_city_iv) {
            getSafeActivity().onBackPressed();
        } else if (id == R.id.tv_choose_district) {
            // The district text reuses the NEAR header path, so both entries open the same
            // district picker and send the same track.
            onClick(OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NEAR);
        }
        return super.onClickImpl(view);
    }

    @Override
    public void onCloseProvinceCity() {
        // Hides the province panel that onProvinceClick made visible.
        mBinding.provinceCityView.setVisibility(View.GONE);
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Registered here and again in onViewCreatedImpl, and unregistered in onDestroyViewImpl, so
        // events are not delivered between view destruction and the next view creation.
        EventBusService.getInstance().safeRegister(this);
        // Default show type until initView reads the arguments.
        mShowType = 101;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to a parent; the binding is attached later from
        // getRealContentView in onViewCreatedImpl.
        View contentView = inflater.inflate(R.layout.fragment_new_city_select, null, false);
        return contentView;
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        // Pairs with the registration in onViewCreatedImpl.
        EventBusService.getInstance().safeUnregister(this);
    }

    /**
     * Only events for mCurrentCity's id refresh the header, and only when the header exists; the
     * district text is recomputed from the header's current selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityDistrictEvent event) {
        if (mCurrentHeaderView != null && event.cityId.equals(mCurrentCity.mCityId)) {
            String district = mOptionsViewModel.getDistrictText(mCurrentHeaderView.getSelectedCities(), mSelectDistrictModel);
            mCurrentHeaderView.setData(mCurrentCity, district);
            setHeaderCityAndNear(district);
        }
    }

    @Override
    public void onProvinceClick(ProvinceDataModel province) {
        // Shows the province panel over the list and loads the tapped province's cities into it; a
        // city picked there comes back through selectProvinceCity.
        mBinding.provinceCityView.setVisibility(View.VISIBLE);
        mBinding.provinceCityView.showProvinceData(province);
    }

    @Override
    public void onReloadProvinceCityData() {
        // Reload request from the province panel, using the same loader that onViewCreatedImpl
        // calls.
        loadProvinceCityData();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        mBinding = DataBindingUtil.bind(getRealContentView());
        initView();
        EventBusService.getInstance().safeRegister(this);

        // With no cached city list, loading is started and the list is built later in the
        // CityResultEvent handler, which runs the same three steps. initData comes before
        // fillHeadView and initAdapter in both paths.
        if (Utils.isListEmpty(Common.getInstance().getService(LocationBasedService.class).getCityList())) {
            // 定位load城市数据
            getService(LocationBasedService.class).loadCityData();
        } else {
            initData();
            fillHeadView();
            initAdapter();
        }

        // Province data loads in both branches, independent of the city list.
        loadProvinceCityData();
    }

    /**
     * Items flagged as not needing statistics are skipped. Type 102 uses home-page tracks, 101
     * uses list tracks, and 104 sends a CitySelectClickTrack given the city id. Any other type
     * records nothing.
     */
    @Override
    protected void statistics(String listTitle, LocationBasedService.CityListItemData item) {
        if (!item.needStatistic) {
            return;
        }
        if (mShowType == 102) {
            homePageStatistics(listTitle, item);
        } else if (mShowType == 101) {
            buyListStatistics(listTitle, item);
        } else if (mShowType == 104) {
            CitySelectClickTrack citySelectClickTrack = new CitySelectClickTrack(getActivity());
            citySelectClickTrack.setCityName(item.cityData.mCityId);
            citySelectClickTrack.asyncCommit();
        }
    }

    /**
     * Section titles decide the track: history and hot-city sections match their literal titles.
     * Any other non-empty title whose first character after trimming is an ASCII letter counts as
     * an index section; for example " C " becomes "C", which sends an OtherCityClickTrack. Titles
     * starting with other characters send nothing.
     */
    private void buyListStatistics(String listTitle, LocationBasedService.CityListItemData item) {
        if ("历史浏览城市".equals(listTitle)) {
            HistoryClickTrack historyClickTrack = new HistoryClickTrack(getActivity());
            historyClickTrack.setCityName(item.cityData.mCityName);
            historyClickTrack.asyncCommit();
        } else if ("热门城市".equals(listTitle)) {
            HotCityClickTrack hotCityClickTrack = new HotCityClickTrack(getActivity());
            hotCityClickTrack.setCityName(item.cityData.mCityName);
            hotCityClickTrack.asyncCommit();
        } else if (!TextUtils.isEmpty(listTitle)) {
            char ch = listTitle.trim().charAt(0);
            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                new OtherCityClickTrack(getActivity(), item.cityData.mCityName).asyncCommit();
            }
        }
    }

    /**
     * Same title rules as buyListStatistics, but it sends the home-page variants of each track.
     */
    private void homePageStatistics(String listTitle, LocationBasedService.CityListItemData item) {
        if ("历史浏览城市".equals(listTitle)) {
            HomeHistoryClickTrack historyClickTrack = new HomeHistoryClickTrack(getActivity());
            historyClickTrack.setCityName(item.cityData.mCityName);
            historyClickTrack.asyncCommit();
        } else if ("热门城市".equals(listTitle)) {

            HomeHotCityClickTrack hotCityClickTrack = new HomeHotCityClickTrack(getActivity());
            hotCityClickTrack.setCityName(item.cityData.mCityName);
            hotCityClickTrack.asyncCommit();
        } else if (!TextUtils.isEmpty(listTitle)) {
            char ch = listTitle.trim().charAt(0);
            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                new HomeOtherCityClickTrack(getActivity(), item.cityData.mCityName).asyncCommit();
            }
        }
    }

    /**
     * Completes the deferred setup started when onViewCreatedImpl found no cached city list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityResultEvent event) {
        initData();
        fillHeadView();
        initAdapter();
    }

    /**
     * Finishes the whole host activity only for change events whose origin is "search_city"; other
     * change events are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        if ("search_city".equals(event.from)) {
            getSafeActivity().finish();
        }
    }

    @Override
    protected void initOptionParams() {

    }

    /**
     * Wraps the province-panel city in a one-item list so that findSelectedItem can be reused. It
     * then follows the same type-101-only path as onCitySelected, including the 400 ms delayed
     * change event and the back press.
     */
    @Override
    public void selectProvinceCity(LocationBasedService.CylavikCityData cylavikCityData) {
        LocationBasedService.CityListItemData data = new LocationBasedService.CityListItemData(cylavikCityData, true);
        ArrayList<LocationBasedService.CityListItemData> list = new ArrayList<>();
        list.add(data);
        data = mOptionsViewModel.findSelectedItem(list);
        if (mShowType == 101) {
            mOptionsViewModel.selectCity(data);
            String districts = "";
            if (mCurrentHeaderView != null) {
                districts = mOptionsViewModel.getDistrictText(mCurrentHeaderView.getSelectedCities(), mSelectDistrictModel);
                mCurrentHeaderView.setData(mCurrentHeaderView.getSelectedCities(), districts);
            }
            setHeaderCityAndNear(districts);
            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 400);
            getActivity().onBackPressed();
        }
    }
}
