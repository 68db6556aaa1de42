/*
 * City selection page with letter index, whose behaviour depends on showType read from the
 * arguments (103, 104, 106, or the default 102). When the view is created it binds the layout,
 * reads the arguments and sets the title. It then loads history and the city list into
 * CitySelectViewModel, builds a CityPopAdapter and, for 103, requests a car count. Picking a city
 * confirms the selection: 104 and 106 post a SelectCityEvent and finish the activity, while 103
 * refreshes the count. The header reacts to location changes through EventBusService, which is
 * registered in safeCreate and unregistered in safeDestroyView. Stay time on the page is reported
 * for 106.
 */
package com.cylavik.lbs.city.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.event.SelectCityEvent;
import com.oblalor.android.haoche_c.ui.options.viewmodel.OptionsViewModel;
import com.oblalor.android.network.model.CarCountModel;
import com.oblalor.android.statistic.track.city_page.CitySelectClickTrack;
import com.oblalor.android.statistic.track.city_page.NearAndDistrictEntryClickTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.view.SideBar;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.lbs.LocationBasedServiceImpl;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.CityPopAdapter;
import com.cylavik.lbs.city.CylavikCityActivity;
import com.cylavik.lbs.city.viewmodel.CitySelectViewModel;
import com.cylavik.lbs.city.views.CitySelectCommonHeaderLocateView;
import com.cylavik.lbs.city.views.OnHeaderClickListener;
import com.cylavik.lbs.databinding.FragmentSelectCityCommonBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择页：带首字母排序
 * */
public class CitySelectCommonFragment extends BaseUiFragment implements SideBar.OnTouchingLetterChangedListener, CityPopAdapter.CityItemClick, OnHeaderClickListener {
    
    // 数据
    private final CitySelectViewModel viewModel = new CitySelectViewModel();
    /**
     * Used only to load the car count into carCountLiveData.
     */
    private final OptionsViewModel optionsViewModel = new OptionsViewModel();

    // 数据绑定
    private FragmentSelectCityCommonBinding binding;
    // 当前城市
    private LocationBasedService.CylavikCityData cityData;
    /**
     * Stays 102 until initViews reads the arguments, and is also the fallback when there are no
     * arguments.
     */
    private int showType = 102;
    /**
     * -1 means the page has not been shown yet. It is set on every VISIBLE and read on GONE.
     */
    private long startTime = -1L;
    // 头部定位带功能的布局
    private CitySelectCommonHeaderLocateView headerLocateView;
    // 数据适配对象
    private CityPopAdapter cityAdapter;
    // 车源ID
    private String carId;
    // 待发送的事件
    private Object pendingEvent = null;
    // 车辆数量
    private final MutableLiveData<Resource<Model<CarCountModel>>> carCountLiveData = new MutableLiveData<>();

    /**
     * This registration is paired with the unregister in safeDestroyView, so onEventMainThread
     * receives LocationResponseEvent only while the view lives.
     */
    @Override
    public void safeCreate(@Nullable Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        EventBusService.getInstance().register(this);
    }

