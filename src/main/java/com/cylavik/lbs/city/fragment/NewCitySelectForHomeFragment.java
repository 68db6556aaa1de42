/*
 * Runs a city picker whose show type, read from the arguments, decides what a pick does. For types
 * 101 and 102 it saves the pick through the options view model and posts a
 * CylavikFilterCityChangeEvent about 400 ms later; for 104 a header tap posts a SelectCityEvent
 * instead. After either it backs out. Setup runs in a fixed order: onCreateImpl registers on the
 * event bus and sets a default show type, then onViewCreatedImpl binds the layout, runs initView
 * and builds the list. If the city list is empty, it is built once a CityResultEvent arrives.
 * mShowType, mCurrentCity and mEventOnDestroyed are shared across these paths, and which click
 * tracks get recorded also depends on mShowType.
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
import com.oblalor.android.statistic.track.city_page.LocationCityClickTrack;
import com.oblalor.android.statistic.track.city_page.OtherCityClickTrack;
import com.oblalor.android.statistic.track.city_page.SearchCityTrack;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.CylavikCityActivity;
import com.cylavik.lbs.city.SearchCityActivity;
import com.cylavik.lbs.city.model.ProvinceDataModel;
import com.cylavik.lbs.city.views.OnHeaderClickListener;
import com.cylavik.lbs.city.views.SelectProvinceCityView;
import com.cylavik.lbs.databinding.FragmentNewCitySelectBinding;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.base.ThreadManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets clicks from the location header through onClick(ClickHeaderType), from views through
 * onClickImpl, and from the province overlay through the ProvinceCityViewListener callbacks.
 */
public class NewCitySelectForHomeFragment extends BaseNewCitySelectFragment implements SelectProvinceCityView.ProvinceCityViewListener {

    /**
     * Comes from the "city_data_key" argument, or DEFAULT_CITY when there are no arguments. It
     * feeds the title and is passed on to DistrictSelectFragment.
     */
    private LocationBasedService.CylavikCityData mCurrentCity;

    private FragmentNewCitySelectBinding mBinding;

    /**
     * Holds the last filter-change event queued for delayed posting. Each delayed lambda reads
     * this field when it runs, not when it was scheduled.
     */
    private Object mEventOnDestroyed = null;

    @Override
    protected void initOptionParams() {
        mOptionsViewModel.setOptionType(102);
    }

