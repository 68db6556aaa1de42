/*
 * Fragment that lets the user pick one city from an expandable, grouped city list, with a location
 * header and, for most cities, a current-city header above the groups. Setup runs initView first;
 * initData, fillHeadView and initAdapter then run in that order, either at once when the city
 * service already holds cities or from the CityResultEvent handler. Item and header clicks update
 * the view model, send tracking events chosen by mShowType, and usually leave the screen with
 * onBackPressed. EventBus registration in onCreateViewImpl is paired with unregistration in
 * onDestroyViewImpl, so the event handlers work only while the view exists.
 */
package com.oblalor.android.haoche_c.ui.city;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.oblalor.android.data.event.CityDistrictEvent;
import com.oblalor.android.data.event.CityResultEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.NewPopCityBinding;
import com.oblalor.android.haoche_c.ui.adapter.NewCityPopAdapter;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.city.viewmodel.CitySelectViewModel;
import com.oblalor.android.haoche_c.ui.city.views.CitySelectHeaderView;
import com.oblalor.android.haoche_c.ui.city.views.NewCitySelectHeaderLocateView;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.event.SelectCityEvent;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.city_page.CitySelectClickTrack;
import com.oblalor.android.statistic.track.city_page.HistoryClickTrack;
import com.oblalor.android.statistic.track.city_page.HomeCurrentCityClickTrack;
import com.oblalor.android.statistic.track.city_page.HomeHistoryClickTrack;
import com.oblalor.android.statistic.track.city_page.HomeHotCityClickTrack;
import com.oblalor.android.statistic.track.city_page.HomeOtherCityClickTrack;
import com.oblalor.android.statistic.track.city_page.HotCityClickTrack;
import com.oblalor.android.statistic.track.city_page.LocationCityClickTrack;
import com.oblalor.android.statistic.track.city_page.NearAndDistrictEntryClickTrack;
import com.oblalor.android.statistic.track.city_page.OtherCityClickTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.SideBar;