    // 内容布局
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the base fragment attaches the returned view.
        return inflater.inflate(R.layout.fragment_select_city_common, null, false);
    }

    // 页面初始化完成
    @Override
    public void safeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters here. initViews creates binding and sets showType and cityData, and
        // initCityData, initAdapter and fetchFilterCounts all read them.
        super.safeViewCreated(view, savedInstanceState);
        // 视图数据
        initViews();
        // 数据
        initCityData();
        // 适配
        initAdapter();
        // 请求车辆数量
        fetchFilterCounts();
    }

    // 页面可见性变化
    // 1\显示的时候 定位可能有变化需要刷新部分数据
    // 2\离开时上报
    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        if (visibility == View.VISIBLE) { // 显示页面
            // 刷新头部定位状态
            if (headerLocateView != null) {
                // The header is created for every showType but placed in the list only for 104 and
                // 106. On becoming visible it either asks for a new location (city changed) or
                // only refreshes its text.
                boolean cityChanged = Common.getInstance().getService(LocationBasedService.class).hasCityChanged();
                if (cityChanged) {
                    headerLocateView.requestLocation();
                } else {
                    headerLocateView.updateLocationText();
                }
            }
            // 记录进入时间
            startTime = System.currentTimeMillis();
        }
        if (visibility == View.GONE) { // 离开页面
            // Example: if the page is shown at time t and hidden at t+5000 ms, staytimes is 5000,
            // which is sent with the order type. Only showType 106 reports, and only when the stay
            // time is above 0 and below one hour (3600000 ms).
            if (startTime > 0L) {
                long staytimes = System.currentTimeMillis() - startTime;
                if (showType == 106 && staytimes < 3600000L && staytimes > 0L) {
                    new CommonClickTrack(PageType.APPOINTSALER,CitySelectCommonFragment.class)
                            .setEventId("901577072202")
                            .putParams("staytimes",String.valueOf(staytimes))
                            .putParams("type",String.valueOf(LocationBasedServiceImpl.getInstance().getOrderType()))
                            .asyncCommit();
                }
            }
        }
    }

    private void initViews() {
        // 数据绑定
        binding = DataBindingUtil.bind(getRootView2());

        // The side bar shows the touched letter in cityNameText.
        binding.sideBar.setTextView(binding.cityNameText);
        binding.titleText.setOnClickListener(this);
        binding.titleLayout.setOnClickListener(this);

        headerLocateView = new CitySelectCommonHeaderLocateView(getContext());
        headerLocateView.setOnHeadClickListener(this);

        // 参数
        Bundle args = getArguments();
        // 具体城市选择
        cityData = args != null ? (LocationBasedService.CylavikCityData)args.getSerializable("city_data_key") : LocationBasedService.CylavikCityData.DEFAULT_CITY;
        // 显示类型
        showType = args != null ? args.getInt("city_show_type_key") : 102;
        // 获取车ID
        carId = args != null ? args.getString("carid") : "";

        // 标题样式
        String title = viewModel.getTitle(showType,cityData);
        binding.titleLayout.setTitle(title);
        // 103 shows the title bar, starts the count label at "0" and observes carCountLiveData.
        // 104 and 106 hide the title and put the locate header at the top of the list. Other types
        // do neither.
        if (showType == 103) {
            // 显示车辆数量
            observeCarCount();
            showRegionLabel("0");
            binding.setTitleVisible(true);
        } else if (showType == 104) {
            // 添加头部定位
            binding.setTitleVisible(false);
            binding.expandListView.addHeaderView(headerLocateView);
        } else if (showType == 106) {
            // 添加头部定位
            binding.setTitleVisible(false);
            binding.expandListView.addHeaderView(headerLocateView);
        }
    }

    /**
     * resetData clears the view model before the history group and cities are appended to it.
     */
    private void initCityData() {
        // 恢复初始状态
        viewModel.resetData();
        // 添加历史选择的城市组
        viewModel.addHistoryGroup(showType);
        // 获取历史城市列表: 跨页面传递
        String historyList = getArguments() != null ? getArguments().getString("historyList") : null;
        // 加载历史城市
        viewModel.loadHistoryCities(showType, historyList);
        // 加载城市列表数据
        viewModel.loadCityList(showType);
        // 初始化侧边栏数据
        if (getService(LocationBasedService.class).isLocationValid()) {
            setupSideBar();
        }
    }

    private void initAdapter(){
        Map<String, LocationBasedService.CityListItemData> selectItems = new HashMap<>();
        // Only 103 restores earlier selections. They are copied into the adapter's selected items
        // once the adapter is ready.
        if (showType == 103) {
            // 恢复选中状态
            selectItems = viewModel.getSelectedCities(103);
        }
        // The adapter is rebuilt when there is none or when the list holds a different adapter.
        // Its last argument is false only for 103. Every group is expanded after binding.
        if (cityAdapter == null || binding.expandListView.getExpandableListAdapter() != cityAdapter) {
            cityAdapter = new CityPopAdapter(getContext(), viewModel.getCityList(),
                    this, showType != 103);
            binding.expandListView.setAdapter(cityAdapter);
            // Returning true consumes group clicks, so groups cannot be collapsed.
            binding.expandListView.setOnGroupClickListener(CitySelectCommonFragment::allowGroupClick);
            for (int i = 0; i < viewModel.getCityList().size(); i++) {
                binding.expandListView.expandGroup(i);
            }
        } else {
            cityAdapter.notifyDataSetChanged();
        }
        cityAdapter.getSelectedItems().addAll(selectItems.values());
    }

    /**
     * Confirms first, then tracks. trackCitySelect reports only when the clicked item is marked
     * selected.
     */
    @Override
    public void itemClick(final String group, final LocationBasedService.CityListItemData cityItem) {
        // 确认选择
        confirmSelection();

        // 埋点
        trackCitySelect(group, cityItem);
    }

    // 加载Sidebar数据
    private void setupSideBar() {
        // The listener is set only when there are letters to show.
        ArrayList<String> indexLetters = viewModel.getIndexLetters();
        if (indexLetters != null && indexLetters.size() > 0) {
            binding.sideBar.setData(indexLetters);
            binding.sideBar.setOnTouchingLetterChangedListener(this);
        }
    }

    private static boolean allowGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // binding always exists here, because this listener is registered from setupSideBar after
        // initViews has bound the layout.
        binding.expandListView.setSelectedGroup(viewModel.indexOfCity(s));
    }

    private void confirmSelection() {
        // 获取选择城市项
        ArrayList<LocationBasedService.CityListItemData> allSelectedItems = cityAdapter.getSelectedItems();
        // The view model picks the item from the adapter's selections. For 104 and 106 its
        // cityData is posted and the activity finishes; other types only recount, which has an
        // effect just for 103.
        LocationBasedService.CityListItemData cityItem = viewModel.findSelectedItem(allSelectedItems);
        // 响应结果
        if (showType == 104 || showType == 106) {
            EventBusService.getInstance().post(new SelectCityEvent(cityItem.cityData));
            // 退出页面
            getCurrentActivity().finish();
        } else {
            // 请求车辆数量
            fetchFilterCounts();
        }
    }

    // 头部点击事件
    @Override
    public void onHeaderClick(OnHeaderClickListener.ClickHeaderType headerType) {
        // NEAR opens the district page with this city. LOCATE_NAME selects the located city. NAME
        // goes back. RELOCATE only tracks.
        if (headerType == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            // 点击“附近”：进入区县页
            DistrictSelectFragment districtSelectFragment = new DistrictSelectFragment();
            // IS_RESET_KEY is passed as false together with the current cityData.
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_RESET_KEY", false);
            bundle.putSerializable("city_data_key", cityData);
            districtSelectFragment.setArguments(bundle);
            ((CylavikCityActivity)getCurrentActivity()).addSubFragment(this, districtSelectFragment);
            // 区县点击埋点
            trackNearEntryClick(headerType);
        } else if (headerType == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            // 点击定位城市
            if (showType == 104 || showType == 106) {
                // For 104 and 106 the current city is posted only if it is non-null. Other types
                // save it into the view model instead and post a filter change event later.
                LocationBasedService.CylavikCityData selectCity = getService(LocationBasedService.class).getCurrentCity();
                if (selectCity != null) {
                    EventBusService.getInstance().post(new SelectCityEvent(selectCity));
                }
            } else {
                // 保存选中地区
                viewModel.saveCity(new LocationBasedService.CityListItemData(getService(LocationBasedService.class).getCurrentCity(), false));
                // 埋点
                trackNearEntryClick(headerType);
                // 延迟发送城市变化事件
                pendingEvent = new CylavikFilterCityChangeEvent();
                // postDelayed runs after onBackPressed below has already been called, so
                // CylavikFilterCityChangeEvent is posted 200 ms after the back navigation starts.
                ThreadManager.postDelayed(this::postFilterChangeEvent, 200);
            }
            // 回退事件
            getCurrentActivity().onBackPressed();
        } else if (headerType == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
            // 埋点
            trackNearEntryClick(headerType);
            // 点击“城市名称”：返回上个页面
            getCurrentActivity().onBackPressed();
        } else if (headerType == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_RELOCATE) {
            // 重新定位埋点
            if (showType == 106 && LocationBasedServiceImpl.getInstance().getOrderType() == 1) {
                // Relocation is only tracked, and only for 106 with order type 1. The type
                // parameter is 0 when location permission is denied and 1 otherwise.
                new CommonClickTrack(PageType.APPOINTSALER,CitySelectCommonFragment.class)
                        .setEventId("901577072204")
                        .putParams("carid", carId)
                        .putParams("type", String.valueOf(LocationBasedService.isLocationPermissionDenied() ? 0 : 1))
                        .asyncCommit();
            }
        }
    }

    // 发送城市变化事件
    private void postFilterChangeEvent() {
        // Posts whatever pendingEvent holds. It is set just before this is scheduled.
        EventBusService.getInstance().post(pendingEvent);
    }

    // 点击事件
    @Override
    public boolean onSafeClick(View v) {
        // Back and cancel just go back. Confirm applies the filter in the view model first. The
        // method returns true for every view.
        int id = v.getId();
        if (id == R.id.btn_title_back || id == R.id.tv_title_bar_cancel) {
            // 返回
            getCurrentActivity().onBackPressed();
        } else if (id == R.id.confirm) {
            // 应用筛选
            viewModel.applyFilter();
            // 返回
            getCurrentActivity().onBackPressed();
        }
        return true;
    }

    // 请求车辆数量
    private void fetchFilterCounts() {
        // Only 103 asks for counts, and the request parameters are built from the view model's
        // current selections.
        if (showType == 103) {
            HashMap<String,String> params = viewModel.buildFilterParams();
            optionsViewModel.loadCarCount(carCountLiveData, params);
        }
    }

    // 监听车辆数量
    private void observeCarCount() {
        // The observer is tied to this fragment's lifecycle.
        carCountLiveData.observe(this, new BaseObserver<Resource<Model<CarCountModel>>>() {
            @Override
            protected void onValue(Resource<Model<CarCountModel>> resource) {
                // Only status 2 updates the label with mCount. Every other status is ignored.
                if (resource.status == 2) {
                    showRegionLabel(resource.data.data.mCount);
                }
            }
        });
    }

    // 显示车辆数量
    private void showRegionLabel(String number) {
        // Shows the confirm button and binds the formatted count as the city name text.
        binding.confirmButton.setVisibility(View.VISIBLE);
        String label = viewModel.formatCarCount(number);
        binding.setCityName(label);
    }

    // 销毁事件
    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
        // Paired with the register in safeCreate.
        EventBusService.getInstance().unregister(this);
    }

    // 定位结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationResponseEvent locationResponseEvent) {
        // A successful location refreshes the text. A failure calls onLocationUpdated so the
        // header can show its own state.
        if (headerLocateView == null) {
            return;
        }
        // 定位成功更新当前城市位置
        if (locationResponseEvent.success) {
            headerLocateView.updateLocationText();
        } else {
            headerLocateView.onLocationUpdated();
        }
    }

    // 点击城市选择 埋点
    private void trackCitySelect(String group, LocationBasedService.CityListItemData cityListItemData) {
        // Nothing is reported for unselected items. 104 reports the city id. 106 with order type 1
        // reports car id, group, city name and city id.
        if (!cityListItemData.selected) {
            return;
        }
        if (showType == 104) {
            new CitySelectClickTrack(getCurrentActivity()).setCityId(cityListItemData.cityData.mCityId).asyncCommit();
        } else if (showType == 106 && LocationBasedServiceImpl.getInstance().getOrderType() == 1) {
            new CommonClickTrack(PageType.APPOINTSALER,CitySelectCommonFragment.class)
                    .setEventId("901577072203")
                    .putParams("carid", carId)
                    .putParams("groupname", group)
                    .putParams("sitename", cityListItemData.cityData.mCityName)
                    .putParams("siteid", cityListItemData.cityData.mCityId)
                    .asyncCommit();
        }
    }

    // 头部点击区域：附近区域埋点
    private void trackNearEntryClick(final OnHeaderClickListener.ClickHeaderType type) {
        // Only NEAR is reported. Every other header type returns here.
        if (type != OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            return;
        }
        // The data is the near and district model of the currently selected city id. If it is
        // null, the track is still sent with both lists null.
        LocationBasedService.CityDistrictAndNearModel districtAndNearModel = CityInfoHelper.getInstance().getNearAndDistrict(CityInfoHelper.getInstance().getSelectCityId());
        String districts = null;
        String nears = null;
        if (districtAndNearModel != null) {
            districts = CityUtil.joinCityNames(districtAndNearModel.mDistricts);
            nears = CityUtil.joinCityNames(districtAndNearModel.mNear);
        }
        new NearAndDistrictEntryClickTrack(getActivity(), districts, nears).asyncCommit();
    }

    // 进入动画
    @NonNull
    @Override
    protected Animation createEnterAnimation() {
        // Slides in from the right, paired with the right slide-out on exit.
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_right_in);
    }

    // 退出动画
    @NonNull
    @Override
    protected Animation createExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_right_out);
    }
}
