/*
 * Runs a city picker screen: an expandable list of city groups under a location header, with a
 * letter side bar for jumping between groups. When the view is created, the list is filled at once
 * if the city service already holds cities; otherwise the city list is requested and filled later
 * by the CityResultEvent handler. Taps on list items or header entries select a city through the
 * view model and post a CylavikFilterCityChangeEvent after a 200 ms delay. They then go back and
 * send a tracking event chosen by mShowType. Event-bus registration lasts from onCreateViewImpl to
 * onDestroyViewImpl, and location results during that time refresh the header.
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
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.SideBar;

import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.view.BaseUiFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCitySelectFragment extends BaseUiFragment implements NewCityPopAdapter.CityItemClick,
        CitySelectHeaderView.OnHeaderClickListener, NewCitySelectHeaderLocateView.OnLocationSettingListener,
        SideBar.OnTouchingLetterChangedListener {
    private NewPopCityBinding mPopCityBinding;
    private NewCityPopAdapter mAdapter;
    private NewCitySelectHeaderLocateView mLocationHeaderView;
    /**
     * Taken from the "city_data_key" argument, or DEFAULT_CITY when the fragment has no arguments
     * bundle; it is passed on to the district screen and used for the title and the current-city
     * tracking.
     */
    private CylavikCityData mCurrentCity;
    /**
     * 102: home page, 101: buy list; 103 and 104 open without the slide-in animation
     */
    private int mShowType = 102;
    /**
     * Kept in a field because the delayed runnables read it when they run, not when they are
     * created; a newer assignment within the 200 ms is the one that gets posted.
     */
    private Object mEventOnDestroyed = null;

    /**
     * Holds the grouped city items, side-bar labels and history, and performs the selection; the
     * adapter and side bar read their data from it.
     */
    private final CitySelectViewModel mOptionsViewModel = new CitySelectViewModel();

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyViewImpl keeps the two event handlers
        // below active only while the view exists.
        EventBusService.getInstance().register(this);
        mPopCityBinding = DataBindingUtil.inflate(inflater, R.layout.new_pop_city, container, false);
        return mPopCityBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        initView();
        // An empty city cache triggers a load instead of building the list; initData and
        // initAdapter then run from the CityResultEvent handler.
        if (Utils.isEmpty(Common.getInstance().getService(CylavikCityService.class).getAllCities())) {
            getService(CylavikCityService.class).loadCityList();
        } else {
            initData();
            initAdapter();
        }
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // Location is restarted only when the screen becomes visible, the header exists and the
        // stored location has expired, so showing the picker again does not always relocate.
        if (visibility == View.VISIBLE && mLocationHeaderView != null && LocationInfoHelper.getInstance().isLocationExpired()) {
            // 城市选择响应可见
            mLocationHeaderView.startLocation();
        }
    }

    private void initView() {
        // The side bar shows the letter under the finger in dialogText while touching.
        mPopCityBinding.sideBar.setTextView(mPopCityBinding.dialogText);
        mPopCityBinding.confirmButton.setOnClickListener(this);
        mPopCityBinding.titleLayout.setClickListener(this);
        mLocationHeaderView = new NewCitySelectHeaderLocateView(getContext());
        mLocationHeaderView.setOnHeadClickListener(this);
        mLocationHeaderView.setOnLocationSettingListener(this);
        Bundle bundle = getArguments();
        mCurrentCity = bundle != null ? (CylavikCityData) bundle.getSerializable("city_data_key") : CylavikCityData.DEFAULT_CITY;
        // A bundle without a show type falls back to 102.
        mShowType = bundle != null ? bundle.getInt("city_show_type_key", 102) : 102;
        // The title text depends on both the show type and the current city, so it is computed
        // after both are read from the arguments.
        String currentTitle = mOptionsViewModel.currentCityTitle(mShowType, mCurrentCity);
        mPopCityBinding.titleLayout.setTitle(currentTitle);
        mPopCityBinding.setContentVisible(false);
        // The location header is added here, before initAdapter sets the adapter, so it sits above
        // the city groups.
        mPopCityBinding.cityList.addHeaderView(mLocationHeaderView);
        mPopCityBinding.setTitleBarVisible(false);
        String toptitle2Text = GlobleConfigService.getInstance().getCityPageDescription();
        // Without a configured description the layout's own text in titleDescription is left
        // unchanged.
        if (!TextUtils.isEmpty(toptitle2Text)) {
            mPopCityBinding.titleDescription.setText(toptitle2Text);
        }
    }

    private void initData() {
        // Clears earlier data first, because this runs again on every CityResultEvent; params and
        // groups are loaded with type 102 whatever mShowType holds.
        mOptionsViewModel.resetData();
        mOptionsViewModel.loadParams(102);
        mOptionsViewModel.loadHistory();
        mOptionsViewModel.loadGroups(102);
        // The side bar gets labels only when the service reports other cities; otherwise it keeps
        // no data and no letter listener.
        if (getService(CylavikCityService.class).hasOtherCities()) {
            setSideBarData();
        }
    }

    private void initAdapter() {
        Map<String, CityListItemData> selectedData = new HashMap<>();
        // The first call creates the adapter over the view model's combined items and expands each
        // group once; later calls only refresh the existing adapter, which still reads
        // getCombItems.
        if (mAdapter == null) {
            mAdapter = new NewCityPopAdapter(getContext(), mOptionsViewModel.getCombItems(), this, true);
            mPopCityBinding.cityList.setAdapter(mAdapter);
            // Returning true consumes every group click, so tapping a group header never collapses
            // it.
            mPopCityBinding.cityList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
            for (int i = 0; i < mOptionsViewModel.getCombItems().size(); i++) {
                mPopCityBinding.cityList.expandGroup(i);
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.getSelectedItems().addAll(selectedData.values());
    }

    @Override
    public void itemClick(String title, CityListItemData data) {
        // Selection runs before tracking, and the tracking call checks the item's selected flag
        // first.
        onCitySelected();
        statistics(title, data);
    }

    private void setSideBarData() {
        ArrayList<String> labels = mOptionsViewModel.getLabels();
        // Both the labels and the letter listener are set only for a non-empty label list.
        if (labels != null && labels.size() > 0) {
            mPopCityBinding.sideBar.setData(labels);
            mPopCityBinding.sideBar.setOnTouchingLetterChangedListener(this);
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // indexOfGroup turns the touched letter into a group position, and setSelectedGroup
        // scrolls the list to that group.
        mPopCityBinding.cityList.setSelectedGroup(mOptionsViewModel.indexOfGroup(s));
    }

    private void onCitySelected() {
        ArrayList<CityListItemData> list = mAdapter.getSelectedItems();
        // The checked item is looked up among the adapter's selected items.
        CityListItemData checkedItem = mOptionsViewModel.findCheckedItem(list);
        // Only show types 102 and 101 select and close here; for 103 or 104 an item tap changes
        // nothing but may still be tracked.
        if (mShowType == 102 || mShowType == 101) {
            mOptionsViewModel.selectCity(checkedItem);
            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            // The change event goes out 200 ms after the back press below has been issued.
            ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(CitySelectHeaderView.ClickHeaderType type) {
        if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            // The nearby entry opens the district screen as a sub fragment, passing the current
            // city and IS_RESET_KEY false; the host activity must be a CylavikCityActivity for the
            // cast to work.
            DistrictSelectFragment districtSelectFragment = new DistrictSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_RESET_KEY", false);
            bundle.putSerializable("city_data_key", mCurrentCity);
            districtSelectFragment.setArguments(bundle);
            ((CylavikCityActivity) getSafeActivity()).addSubFragment(this, districtSelectFragment);
            clickStatistics(type);
        } else if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            // With show type 104 the located city is only announced through a SelectCityEvent;
            // nothing is selected in the view model and no tracking is sent.
            if (mShowType == 104) {
                CylavikCityData city = getService(CylavikCityService.class).getLocatedCity();
                if (city != null) {
                    EventBusService.getInstance().post(new SelectCityEvent(city));
                }
            } else if (getService(CylavikCityService.class).getLocatedCity() != null) {
                CityListItemData item = new CityListItemData(getService(CylavikCityService.class).getLocatedCity(), false);
                mOptionsViewModel.selectCity(item);
                // Tracking runs inside the non-null check because clickStatistics reads the
                // located city's name for this header type.
                clickStatistics(type);
                mEventOnDestroyed = new CylavikFilterCityChangeEvent();
                ThreadManager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusService.getInstance().post(mEventOnDestroyed);
                    }
                }, 200);
            }
            getActivity().onBackPressed();
        } else if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
            clickStatistics(type);
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        int viewId = v.getId();
        // Both the back button and the cancel text close the picker the same way as a back press.
        if (viewId == R.id.btn_title_back || viewId == R.id.tv_title_bar_cancel) {
            getActivity().onBackPressed();
        } else if (viewId == R.id.confirm) {
            // Confirm submits the filter and finishes the whole activity, not just this fragment;
            // every view id is reported as handled.
            mOptionsViewModel.submitFilter();
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationResponseEvent event) {
        // A null header means the view was never set up, so the result is ignored.
        if (mLocationHeaderView == null) {
            return;
        }
        if (event.success) {
            mLocationHeaderView.updateLocationState();
        } else {
            mLocationHeaderView.onLocationFailed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityResultEvent event) {
        // Rebuilds the data and then the list; on a second event the adapter already exists and is
        // only notified.
        initData();
        initAdapter();
    }

    private void statistics(String title, CityListItemData data) {
        // Items that are not marked selected are never tracked. Show type 102 sends home-page
        // events, 101 sends list-page events, 104 sends the city id, and 103 sends nothing.
        if (!data.selected) {
            return;
        }
        if (mShowType == 102) {
            homePageStatistics(title, data);
        } else if (mShowType == 101) {
            buyListStatistics(title, data);
        } else if (mShowType == 104) {
            new CitySelectClickTrack(getActivity()).setCityId(data.city.mCityId).asyncCommit();
        }
    }

    private void homePageStatistics(String title, CityListItemData data) {
        // The section title decides the event: the history section and the hot-city section each
        // get their own tracker.
        if ("历史浏览城市".equals(title)) {
            // 历史浏览
            new HomeHistoryClickTrack(getActivity()).setCityName(data.city.mCityName).asyncCommit();
        } else if ("热门城市".equals(title)) {
            // 热门城市
            new HomeHotCityClickTrack(getActivity()).setCityName(data.city.mCityName).asyncCommit();
        } else if (!TextUtils.isEmpty(title)) {
            // Any other section counts as an other-city click only when its trimmed title starts
            // with a Latin letter; for example "B" sends HomeOtherCityClickTrack, while a title
            // starting with "#" sends nothing.
            char firstLetter = title.trim().charAt(0);
            if ((firstLetter >= 'A' && firstLetter <= 'Z') || (firstLetter >= 'a' && firstLetter <= 'z')) {
                // 其他城市
                new HomeOtherCityClickTrack(getActivity(), data.city.mCityName).asyncCommit();
            }
        }
    }

    private void buyListStatistics(String title, CityListItemData data) {
        // Same title rules as homePageStatistics, but they map to the list-page trackers.
        if ("历史浏览城市".equals(title)) {
            // 历史浏览
            new HistoryClickTrack(getActivity()).setCityName(data.city.mCityName).asyncCommit();
        } else if ("热门城市".equals(title)) {
            // 热门城市
            new HotCityClickTrack(getActivity()).setCityName(data.city.mCityName).asyncCommit();
        } else if (!TextUtils.isEmpty(title)) {
            char firstLetter = title.trim().charAt(0);
            if ((firstLetter >= 'A' && firstLetter <= 'Z') || (firstLetter >= 'a' && firstLetter <= 'z')) {
                // 其他城市
                new OtherCityClickTrack(getActivity(), data.city.mCityName).asyncCommit();
            }
        }
    }

    private void clickStatistics(CitySelectHeaderView.ClickHeaderType type) {
        // The nearby entry is tracked for every show type, using the district and nearby names
        // that CityInfoHelper stores for its current city id.
        if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            CityDistrictAndNearModel cityDistrictAndNearModel = CityInfoHelper.getInstance()
                    .getDistrictAndNearModel(CityInfoHelper.getInstance().getCityId());
            String districtName = null;
            String nearName = null;
            // Without a stored model both names stay null and are sent as null.
            if (cityDistrictAndNearModel != null) {
                districtName = CityUtil.joinNames(cityDistrictAndNearModel.mDistricts);
                nearName = CityUtil.joinNames(cityDistrictAndNearModel.mNear);
            }
            new NearAndDistrictEntryClickTrack(getActivity(), districtName, nearName).asyncCommit();
        } else if (mShowType == 102) {
            if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
                new HomeCurrentCityClickTrack(getActivity(), mCurrentCity.mCityName).asyncCommit();
            } else if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
                // onClick tracks a located-city click only when a located city exists.
                new LocationCityClickTrack(getActivity(), getService(CylavikCityService.class).getLocatedCity().mCityName, PageType.INDEX).asyncCommit();
            }
        } else if (mShowType == 101) {
            if (type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
                new LocationCityClickTrack(getActivity(), getService(CylavikCityService.class).getLocatedCity().mCityName, PageType.LIST).asyncCommit();
            }
        }
    }

    @Override
    protected Animation generateAnimationIn() {
        // Show types 103 and 104 open without an entry animation; the exit slide below applies to
        // every show type.
        if (mShowType == 103 || mShowType == 104) {
            return null;
        }
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_top_to_bottom);
    }

    @Override
    protected Animation generateAnimationOut() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_bottom_to_top);
    }

    @Override
    public void onOpenGpsSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", Common.getInstance().getApplication().getPackageName(), null);
        intent.setData(uri);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any exception from startActivity, such as no activity able to handle the intent, is
        // dropped, and nothing opens.
        try {
            Common.getInstance().getApplication().startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
