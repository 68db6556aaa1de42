/*
 * Drives a plate-city picker screen built on an expandable, grouped city list, a locate header
 * and, for a specific city, a district header. Setup runs in three steps: safeCreate registers on
 * the event bus, initHeader reads the arguments and the global config, and safeViewCreated either
 * asks for a location refresh or fills the list at once. A later CityResultEvent repeats the same
 * loadData, refreshDistrictHeader, setupAdapter sequence. Picking a city saves it through the view
 * model, leaves the screen and posts the shared changeEvent on the bus 400 ms later. Group titles
 * that appear on screen, and clicks on them, are reported as tracking events.
 */
package com.cylavik.lbs.city.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.data.event.CityResultEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.SelectCityGuideEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.event.SelectCityEvent;
import com.oblalor.android.network.model.ConfigureModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.city_page.LocationCityClickTrack;
import com.oblalor.android.statistic.track.city_page.SearchCityTrack;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.base.DeviceId;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.CityDistrictEvent;
import com.cylavik.lbs.city.CityListCombItemData;
import com.cylavik.lbs.city.SearchCityActivity;
import com.cylavik.lbs.city.views.CityDistrictHeaderView;
import com.cylavik.lbs.city.views.OnHeaderClickListener;
import com.cylavik.lbs.databinding.FragmentNewPlateCitySelectBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCityPlateSelectForListFragment extends BaseNewCitySelectFragment {

    /**
     * Bound in safeViewCreated before initHeader runs, because initHeader reads every view through
     * it.
     */
    private FragmentNewPlateCitySelectBinding binding;
    /**
     * Read from the "city_data_key" argument; DEFAULT_CITY is used only when the fragment has no
     * arguments at all.
     */
    private LocationBasedService.CylavikCityData cityData;
    /**
     * Created only when the city is not the nationwide entry, so it stays null otherwise and every
     * use checks for null first.
     */
    private CityDistrictHeaderView headerView;

    /**
     * Set just before a delayed post and read when the runnable runs, so a second selection within
     * the 400 ms delay replaces the event that gets posted.
     */
    private Object changeEvent = null;
    /**
     * Looked up by city id in initHeader and may be null; refreshDistrictHeader checks it before
     * reading mNear.
     */
    private LocationBasedService.CityDistrictAndNearModel districtAndNear = null;

    /**
     * True only when the "plate_guide_page" argument is true; it decides whether a hidden-guide
     * event finishes the activity.
     */
    private boolean plateGuidePage = false;
    /**
     * Group index span, first then last, that was reported after the previous idle scroll; -1 in
     * both slots means nothing has been reported yet.
     */
    private int[] scrollRange = new int[2];

    /**
     * Left empty because this screen fills its list through loadData and setupAdapter instead.
     */
    @Override
    protected void loadCityList() {
    }

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Matched by the unregister call in safeDestroyView.
        EventBusService.getInstance().register(this);
        // Default page type, used until initHeader reads the "city_show_type_key" argument.
        pageType = 101;
    }

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container,
                                  final Bundle savedInstanceState) {
        // Inflated without a parent; safeViewCreated later binds this root through getRootView2.
        return inflater.inflate(R.layout.fragment_new_plate_city_select, null, false);
    }

    /**
     * Maps a group title to a seen-event id: the two literal titles each get their own id, and any
     * other title, letter groups included, gets the third.
     */
    private void trackPlateCityBeseen(String letter) {
        if (TextUtils.equals(letter,"热门上牌城市")) {
            new CommonBeseenTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class).setEventId("901577075929");
        } else if (TextUtils.equals(letter,"历史上牌城市")) {
            new CommonBeseenTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class).setEventId("901577075928");
        } else {
            new CommonBeseenTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class).setEventId("901577075930");
        }
    }

    /**
     * Turns a flat list position into a group index through the packed position; rows outside any
     * group, such as the added header, give -1.
     */
    private int getGroupPosition(int position) {
        if (cityListView == null) {
            return -1;
        }
        long packedPosition = cityListView.getExpandableListPosition(position);
        return cityListView.getPackedPositionGroup(packedPosition);
    }

    private void setupScrollListener() {
        // Resetting to -1 makes the first idle scroll after setup report every visible group.
        scrollRange[0] = -1;
        scrollRange[1] = -1;

        cityListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Reports only once scrolling stops, not on every frame of a fling.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    try {
                        // With the locate header at the top, firstVisible is -1 and the loop
                        // simply skips that index.
                        int firstVisible = getGroupPosition(view.getFirstVisiblePosition());
                        int lastVisible = getGroupPosition(view.getLastVisiblePosition());
                        // 逻辑：每次滑完需要上报当前屏幕上展示的组，以下情况跳过：
                        // 1. 如果在 range 内
                        // 2. position = -1，即group 返回给 child
                        for (int i = firstVisible; i <= lastVisible; i++) {
                            // Example: if the previous span was 0..2 and the new one is 1..4, only
                            // groups 3 and 4 are reported.
                            if (i == -1 || (i >= scrollRange[0] && i <= scrollRange[1])) continue;
                            // Stops once the index passes the adapter's group count.
                            if (i >= cityAdapter.getGroupCount()) break;
                            CityListCombItemData data = cityAdapter.getGroupItem(i);
                            if (data != null) {
                                final String letter = data.title;
                                // 上报
                                trackPlateCityBeseen(letter);
                            }
                        }

                        // Stores the whole visible span, skipped indexes included, so the next
                        // scroll compares against it.
                        scrollRange[0] = firstVisible;
                        scrollRange[1] = lastVisible;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
        });
    }

    /**
     * Reports the first two groups straight away, because no scroll has happened yet. The scroll
     * listener is installed only when there are at least two groups.
     */
    private void trackInitialGroups() {
        ArrayList<CityListCombItemData> cityGroups = viewModel.getCityList();
        if (cityGroups.size() >= 2) {
            String letter1 = cityGroups.get(0).title;
            String letter2 = cityGroups.get(1).title;
            trackPlateCityBeseen(letter1);
            trackPlateCityBeseen(letter2);
            setupScrollListener();
        }
    }

    @Override
    public void safeViewCreated(final View view, final Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // Must come before initHeader, which reads every view through binding.
        this.binding = DataBindingUtil.bind(getRootView2());
        initHeader();

        // With no city groups yet, only a location refresh is requested, and the list stays
        // unfilled until a CityResultEvent arrives.
        if (EmptyUtil.isEmpty(Common.getInstance().getService(LocationBasedService.class).getCityGroups())) {
            getService(LocationBasedService.class).refreshLocation();
        } else {
            loadData();

            refreshDistrictHeader();

            setupAdapter();
        }
        // Runs in both branches, so the initial groups are reported even when the list was only
        // just requested.
        trackInitialGroups();
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        // Fills the base-class fields that getGroupPosition and the scroll listener depend on.
        sideBar = binding.sideBar;
        cityListView = binding.expandListView;
        this.binding.sideBar.setTextView(binding.tvDialog);

        binding.confirmButton.setOnClickListener(this);
        binding.titleBarBinding.closeIcon.setOnClickListener(this);
        binding.titleBarBinding.searchCityLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                new CommonClickTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class)
                    .setEventId("901577075921")
                    .commit();
                SearchCityActivity.jumpSearchCity(getCurrentActivity(), 2);
            }
        });
        binding.setTitleVisible(true);
        binding.titleBarBinding.setSearchVisible(true);
        Bundle bundle = getArguments();
        this.cityData = bundle != null ?
                (LocationBasedService.CylavikCityData) bundle.getSerializable("city_data_key")
                : LocationBasedService.CylavikCityData.DEFAULT_CITY;

        // Falls back to the same 101 that safeCreate sets.
        this.pageType = bundle != null ? bundle.getInt("city_show_type_key", 101) : 101;
        this.plateGuidePage = bundle != null ? bundle.getBoolean("plate_guide_page") : false;
        this.binding.setConfirmVisible(false);

        // The header is added before any adapter is set, which older ListView versions require. It
        // also shifts flat positions, so position 0 maps to no group.
        binding.expandListView.addHeaderView(this.headerLocateView);

        // The nationwide entry gets no district header.
        if (!cityData.isQuanGuo()) {
            this.headerView = new CityDistrictHeaderView(getContext());
            this.headerView.setOnHeadClickListener(this);
            this.headerView.showCurrentCity(cityData, "下属区县");
        }
        this.districtAndNear = CityInfoHelper.getInstance().getNearAndDistrict(cityData.mCityId);

        ConfigureModel model = GlobleConfigService.getInstance().getConfigModel();
        String cityName = CityInfoHelper.getInstance().getSelectCityName();

        // Without a config model, the hint texts keep their layout defaults and no show event is
        // sent.
        if (null != model) {
            String tip = model.mPlateCitySearchTip;
            tip = TextUtils.isEmpty(tip) ? "请输入“上牌城市”的名称或拼音" : tip;
            binding.titleBarBinding.hintText.setText(tip);
            binding.hintBinding.setSubTitle(model.mPlateCitySearchSubTitle);

            // The nationwide name hides the selected-city row and shows the first-search title in
            // place of a city name.
            if ("全国".equals(cityName)) {
                binding.hintBinding.selectedCityLayout.setVisibility(View.GONE);
                binding.hintBinding.setCityName(model.mPlateCityFirstSearchTitle);
            } else {
                String title = TextUtils.isEmpty(model.mPlateCitySearchTitle) ? "已选上牌城市：" : model.mPlateCitySearchTitle;
                binding.hintBinding.setTitle(title);
                binding.hintBinding.selectedCityLayout.setVisibility(View.VISIBLE);
                binding.hintBinding.setCityName(cityName);
                new CommonShowTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class)
                    .setEventId("901577075922")
                    .putParams("guid_loc_city", DeviceId.getDeviceId(getCurrentActivity())+ CityInfoHelper.getInstance().getSelectCityName())
                    .commit();
            }

        }

        // Sent on every initHeader call, whatever the config holds.
        new SearchCityTrack(StatisticTrack.StatisticTrackType.SHOW, getCurrentActivity(), PageType.LIST).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityDistrictEvent event) {
        // The event's districtName is compared against the city id, so only events for this
        // screen's city update the header.
        if (this.headerView != null && event.districtName.equals(cityData.mCityId)) {
            String text = viewModel.buildDistrictLabel(headerView.getSelectedCities(), this.districtAndNear);
            headerView.showCurrentCity(cityData, text);
            updateCityName(text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityResultEvent result) {
        // The same three steps as the non-empty branch of safeViewCreated, so a refreshed location
        // rebuilds the list and the header.
        loadData();

        refreshDistrictHeader();

        setupAdapter();
    }

    @Override
    protected void finishSelection() {
        ArrayList<LocationBasedService.CityListItemData> selectedCities = cityAdapter.getSelectedCities();
        LocationBasedService.CityListItemData selectCity = viewModel.findSelectedItem(selectedCities);
        // Only page types 101 and 102 save the choice; for any other type, confirming does nothing
        // here.
        if (pageType == 101
            || pageType == 102) {
            viewModel.saveCity(selectCity);

            // Stays empty when there is no district header.
            String text = "";
            if (this.headerView != null) {
                text = viewModel.buildDistrictLabel(headerView.getSelectedCities(), this.districtAndNear);
                this.headerView.showCities(headerView.getSelectedCities(), text);
            }

            updateCityName(text);

            changeEvent = new CylavikFilterCityChangeEvent();
            // Posted 400 ms later, after onBackPressed has already started leaving the screen.
            ThreadManager.postDelayed(() -> postChangeEventAfterDelay(), 400);
            getActivity().onBackPressed();
        }
    }

    private void postChangeEventAfterDelay() {
        EventBusService.getInstance().post(changeEvent);
    }

    @Override
    public boolean onSafeClick(final View view) {
        // Closes on the close icon id, and the base class still handles the click afterwards.
        if (view.getId() == R.id.close_city_iv) {
            getCurrentActivity().onBackPressed();
        }
        return super.onSafeClick(view);
    }

    @Override
    public void onHeaderClick(OnHeaderClickListener.ClickHeaderType type) {
        if (type == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            // Page type 104 posts a SelectCityEvent with the current city and saves nothing, so no
            // change event is posted either.
            if (pageType == 104) {
                LocationBasedService.CylavikCityData data = getService(LocationBasedService.class).getCurrentCity();
                if (data != null) {
                    EventBusService.getInstance().post(new SelectCityEvent(data));
                }
            } else {
                // Wraps the current located city as an unselected list item before saving it.
                LocationBasedService.CityListItemData data = new LocationBasedService.CityListItemData(getService(LocationBasedService.class)
                        .getCurrentCity(), false);
                viewModel.saveCity(data);

                changeEvent = new CylavikFilterCityChangeEvent();
                // Uses the same 400 ms delay as finishSelection.
                ThreadManager.postDelayed(() -> postChangeEventAfterClick(), 400);
            }

            getActivity().onBackPressed();

        } else if (type == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
            trackLocateClick(type);
            getActivity().onBackPressed();
        }

    }

    private void postChangeEventAfterClick() {
        EventBusService.getInstance().post(changeEvent);
    }

    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
        // Drops the bus registration made in safeCreate.
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // Only this sentinel city id closes the activity; every other change event is ignored
        // here.
        if ("search_city".equals(event.cityId)) {
            getCurrentActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityGuideEvent event) {
        if (event == null) return;
        // Only the guide-page instance finishes, and only when the event says the guide is not
        // shown.
        if (plateGuidePage && !event.show) {
            getCurrentActivity().finish();
        }
    }

    @Override
    protected void onCitySelected(String letter, LocationBasedService.CityListItemData itemData) {
        // Deselections send nothing.
        if (!itemData.selected) {
            return;
        }
        String pageId = "";
        if (TextUtils.equals(letter, "历史上牌城市")) {
            pageId = "901577075928";
        } else if (TextUtils.equals(letter, "热门上牌城市")) {
            pageId = "901577075929";
        } else {
            // Example: the title "b" trims to 'b', a Latin letter, so it gets the third id. A
            // title starting with any other character, other than the two literal titles, leaves
            // pageId empty and sends nothing.
            if (!TextUtils.isEmpty(letter)) {
                char ch = letter.trim().charAt(0);
                if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                    pageId = "901577075930";
                }
            }
        }
        if (!TextUtils.isEmpty(pageId)) {
            new CommonClickTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class)
                .setEventId(pageId).commit();
        }
    }

    /**
     * Reports the current located city's name, but only for the locate-name header type.
     */
    private void trackLocateClick(OnHeaderClickListener.ClickHeaderType type) {
        if (type == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            new LocationCityClickTrack(getCurrentActivity(), getService(LocationBasedService.class).getCurrentCity().mCityName, PageType.LIST).commit();
        }
    }

    /**
     * Prefers the near-city list when it is non-empty; otherwise it shows the current city.
     */
    private void refreshDistrictHeader() {
        if (this.headerView != null) {
            String title = viewModel.buildDistrictLabel(this.headerView.getSelectedCities(), this.districtAndNear);
            if (this.districtAndNear != null && !EmptyUtil.isEmpty(this.districtAndNear.mNear)) {
                this.headerView.showCities(this.districtAndNear.mNear, title);
            } else {
                this.headerView.showCurrentCity(this.cityData, title);
            }
            updateCityName(title);
        }
    }

    /**
     * Shows cityData's city name in the hint area.
     */
    private void updateCityName(String title) {
        final String name = this.cityData.mCityName;
        binding.hintBinding.setCityName(name);
    }

    @Override
    protected void setupSideBar() {
        // Builds the side-bar seen track after the base class has set up the side bar.
        super.setupSideBar();
        new CommonBeseenTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class)
                .setEventId("901577075931");
    }

    @Override public void onTouchingLetterChanged(String s) {
        // Builds a click track with the same id as the side-bar seen track.
        super.onTouchingLetterChanged(s);
        new CommonClickTrack(PageType.SELECT_PLATE_CITY, NewCityPlateSelectForListFragment.class)
                .setEventId("901577075931");
    }

    @Override
    public String getTagName() {
        // The tag comes from the plate-city page type.
        return PageType.SELECT_PLATE_CITY.getPageType();
    }

}