    @Override
    protected void initView() {
        super.initView();
        // sideBar and expandListView are not declared in this class, so these lines point
        // inherited fields at this layout's views.
        sideBar = mBinding.sideBar;
        expandListView = mBinding.expandListView;
        sideBar.setTextView(mBinding.sideBarTextView);
        mBinding.closeView.setOnClickListener(this);
        mBinding.titleBar.setTitleClickListener(this);
        mBinding.selectProvinceCityView.setProvinceCityListener(this);

        Bundle bundle = getArguments();
        mCurrentCity = bundle != null ? (LocationBasedService.CylavikCityData) bundle.getSerializable("city_data_key") : LocationBasedService.CylavikCityData.DEFAULT_CITY;
        // This replaces the 101 set in onCreateImpl, so the show type from the arguments wins
        // whenever arguments exist. A missing key falls back to 102.
        mShowType = bundle != null ? bundle.getInt("city_show_type_key", 102) : 102;
        // Must come after mShowType and mCurrentCity are set, since the title depends on both.
        String showTitle = mOptionsViewModel.getShowTitle(mShowType, mCurrentCity);
        mBinding.titleBar.setTitle(showTitle);
        mBinding.setShowLoading(false);
        mBinding.expandListView.addHeaderView(mLocationHeaderView);
        mBinding.setShowError(false);
        mBinding.setShowContent(true);
        mBinding.searchTitleBar.setShowBackButton(true);
        mBinding.searchTitleBar.backView.setOnClickListener(this);
        mBinding.searchTitleBar.searchView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //搜索城市
                SearchCityTrack track = new SearchCityTrack(StatisticTrack.StatisticTrackType.CLICK, getSafeActivity(), PageType.INDEX);
                track.asyncCommit();
                // Starts the search screen. A CylavikFilterCityChangeEvent keyed "search_city"
                // later finishes the host activity through the subscriber below.
                SearchCityActivity.jumpSearchCity(getSafeActivity(), 1);
            }
        });

        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigModel();
        String city = CityInfoHelper.getInstance().getCurrentCityName();
        // With no config model the tip layout keeps its inflated state.
        if (configureModel != null) {
            mBinding.cityTipLayout.setNewCityTip(configureModel.mNewCityTip);
            // Example: if the current city name is "全国", the tip view is hidden and the guide
            // title is shown. An empty guide title falls back to the built-in text. Any other name
            // is shown after the search title.
            if ("全国".equals(city)) {
                mBinding.cityTipLayout.tipView.setVisibility(View.GONE);
                mBinding.cityTipLayout.setCityName(TextUtils.isEmpty(configureModel.mGuideCityTitle) ? "选择您的所在城市" : configureModel.mGuideCityTitle);
            } else {
                mBinding.cityTipLayout.tipView.setVisibility(View.VISIBLE);
                mBinding.cityTipLayout.setSearchTitle(TextUtils.isEmpty(configureModel.mSearchCitytitle) ? "所在城市：" : configureModel.mSearchCitytitle);
                mBinding.cityTipLayout.setCityName(city);
            }
        }

        // A SHOW track is committed on each initView call, separate from the CLICK track fired by
        // the search view.
        SearchCityTrack track = new SearchCityTrack(StatisticTrack.StatisticTrackType.SHOW, getSafeActivity(), PageType.INDEX);
        track.asyncCommit();
    }

    @Override
    protected void onCitySelected() {
        // The view model chooses the selected item from the adapter's list.
        ArrayList<LocationBasedService.CityListItemData> mListItems = mAdapter.getDataList();
        LocationBasedService.CityListItemData selectedItem = mOptionsViewModel.getSelectedCity(mListItems);
        // Only show types 101 and 102 save and post. Any other type leaves this method with no
        // effect.
        if (mShowType == 102 ||
                mShowType == 101) {
            mOptionsViewModel.saveCity(selectedItem);
            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            // Back navigation starts right away, and the event reaches the bus about 400 ms later
            // through ThreadManager.
            ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 400);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(OnHeaderClickListener.ClickHeaderType view) {
        if (view == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            // The near header opens a district picker as a sub-fragment of the activity and passes
            // IS_RESET_KEY as false.
            DistrictSelectFragment districtSelectFragment = new DistrictSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_RESET_KEY", false);
            // This bundle is attached to districtSelectFragment before the fragment is added.
            bundle.putSerializable("city_data_key", mCurrentCity);
            districtSelectFragment.setArguments(bundle);
            ((CylavikCityActivity) getSafeActivity()).addSubFragment(this, districtSelectFragment);
            clickStatistics(view);
        } else if (view == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            // Type 104 only broadcasts the located city. It saves nothing, and skips both the
            // filter-change event and the click statistics.
            if (mShowType == 104) {
                // 切换城市
                LocationBasedService service = getService(LocationBasedService.class);
                LocationBasedService.CylavikCityData currentCity = service.getCurrentCity();
                if (currentCity != null) {
                    EventBusService.getInstance().post(new SelectCityEvent(currentCity));
                }
            } else {
                LocationBasedService service = getService(LocationBasedService.class);
                LocationBasedService.CylavikCityData currentCity = service.getCurrentCity();
                // As in the 104 branch, the located city is only wrapped and saved when one exists.
                if (currentCity != null) {
                    LocationBasedService.CityListItemData data = new LocationBasedService.CityListItemData(currentCity, false);
                    mOptionsViewModel.saveCity(data);
                    clickStatistics(view);
                    mEventOnDestroyed = new CylavikFilterCityChangeEvent();
                    ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 400);
                }
            }
            // Runs in both branches, so the screen closes even when no located city exists.
            getActivity().onBackPressed();
        } else if (view == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
            // Backs out without saving, since the shown name is the city already in use.
            clickStatistics(view);
            getActivity().onBackPressed();
        }
    }

    @Override
    protected void statistics(String column, LocationBasedService.CityListItemData data) {
        // Non-selectable items record nothing for any show type.
        if (!data.isSelectable) {
            return;
        }

        // The show type picks the track family: home page for 102, buy list for 101, and a city-id
        // track for 104. Other types record nothing.
        if (mShowType == 102) {
            homePageStatistics(column, data);
        } else if (mShowType == 101) {
            buyListStatistics(column, data);
        } else if (mShowType == 104) {
            CitySelectClickTrack track = new CitySelectClickTrack(getActivity());
            track.setCityId(data.cityData.mCityId);
            track.asyncCommit();
        }
    }

    /**
     * column is the section title. Example: "热门城市" records a hot-city track. " B" trims to 'B', a
     * Latin letter, and records an other-city track. A column starting with a non-Latin character
     * records nothing. An empty or null column is skipped.
     */
    private void homePageStatistics(String column, LocationBasedService.CityListItemData data) {
        if ("历史浏览城市".equals(column)) {
            HomeHistoryClickTrack track = new HomeHistoryClickTrack(getActivity());
            track.setCityName(data.cityData.mCityName);
            track.asyncCommit();
        } else if ("热门城市".equals(column)) {
            HomeHotCityClickTrack track = new HomeHotCityClickTrack(getActivity());
            track.setCityName(data.cityData.mCityName);
            track.asyncCommit();
        } else {
            if (!TextUtils.isEmpty(column)) {
                char c = column.trim().charAt(0);
                if ((c <= 'Z' && c >= 'A') || (c <= 'z' && c >= 'a')) {
                    new HomeOtherCityClickTrack(getActivity(), data.cityData.mCityName).asyncCommit();
                }
            }
        }
    }

    /**
     * Same branching as homePageStatistics, but history and letter sections use the buy-list
     * tracks. Hot cities share HomeHotCityClickTrack.
     */
    private void buyListStatistics(String column, LocationBasedService.CityListItemData data) {
        if ("历史浏览城市".equals(column)) {
            HistoryClickTrack track = new HistoryClickTrack(getActivity());
            track.setCityName(data.cityData.mCityName);
            track.asyncCommit();
        } else if ("热门城市".equals(column)) {
            HomeHotCityClickTrack track = new HomeHotCityClickTrack(getActivity());
            track.setCityName(data.cityData.mCityName);
            track.asyncCommit();
        } else {
            if (!TextUtils.isEmpty(column)) {
                char c = column.trim().charAt(0);
                if ((c <= 'Z' && c >= 'A') || (c <= 'z' && c >= 'a')) {
                    new OtherCityClickTrack(getActivity(), data.cityData.mCityName).asyncCommit();
                }
            }
        }
    }

    /**
     * 定位和位置点击统计
     */
    private void clickStatistics(OnHeaderClickListener.ClickHeaderType view) {
        // Only LOCATE_NAME produces a track. Other header types pass through with no effect.
        if (view == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            LocationBasedService service = getService(LocationBasedService.class);
            LocationBasedService.CylavikCityData currentCity = service.getCurrentCity();
            // Sends the located city's name, tagged PageType.INDEX.
            String city = currentCity.mCityName;
            LocationCityClickTrack track = new LocationCityClickTrack(getSafeActivity(),
                    city, PageType.INDEX);

            track.asyncCommit();
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        // Back, cancel and close pop the screen. Confirm commits the view model's selection and
        // finishes the whole activity. Every id returns true.
        if (id == R.id.btn_title_back || id == R.id.tv_title_bar_cancel || id == R.id.close_city_iv) {
            getActivity().onBackPressed();
        } else if (id == R.id.confirm) {
            mOptionsViewModel.confirmSelection();
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onProvinceClick(ProvinceDataModel model) {
        // Shows the province overlay filled with the tapped province's cities. onCloseProvinceCity
        // hides it again.
        mBinding.selectProvinceCityView.setVisibility(View.VISIBLE);
        mBinding.selectProvinceCityView.showProvinceData(model);
    }

    @Override
    public void selectProvinceCity(LocationBasedService.CylavikCityData selectedCity) {
        // Wraps the chosen city as selectable in a one-item list, so getSelectedCity works the
        // same way as on the adapter path in onCitySelected.
        LocationBasedService.CityListItemData cityListItemData = new LocationBasedService.CityListItemData(selectedCity, true);
        ArrayList<LocationBasedService.CityListItemData> listItemData = new ArrayList<>();
        listItemData.add(cityListItemData);

        LocationBasedService.CityListItemData selectedItem = mOptionsViewModel.getSelectedCity(listItemData);
        // Same save, delayed post and back step as onCitySelected, limited to show types 101 and
        // 102.
        if (mShowType == 102 ||
                mShowType == 101) {
            mOptionsViewModel.saveCity(selectedItem);
            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 400);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCloseProvinceCity() {
        mBinding.selectProvinceCityView.setVisibility(View.GONE);
    }

    @Override
    public void onReloadProvinceCityData() {
        // Uses the inherited loader that onViewCreatedImpl also calls.
        loadProvinceCityData();
    }

    @Override
    public void onCreateImpl(Bundle paramBundle) {
        super.onCreateImpl(paramBundle);
        // The registration stays in place until onDestroyViewImpl unregisters it.
        EventBusService.getInstance().safeRegister(this);
        // A default only: initView replaces it with 102 or with the argument value.
        mShowType = 101;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // A null root means parent layout params are not applied to the inflated view.
        View view = paramLayoutInflater.inflate(R.layout.fragment_new_city_select, null, false);
        return view;
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        EventBusService.getInstance().safeUnregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // Events with any other key are ignored here.
        if ("search_city".equals(event.key)) {
            getSafeActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityResultEvent event) {
        // Handles the result of refreshCity in onViewCreatedImpl by building the list from the
        // refreshed data.
        initData();
        initAdapter();
    }

    @Override
    public void onViewCreatedImpl(View paramView, Bundle paramBundle) {
        super.onViewCreatedImpl(paramView, paramBundle);
        // Must run before initView, which dereferences mBinding throughout.
        mBinding = DataBindingUtil.bind(getRealContentView());
        initView();
        // With an empty city list, the list is built later by the CityResultEvent handler.
        // Otherwise it is built here at once. Province data loads in both cases.
        if (Utils.isListEmpty(Common.getInstance().getService(LocationBasedService.class).getCityList())) {
            getService(LocationBasedService.class).refreshCity();
        } else {
            initData();
            initAdapter();
        }

        loadProvinceCityData();
    }
}
