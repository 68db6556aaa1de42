/*
 * Shows a grouped, letter-indexed city list whose behaviour depends on a show-type number read
 * from the arguments, defaulting to 102. initView picks the title, the header views and the
 * loading and search flags for that type. initData has CitySelectViewModel load params and cities
 * and build the groups, and initAdapter binds those groups to the expandable list. A tap on an
 * item or a header stores the city and posts a CylavikFilterCityChangeEvent 200 ms later, or posts
 * a SelectCityEvent and finishes the activity, or, for type 103, reloads a car count into
 * LiveData. Event-bus handlers refresh the current-city and location headers while the view
 * exists.
 */
package com.oblalor.android.haoche_c.ui.city;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.oblalor.android.data.event.CityDistrictEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.PopCityBinding;
import com.oblalor.android.haoche_c.ui.adapter.CityPopAdapter;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.city.viewmodel.CitySelectViewModel;
import com.oblalor.android.haoche_c.ui.city.views.CitySelectHeaderLocateView;
import com.oblalor.android.haoche_c.ui.city.views.CitySelectHeaderView;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.event.SelectCityEvent;
import com.oblalor.android.network.model.CarCountModel;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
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
import com.oblalor.android.view.SideBar;
import com.cylavik.android.network.Model;

import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择城市的通用Fragment
 *
 */
public class CitySelectFragment extends BaseUiFragment implements CityPopAdapter.CityItemClick, CitySelectHeaderView.OnHeaderClickListener, SideBar.OnTouchingLetterChangedListener {

