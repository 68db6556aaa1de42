/*
 * A full-screen city picker shown as a sub-fragment of MainActivity during a guide flow.
 * onCreateViewImpl registers on the event bus and inflates the binding. onViewCreatedImpl then
 * runs initView, initData and initAdapter in that order, because initView points the base's
 * sideBar and expandListView at this layout. Picking a city from the list or from the located-city
 * header saves it through mOptionsViewModel, posts a CylavikFilterCityChangeEvent 200 ms later and
 * removes the fragment. A search-originated city change or a SelectCityGuideEvent with show false
 * also removes it.
 */
package com.cylavik.lbs.city.fragment;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.NewGuideEvent;
import com.oblalor.android.data.event.SelectCityGuideEvent;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.model.ConfigureModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.city_page.HistoryClickTrack;
import com.oblalor.android.statistic.track.city_page.HotCityClickTrack;
import com.oblalor.android.statistic.track.city_page.OtherCityClickTrack;
import com.oblalor.android.statistic.track.city_page.SearchCityTrack;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.LocationBasedService.CityListItemData;
import com.cylavik.framework.core.service.LocationBasedService.CylavikCityData;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.SearchCityActivity;
import com.cylavik.lbs.city.model.ProvinceDataModel;
import com.cylavik.lbs.city.views.OnHeaderClickListener;
import com.cylavik.lbs.databinding.GuidePopCityBinding;
import com.cylavik.statistic.StatisticTrack;

import common.base.ThreadManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择引导页
 */
public class CitySelectGuideFragment extends BaseNewCitySelectFragment {
    /**
     * Inflated in onCreateViewImpl and null before that, so initView must not run earlier.
     */
    private GuidePopCityBinding mPopCityBinding;

    /**
     * Kept as a field so the delayed runnable posts whatever event the latest selection stored.
     */
    private Object mEventOnDestroyed = null;

    /**
     * Set in initView from the "city_data_key" argument, or DEFAULT_CITY when there are no
     * arguments.
     */
    private CylavikCityData mCurrentCity;

    /**
     * Does nothing unless hosted by MainActivity.
     */
    private void removeFragment() {
        if (getSafeActivity() instanceof MainActivity) {
            ((MainActivity) getSafeActivity()).removeSubFragment(this);
            EventBusService.getInstance().post(new NewGuideEvent(3, true));
        }
    }

    @Override
    protected void initOptionParams() {
        mOptionsViewModel.setOptionType(102);
    }

