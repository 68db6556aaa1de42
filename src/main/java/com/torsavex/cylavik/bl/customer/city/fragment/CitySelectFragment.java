/*
 * Shows the city picker. Cities appear in an expandable list with a letter side bar, a locate
 * entry carrying an IM banner, and a search bar that opens SearchCityActivity. Picking a city from
 * the list or from the locate result marks it selected through CitySelectViewModel, updates the
 * locate text and posts a CylavikFilterCityChangeEvent. The fragment registers on the event bus in
 * readArguments and unregisters in destroyView. initViews2 binds the layout and runs setupViews,
 * then either builds the list or clears the city cache when no grouped cities exist; a
 * CityResultEvent runs the list-building steps again. When SearchCityActivity reports a pick, the
 * host activity finishes.
 */
package com.torsavex.cylavik.bl.customer.city.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.customer.R;
import com.torsavex.cylavik.bl.customer.city.NewSelectCityAdapter;
import com.torsavex.cylavik.bl.customer.city.SearchCityActivity;
import com.torsavex.cylavik.bl.customer.city.model.CityImModel;
import com.torsavex.cylavik.bl.customer.city.viewmodel.CitySelectViewModel;
import com.torsavex.cylavik.bl.customer.databinding.FragmentCitySelectBinding;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.SideBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择页面
 */