    private PopCityBinding mPopCityBinding;
    private CityPopAdapter mAdapter;
    /**
     * District and nearby data for mCurrentCity, fetched once in initData and reused each time the
     * header text is rebuilt.
     */
    private CityDistrictAndNearModel mSelectDistrictModel = null;
    private CylavikCityData mCurrentCity;
    /**
     * Used only by type 103: loadCarCount writes results into it and bindCarCountLiveData observes
     * it.
     */
    private final MutableLiveData<Resource<Model<CarCountModel>>> mCarCountLiveData = new MutableLiveData<>();
    /**
     * initView replaces this with the argument value, which also defaults to 102; every type
     * branch in this class compares against it.
     */
    private int mShowType = 102;
    /**
     * The delayed lambdas read this field when they run, not when they are scheduled, so a second
     * selection within 200 ms makes both posts send the newer event.
     */
    private Object mEventOnDestroyed = null;
    private final CitySelectViewModel mOptionsViewModel = new CitySelectViewModel();
    private CitySelectHeaderView mCurrentHeaderView;
    private CitySelectHeaderLocateView mLocationHeaderView;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is undone in onDestroyViewImpl, so the subscription lasts as long as
        // one view.
        EventBusService.getInstance().register(this);
        mPopCityBinding = DataBindingUtil.inflate(inflater, R.layout.pop_city, container, false);
        return mPopCityBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View contentView, Bundle savedInstanceState) {
        super.onViewCreatedImpl(contentView, savedInstanceState);
        // Order matters: initView reads the arguments into mShowType and mCurrentCity, and
        // initData uses both to fetch district data and build the groups. initAdapter reads those
        // groups, and bindHeadViewData needs mSelectDistrictModel from initData.
        initView();
        initData();
        initAdapter();
        bindHeadViewData();
        getCarCount();
    }

    private void initView() {
        mPopCityBinding.sideBar.setTextView(mPopCityBinding.letterDialog);
        mPopCityBinding.confirm.setOnClickListener(this);
        mPopCityBinding.titleBar.setOnTitleClickListener(this);
        mLocationHeaderView = new CitySelectHeaderLocateView(getContext());
        mCurrentHeaderView = new CitySelectHeaderView(getContext());
        mCurrentHeaderView.setOnHeadClickListener(this);
        mLocationHeaderView.setOnHeadClickListener(this);
        Bundle data = getArguments();
        // With no arguments the default city is used. With arguments, the value under this key is
        // taken as is, and initData reads its mCityId, so arguments need to carry a city.
        mCurrentCity = data != null ? (CylavikCityData) data.getSerializable("city_data_key") : CylavikCityData.DEFAULT_CITY;
        // When arguments exist but lack the key, the show type falls back to 102.
        mShowType = data != null ? data.getInt("city_show_type_key", 102) : 102;
        String cutStr = mOptionsViewModel.getTitle(mShowType, mCurrentCity);
        mPopCityBinding.titleBar.setTitle(cutStr);
        // Type 102 adds the location header above the current-city header, 104 adds only the
        // location header, and 103 and 106 add none. Any other value, such as 101, matches no
        // branch and sets none of these flags.
        if (mShowType == 102) {
            mCurrentHeaderView.setNearVisibility(View.GONE);
            mPopCityBinding.setShowLoading(false);
            mPopCityBinding.cityListView.addHeaderView(mLocationHeaderView);
            mPopCityBinding.cityListView.addHeaderView(mCurrentHeaderView);
            mPopCityBinding.setShowSearchHint(false);
        } else if (mShowType == 103) {
            mPopCityBinding.setShowSearchHint(true);
            // Type 103 observes the count and shows "0" until the first successful load arrives.
            bindCarCountLiveData();
            updateDisplayCar("0");
            mPopCityBinding.setShowLoading(true);
        } else if (mShowType == 104) {
            mCurrentHeaderView.setNearVisibility(View.GONE);
            mPopCityBinding.setShowLoading(false);
            mPopCityBinding.cityListView.addHeaderView(mLocationHeaderView);
            mPopCityBinding.setShowSearchHint(true);
        } else if (mShowType == 106) {
            mPopCityBinding.setShowLoading(false);
            mPopCityBinding.setShowSearchHint(true);
        }
    }

    /**
     * Calls the view model in a fixed order: init, params for this type, the city list, then the
     * groups for this type, which initAdapter reads next. The side bar gets letters and a touch
     * listener only if CylavikCityService reports the city list as loaded.
     */
    private void initData() {
        mOptionsViewModel.init();
        mOptionsViewModel.loadParams(mShowType);
        mOptionsViewModel.loadCityList();
        mSelectDistrictModel = CityInfoHelper.getInstance().getDistrictAndNear(mCurrentCity.mCityId);
        mOptionsViewModel.buildCityGroups(mShowType);
        CylavikCityService cityService = getService(CylavikCityService.class);
        if (cityService.isCityListLoaded()) {
            setSideBarData();
        }
    }

    /**
     * Builds the adapter once and on later calls only notifies it. For type 103 the view model's
     * selected-city map seeds the selection, and the last constructor flag is false only for that
     * type.
     */
    private void initAdapter() {
        Map<String, CityListItemData> selectedCitiesItem = new HashMap<>();
        if (mShowType == 103) {
            selectedCitiesItem = mOptionsViewModel.getSelectedCityMap(103);
        }
        if (mAdapter == null) {
            mAdapter = new CityPopAdapter(getContext(), mOptionsViewModel.getCityGroups(), this, mShowType != 103);
            mPopCityBinding.cityListView.setAdapter(mAdapter);
            // Returning true consumes group clicks, so the groups expanded below cannot be
            // collapsed.
            mPopCityBinding.cityListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
            // 遍历所有分组并展开
            for (int i = 0; i < mOptionsViewModel.getCityGroups().size(); i++) {
                mPopCityBinding.cityListView.expandGroup(i);
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Appends to the adapter's existing selection list instead of replacing it. For types
        // other than 103 the map is empty, so nothing is added.
        mAdapter.getSelectedItems().addAll(selectedCitiesItem.values());
    }

    private void bindHeadViewData() {
        String text = mOptionsViewModel.getDistrictText(mSelectDistrictModel, mCurrentCity);
        mCurrentHeaderView.showSingleCity(mCurrentCity, text);
    }

    @Override
    public void itemClick(String title, CityListItemData listItemData) {
        // Selection runs before tracking, and statistics skips items whose selected flag is false.
        onCitySelected();
        statistics(title, listItemData);
    }

    private void setSideBarData() {
        ArrayList<String> sideBarData = mOptionsViewModel.getSideBarLetters();
        // A null or empty letter list leaves the side bar unset, so onTouchingLetterChanged is
        // never wired.
        if (sideBarData != null && sideBarData.size() > 0) {
            mPopCityBinding.sideBar.setData(sideBarData);
            mPopCityBinding.sideBar.setOnTouchingLetterChangedListener(this);
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        mPopCityBinding.cityListView.setSelectedGroup(mOptionsViewModel.getGroupPosition(s));
    }

    /**
     * Takes the checked item from the adapter's selection and acts by type. 102 and 101 store the
     * city and go back. 104 and 106 hand the city on through SelectCityEvent and finish the whole
     * activity. Any other type, including 103, stays on screen and reloads the car count.
     */
    private void onCitySelected() {
        ArrayList<CityListItemData> selectedItems = mAdapter.getSelectedItems();
        CityListItemData checkedItem = mOptionsViewModel.findCheckedItem(selectedItems);
        if (mShowType == 102 || mShowType == 101) {
            mOptionsViewModel.selectCity(checkedItem);
            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            // The post is scheduled 200 ms ahead, so it happens after the onBackPressed call
            // below.
            ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
            getActivity().onBackPressed();
        } else if (mShowType == 104 || mShowType == 106) {
            EventBusService.getInstance().post(new SelectCityEvent(checkedItem.city));
            getActivity().finish();
        } else {
            getCarCount();
        }
    }

    @Override
    public void onClick(CitySelectHeaderView.ClickHeaderType clickEvent) {
        if (clickEvent == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            DistrictSelectFragment fragment = new DistrictSelectFragment();
            Bundle bundle = new Bundle();
            // This bundle is attached to the fragment, so the district screen receives both keys.
            bundle.putBoolean("IS_RESET_KEY", false);
            bundle.putSerializable("city_data_key", mCurrentCity);
            fragment.setArguments(bundle);
            ((CylavikCityActivity) getSafeActivity()).addSubFragment(this, fragment);
            clickStatistics(clickEvent);
        } else if (clickEvent == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            // Every mode acts on the located city only when one exists.
            if (mShowType == 104) {
                // Type 104 only posts the located city through SelectCityEvent, without storing it
                // or tracking the click, and still goes back below.
                CylavikCityData cityData = getService(CylavikCityService.class).getLocatedCity();
                if (cityData != null) {
                    EventBusService.getInstance().post(new SelectCityEvent(cityData));
                }
            } else if (getService(CylavikCityService.class).getLocatedCity() != null) {
                // The located city is wrapped as an unselected item before the view model stores
                // it.
                CityListItemData cityListItemData = new CityListItemData(getService(CylavikCityService.class).getLocatedCity(), false);
                mOptionsViewModel.selectCity(cityListItemData);
                clickStatistics(clickEvent);
                mEventOnDestroyed = new CylavikFilterCityChangeEvent();
                ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
            }
            getActivity().onBackPressed();
        } else if (clickEvent == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
            clickStatistics(clickEvent);
            // The name header only tracks the click and goes back; the shown city is not selected
            // again.
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_title_back || viewId == R.id.tv_title_bar_cancel) {
            getActivity().onBackPressed();
        } else if (viewId == R.id.confirm) {
            // Confirm submits the view model's filter and finishes the activity instead of only
            // going back.
            mOptionsViewModel.submitFilter();
            getActivity().finish();
        }
        return true;
    }

    private void getCarCount() {
        // Only type 103 loads counts, so the calls from onViewCreatedImpl and onCitySelected do
        // nothing for any other type.
        if (mShowType == 103) {
            HashMap<String, String> filterParams = mOptionsViewModel.buildFilterParams();
            mOptionsViewModel.loadCarCount(mCarCountLiveData, filterParams);
        }
    }

    private void bindCarCountLiveData() {
        // The observer is tied to this fragment's lifecycle. A null resource is skipped, and only
        // status 2 updates the count; any other status leaves the last value shown, starting from
        // "0".
        mCarCountLiveData.observe(this, resource -> {
            if (resource == null) return;
            if (resource.status == 2) {
                Model<CarCountModel> listModel = resource.data;
                updateDisplayCar(listModel.data.mCount);
            }
        });
    }

    private void updateDisplayCar(String count) {
        // Makes the count layout visible on every update; nothing in this class hides it again.
        mPopCityBinding.carCountLayout.setVisibility(View.VISIBLE);
        String strTitle = mOptionsViewModel.formatSelectedCount(count);
        mPopCityBinding.setTitleText(strTitle);
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityDistrictEvent event) {
        // Refreshes only when the event's districtName equals the current city's id. It rebuilds
        // the text from the model fetched in initData instead of fetching again.
        if (event.districtName.equals(mCurrentCity.mCityId)) {
            String text = mOptionsViewModel.getDistrictText(mSelectDistrictModel, mCurrentCity);
            mCurrentHeaderView.showSingleCity(mCurrentCity, text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationResponseEvent event) {
        if (mLocationHeaderView == null) {
            return;
        }
        if (event.success) {
            mLocationHeaderView.updateCityName();
        } else {
            mLocationHeaderView.onLocateFailed();
        }
    }

    private void statistics(String title, CityListItemData listItemData) {
        // Only selected items are tracked, and only types 102, 101 and 104 send anything. Type 104
        // reports the city id, while the others report the name.
        if (!listItemData.selected) {
            return;
        }
        if (mShowType == 102) {
            // 首页城市选择
            homePageStatistics(title, listItemData);
        } else if (mShowType == 101) {
            // 车源页城市选择
            buyListStatistics(title, listItemData);
        } else if (mShowType == 104) {
            new CitySelectClickTrack(getActivity()).setCity(listItemData.city.mCityId).asyncCommit();
        }
    }

    private void homePageStatistics(String title, CityListItemData listItemData) {
        // The section title picks the track. The two fixed titles must match exactly, and any
        // other title whose first non-blank character is an ASCII letter counts as another city.
        // For example " B " trims to "B" and sends HomeOtherCityClickTrack, while a title that
        // starts with a digit sends nothing.
        if ("历史浏览城市".equals(title)) {
            new HomeHistoryClickTrack(getActivity()).setCity(listItemData.city.mCityName).asyncCommit();
        } else if ("热门城市".equals(title)) {
            new HomeHotCityClickTrack(getActivity()).setCity(listItemData.city.mCityName).asyncCommit();
        } else if (!TextUtils.isEmpty(title)) {
            char a = title.trim().charAt(0);
            if ((a >= 'A' && a <= 'Z') || (a >= 'a' && a <= 'z')) {
                new HomeOtherCityClickTrack(getActivity(), listItemData.city.mCityName).asyncCommit();
            }
        }
    }

    private void buyListStatistics(String title, CityListItemData listItemData) {
        // Uses the same title rules as homePageStatistics, but with the list-page trackers.
        if ("历史浏览城市".equals(title)) {
            new HistoryClickTrack(getActivity()).setCity(listItemData.city.mCityName).asyncCommit();
        } else if ("热门城市".equals(title)) {
            new HotCityClickTrack(getActivity()).setCity(listItemData.city.mCityName).asyncCommit();
        } else if (!TextUtils.isEmpty(title)) {
            char a = title.trim().charAt(0);
            if ((a >= 'A' && a <= 'Z') || (a >= 'a' && a <= 'z')) {
                new OtherCityClickTrack(getActivity(), listItemData.city.mCityName).asyncCommit();
            }
        }
    }

    private void clickStatistics(CitySelectHeaderView.ClickHeaderType eventType) {
        if (eventType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            // Looks up districts by CityInfoHelper's current city id, not by mCurrentCity. A
            // missing model sends null for both strings.
            CityDistrictAndNearModel model = CityInfoHelper.getInstance().getDistrictAndNear(CityInfoHelper.getInstance().getCurrentCityId());
            String distinct = null;
            String neighbourhood = null;
            if (model != null) {
                distinct = CityUtil.listToString(model.mDistricts);
                neighbourhood = CityUtil.listToString(model.mNear);
            }
            new NearAndDistrictEntryClickTrack(getActivity(), distinct, neighbourhood).asyncCommit();
        } else if (mShowType == 102) {
            if (eventType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
                new HomeCurrentCityClickTrack(getActivity(), mCurrentCity.mCityName).asyncCommit();
            } else if (eventType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
                CylavikCityService cityService = getService(CylavikCityService.class);
                // onClick tracks a located-city click only when a located city exists.
                new LocationCityClickTrack(getActivity(), cityService.getLocatedCity().mCityName, PageType.INDEX).asyncCommit();
            }
        } else if (mShowType == 101) {
            if (eventType == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
                CylavikCityService cityService = getService(CylavikCityService.class);
                new LocationCityClickTrack(getActivity(), cityService.getLocatedCity().mCityName, PageType.LIST).asyncCommit();
            }
        }
    }

    @Override
    protected Animation generateAnimationIn() {
        // Types 103, 104 and 106 open with no enter animation and the others slide in from the
        // top. The exit animation is the same for every type.
        if (mShowType == 103
                || mShowType == 104
                || mShowType == 106) {
            return null;
        } else {
            return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_top_to_bottom);
        }
    }

    @Override
    protected Animation generateAnimationOut() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_bottom_to_top);
    }
}