    @Override
    protected void initView() {
        // Base setup runs first; afterwards the sideBar and expandListView fields are pointed at
        // views from this fragment's own layout.
        super.initView();
        sideBar = mPopCityBinding.sideBar;
        expandListView = mPopCityBinding.cityListView;
        sideBar.setTextView(mPopCityBinding.letterHint);
        mPopCityBinding.closeView.setOnClickListener(this);
        mPopCityBinding.searchBar.searchEntry.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                //搜索城市
                new SearchCityTrack(StatisticTrack.StatisticTrackType.CLICK,
                        getSafeActivity(), PageType.CITY_GUIDE).asyncCommit();
                // Records the click track before opening search, passing source code 3.
                SearchCityActivity.jumpSearchCity(getSafeActivity(), 3);
            }
        });
        Bundle bundle = getArguments();
        // Without arguments the default city and show type 107 are used; a missing key gives null
        // city or keeps 107.
        mCurrentCity = bundle != null ? (CylavikCityData) bundle.getSerializable("city_data_key") : CylavikCityData.DEFAULT_CITY;
        // Overrides the 107 already set in onCreateViewImpl when the argument is present.
        mShowType = bundle != null ? bundle.getInt("city_show_type_key", 107) : 107;
        mPopCityBinding.setShowContent(false);
        //搜索结果头部Ui
        mPopCityBinding.searchBar.searchResultHeader.setVisibility(View.GONE);
        // Added here, before initAdapter runs in onViewCreatedImpl.
        mPopCityBinding.cityListView.addHeaderView(mLocationHeaderView);
        mPopCityBinding.setShowTitleBar(true);
        final ConfigureModel cityModel = GlobleConfigService.getInstance().getConfigModel();
        // A missing config leaves the title and tip at their layout defaults; an empty guide title
        // falls back to the built-in text.
        if (cityModel != null) {
            mPopCityBinding.titleBar.setNewCityTip(cityModel.mNewCityTip);
            mPopCityBinding.titleBar.setTitle(TextUtils.isEmpty(cityModel.mGuideCityTitle) ? "选择您的所在城市" : cityModel.mGuideCityTitle);
        }
        mPopCityBinding.titleBar.headerLayout.setVisibility(View.GONE);

        //统计
        new SearchCityTrack(StatisticTrack.StatisticTrackType.SHOW,
                getSafeActivity(), PageType.CITY_GUIDE).asyncCommit();
    }

    @Override
    public boolean onBackPressed() {
        if (getSafeActivity() instanceof MainActivity) {
            ((MainActivity) getSafeActivity()).removeSubFragment(this);
            // Back posts NewGuideEvent(false), unlike the NewGuideEvent(3, true) from
            // removeFragment, then still returns the base class's result.
            EventBusService.getInstance().post(new NewGuideEvent(false));
        }

        return super.onBackPressed();
    }

    @Override
    protected void onCitySelected() {
        // Resolves the chosen item from the adapter's current list before saving it.
        ArrayList<CityListItemData> localCityListData = mAdapter.getCityList();
        CityListItemData selectedCityListItemData = mOptionsViewModel.findSelectedCity(localCityListData);
        mOptionsViewModel.saveSelectedCity(selectedCityListItemData);
        mEventOnDestroyed = new CylavikFilterCityChangeEvent();
        // The lambda reads the field when it runs, so two selections within 200 ms both post the
        // newer event. The fragment is removed right after scheduling, so the event is posted
        // after removal has started.
        ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
        removeFragment();
    }

    @Override
    public boolean onClickImpl(View v) {
        // Returns true for every view without acting on it.
        return true;
    }

    @Override
    public void onClick(OnHeaderClickListener.ClickHeaderType type) {
        // Only a locate-name header click with a known location city acts; every other header
        // click is ignored.
        if (type == OnHeaderClickListener.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME
                && getService(LocationBasedService.class).getLocationCity() != null) {
            CityListItemData selectedCityListItemData = new CityListItemData(
                    getService(LocationBasedService.class).getLocationCity(), false);
            mOptionsViewModel.saveSelectedCity(selectedCityListItemData);
            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusService.getInstance().post(mEventOnDestroyed);
                }
            }, 200);
            removeFragment();
        }
    }

    @Override
    public void onProvinceClick(ProvinceDataModel model) {

    }

    @Override
    public void onReloadProvinceCityData() {

    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        transParentFullStatusBarAndLight();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
        // Registers on each view creation; the matching safeUnregister in onDestroyViewImpl ties
        // the subscription to the view's lifetime.
        EventBusService.getInstance().safeRegister(this);
        // Default show type until initView reads the arguments.
        mShowType = 107;
        mPopCityBinding = DataBindingUtil.inflate(inflater, R.layout.guide_pop_city, container, false);
        return mPopCityBinding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // Only events whose from is "search_city" remove the fragment.
        if ("search_city".equals(event.from)) {
            removeFragment();
        }
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        // Leaves the event bus when its view is destroyed.
        EventBusService.getInstance().safeUnregister(this);
    }

    @Override
    public void onDetachImpl() {
        super.onDetachImpl();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // initView must come first, because initData and initAdapter use the views it assigns.
        initView();
        initData();
        initAdapter();
    }

    @Override
    protected void statistics(String tag, CityListItemData selectedCityListItemData) {
        // Selections not marked fromList send no track.
        if (!selectedCityListItemData.fromList) {
            return;
        }

        // The history and hot-city section tags get their own tracks.
        if ("历史浏览城市".equals(tag)) {//统计
            HistoryClickTrack track = new HistoryClickTrack(getSafeActivity(), PageType.CITY_GUIDE);
            track.setCityName(selectedCityListItemData.cityData.mCityName);
            track.asyncCommit();
        } else if ("热门城市".equals(tag)) {//统计
            HotCityClickTrack track = new HotCityClickTrack(getSafeActivity(), PageType.CITY_GUIDE);
            track.setCityName(selectedCityListItemData.cityData.mCityName);
            track.asyncCommit();
        } else if (!TextUtils.isEmpty(tag)) {
            // Example: tag " B " trims to "B", an ASCII letter, so OtherCityClickTrack is sent; a
            // tag starting with "#" or a Chinese character sends nothing.
            char indexChar = tag.trim().charAt(0);
            if ((indexChar >= 'A' && indexChar <= 'Z') ||
                    (indexChar >= 'a' && indexChar <= 'z')) {
                new OtherCityClickTrack(getSafeActivity(), selectedCityListItemData.cityData.mCityName,
                        PageType.CITY_GUIDE).asyncCommit();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityGuideEvent event) {
        if (event == null) {
            return;
        }
        // An event with show true leaves the fragment in place.
        if (!event.show) {
            removeFragment();
        }
    }
}