@Route(path = "/lbs/city/select")
public class CitySelectFragment extends GBaseUiFragment implements SideBar.OnTouchingLetterChangedListener,
        NewSelectCityAdapter.CityItemClick {

    /**
     * Key used both to request the IM ad data and to read the entries out of the returned map.
     */
    public static final String IM_AD_KEY = "app_select_city_im";
    protected final CitySelectViewModel viewModel = new CitySelectViewModel();
    protected NewSelectCityAdapter cityAdapter;
    protected SideBar sideBar;
    protected ExpandableListView expandableListView;
    /**
     * Page type passed as the source to SearchCityActivity and into the change event.
     * readArguments sets it to the LIST name, and setupViews then overwrites it from the
     * "city_show_type_key" argument.
     */
    protected String cityShowType;
    private FragmentCitySelectBinding binding;
    /**
     * Read from the "p_mti" argument in initViews2 and returned by getPmti.
     */
    private String mtiSource;
    /**
     * Event built by onCityPicked and posted 400 ms later by postPendingEvent.
     */
    private Object pendingEvent = null;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent; initViews2 attaches the data binding to it.
        return inflater.inflate(R.layout.fragment_city_select, null, false);
    }

    @Override
    public void destroyView() {
        super.destroyView();
        EventBusService.getInstance().unregister(this);
        StatusBarUtil.setStatusBarMode(getHostActivity(), true, true);
    }

    /**
     * Requires binding to be set, which initViews2 does first. The search click listener reads
     * cityShowType when it is clicked, so it sees the value assigned further down.
     */
    protected void setupViews() {
        sideBar = binding.sidebar;
        expandableListView = binding.expandListView;
        sideBar.setTextView(binding.tvDialog);
        // 确定按钮
        binding.confirm.setOnClickListener(this);
        binding.citySearchTitle.closeCityIv.setOnClickListener(this);
        binding.citySearchTitle.searchCityLl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                SearchCityActivity.jumpSearchCity(getHostActivity(), cityShowType);
            }
        });
        //顶部“搜索”ui：暂时不根据配置状态展示
        binding.setSearchShown(true);
        binding.citySearchTitle.setShown(true);
        Bundle bundle = getArguments();
        // With arguments present but lacking this key, cityShowType becomes null. With no
        // arguments at all, it becomes the LIST page name.
        cityShowType = bundle != null ? bundle.getString("city_show_type_key") : PageType.LIST.getName();
        // 强制将 locate 设置为不可见状态
        binding.setLocateShown(Boolean.FALSE);
        String hintText = "请输入所在城市的名称或拼音";
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        ConfigureModel.ExtendGroupConfigModel mExtendGroupConfigModel = null;
        if (null != configureModel) {
            mExtendGroupConfigModel = configureModel.mExtendGroupConfigModel;
        }
        ConfigureModel.SelectCityModel selectCityModel = null;
        if (null != mExtendGroupConfigModel) {
            selectCityModel = mExtendGroupConfigModel.selectCityModel;
        }

        // The hint view is only written when selectCityModel exists, and an empty searchTip falls
        // back to the default text. Otherwise the layout's own text stays.
        if (null != selectCityModel) {
            hintText = selectCityModel.searchTip;
            if (TextUtils.isEmpty(hintText)) {
                hintText = "请输入所在城市的名称或拼音";
            }
            binding.citySearchTitle.hintText.setText(hintText);
        }

        // 定位栏
        binding.viewLocate.bindActivityAndListener(getHostActivity(), CitySelectFragment.this::updateLocateCity);
        // On every setup, the service's current hot city name, show type and selected city id are
        // combined into an item and saved to history.
        String plateCityName = getService(CityService.class).getHotCityName();
        String cityDomain = getService(CityService.class).getCityShowType();
        String cityId = getService(CityService.class).getSelectedCityId();
        CityService.CylavikCityData cityData = new CityService.CylavikCityData();
        cityData.mCityId = cityId;
        cityData.mCityDomain = cityDomain;
        cityData.mCityName = plateCityName;
        CityService.CityListItemData cityListItemData = new CityService.CityListItemData(cityData, true);
        viewModel.saveHistory(cityListItemData);
        observeImData();
        loadImData();
    }

    /**
     * Results requested by loadImData reach the locate view through this observer, which is
     * registered before the first load.
     */
    public void observeImData() {
        viewModel.observeCityIm(this, new BaseObserver<Resource<Model<Map<String, List<CityImModel>>>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<Map<String, List<CityImModel>>>> subModelResource) {
                // Any status other than 2 falls back to the IM entry cached last time; with status 2
                // only the first entry under IM_AD_KEY is shown, and an empty list leaves the view unchanged.
                if (subModelResource.status != 2) {
                    binding.viewLocate.loadImModelFromCache();
                } else {
                    Model<Map<String, List<CityImModel>>> model = subModelResource.model;
                    if (model != null && model.data != null) {
                        List<CityImModel> list = model.data.get(IM_AD_KEY);
                        if (!EmptyUtil.isEmpty(list)) {
                            binding.viewLocate.setImData(list.get(0));
                        }
                    }
                }
            }
        });
    }
    public void loadImData() {
        viewModel.loadCityIm(IM_AD_KEY);
    }

    /**
     * Steps run in this order: select the city, update the locate text, store the event, schedule
     * its post for 400 ms later, then press back at once. Because the event sits in one field, a
     * second pick within 400 ms replaces it, so both scheduled posts send the second event.
     */
    protected void onCityPicked(CityService.CityListItemData item) {
        viewModel.selectCity(item);
        setLocateCity(item.mCityData.mCityName);
        pendingEvent = new CityService.CylavikFilterCityChangeEvent("select_city" ,cityShowType);
        // 延迟发送城市变更事件
        ThreadManager.postOnUiDelayed(this::postPendingEvent, 400);
        getHostActivity().onBackPressed();
    }

    private void postPendingEvent() {
        EventBusService.getInstance().post(pendingEvent);
    }

    @Override
    public void onCityItemClick(String location, CityService.CityListItemData item) {
        if (item !=null && item.mCityData !=null){
            CityService.CylavikCityData city = item.mCityData;
            int cityType=0;
            if (!TextUtils.isEmpty(location)){
                if (location.equals(GlobleConfigService.getInstance().getLocateCityName())){
                    cityType=1;
                }else if (location.equals(GlobleConfigService.getInstance().getHistoryTitle())){
                    cityType=2;
                }
            }
            Map<String, String> mapData = new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.SELECT_LOCATION_CITY.getName(), "", CitySelectFragment.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("positioning_cities","cities_lists","city",""))
                    .put("city_type", String.valueOf(cityType))
                    .put("city_id", city.mCityId)
                    .put("city_name", city.mCityName)
                    .getParams();
            TrackingHelper.track(mapData);
            // Only called when item and its city data are present.
            onCityPicked(item);
        }
    }

    /**
     * The first call creates the adapter from the view model's groups, attaches it, blocks group
     * clicks and expands every group. Later calls only notify the existing adapter. If
     * expandableListView is null on the first call, the adapter is created but not attached.
     */
    protected void setupCityList() {
        final Map<String, CityService.CityListItemData> selectedItems = new HashMap<>();
        if (cityAdapter == null) {
            cityAdapter = new NewSelectCityAdapter(getContext(), viewModel.getGroups(), this);
            if (expandableListView != null) {
                expandableListView.setAdapter(cityAdapter);
                expandableListView.setOnGroupClickListener(CitySelectFragment::allowGroupClick);

                for (int i = 0; i < viewModel.getGroups().size(); i++) {
                    expandableListView.expandGroup(i);
                }
            }
        } else {
            cityAdapter.notifyDataSetChanged();
        }

        cityAdapter.getSelectedItems().addAll(selectedItems.values());
    }

    /**
     * Returning true consumes the group click, so groups stay expanded.
     */
    private static boolean allowGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Disable the collapsing
        return true;
    }

    /**
     * Handles a finished locate. It builds an item from the service's current values, marks it
     * selected, shows its name and stores the city info back in the service. It then posts a
     * change event with no source, sends "setCityChange" with the service's city params to RN, and
     * clears the pop city status.
     */
    private void updateLocateCity(boolean isLocateSuccess) {
        String locateCityName = getService(CityService.class).getPlateCityName();
        String cityDomain = getService(CityService.class).getCityDomain();
        String cityId = getService(CityService.class).getCityName();

        CityService.CylavikCityData cityData = new CityService.CylavikCityData();
        cityData.mCityId = cityId;
        cityData.mCityDomain = cityDomain;
        cityData.mCityName = locateCityName;
        CityService.CityListItemData cityListItemData = new CityService.CityListItemData(cityData, true);
        viewModel.selectCity(cityListItemData);
        setLocateCity(cityListItemData.mCityData.mCityName);

        Common.getService(CityService.class).updateCityInfo(cityId, locateCityName, cityDomain);
        EventBusService.getInstance().post(new CityService.CylavikFilterCityChangeEvent());
        // 向 RN 发送城市变更事件
        Common.getService(IRNService.class).sendRnEventData("setCityChange", Common.getService(CityService.class).getCityParams());
        Common.getService(CityService.class).clearPopCityStatus();

    }

    /**
     * The side bar is filled only when the service reports that location is supported.
     */
    protected void initData() {
        viewModel.refresh();
        if (getService(CityService.class).isLocationSupported()) {
            updateSideBar();
        }
    }

    /**
     * Opens the city IM page through the locate view. It is called after a login that came from
     * the city IM entry.
     */
    private void pauseLocate() {
        binding.viewLocate.openCityIm();
    }

    /**
     * Tracks exposure of the IM entry each time the fragment turns visible from state 0.
     */
    private void resumeLocate() {
        binding.viewLocate.trackImExposure();
    }

    /**
     * The letter listener is attached only together with non-empty titles, so with no titles
     * touching the bar does nothing here.
     */
    protected void updateSideBar() {
        if (null == sideBar) {
            return;
        }
        if (viewModel.getTitles() != null && viewModel.getTitles().size() > 0) {
            sideBar.setData(viewModel.getTitles());
            sideBar.setOnTouchingLetterChangedListener(this);
        }
    }

    private void setLocateCity(String city) {
        binding.viewLocate.updateLocateCityText(city);
    }

    @Override
    protected void onVisibilityChanged(int from) {
        super.onVisibilityChanged(from);
        // from == 0 refreshes the locate entry and tracks the IM entry's exposure. Locating starts
        // only when location is on and the plate city name is "www".
        if (from == 0) {
            // binding is null until initViews2 runs, and in that case nothing is refreshed.
            if (binding != null) {
                String name = Common.getService(CityService.class).getPlateCityName();
                // 设置自动定位开关为可点击状态
                if (Common.getService(ILBSService.class).isLocationEnabled() && "www".equals(name)) {
                    binding.viewLocate.loadCity(true);
                } else {
                    binding.viewLocate.refreshTexts();
                }
                resumeLocate();
            }
        }
    }

    @Override
    public boolean handleClick(View v) {
        // The close icon presses back first and then tracks the close. super.handleClick still
        // runs for every click.
        if (v.getId() == R.id.close_city_iv) {
            getHostActivity().onBackPressed();
            Map<String, String> mapData = new ITrackingService.ParamsBuilder()
                    .setPageInfo(getPageName(), "", CitySelectFragment.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),"top","shut",""))
                    .getParams();
            TrackingHelper.track(mapData);
        }
        return super.handleClick(v);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (null == expandableListView) {
            return;
        }
        // Maps the touched letter to a group index through the view model and moves the list to
        // that group.
        int position = viewModel.findGroupIndex(s);
        expandableListView.setSelectedGroup(position);
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Event bus registration happens here and is undone in destroyView.
        EventBusService.getInstance().registerIfAbsent(this);
        cityShowType = PageType.LIST.getName();
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceStated) {
        super.initViews2(view, savedInstanceStated);
        // The binding must exist before setupViews runs. With no grouped cities, the cache is
        // cleared instead of building the list; the list is built when a CityResultEvent arrives,
        // since its handler runs initData and setupCityList.
        binding = DataBindingUtil.bind(getContentView2());
        setupViews();
        if (EmptyUtil.isEmpty(Common.getService(CityService.class).getGroupedCities())) {
            getService(CityService.class).clearCityCache();
        } else {
            initData();
            setupCityList();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            mtiSource = bundle.getString("p_mti");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        // A login started from the city IM entry opens the city IM page once logged in.
        if (UserService.LoginSourceConfig.LOGIN_FROM_CITY_IM == event.mLoginFrom) {
            pauseLocate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.LocationResponseEvent bean) {
        if (null != binding) {
            // A location response refreshes the locate texts only once the view is bound.
            binding.viewLocate.refreshTexts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.CityResultEvent bean) {
        initData();
        setupCityList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.CylavikFilterCityChangeEvent event) {
        // Only the "search_city" event from SearchCityActivity closes the host, so after a search
        // pick both pages close. The "select_city" event this fragment posts does not match.
        if ("search_city".equals(event.source)) {
            getHostActivity().finish();
        }
    }

    @NonNull
    @Override
    public String getPageName() {
        return PageType.SELECT_LOCATION_CITY.getName();
    }

    @NonNull
    @Override
    public HashMap<String, String> getPageParams() {
        return null;
    }

    @NonNull
    @Override
    public String getPageKey() {
        return "positioning_cities";
    }

    @NonNull
    @Override
    public String getPageFrom() {
        // Built from the same "positioning_cities" key as getPageKey, with the other parts empty.
        return MtiTrackCarExchangeConfig.buildPageMti("positioning_cities","","","");
    }

    @Override
    public String getPmti() {
        return mtiSource;
    }
}
