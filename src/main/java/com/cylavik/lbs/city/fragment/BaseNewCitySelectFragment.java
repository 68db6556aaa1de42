/*
 * Abstract base for city-picker fragments whose subclasses supply loadCityList, finishSelection
 * and onCitySelected. loadData clears the shared CitySelectViewModel, runs the subclass hook,
 * loads history and the city list for pageType, then fills the side bar. Touching a side-bar
 * letter scrolls the ExpandableListView to that letter's group. A city click from
 * NewSelectCityAdapter runs finishSelection and then onCitySelected. The header locate view is
 * refreshed when the page becomes visible and on each LocationResponseEvent, and pageType must be
 * set before initHeader, which reads it.
 */
package com.cylavik.lbs.city.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.SideBar;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.lbs.city.NewSelectCityAdapter;
import com.cylavik.lbs.city.viewmodel.CitySelectViewModel;
import com.cylavik.lbs.city.views.NewCitySelectHeaderLocateView;
import com.cylavik.lbs.city.views.NewPlateCitySelectHeaderLocateView;
import com.cylavik.lbs.city.views.OnHeaderClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择城市页基类
 * */
public abstract class BaseNewCitySelectFragment extends BaseUiFragment implements SideBar.OnTouchingLetterChangedListener, NewSelectCityAdapter.CityItemClick, OnHeaderClickListener {

    // 页面类型
    protected int pageType;
    // 侧边字母导航栏
    protected SideBar sideBar;
    // 城市列表
    protected ExpandableListView cityListView;
    // 头部定位
    protected NewCitySelectHeaderLocateView headerLocateView;
    // 数据源
    protected final CitySelectViewModel viewModel = new CitySelectViewModel();
    // 数据适配器
    protected NewSelectCityAdapter cityAdapter;

    /**
     * Does nothing until initHeader has created the header. A new location is requested only when
     * the city has changed and location permission is denied; in every other case the header just
     * redraws its current state.
     */
    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        if (visibility == View.VISIBLE && headerLocateView != null) {
            boolean cityChanged = Common.getInstance().getService(LocationBasedService.class).hasCityChanged();
            if (cityChanged && LocationBasedService.isLocationPermissionDenied()) {
                headerLocateView.requestLocation();
            } else {
                headerLocateView.updateLocateState();
            }
        }
    }

    /**
     * 子类需要实现的方法
     * */
    protected abstract void onCitySelected(String group, LocationBasedService.CityListItemData cityData);

    // 加载城市数据
    protected void loadData() {
        // 重置数据
        viewModel.resetData();
        // The subclass hook runs after resetData and before history and the city list are loaded
        // into the view model.
        loadCityList();
        // 添加历史选择城市
        viewModel.loadHistoryCities(pageType, null);
        // 加载数据
        viewModel.loadCityList(pageType);
        // 设置侧边栏
        if (getService(LocationBasedService.class).isLocationValid()) {
            // The side bar is filled only when location is valid, and setupSideBar returns early
            // when there is no side bar or no index letters.
            setupSideBar();
        }
    }

    protected abstract void loadCityList();

    // 初始化顶部定位城市
    protected void initHeader() {
        createHeaderLocateView();
    }

    // 创建布局View
    private void createHeaderLocateView() {
        // The header is always the plate variant. pageType 102 maps to INDEX, 101 to LIST and 107
        // to CITY_GUIDE. Any other value leaves the header's page type as the view sets it.
        headerLocateView = new NewPlateCitySelectHeaderLocateView(getContext());
        headerLocateView.setOnHeadClickListener(this);
        switch (pageType){
            case 102:
                headerLocateView.setPageType(PageType.INDEX);
                break;
            case 101:
                headerLocateView.setPageType(PageType.LIST);
                break;
            case 107:
                headerLocateView.setPageType(PageType.CITY_GUIDE);
                break;
        }
    }

    // 设置侧边导航栏数据
    protected void setupSideBar() {
        if (sideBar == null) {
            return;
        }
        if (viewModel.getIndexLetters() != null && viewModel.getIndexLetters().size() > 0) {
            sideBar.setData(viewModel.getIndexLetters());
            sideBar.setOnTouchingLetterChangedListener(this);
        }
    }

    // 设置Adapter
    protected void setupAdapter() {
        Map<String, LocationBasedService.CityListItemData> selectItems = new HashMap<>();
        // The adapter is created once over viewModel.getCityList(), so the list must be loaded
        // first. It is attached and every group expanded only if cityListView exists, and later
        // calls only notify a data change.
        if (cityAdapter == null) {
            cityAdapter = new NewSelectCityAdapter(getContext(), viewModel.getCityList(), this);
            if (cityListView != null) {
                cityListView.setAdapter(cityAdapter);
                // Returning true from the group click listener consumes the click, so tapping a
                // header never collapses its group.
                cityListView.setOnGroupClickListener(BaseNewCitySelectFragment::allowGroupClick);
                for (int i = 0; i < viewModel.getCityList().size(); i++) {
                    cityListView.expandGroup(i);
                }
            }
        } else {
            cityAdapter.notifyDataSetChanged();
        }
        cityAdapter.getSelectedCities().addAll(selectItems.values());
    }

    private static boolean allowGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    /**
     * 事件监听
     * */
    // 侧边导航栏事件
    @Override
    public void onTouchingLetterChanged(String s) {
        if (cityListView == null) {
            return;
        }
        // indexOfCity in the view model turns the touched letter into the group position to scroll
        // to.
        cityListView.setSelectedGroup(viewModel.indexOfCity(s));
    }

    // 城市选择事件
    @Override
    public void onCityClick(String selectGroupName, LocationBasedService.CityListItemData selectCity) {
        // 确定选择
        finishSelection();
        // 回调结果
        onCitySelected(selectGroupName, selectCity);
    }

    // 结束选择
    protected abstract void finishSelection();

    // 进入动画
    @Override
    protected Animation createEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_top_to_bottom);
    }

    // 退出动画
    @Override
    protected Animation createExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_bottom_to_top);
    }

    // 定位事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationResponseEvent locationResponseEvent) {
        // 获取状态
        if (headerLocateView == null) return;
        // EventBus delivers this on the main thread. It is ignored until the header exists.
        headerLocateView.updateLocateState();
    }

    // 页面销毁
    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
        // The status bar style is reset after the parent has torn down the view.
        StatusBarUtil.setStatusBarStyle(getCurrentActivity(), true, true);
    }
}
