/*
 * Shared base for city picker pages. A view model loads cities grouped by letter, an expandable
 * list shows every group expanded, a side letter index scrolls the list, and a header shows the
 * located city. Subclasses set cityShowType, assign sideBar and cityListView, call initHeader,
 * then call loadCityData and bindCityAdapter once city data exists. They decide in onCitySelected
 * what a tap does. Location events and becoming visible refresh the header.
 */
package com.torsavex.cylavik.bl.customer.city.fragment;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.cylavik.bl.customer.R;
import com.torsavex.cylavik.bl.customer.city.NewSelectCityAdapter;
import com.torsavex.cylavik.bl.customer.city.viewmodel.CitySelectViewModel;
import com.torsavex.cylavik.bl.customer.city.views.NewPlateCitySelectHeaderLocateView;
import com.torsavex.cylavik.bl.customer.city.views.OnHeaderClickListener;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.SideBar;
import com.torsavex.cylavik.mp.api.LbsService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择基类
 */
public abstract class BaseNewCitySelectFragment extends BaseUiFragment implements NewSelectCityAdapter.CityItemClick, OnHeaderClickListener, SideBar.OnTouchingLetterChangedListener {
    //视图管理类
    protected final CitySelectViewModel citySelectViewModel = new CitySelectViewModel();
    //字母索引栏
    protected SideBar sideBar;
    //城市显示类型
    protected int cityShowType;
    //城市列表
    protected ExpandableListView cityListView;
    //顶部定位头
    protected NewPlateCitySelectHeaderLocateView headerLocateView;
    //城市列表适配器
    protected NewSelectCityAdapter cityAdapter;

    @Override
    protected void onVisibilityChanged(int state) {
        super.onVisibilityChanged(state);
        // Refreshes only for state 0 and only once the header exists. A located user whose city
        // domain is "www" gets the nationwide header; everyone else gets the normal refresh.
        if (state == 0 && headerLocateView != null) {
            //刷新定位
            String lastCity = Common.getService(LbsService.class).getLocateCityDomain();
            if (Common.getService(LbsService.class).isLocated() && "www".equals(lastCity)) {
                headerLocateView.refreshForNationwide();
            } else {
                headerLocateView.refresh();
            }
        }
    }

    protected void loadCityData() {
        // The side bar is bound only when the location service already holds city data.
        citySelectViewModel.loadCities(cityShowType);
        if (getService(LbsService.class).hasCityData()) {
            bindSideBar();
        }
    }

    protected void initHeader() {
        //初始化定位的
        initLocateHeader();
    }

    private void initLocateHeader() {
        headerLocateView = new NewPlateCitySelectHeaderLocateView(getHostActivity());
        headerLocateView.init(this, getHostActivity());
        // Show type 101 tags the header with the list page type and 102 with the index page type;
        // other values set no page type.
        switch (cityShowType) {
            case 101:
                headerLocateView.setPageType(PageType.LIST);
                break;
            case 102:
                headerLocateView.setPageType(PageType.INDEX);
                break;
        }
    }

    /**
     * 绑定 SideBar
     *
     */
    protected void bindSideBar() {
        if (sideBar == null) {
            return;
        }
        // A null or empty letter list leaves the side bar without data or listener, so no letter
        // touches arrive.
        if (citySelectViewModel.getLetters() != null
                && citySelectViewModel.getLetters().size() > 0) {
            sideBar.setData(citySelectViewModel.getLetters());
            sideBar.setOnTouchingLetterChangedListener(this);
        }
    }

    protected void bindCityAdapter() {
        Map hotCityMap = new HashMap<>();
        // The first call creates the adapter over the view model's groups, attaches it, makes
        // group clicks do nothing by consuming them, and expands every group. Later calls just
        // refresh the existing adapter. If the list view is still null, the adapter is created but
        // not attached.
        if (cityAdapter == null) {
            //创建adapter
            cityAdapter = new NewSelectCityAdapter(getContext(), citySelectViewModel.getCityGroups(), this);
            if (cityListView != null) {
                cityListView.setAdapter(cityAdapter);
                cityListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
                for (int i = 0; i < citySelectViewModel.getCityGroups().size(); i++) {
                    cityListView.expandGroup(i);
                }
            }
        } else {
            //更新数据
            cityAdapter.notifyDataSetChanged();
        }
        cityAdapter.getHotCityList().addAll(hotCityMap.values());
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (cityListView == null) {
            return;
        }
        //滑动到
        cityListView.setSelectedGroup(citySelectViewModel.getGroupPosition(s));
    }

    @Override
    public void onCityItemClick(String char_item, LbsService.CityListItemData item) {
        onCitySelected(item);
    }

    /**
     * 进入动画
     *
     *
     */
    @Override
    protected Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_top_to_bottom);
    }

    /***
     * 退出动画
     */
    @Override
    protected Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_bottom_to_top);
    }


    /**
     * 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LbsService.LocationResponseEvent event) {
        if (headerLocateView == null) {
            return;
        }
        headerLocateView.refresh();
    }


    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        // Restores the host activity's status bar style as the page goes away.
        StatusBarUtil.setStatusBarStyle(getHostActivity(), true, true);
    }

    /**
     * Called with the tapped item on each city item tap; subclasses decide how to apply it.
     */
    protected abstract void onCitySelected(LbsService.CityListItemData item);
}