import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.view.BaseUiFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleCitySelectForListFragment extends BaseUiFragment implements NewCityPopAdapter.CityItemClick, CitySelectHeaderView.OnHeaderClickListener, NewCitySelectHeaderLocateView.OnLocationSettingListener, SideBar.OnTouchingLetterChangedListener {
    private NewPopCityBinding mPopCityBinding;
    private CylavikCityData mCurrentCity;
    /**
     * Selects the behaviour branch: 101 commits a list pick and closes, 102 and 101 choose which
     * tracking events fire, 103 and 104 skip the enter animation, and 104 posts a SelectCityEvent
     * for the located city instead of committing it.
     */
    private int mShowType = 101;
    /**
     * Holds the CylavikFilterCityChangeEvent created on a commit; the delayed lambda reads this
     * field when it runs, not when it is scheduled.
     */
    private Object mEventOnDestroyed = null;
    private NewCityPopAdapter mAdapter;

    /**
     * Owns the history, grouped lists, side-bar labels and selection logic that the adapter and
     * headers read.
     */
    private final CitySelectViewModel mOptionsViewModel = new CitySelectViewModel();

    //选择的区域数据
    private CityDistrictAndNearModel mSelectDistrictModel = null;

    // 用户当前的城市
    private CitySelectHeaderView mCurrentHeaderView;
    /**
     * Always created in initView, unlike mCurrentHeaderView, so the location and visibility
     * handlers only guard against a call before initView.
     */
    private NewCitySelectHeaderLocateView mLocationHeaderView;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyViewImpl, so a recreated view registers
        // again.
        EventBusService.getInstance().register(this);
        mPopCityBinding = DataBindingUtil.inflate(inflater, R.layout.new_pop_city, container, false);
        return mPopCityBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        initView();
        // With no cities loaded yet, only the load is started and the list stays empty until a
        // CityResultEvent runs the same three setup steps.
        if (Utils.isEmpty(Common.getInstance().getService(CylavikCityService.class).getAllCities())) {
            getService(CylavikCityService.class).loadCityList();
        } else {
            // Order matters: initData sets mSelectDistrictModel, which fillHeadView reads, and
            // fills the grouped items, which initAdapter hands to the adapter.
            initData();
            fillHeadView();
            initAdapter();
        }
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // Starts a new location request each time the screen becomes visible with an expired fix;
        // a fresh fix is left alone.
        if (visibility == View.VISIBLE) {
            if (mLocationHeaderView != null && LocationInfoHelper.getInstance().isLocationExpired()) {
                mLocationHeaderView.startLocation();
            }
        }
    }

    private void initView() {
        mPopCityBinding.sideBar.setTextView(mPopCityBinding.dialogText);

        mPopCityBinding.confirmButton.setOnClickListener(this);
        mPopCityBinding.titleLayout.setListener(this);

        // 定位城市
        mLocationHeaderView = new NewCitySelectHeaderLocateView(getContext());
        mLocationHeaderView.setOnHeadClickListener(this);
        mLocationHeaderView.setOnLocationSettingListener(this);

        Bundle args = getArguments();
        // The DEFAULT_CITY fallback applies only when there is no argument bundle at all; a bundle
        // without this key yields null.
        mCurrentCity = args != null ? (CylavikCityData) args.getSerializable("city_data_key") : CylavikCityData.DEFAULT_CITY;
        // When the key is absent, the show type falls back to 101.
        mShowType = args != null ? args.getInt("city_show_type_key", 101) : 101;

        // Content starts hidden and the title bar is turned off.
        mPopCityBinding.setContentVisible(false);
        mPopCityBinding.cityList.addHeaderView(mLocationHeaderView);
        // The current-city header is only built for a city that is not isQuanGuo, so
        // mCurrentHeaderView stays null otherwise and every later use checks for that.
        if (!mCurrentCity.isQuanGuo()) {
            mCurrentHeaderView = new CitySelectHeaderView(getContext());
            mCurrentHeaderView.setOnLocationSettingListener(this);
            mCurrentHeaderView.setOnHeadClickListener(this);
            mCurrentHeaderView.showSingleCity(mCurrentCity, "下属区县");
            // Added after the location header, so the list shows location first and current city
            // second.
            mPopCityBinding.cityList.addHeaderView(mCurrentHeaderView);
        }


        mPopCityBinding.setTitleBarVisible(false);
        String cylavikCityChangedNotify = GlobleConfigService.getInstance().getCityChangedNotify();
        // The configured notice replaces the title description only when it is non-empty;
        // otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(cylavikCityChangedNotify)) {
            mPopCityBinding.titleDescription.setText(cylavikCityChangedNotify);
        }
    }

    private void initData() {
        mOptionsViewModel.resetData();
        mOptionsViewModel.loadHistory();
        // Groups are always loaded with 102, whatever mShowType is.
        mOptionsViewModel.loadGroups(102);

        // May be null when the helper has no district data for this city id; fillHeadView and
        // districtDescription receive it as is.
        mSelectDistrictModel = CityInfoHelper.getInstance().getDistrictAndNearModel(mCurrentCity.mCityId);

        // The side bar is filled only when the service reports other cities.
        if (getService(CylavikCityService.class).hasOtherCities()) {
            setSideBarData();
        }
    }

    private void initAdapter() {
        // The adapter is built once; later calls, such as a second CityResultEvent, only refresh
        // it.
        if (mAdapter == null) {
            mAdapter = new NewCityPopAdapter(getContext(), mOptionsViewModel.getCombItems(), this, true);
            mPopCityBinding.cityList.setAdapter(mAdapter);

            // Returning true consumes group clicks, so the groups expanded below cannot be
            // collapsed by tapping their headers.
            mPopCityBinding.cityList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);

            for (int index = 0; index < mOptionsViewModel.getCombItems().size(); index++) {
                mPopCityBinding.cityList.expandGroup(index);
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void itemClick(String title, CityListItemData city) {
        // Selection handling runs before tracking; statistics then tracks only items whose
        // selected flag is set.
        onCitySelected();
        statistics(title, city);
    }

    private void setSideBarData() {
        ArrayList<String> labels = mOptionsViewModel.getLabels();
        // With no labels the side bar keeps no data and no letter listener.
        if (labels == null || labels.isEmpty()) return;

        mPopCityBinding.sideBar.setData(labels);
        mPopCityBinding.sideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Jumps the list to the group whose label matches the touched letter, using the view
        // model's index for that label.
        mPopCityBinding.cityList.setSelectedGroup(mOptionsViewModel.indexOfGroup(s));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityDistrictEvent event) {
        // Only a fragment that built a current-city header reacts.
        if (mCurrentHeaderView == null) return;
        // The summary is refreshed only when the event's districtName equals the current city's
        // id; other events are ignored.
        if (event.districtName.equals(mCurrentCity.mCityId)) {
            String distanceSummary = mOptionsViewModel.districtDescription(mCurrentHeaderView.getSelectedCities(), mSelectDistrictModel);
            mCurrentHeaderView.showSingleCity(mCurrentCity, distanceSummary);
        }
    }

    private void onCitySelected() {
        ArrayList<CityListItemData> items = mAdapter.getSelectedItems();
        // The adapter reports every selected item and the view model picks the checked one from
        // that list.
        CityListItemData singleSelectedCity = mOptionsViewModel.findCheckedItem(items);

        // For any other show type a list pick changes nothing here and only the tracking in
        // itemClick runs.
        if (mShowType == 101) {
            mOptionsViewModel.selectCity(singleSelectedCity);

            if (mCurrentHeaderView != null) {
                String distanceSummary = mOptionsViewModel.districtDescription(mCurrentHeaderView.getSelectedCities(), mSelectDistrictModel);
                mCurrentHeaderView.setSelectedCities(mCurrentHeaderView.getSelectedCities(), distanceSummary);
            }

            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            // The change event is posted 200 ms later, after onBackPressed below has been called,
            // on the ThreadManager's delayed queue.
            ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(CitySelectHeaderView.ClickHeaderType clickHeaderType) {
        if (clickHeaderType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {

            // Stays null when there is no current-city header, which sends the district screen the
            // current city.
            List<CylavikCityData> selectedCities = null;
            if (mCurrentHeaderView != null) {
                selectedCities = mCurrentHeaderView.getSelectedCities();
            }

            DistrictSelectFragment districtFragment = new DistrictSelectFragment();
            Bundle districtArgs = new Bundle();
            districtArgs.putBoolean("IS_RESET_KEY", false);

            // Only exactly one selected city is passed on; zero or several fall back to
            // mCurrentCity and log the case.
            if (selectedCities != null && selectedCities.size() == 1) {
                districtArgs.putSerializable("city_data_key", selectedCities.get(0));
            } else {
                districtArgs.putSerializable("city_data_key", mCurrentCity);
                DLog.log("city selected error:entry district");
            }

            districtFragment.setArguments(districtArgs);
            ((CylavikCityActivity) getSafeActivity()).addSubFragment(this, districtFragment);
            clickStatistics(clickHeaderType);
        } else if (clickHeaderType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            // In mode 104 the located city is handed out through SelectCityEvent and nothing is
            // committed or tracked here.
            if (mShowType == 104) {
                CylavikCityData locatedCity = getService(CylavikCityService.class).getLocatedCity();
                if (locatedCity != null) {
                    EventBusService.getInstance().post(new SelectCityEvent(locatedCity));
                }
            } else if (getService(CylavikCityService.class).getLocatedCity() != null) {
                CityListItemData item = new CityListItemData(getService(CylavikCityService.class).getLocatedCity(), false);
                mOptionsViewModel.selectCity(item);
                clickStatistics(clickHeaderType);

                mEventOnDestroyed = new CylavikFilterCityChangeEvent();
                ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
            }
            // The screen closes for any locate click, even when no located city exists and nothing
            // was chosen.
            getActivity().onBackPressed();
        } else if (clickHeaderType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
            clickStatistics(clickHeaderType);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationResponseEvent locationResponseEvent) {
        if (mLocationHeaderView == null) {
            return;
        }
        // A successful response refreshes the header from stored location state; a failure
        // switches it to its failed state.
        if (locationResponseEvent.success) {
            mLocationHeaderView.updateLocationState();
        } else {
            mLocationHeaderView.onLocationFailed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityResultEvent cityResultEvent) {
        // Runs the same setup as onViewCreatedImpl when the city list was empty.
        initData();
        fillHeadView();
        initAdapter();
    }

    private void statistics(String title, CityListItemData city) {
        // Deselecting clicks are not tracked.
        if(!city.selected) return;

        if (mShowType == 102) {
            homePageStatistics(title, city);
        } else if (mShowType == 101) {
            buyListStatistics(title, city);
        } else if (mShowType == 104) {
            CitySelectClickTrack citySelectTrack = new CitySelectClickTrack(getActivity());
            citySelectTrack.setCity(city.city.mCityId).asyncCommit();
        }
    }

    private void homePageStatistics(String title, CityListItemData city) {
        // Section titles are matched by their literal text: the history section, the hot-city
        // section, and any other section whose title starts with an ASCII letter, such as an index
        // group titled "B".
        if ("历史浏览城市".equals(title)) {
            HomeHistoryClickTrack historyClickTrack = new HomeHistoryClickTrack(getActivity());
            historyClickTrack.setCity(city.city.mCityName).asyncCommit();
        } else if ("热门城市".equals(title)) {
            HomeHotCityClickTrack hotCityTrack = new HomeHotCityClickTrack(getActivity());
            hotCityTrack.setCity(city.city.mCityName).asyncCommit();
        } else if (!TextUtils.isEmpty(title)) {
            // The title is trimmed before its first character is tested, so a title like " C"
            // still counts as a letter group; a title of only spaces would leave nothing to test.
            char firstChar = title.trim().charAt(0);
            if (firstChar >= 'A' && firstChar <= 'Z' || firstChar >= 'a' && firstChar <= 'z') {
                HomeOtherCityClickTrack otherCityTrack = new HomeOtherCityClickTrack(getActivity(), city.city.mCityName);
                otherCityTrack.asyncCommit();
            }
        }
    }

    /**
     * Same title rules as homePageStatistics, but sending the list-page tracking events.
     */
    private void buyListStatistics(String title, CityListItemData city) {
        if ("历史浏览城市".equals(title)) {
            HistoryClickTrack historyClickTrack = new HistoryClickTrack(getActivity());
            historyClickTrack.setCity(city.city.mCityName).asyncCommit();
        } else if ("热门城市".equals(title)) {
            HotCityClickTrack hotCityTrack = new HotCityClickTrack(getActivity());
            hotCityTrack.setCity(city.city.mCityName).asyncCommit();
        } else if (!TextUtils.isEmpty(title)) {
            char firstChar = title.trim().charAt(0);
            if (firstChar >= 'A' && firstChar <= 'Z' || firstChar >= 'a' && firstChar <= 'z') {
                OtherCityClickTrack otherCityTrack = new OtherCityClickTrack(getActivity(), city.city.mCityName);
                otherCityTrack.asyncCommit();
            }
        }
    }

    private void clickStatistics(CitySelectHeaderView.ClickHeaderType clickHeaderType) {
        // The near/district entry is tracked the same way for every show type, then returns early.
        if (clickHeaderType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR){
            String district = null, near = null;
            // Uses the helper's current city id, which need not be mCurrentCity, and joins its
            // district and near lists; both values stay null when there is no model.
            CityDistrictAndNearModel cityAndNearModel = CityInfoHelper.getInstance().getDistrictAndNearModel(CityInfoHelper.getInstance().getCurrentCityId());
            if (cityAndNearModel != null) {
                district = CityUtil.join(cityAndNearModel.mDistricts);
                near = CityUtil.join(cityAndNearModel.mNear);
            }
            NearAndDistrictEntryClickTrack nearAndDistrictEntryClickTrack =  new NearAndDistrictEntryClickTrack(getActivity(), district ,near);
            nearAndDistrictEntryClickTrack.asyncCommit();
            return;
        }

        // Only 102 and 101 produce header tracking; 101 tracks only the locate click, with
        // PageType.LIST where 102 uses PageType.INDEX.
        if (mShowType == 102) {
            if (clickHeaderType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
                HomeCurrentCityClickTrack currentCityClickTrack = new HomeCurrentCityClickTrack(getActivity(), mCurrentCity.mCityName);
                currentCityClickTrack.asyncCommit();
            } else if (clickHeaderType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
                // getLocatedCity is dereferenced directly; onClick calls this only after checking
                // the located city is non-null.
                LocationCityClickTrack locationClickTrack = new LocationCityClickTrack(getActivity(), getService(CylavikCityService.class).getLocatedCity().mCityName, PageType.INDEX);
                locationClickTrack.asyncCommit();
            }
        } else if (mShowType == 101) {
            if (clickHeaderType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
                LocationCityClickTrack locationCityTrack = new LocationCityClickTrack(getActivity(), getService(CylavikCityService.class).getLocatedCity().mCityName, PageType.LIST);
                locationCityTrack.asyncCommit();
            }
        }
    }

    private void fillHeadView() {
        if (mCurrentHeaderView != null) {
            String distanceSummary = mOptionsViewModel.districtDescription(mCurrentHeaderView.getSelectedCities(), mSelectDistrictModel);
            // A non-empty near list takes priority, so the header shows those cities; otherwise it
            // shows just the current city, both with the same summary.
            if (mSelectDistrictModel != null && !Utils.isEmpty(mSelectDistrictModel.mNear)) {
                mCurrentHeaderView.setSelectedCities(mSelectDistrictModel.mNear, distanceSummary);
            } else {
                mCurrentHeaderView.showSingleCity(mCurrentCity, distanceSummary);
            }
        }
    }

    @Override
    protected Animation generateAnimationIn() {
        // Modes 103 and 104 supply no enter animation; every mode gets the same exit animation.
        if (mShowType == 103 || mShowType == 104) {
            return null;
        } else {
            return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_top_to_bottom);
        }
    }

    @Override
    protected Animation generateAnimationOut() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_bottom_to_top);
    }

    @Override
    public void onOpenGpsSetting() {
        // Opens the app's own system details page for this package rather than a location settings
        // screen.
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", Common.getInstance().getContext().getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an Activity.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Common.getInstance().getContext().startActivity(localIntent);
        } catch (Exception e) {
            DLog.log(SingleCitySelectForListFragment.class.getSimpleName(), e.getMessage());
        }
    }
}
