/*
 * Shows the city list as a guide overlay. It uses the view model, adapter, show type, side bar and
 * list fields inherited from BaseImmersiveCitySelectFragment, and adds a search button, a
 * configurable title and a location-only header. onCitySelected or a tap on the located city
 * stores the city through the view model, posts a CylavikFilterCityChangeEvent 200 ms later and
 * removes the fragment. The guide also removes itself when a change event comes from the search
 * page or a SelectCityGuideEvent reports it is not visible. Each removal goes through
 * removeFragment, which acts only inside MainActivity and then posts NewGuideEvent(3).
 */
package com.oblalor.android.haoche_c.ui.city;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.NewGuideEvent;
import com.oblalor.android.data.event.SelectCityGuideEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.GuidePopCityBinding;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.city.views.CitySelectHeaderView;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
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
import com.cylavik.statistic.StatisticTrack;

import common.base.ThreadManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择弹框
 *
 */
public class CitySelectGuideFragment extends BaseImmersiveCitySelectFragment {

    private GuidePopCityBinding mPopCityBinding;
    private CylavikCityData mCurrentCity;
    private Object mEventOnDestroyed = null;


    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBusService.getInstance().register(this);
        // 107 is set before the base setup in onViewCreatedImpl runs; initView may overwrite it
        // later.
        mShowType = 107;
        mPopCityBinding = DataBindingUtil.inflate(inflater, R.layout.guide_pop_city, container, false);
        return mPopCityBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View contentView, Bundle savedInstanceState) {
        // Runs initView, initData and initAdapter in that order after the base setup. initView is
        // where the inherited sideBar and expandListView fields receive this layout's views.
        super.onViewCreatedImpl(contentView, savedInstanceState);
        initView();
        initData();
        initAdapter();
    }


    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        transParentFullStatusBarAndLight();
    }

    @Override
    public void onDetachImpl() {
        super.onDetachImpl();
    }

    @Override
    protected void initView() {
        super.initView();
        // These are assigned after super.initView returns, so from here on they refer to this
        // layout's side bar and list.
        sideBar = mPopCityBinding.sideBar;
        expandListView = mPopCityBinding.cityListView;
        mPopCityBinding.sideBar.setTextView(mPopCityBinding.letterDialog);
        // Confirm clicks reach onClickImpl, which consumes them without any action.
        mPopCityBinding.confirm.setOnClickListener(this);

        // 搜索城市封装
        mPopCityBinding.searchBar.searchButton.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // 跳转搜索城市页面
                SearchCityTrack searchCityTrack = new SearchCityTrack(StatisticTrack.StatisticTrackType.CLICK, getSafeActivity(), PageType.CITY_GUIDE);
                searchCityTrack.asyncCommit();
                SearchCityActivity.jumpSearchCity(getSafeActivity(), 3);
            }
        });

        Bundle data = getArguments();
        mCurrentCity = data != null ? (CylavikCityData) data.getSerializable("city_data_key") : CylavikCityData.DEFAULT_CITY;
        // Arguments override 107; if the key is missing, 107 is kept.
        mShowType = data != null ? data.getInt("city_show_type_key", 107) : 107;

        mPopCityBinding.setShowLoading(false);
        mPopCityBinding.searchBar.cancelView.setVisibility(View.GONE);
        //只有定位
        mPopCityBinding.cityListView.addHeaderView(mLocationHeaderView);
        mPopCityBinding.setShowSearchHint(true);

        // Without a configuration model the guide header keeps its layout text. With one, the
        // header gets the configured city tip, and the title falls back to the fixed Chinese title
        // when the configured title is empty.
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        if (configureModel != null) {
            mPopCityBinding.guideHeader.setCityTip(configureModel.mNewCityTip);
            //配置中的标题优先级为最高
            mPopCityBinding.guideHeader.setGuideTitle(TextUtils.isEmpty(configureModel.mGuideCityTitle) ? "选择您的所在城市" : configureModel.mGuideCityTitle);
        }

        //不需要tip
        mPopCityBinding.guideHeader.tipView.setVisibility(View.GONE);

        // A SHOW search track is sent on each initView call, separate from the CLICK track the
        // search button sends.
        SearchCityTrack searchCityTrack = new SearchCityTrack(StatisticTrack.StatisticTrackType.SHOW, getSafeActivity(), PageType.CITY_GUIDE);
        searchCityTrack.asyncCommit();
    }

    @Override
    protected void initOptionParams() {
        // Loads the params for type 102 whatever mShowType holds, so the guide uses the same
        // option params as type 102.
        mOptionsViewModel.loadParams(102);
    }

    @Override
    protected void onCitySelected() {
        ArrayList<CityListItemData> selectedItems = mAdapter.getSelectedItems();
        CityListItemData checkedItem = mOptionsViewModel.findCheckedItem(selectedItems);
        mOptionsViewModel.selectCity(checkedItem);
        mEventOnDestroyed = new CylavikFilterCityChangeEvent();
        ThreadManager.postDelayed(() -> EventBusService.getInstance().post(mEventOnDestroyed), 200);
        removeFragment();
    }

    @Override
    public void onClick(CitySelectHeaderView.ClickHeaderType clickEvent) {
        // Acts only on a LOCATE_NAME click while a located city exists. Other header clicks, or a
        // missing located city, leave the guide open.
        if (clickEvent == CitySelectHeaderView.ClickHeaderType.CLICK_HEADER_TYPE_LOCATE_NAME
                && getService(CylavikCityService.class).getLocatedCity() != null) {
            CityListItemData cityListItemData = new CityListItemData(getService(CylavikCityService.class).getLocatedCity(), false);
            mOptionsViewModel.selectCity(cityListItemData);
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
    public boolean onClickImpl(View view) {
        // Consumes every view click, including the confirm button wired in initView, and does
        // nothing with it.
        return true;
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        EventBusService.getInstance().unregister(this);
    }

    private void removeFragment() {
        // Removal and NewGuideEvent(3) happen only when the host is MainActivity; under any other
        // host the fragment stays and nothing is posted.
        if (getSafeActivity() instanceof MainActivity) {
            ((MainActivity)getSafeActivity()).removeSubFragment(this);
            EventBusService.getInstance().post(new NewGuideEvent(3));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        //搜索城市
        if ("search_city".equals(event.source)) {
            removeFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityGuideEvent event) {
        if (event == null) {
            return;
        }
        // A null event is ignored. The guide closes when the event reports it is not visible and
        // stays open otherwise.
        if (!event.visible) {
            removeFragment();
        }
    }

    @Override
    protected void statistics(String title, CityListItemData listItemData) {
        if (!listItemData.selected) {
            return;
        }
        if ("历史浏览城市".equals(title)) {
            new HistoryClickTrack(getSafeActivity(), PageType.CITY_GUIDE).setCity(listItemData.city.mCityName).asyncCommit();
        } else if ("热门城市".equals(title)) {
            new HotCityClickTrack(getSafeActivity(), PageType.CITY_GUIDE).setCity(listItemData.city.mCityName).asyncCommit();
        } else if (!TextUtils.isEmpty(title)) {
            char a = title.trim().charAt(0);
            if ((a >= 'A' && a <= 'Z') || (a >= 'a' && a <= 'z')) {
                new OtherCityClickTrack(getSafeActivity(), listItemData.city.mCityName, PageType.CITY_GUIDE).asyncCommit();
            }
        }
    }
}
