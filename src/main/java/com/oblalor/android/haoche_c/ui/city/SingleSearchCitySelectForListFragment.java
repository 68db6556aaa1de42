/*
 * Shows a searchable city list whose header also opens district selection, and records the chosen
 * city. onCreateViewImpl registers for events and inflates the binding, and initView wires the
 * views and reads the arguments. The data, header and adapter are then filled right away if cities
 * are cached, or else when CityResultEvent arrives after loadCityList. Choosing a city stores it
 * through mOptionsViewModel, refreshes the header text, posts a CylavikFilterCityChangeEvent 200
 * ms later and goes back. mShowType, read from the arguments, decides which branches and which
 * tracking run; the view is unregistered from events in onDestroyViewImpl.
 */
package com.oblalor.android.haoche_c.ui.city;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.CityDistrictEvent;
import com.oblalor.android.data.event.CityResultEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.NewSearchPopCityBinding;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.city.views.CityDistrictHeaderView;
import com.oblalor.android.haoche_c.ui.city.views.CitySelectHeaderView;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.event.SelectCityEvent;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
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
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Supplies the layout, district header and selection handling for the base city-select fragment;
 * sideBar, expandListView, mAdapter, mOptionsViewModel, mLocationHeaderView and mShowType are
 * inherited and used here as set up by the base.
 */
public class SingleSearchCitySelectForListFragment extends BaseImmersiveCitySelectFragment {

    /**
     * Set in onCreateViewImpl; every view access goes through it, so nothing may touch it before
     * inflation.
     */
    private NewSearchPopCityBinding mPopCityBinding;

    /**
     * Kept in a field so the delayed lambda reads whichever event was last assigned when it
     * finally runs.
     */
    private Object mEventOnDestroyed = null;

    /**
     * District and nearby data for mCurrentCity, fetched once in initView; it may be null, and
     * fillHeadView checks for that before reading mNear.
     */
    private CityDistrictAndNearModel mSelectDistrictModel = null;
    /**
     * Created only when the current city is not the whole country; otherwise it stays null and
     * every header update below is skipped.
     */
    private CityDistrictHeaderView mCurrentHeaderView;

