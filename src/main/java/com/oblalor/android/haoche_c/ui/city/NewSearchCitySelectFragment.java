/*
 * City picker shown from search: it inflates its own layout, registers on the event bus, and
 * builds the title and search hint from the arguments and the global configuration. If the city
 * service holds no cities yet, it asks for a load and builds the list only when a CityResultEvent
 * arrives. Otherwise it builds the list at once. A list pick or a header tap hands the city to
 * mOptionsViewModel, schedules a CylavikFilterCityChangeEvent 200 ms later and backs out of the
 * page. Click tracks are chosen by mShowType and by the section title of the tapped city.
 */
package com.oblalor.android.haoche_c.ui.city;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.CityResultEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.NewSearchPopCityBinding;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.city.views.CitySelectHeaderView;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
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
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.base.ThreadManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This fragment is the city picker opened from search. It applies the chosen city, then closes,
 * and tells subscribers through CylavikFilterCityChangeEvent after a short delay.
 */
public class NewSearchCitySelectFragment extends BaseImmersiveCitySelectFragment {

    /**
     * Inflated in onCreateViewImpl; initView reads its views, so it must run after inflation.
     */
    private NewSearchPopCityBinding mPopCityBinding;

    /**
     * Taken from the arguments in initView. It feeds the title and is passed on to
     * DistrictSelectFragment.
     */
    private CylavikCityData mCurrentCity;

