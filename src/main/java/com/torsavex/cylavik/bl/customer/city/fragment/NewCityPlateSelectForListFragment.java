/*
 * Plate-city picker page built on the base city selector. onPageCreate registers for bus events.
 * onContentViewCreated binds the layout and runs initHeader to wire views and read arguments. It
 * then either requests the city list, whose CityResultEvent later builds the list, or builds the
 * list at once. Picking a city from the list or the located-city header stores it in the view
 * model, shows its name, posts a filter city change event 400 ms later and backs out. The
 * remaining overrides supply tracking values.
 */
package com.torsavex.cylavik.bl.customer.city.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bl.customer.R;
import com.torsavex.cylavik.bl.customer.city.SearchCityActivity;
import com.torsavex.cylavik.bl.customer.city.views.OnHeaderClickListener;
import com.torsavex.cylavik.bl.customer.databinding.FragmentNewPlateCitySelectBinding;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.base.EventBusService;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCityPlateSelectForListFragment extends BaseNewCitySelectFragment {
    /**
     * Value of the p_mti argument, returned as the argument mti for tracking.
     */
    private String pageMti;
    private FragmentNewPlateCitySelectBinding binding;
    /**
     * Holds the city change event between a selection and its delayed post.
     */
    private Object pendingEvent = null;
    /**
     * Set from the plate_guide_page argument; reported as is_city_guide 1 or 0.
     */
    private boolean plateGuidePage = false;

    @Override
    public void onPageCreate(Bundle bundle) {
        super.onPageCreate(bundle);
        EventBusService.getInstance().register(this);
        cityShowType = 101;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_plate_city_select, null, false);
    }

    @Override
    public void onContentViewCreated(View rootView, Bundle savedInstanceState) {
        super.onContentViewCreated(rootView, savedInstanceState);
        // The binding must exist before initHeader, which reads every view from it.
        binding = DataBindingUtil.bind(getContentView());
        //设置标题栏内容
        initHeader();
        // With no cached city list, a request is sent and the list is built from the
        // CityResultEvent handler instead; otherwise it is built right away.
        if (EmptyUtil.isEmpty(Common.getService(LbsService.class).getCityList())) {
            getService(LbsService.class).requestCityList();
        } else {
            loadCityData();
            bindCityAdapter();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageMti = bundle.getString("p_mti");
        }
    }

    @Override
    protected void onVisibilityChanged(int state) {
        super.onVisibilityChanged(state);
    }

    @Override
    protected void initHeader() {
        // The base creates the locate header here, while cityShowType is still the 101 from
        // onPageCreate. Its page type is therefore chosen before the argument value below is read.
        super.initHeader();
        sideBar = binding.sideBar;
        cityListView = binding.cityListView;
        binding.sideBar.setTextView(binding.dialogText);
        binding.confirmButton.setOnClickListener(this);
        //设置关闭按钮
        binding.titleBar.closeButton.setOnClickListener(this);
        //设置点击搜索框
        binding.titleBar.searchBox.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                SearchCityActivity.jumpSearchCity(NewCityPlateSelectForListFragment.this.getHostActivity(), 2);
            }
        });
        binding.setTitleBarVisible(true);
        binding.titleBar.setShowTitle(true);
        Bundle bundle = getArguments();
        // This replaces the 101 set in onPageCreate. With arguments present but no key, getInt
        // falls back to 101.
        cityShowType = bundle != null ? bundle.getInt("city_show_type_key", 101) : 101;
        // A missing plate_guide_page key reads as false.
        plateGuidePage = bundle != null ? bundle.getBoolean("plate_guide_page") : false;
        binding.setHeaderVisible(false);
        // The locate header is added as a list header view, and the separate header area is
        // hidden.
        binding.cityListView.addHeaderView(headerLocateView);
        //设置数据
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        String lastCity = Common.getService(LbsService.class).getCurrentCityName();
        // Without a configure model, the search hint and selected-city row keep their layout
        // defaults.
        if (configureModel != null) {
            String mPlateCitySearchTip = configureModel.mPlateCitySearchTip;

            mPlateCitySearchTip = TextUtils.isEmpty(mPlateCitySearchTip) ? "请输入“上牌城市”的名称或拼音" : mPlateCitySearchTip;

            binding.titleBar.searchHintText.setText(mPlateCitySearchTip);
            binding.searchHintLayout.setSubTitle(configureModel.mPlateCitySearchSubTitle);
            // When the current city name is 全国, the selected-city row is hidden and the configured
            // first-search title fills the city name slot. Otherwise the row shows the current
            // city under the configured or default title.
            if ("全国".equals(lastCity)) {
                binding.searchHintLayout.selectedCityLayout.setVisibility(View.GONE);
                binding.searchHintLayout.setCityName(configureModel.mPlateCityFirstSearchTitle);
            } else {
                binding.searchHintLayout
                        .setTitle(TextUtils.isEmpty(configureModel.mPlateCitySearchTitle) ? "已选上牌城市：" : configureModel.mPlateCitySearchTitle);
                binding.searchHintLayout.selectedCityLayout.setVisibility(View.VISIBLE);
                binding.searchHintLayout.setCityName(lastCity);
            }
        }
    }

    /**
     * 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LbsService.CityResultEvent event) {
        loadCityData();
        bindCityAdapter();
    }

    @Override
    protected void onCitySelected(LbsService.CityListItemData item) {
        // Taps apply only for show types 101 and 102; any other type ignores the tap.
        if (cityShowType == 101
                || cityShowType == 102) {
            //点击的是城市，更新列表数据
            citySelectViewModel.selectCity(item);
            showSelectedCity(item.cityData.mCityName);
            pendingEvent = new LbsService.CylavikFilterCityChangeEvent();
            // The event is posted 400 ms after the page starts closing. postCityChangeEvent reads
            // pendingEvent when it runs, so a newer selection changes what gets posted.
            ThreadManager.postDelayed(this::postCityChangeEvent, 400);
            //关闭界面
            getHostActivity().onBackPressed();
        }
    }

    /**
     * 发送城市切换事件
     */
    private void postCityChangeEvent() {
        EventBusService.getInstance().post(pendingEvent);
    }


    @Override
    public boolean handleClick(View v) {
        int id = v.getId();
        // Only the close_city_iv view closes the page and records a shut click with the guide
        // flag; every click still goes on to the base handler.
        if (id == R.id.close_city_iv) {
            getHostActivity().onBackPressed();
            TrackingHelper.trackClick(
                    new TrackingService.ParamsBuilder()
                            //这里所有的埋点都使用的SELECT_PLATE_CITY PageType和name
                            .setPageInfo(PageType.SELECT_PLATE_CITY.getName(), "", NewCityPlateSelectForListFragment.class.getSimpleName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti("select_plate_city", "top", "shut", ""))
                            .put("is_city_guide", plateGuidePage ? "1" : "0")
                            .build()
            );
        }
        return super.handleClick(v);
    }

    @Override
    public void onHeaderClick(OnHeaderClickListener.ClickHeaderType type) {
        // Other header click types are ignored. The located city is rebuilt from the service's
        // name, domain and id, then handled like a list tap, but backs out through getActivity
        // rather than the host activity.
        if (type ==  OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
            // 点击定位城市时，取出定位的城市信息并切换城市
            String cityName = getService(LbsService.class).getLocateCityName();
            String cityDomain = getService(LbsService.class).getLocateCityDomain();
            String cityId = getService(LbsService.class).getLocateCityId();
            LbsService.CylavikCityData city = new LbsService.CylavikCityData();
            city.mCityId = cityId;
            city.mCityDomain = cityDomain;
            city.mCityName = cityName;
            LbsService.CityListItemData clickedCityItemData = new LbsService.CityListItemData(city, true);
            //点击的是城市，更新列表数据
            citySelectViewModel.selectCity(clickedCityItemData);
            showSelectedCity(clickedCityItemData.cityData.mCityName);
            pendingEvent = new LbsService.CylavikFilterCityChangeEvent();
            ThreadManager.postDelayed(this::postLocateCityChangeEvent, 400);
            getActivity().onBackPressed();
        }
    }

    private void postLocateCityChangeEvent() {
        EventBusService.getInstance().post(pendingEvent);
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        // Pairs with the registration made in onPageCreate.
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LbsService.CylavikFilterCityChangeEvent event) {
        // Only change events whose source is search_city finish the host activity; events from
        // other sources are ignored here.
        if ("search_city".equals(event.source)) {
            getHostActivity().finish();
        }
    }

    /**
     * 显示选择到的城市
     *
     * @param newCity
     */
    private void showSelectedCity(String newCity) {
        binding.searchHintLayout.setCityName(newCity);
    }

    @Override
    protected void bindSideBar() {
        super.bindSideBar();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        super.onTouchingLetterChanged(s);
    }

    @Override
    public String getPageType() {
        return PageType.SELECT_PLATE_CITY.getName();
    }

    @Override
    public HashMap<String, String> getTrackParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Tracking parameters carry just the guide flag, as 1 or 0.
        hashMap.put("is_city_guide", plateGuidePage ? "1" : "0");
        return hashMap;
    }

    @Override
    public String getArgumentMti() {
        return pageMti;
    }

    @Override
    public String getPageMti() {
        return MtiTrackCarExchangeConfig.buildPageMti("select_plate_city", "", "", "");
    }

    @Override
    public String getPageKey() {
        return "select_plate_city";
    }
}