    /**
     * Taken from the "city_data_key" argument, or DEFAULT_CITY when the fragment has no arguments.
     */
    private CylavikCityData mCurrentCity;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering before onViewCreatedImpl calls loadCityList lets this fragment receive the
        // resulting CityResultEvent.
        EventBusService.getInstance().register(this);
        // Provisional value; initView replaces it from the arguments.
        mShowType = 101;
        mPopCityBinding = DataBindingUtil.inflate(inflater, R.layout.new_search_pop_city, container, false);
        return mPopCityBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        initView();
        // When no cities are cached, the load is requested and setup waits for the CityResultEvent
        // handler, which runs the same three steps as the else branch.
        if (Utils.isEmpty(Common.getInstance().getService(CylavikCityService.class).getAllCities())) {
            getService(CylavikCityService.class).loadCityList();
        } else {
            initData();

            fillHeadView();

            initAdapter();
        }
    }

    @Override
    protected void initOptionParams() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Handing the bound views to the inherited fields lets base-class code drive the side
        // index and the list.
        sideBar = mPopCityBinding.sideBar;
        expandListView = mPopCityBinding.expandableCityList;

        mPopCityBinding.sideBar.setTextView(mPopCityBinding.dialogText);
        mPopCityBinding.confirmButton.setOnClickListener(this);
        mPopCityBinding.titleBar.backView.setOnClickListener(this);
        // Records a search click, then opens the city search screen, passing 2.
        mPopCityBinding.titleBar.searchView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptMultiClick(View v) {
                new SearchCityTrack(StatisticTrack.StatisticTrackType.CLICK,
                        getSafeActivity(), PageType.LIST).asyncCommit();
                SearchCityActivity.jumpSearchCity(getSafeActivity(), 2);
            }
        });
        mPopCityBinding.setSearchTitleBarVisible(true);
        mPopCityBinding.titleBar.setSearchVisible(Boolean.valueOf(true));
        mPopCityBinding.searchHintLayout.districtTextView.setOnClickListener(this);
        Bundle arguments = getArguments();
        // Without arguments this falls back to DEFAULT_CITY and type 101; with arguments but no
        // type key, the type is also 101.
        mCurrentCity = arguments != null ? (CylavikCityData) arguments.getSerializable("city_data_key") : CylavikCityData.DEFAULT_CITY;
        mShowType = arguments != null ? arguments.getInt("city_show_type_key", 101) : 101;
        mPopCityBinding.setContentVisible(false);
        // The location header is always added, but the district header built below is not added to
        // the list here.
        mPopCityBinding.expandableCityList.addHeaderView(mLocationHeaderView);
        // A whole-country city gets no district header, so mCurrentHeaderView stays null for it.
        if (!mCurrentCity.isQuanGuo()) {
            mCurrentHeaderView = new CityDistrictHeaderView(getContext());
            mCurrentHeaderView.setOnLocationSettingListener(this);
            mCurrentHeaderView.setOnHeadClickListener(this);
            mCurrentHeaderView.setCurrentCity(mCurrentCity, "下属区县");
        }
        mPopCityBinding.setTitleLayoutVisible(false);

        // Loaded once here and reused by fillHeadView, onCitySelected and the CityDistrictEvent
        // handler.
        mSelectDistrictModel = CityInfoHelper.getInstance().getDistrictAndNear(mCurrentCity.mCityId);

        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        String cityName = CityInfoHelper.getInstance().getCityName();
        // With no configure model, the hint layout keeps its defaults and the district entry's
        // enabled state is not set here.
        if (configureModel != null) {
            mPopCityBinding.searchHintLayout.setNewCityTip(configureModel.mNewCityTip);
            // Tests the global current city name from CityInfoHelper, not mCurrentCity; for "全国"
            // the hint label is hidden, a guide title is shown (with a built-in fallback when
            // blank) and the district entry is disabled.
            if ("全国".equals(cityName)) {
                mPopCityBinding.searchHintLayout.hintLabel.setVisibility(View.GONE);
                mPopCityBinding.searchHintLayout.setCityName(TextUtils.isEmpty(
                        configureModel.mGuideCityTitle) ? "选择您的所在城市" : configureModel.mGuideCityTitle);
                mPopCityBinding.searchHintLayout.setDistrictEnabled(false);
            } else {
                mPopCityBinding.searchHintLayout.setSearchCityTitle(TextUtils.isEmpty(configureModel.mSearchCitytitle)
                        ? "所在城市：" : configureModel.mSearchCitytitle);
                mPopCityBinding.searchHintLayout.hintLabel.setVisibility(View.VISIBLE);
                mPopCityBinding.searchHintLayout.setCityName(cityName);
                mPopCityBinding.searchHintLayout.setDistrictEnabled(true);
            }
        }

        // A show event is recorded each time the view is initialised.
        new SearchCityTrack(StatisticTrack.StatisticTrackType.SHOW, getSafeActivity(), PageType.LIST).asyncCommit();
    }

    @Override
    protected void onCitySelected() {
        // The view model reduces the adapter's selected items to the single item that gets stored.
        ArrayList<CityListItemData> selectedItems = mAdapter.getSelectedItems();

        CityListItemData selectedItem = mOptionsViewModel.getSelectedItem(selectedItems);

        // Only type 101 stores the choice and closes; other types do nothing here.
        if (mShowType == 101) {
            mOptionsViewModel.selectCity(selectedItem);

            String str = "";
            if (mCurrentHeaderView != null) {
                // Stays empty when there is no district header, so setHeaderCityAndNear then
                // updates only the city name.
                str = mOptionsViewModel.buildCityText(mCurrentHeaderView.getSelectedCities(), mSelectDistrictModel);
                mCurrentHeaderView.setCityList(mCurrentHeaderView.getSelectedCities(), str);
            }

            setHeaderCityAndNear(str);

            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            // Posted 200 ms after going back through ThreadManager; the lambda reads
            // mEventOnDestroyed when it runs, not when it is scheduled.
            ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        // The close and district ids are handled here, and super's result is always returned, so
        // the back and confirm clicks wired in initView reach the base handler.
        switch (view.getId()) {
            case R.id.close_city_iv:
                getSafeActivity().onBackPressed();
                break;
            // The district text in the search hint opens the same district screen as the header's
            // nearby entry.
            case R.id.tv_choose_district:
                onClick(CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR);
                break;
        }
        return super.onClickImpl(view);
    }

    @Override
    public void onClick(CitySelectHeaderView.ClickHeaderType type) {
        if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            List<CylavikCityData> selectedCities = null;
            if (mCurrentHeaderView != null) {
                selectedCities = mCurrentHeaderView.getSelectedCities();
            }

            DistrictSelectFragment districtSelectFragment = new DistrictSelectFragment();

            Bundle bundle = new Bundle();
            // Flags read by DistrictSelectFragment; the selection is not reset and the search
            // entry is marked.
            bundle.putBoolean("IS_RESET_KEY", false);
            bundle.putBoolean("search_city_key", true);

            // Exactly one selected city is passed on; zero, several or no header falls back to
            // mCurrentCity and logs an error.
            if (selectedCities != null && selectedCities.size() == 1) {
                bundle.putSerializable("city_data_key", selectedCities.get(0));
            } else {
                bundle.putSerializable("city_data_key", mCurrentCity);
                DLog.error("city selected error:entry district");
            }

            // The host must be a CylavikCityActivity, or the cast in the next step throws.
            districtSelectFragment.setArguments(bundle);
            ((CylavikCityActivity) getSafeActivity()).addSubFragment(this, districtSelectFragment);

            clickStatistics(type);
        } else if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            // Type 104 hands the located city to listeners through SelectCityEvent and posts
            // nothing if no location is known; other types, when a location is known, store the
            // selection and send the deferred filter change.
            if (mShowType == 104) {
                CylavikCityData locationCity = getService(CylavikCityService.class).getLocatedCity();
                if (locationCity != null) {
                    EventBusService.getInstance().post(new SelectCityEvent(locationCity));
                }
            } else {
                CylavikCityData locationCity = getService(CylavikCityService.class).getLocatedCity();
                if (locationCity != null) {
                    CityListItemData itemData = new CityListItemData(locationCity, false);
                    mOptionsViewModel.selectCity(itemData);

                    clickStatistics(type);

                    mEventOnDestroyed = new CylavikFilterCityChangeEvent();
                    ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
                }
            }

            // Runs in both branches, so the screen closes even when no located city is known.
            getActivity().onBackPressed();

        } else if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
            // A name click only records tracking and goes back; it does not change the stored
            // selection.
            clickStatistics(type);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        // After the view is destroyed, no bus events reach this fragment.
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // Only events whose source is "search_city" close the activity; others are ignored here.
        if ("search_city".equals(event.source)) {
            getSafeActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityDistrictEvent event) {
        // Skipped for whole-country cities, which have no district header.
        if (mCurrentHeaderView == null) return;
        // Matches the event's districtName against the current city id; on a match the header text
        // is rebuilt from the header's own selections.
        if (event.districtName.equals(mCurrentCity.mCityId)) {
            String str = mOptionsViewModel.buildCityText(mCurrentHeaderView.getSelectedCities(), mSelectDistrictModel);
            mCurrentHeaderView.setCurrentCity(mCurrentCity, str);

            setHeaderCityAndNear(str);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityResultEvent event) {
        // Completes the setup deferred in onViewCreatedImpl when the city list had to be loaded;
        // every later CityResultEvent runs it again.
        initData();

        fillHeadView();

        initAdapter();
    }

    @Override
    protected void statistics(String str, CityListItemData itemData) {
        // Items that are not selected are never tracked.
        if (!itemData.selected) {
            return;
        }

        // Type 102 uses the home-page tracks, 101 the list tracks, and 104 a click track with the
        // city id; any other type records nothing.
        if (mShowType == 102) {
            homePageStatistics(str, itemData);
        } else if (mShowType == 101) {
            buyListStatistics(str, itemData);
        } else if (mShowType == 104) {
            new CitySelectClickTrack(getActivity()).setCityId(itemData.city.mCityId).asyncCommit();
        }

    }

    private void homePageStatistics(String str, CityListItemData itemData) {
        // The section title picks the track: history, hot, or a letter section, checked after
        // trimming, so " c" counts as a letter section and a non-Latin first character records
        // nothing.
        if ("历史浏览城市".equals(str)) {
            new HomeHistoryClickTrack(getActivity()).setCityName(itemData.city.mCityName).asyncCommit();
        } else if ("热门城市".equals(str)) {
            new HomeHotCityClickTrack(getActivity()).setCityName(itemData.city.mCityName).asyncCommit();
        } else if (!TextUtils.isEmpty(str)) {
            char c = str.trim().charAt(0);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                new HomeOtherCityClickTrack(getActivity(), itemData.city.mCityName).asyncCommit();
            }
        }
    }

    /**
     * Same section rules as homePageStatistics, but recorded with the list-page tracks.
     */
    private void buyListStatistics(String str, CityListItemData itemData) {
        if ("历史浏览城市".equals(str)) {
            new HistoryClickTrack(getActivity()).setCityName(itemData.city.mCityName).asyncCommit();
        } else if ("热门城市".equals(str)) {
            new HotCityClickTrack(getActivity()).setCityName(itemData.city.mCityName).asyncCommit();
        } else if (!TextUtils.isEmpty(str)) {
            char c = str.trim().charAt(0);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                new OtherCityClickTrack(getActivity(), itemData.city.mCityName).asyncCommit();
            }
        }
    }

    private void clickStatistics(CitySelectHeaderView.ClickHeaderType type) {
        if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            // Uses CityInfoHelper's current city id rather than mCurrentCity; a null model sends
            // null district and nearby names.
            CityDistrictAndNearModel cityDistrictAndNearModel = CityInfoHelper.getInstance()
                    .getDistrictAndNear(CityInfoHelper.getInstance().getCurrentCityId());
            String districts = null;
            String near = null;
            if (cityDistrictAndNearModel != null) {
                districts = CityUtil.joinCityNames(cityDistrictAndNearModel.mDistricts);
                near = CityUtil.joinCityNames(cityDistrictAndNearModel.mNear);
            }
            new NearAndDistrictEntryClickTrack(getActivity(), districts, near).asyncCommit();
        } else if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            // Expects a located city; onClick's locate branch calls this only after checking
            // getLocatedCity() is not null.
            new LocationCityClickTrack(getSafeActivity(),
                    getService(CylavikCityService.class).getLocatedCity().mCityName, PageType.LIST).asyncCommit();
        }
    }

    private void fillHeadView() {
        // With no district header, neither the header nor the search-hint district text is
        // touched.
        if (mCurrentHeaderView != null) {
            String str = mOptionsViewModel.buildCityText(mCurrentHeaderView.getSelectedCities(), mSelectDistrictModel);
            // A non-empty nearby list is shown in the header; otherwise the header shows the
            // current city alone, both with the same built text.
            if (mSelectDistrictModel != null && !Utils.isEmpty(mSelectDistrictModel.mNear)) {
                mCurrentHeaderView.setCityList(mSelectDistrictModel.mNear, str);
            } else {
                mCurrentHeaderView.setCurrentCity(mCurrentCity, str);
            }
            setHeaderCityAndNear(str);
        }
    }

    private void setHeaderCityAndNear(String districtText) {
        // Always shows mCurrentCity's name, replacing the CityInfoHelper name set in initView.
        mPopCityBinding.searchHintLayout.setCityName(mCurrentCity.mCityName);

        // Empty text leaves the old district text in place; the default header label "下属区县"
        // becomes "选择下属区县".
        if (!TextUtils.isEmpty(districtText)) {
            if ("下属区县".equals(districtText)) {
                districtText = "选择" + districtText;
            }
            mPopCityBinding.searchHintLayout.districtTextView.setText(districtText);
        }
    }
}