    /**
     * The delayed tasks read this field when they run, not when they are scheduled, so they post
     * whatever event was assigned last.
     */
    private Object mEventOnDestroyed = null;


    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here, before any city load is requested, lets the CityResultEvent handler
        // catch the load result; onDestroyViewImpl undoes this registration.
        EventBusService.getInstance().register(this);
        // Provisional value; initView overwrites it from the arguments.
        mShowType = 102;
        mPopCityBinding = DataBindingUtil.inflate(inflater, R.layout.new_search_pop_city, container, false);
        return mPopCityBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        initView();
        // With no cities loaded, only a load request is made; initData and initAdapter then run
        // from the CityResultEvent handler.
        if(Utils.isEmpty(Common.getInstance().getService(CylavikCityService.class).getAllCities())){
            getService(CylavikCityService.class).loadCityList();
        } else{
            initData();
            initAdapter();
        }
    }

    @Override
    protected void initView(){
        super.initView();
        sideBar = mPopCityBinding.sideBar;
        expandListView = mPopCityBinding.expandableCityList;
        mPopCityBinding.sideBar.setTextView(mPopCityBinding.dialogText);
        mPopCityBinding.confirmButton.setOnClickListener(this);
        mPopCityBinding.titleLayout.setClickListener(this);
        Bundle bundle = getArguments();
        // Without arguments, the default city and show type 102 are used. With arguments, a
        // missing show type also falls back to 102.
        mCurrentCity = (bundle != null) ? (CylavikCityData)bundle.getSerializable("city_data_key") : CylavikCityData.DEFAULT_CITY;
        mShowType = (bundle != null) ? bundle.getInt("city_show_type_key", 102) : 102;
        // The title depends on both the show type and the city read just above.
        String title = mOptionsViewModel.getTitle(mShowType, mCurrentCity);
        mPopCityBinding.titleLayout.setTitle(title);
        // In this layout the plain title layout and the content are hidden and the search title
        // bar is shown in their place.
        mPopCityBinding.setContentVisible(false);
        mPopCityBinding.expandableCityList.addHeaderView(mLocationHeaderView);
        mPopCityBinding.setTitleLayoutVisible(false);
        mPopCityBinding.setSearchTitleBarVisible(true);
        mPopCityBinding.titleBar.setSearchVisible(true);
        mPopCityBinding.titleBar.relocateView.setOnClickListener(this);
        // The grid button logs a search click track and opens SearchCityActivity with argument 1.
        mPopCityBinding.titleBar.gridView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                new SearchCityTrack(StatisticTrack.StatisticTrackType.CLICK
                        , getSafeActivity(), PageType.INDEX).asyncCommit();
                SearchCityActivity.jumpSearchCity(getSafeActivity(), 1);
            }
        });

        // The search hint is filled only when a configuration is present; otherwise the layout
        // keeps its own values.
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        String curCity = CityInfoHelper.getInstance().getCurrentCityName();
        if (configureModel != null) {
            mPopCityBinding.searchHintLayout.setTip(configureModel.mNewCityTip);
            // For the current city name 全国, the current-city row is hidden and the guide title is
            // shown, or the built-in text when that title is empty; any other city shows its label
            // and name.
            if("全国".equals(curCity)){
                mPopCityBinding.searchHintLayout.currentCityLayout.setVisibility(View.GONE);
                mPopCityBinding.searchHintLayout.setCityText(TextUtils.isEmpty(configureModel.mGuideCityTitle) ? "选择您的所在城市" : configureModel.mGuideCityTitle);
            } else{
                mPopCityBinding.searchHintLayout.currentCityLayout.setVisibility(View.VISIBLE);
                mPopCityBinding.searchHintLayout.setCityLabel(TextUtils.isEmpty(configureModel.mSearchCitytitle) ? "所在城市：" : configureModel.mSearchCitytitle);
                mPopCityBinding.searchHintLayout.setCityText(curCity);
            }
        }
        // A show track is committed each time initView runs.
        new SearchCityTrack(StatisticTrack.StatisticTrackType.SHOW, getSafeActivity(), PageType.INDEX).asyncCommit();
    }

    @Override
    protected void initOptionParams(){
        // The view model is always set to show type 102, whatever type the arguments later give
        // mShowType.
        mOptionsViewModel.setShowType(102);
    }

    @Override
    protected void onCitySelected(){
        // Only show types 102 and 101 apply the pick; for any other type this method leaves the
        // selection untouched and stays on the page.
        ArrayList<CityListItemData> datas = mAdapter.getData();
        CityListItemData selectedCity = mOptionsViewModel.getSelectedCity(datas);
        if(mShowType == 102 || mShowType == 101){
            mOptionsViewModel.selectCity(selectedCity);
            mEventOnDestroyed = new CylavikFilterCityChangeEvent();
            // Post the change event shortly after the page has been closed
            ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(CitySelectHeaderView.ClickHeaderType type) {
        // The nearby header opens DistrictSelectFragment inside the host, so the host must be a
        // CylavikCityActivity or the cast fails. The fragment gets IS_RESET_KEY false and the
        // current city.
        if(type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NEAR) {
            DistrictSelectFragment fragment = new DistrictSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_RESET_KEY", false);
            bundle.putSerializable("city_data_key", mCurrentCity);
            fragment.setArguments(bundle);

            ((CylavikCityActivity) getSafeActivity()).addSubFragment(NewSearchCitySelectFragment.this, fragment);

            clickStatistics(type);
        } else if(type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME){
            // Type 104 only posts a SelectCityEvent for the located city. Other types apply it,
            // track it and schedule the change event. In both cases the page closes below, even
            // when no located city exists.
            if(mShowType == 104){
                CylavikCityData locatedCity = getService(CylavikCityService.class).getLocatedCity();
                if(locatedCity != null) {
                    EventBusService.getInstance().post(new SelectCityEvent(locatedCity));
                }
            } else {
                CylavikCityData locatedCity = getService(CylavikCityService.class).getLocatedCity();
                if (locatedCity != null) {
                    CityListItemData config = new CityListItemData(locatedCity, false);
                    mOptionsViewModel.selectCity(config);
                    clickStatistics(type);
                    mEventOnDestroyed = new CylavikFilterCityChangeEvent();
                    ThreadManager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBusService.getInstance().post(mEventOnDestroyed);
                        }
                    }, 200);
                }
            }
            getActivity().onBackPressed();
        } else if(type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_NAME) {
            clickStatistics(type);
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        // The close, back and cancel buttons only go back. Confirm commits through the view model
        // and finishes the whole activity. Every view reports the click as handled.
        switch (v.getId()) {
            case R.id.close_city_iv:
            case R.id.btn_title_back:
            case R.id.tv_title_bar_cancel:
                getActivity().onBackPressed();
                break;
            case R.id.confirm:
                mOptionsViewModel.confirmSelection();
                getActivity().finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        // Pairs with the registration in onCreateViewImpl, so no handler here runs after the view
        // is gone.
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // Only change events whose source is "search_city" finish the host; other sources are
        // ignored.
        if("search_city".equals(event.source)) {
            getSafeActivity().finish();
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(CityResultEvent event) {
        // Rebuilds the list once the city load finishes; this is how the list appears when it was
        // empty at view creation.
        initData();
        initAdapter();
    }

    @Override
    protected void statistics(String letter, CityListItemData cityData) {
        // Only selected items are tracked. Show type 102 uses the home tracks, 101 the buy-list
        // tracks, and 104 CitySelectClickTrack with the city id. Other types log nothing.
        if (!cityData.selected) {
            return;
        }
      if(mShowType == 102){
            homePageStatistics(letter,cityData);
        }else if(mShowType == 101){
            buyListStatistics(letter,cityData);
      }else if(mShowType == 104){
          CitySelectClickTrack cityClickTrack = new CitySelectClickTrack(getActivity());
          cityClickTrack.setCity(cityData.city.mCityId).asyncCommit();
      }
    }

   private void homePageStatistics(String letter, CityListItemData cityData){
       // The section title picks the track: the history section, the hot section, or any section
       // whose trimmed title starts with a latin letter.
       if ("历史浏览城市".equals(letter)) {
           HomeHistoryClickTrack track = new HomeHistoryClickTrack(getActivity());
           track.setCity(cityData.city.mCityName).asyncCommit();
       } else if ("热门城市".equals(letter)) {
           HomeHotCityClickTrack track = new HomeHotCityClickTrack(getActivity());
           track.setCity(cityData.city.mCityName).asyncCommit();
       }else {
           if(!TextUtils.isEmpty(letter)){
               // Only sections titled by a latin index letter count as other cities
               char firstChar = letter.trim().charAt(0);
               if (firstChar >= 'A' && firstChar <= 'Z' || firstChar >= 'a' && firstChar <= 'z'){
                   HomeOtherCityClickTrack track = new HomeOtherCityClickTrack(getActivity(), cityData.city.mCityName);
                   track.asyncCommit();
               }
           }
       }

   }


    private void buyListStatistics(String letter, CityListItemData cityData){
        // The buy-list tracks differ from the home ones only for history and other cities; hot
        // cities share HomeHotCityClickTrack.
        if ("历史浏览城市".equals(letter)) {
            new HistoryClickTrack(getActivity()).setCity(cityData.city.mCityName).asyncCommit();
        } else if ("热门城市".equals(letter)) {
            HomeHotCityClickTrack track = new HomeHotCityClickTrack(getActivity());
            track.setCity(cityData.city.mCityName).asyncCommit();
        }else {
            if(!TextUtils.isEmpty(letter)){
                char firstChar = letter.trim().charAt(0);
                // For example, a section " b" trims to "b" and is tracked as another city, while
                // "#" matches no branch and logs nothing.
                if (firstChar >= 'A' && firstChar <= 'Z' || firstChar >= 'a' && firstChar <= 'z')
                    new OtherCityClickTrack(getActivity(),cityData.city.mCityName).asyncCommit();
            }
        }

    }

    private void clickStatistics(CitySelectHeaderView.ClickHeaderType type) {
       // The located city is dereferenced without a check; the only caller passing this type does
       // so inside its own null check.
       if(type == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME) {
          new LocationCityClickTrack(getSafeActivity(), getService(CylavikCityService.class).getLocatedCity().mCityName, PageType.INDEX).asyncCommit();
       }
    }
}
