/*
 * Base for full-screen city pickers. Subclasses set their options, and the base loads history and
 * city groups through CitySelectViewModel. It shows the groups in an expandable list whose groups
 * are all expanded and cannot be collapsed, fills a letter side bar, and creates a location
 * header. mShowType chooses the header's page type and whether the enter animation plays. City
 * clicks come back through itemClick, which hands off to the subclass's onCitySelected and
 * statistics. Location results arrive as EventBus events and update the header, and helper methods
 * make the status bar transparent and let content draw under it.
 */
package com.oblalor.android.haoche_c.ui.city;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.adapter.TripleColsAndSingleLineCityPopAdapter;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.city.viewmodel.CitySelectViewModel;
import com.oblalor.android.haoche_c.ui.city.views.BigCitySelectHeaderLocateView;
import com.oblalor.android.haoche_c.ui.city.views.CitySelectHeaderView;
import com.oblalor.android.haoche_c.ui.city.views.NewCitySelectHeaderLocateView;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.view.SideBar;

import common.base.Common;
import common.mvvm.view.BaseUiFragment;
import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseImmersiveCitySelectFragment extends BaseUiFragment
        implements TripleColsAndSingleLineCityPopAdapter.CityItemClick, CitySelectHeaderView.OnHeaderClickListener, NewCitySelectHeaderLocateView.OnLocationSettingListener, SideBar.OnTouchingLetterChangedListener {

    protected final CitySelectViewModel mOptionsViewModel = new CitySelectViewModel();
    protected int mShowType;
    protected BigCitySelectHeaderLocateView mLocationHeaderView;
    protected TripleColsAndSingleLineCityPopAdapter mAdapter;
    protected SideBar sideBar;
    protected ExpandableListView expandListView;

    @Override
    protected void onVisibilityImpl(int visibilityStatus) {
        super.onVisibilityImpl(visibilityStatus);
        // Each time the page becomes visible, location is restarted if the helper reports it
        // expired. A null header means initView has not run yet.
        if (visibilityStatus == View.VISIBLE) {
            // 重新触发定位
            if (mLocationHeaderView != null && LocationInfoHelper.getInstance().isLocationExpired()) {
                mLocationHeaderView.startLocation();
            }
        }
    }

    protected void initData() {
        // Order matters. resetData clears earlier state, and initOptionParams lets the subclass
        // set options before loadGroups reads mShowType. The side bar is filled only when the city
        // service reports other cities.
        mOptionsViewModel.resetData();
        initOptionParams();
        mOptionsViewModel.loadHistory();
        mOptionsViewModel.loadGroups(mShowType);
        if (getService(CylavikCityService.class).hasOtherCities()) {
            setSideBarData();
        }
    }

    protected void initView() {
        initLocationHeader();
    }

    private void initLocationHeader() {
        mLocationHeaderView = new BigCitySelectHeaderLocateView(getContext());
        mLocationHeaderView.setOnHeadClickListener(this);
        mLocationHeaderView.setOnLocationSettingListener(this);
        // Only show types 101, 102 and 107 set a page type; any other type sets none.
        switch (mShowType) {
            case 101:
                mLocationHeaderView.setPageType(PageType.LIST);
                break;
            case 102:
                mLocationHeaderView.setPageType(PageType.INDEX);
                break;
            case 107:
                mLocationHeaderView.setPageType(PageType.CITY_GUIDE);
                break;
            default:
                break;
        }
    }

    private void setSideBarData() {
        // Does nothing if there is no side bar view or the view model has no labels. The labels
        // are copied into a new list before being passed on.
        if (sideBar == null) {
            return;
        }
        List<String> sideLabels = mOptionsViewModel.getLabels();
        if (sideLabels == null || sideLabels.size() <= 0) {
            return;
        }
        sideBar.setData(new ArrayList<>(sideLabels));
        sideBar.setOnTouchingLetterChangedListener(this);
    }


    protected abstract void onCitySelected();

    protected void initAdapter() {
        Map<String, CityListItemData> cityMap = new HashMap<>();
        // The first call builds the adapter over the view model's groups, attaches it, and expands
        // every group. Later calls only redraw. If expandListView is still null on the first call,
        // the adapter is built but never attached.
        if (mAdapter == null) {
            mAdapter = new TripleColsAndSingleLineCityPopAdapter(this.getContext(),
                    mOptionsViewModel.getCombItems(), this, true);
            if (expandListView != null) {
                expandListView.setAdapter(mAdapter);
                // Returning true consumes the group click, so tapping a title cannot collapse its
                // group.
                expandListView.setOnGroupClickListener((expandableListView, view, i, l) -> true);
                for (int i = 0; i < mOptionsViewModel.getCombItems().size(); i++) {
                    expandListView.expandGroup(i);
                }
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.getSelectedItems().addAll(cityMap.values());
    }

    /**
     * 默认参数的初始化, 放此处
     */
    protected abstract void initOptionParams();

    @Override
    public void onTouchingLetterChanged(String letter) {
        if (expandListView == null) {
            return;
        }

        // With history, the view model's group index is shifted by one. For example, a letter at
        // index 2 selects list group 3, and without history it selects group 2.
        boolean hasHistory = mOptionsViewModel.hasHistory();
        int index = mOptionsViewModel.indexOfGroup(letter);
        expandListView.setSelectedGroup(hasHistory ? index + 1 : index);
    }

    @Override
    public void itemClick(String groupTitle, CityListItemData cityItem) {
        // The subclass handles the pick first, then tracking runs with the same group title and
        // item.
        onCitySelected();
        statistics(groupTitle, cityItem);
    }

    @Override
    protected Animation generateAnimationIn() {
        // 直接出现、消失
        if (mShowType == 103 || mShowType == 104) {
            return null;
        }
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_top_to_bottom);
    }

    @Override
    protected Animation generateAnimationOut() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.common_animation_slide_bottom_to_top);
    }

    @Override
    public void onOpenGpsSetting() {
        // Opens the system details settings page for this app's package. FLAG_ACTIVITY_NEW_TASK is
        // set because the activity is started from the context held by Common, not from this
        // fragment's Activity. Any failure to start it is ignored.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", Common.getInstance().getContext().getPackageName(), null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Common.getInstance().getContext().startActivity(intent);
        } catch (Exception ex) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationResponseEvent event) {
        if (mLocationHeaderView == null) {
            return;
        }
        if (event.success) {
            mLocationHeaderView.refreshLocationState();
        } else {
            mLocationHeaderView.onLocationFailed();
        }
    }

    protected abstract void statistics(String groupTitle, CityListItemData cityItem);

    protected void transParentFullStatusBarAndLight() {
        // Does nothing where SystemBarUtils reports no system bar support.
        if (!SystemBarUtils.isSystemBarSupported()) {
            return;
        }
        // 1. 透明全屏
        setStatusBarFullTransparent();
        // 2. 修改状态栏字体颜色
        SystemBarUtils.setStatusBarStyle(getSafeActivity(), false, true);
        // 3. 状态栏直接覆盖在window上
        setFitSystemWindow(false);
    }

    protected void setStatusBarFullTransparent() {
        // On Lollipop and up, layout flags let content extend under the status bar, and a
        // transparent bar colour replaces the translucent flag. KitKat only gets the translucent
        // flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            Window window = getSafeActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            getSafeActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * First child of the window's content frame, looked up once and cached. If the frame has no
     * child yet, the lookup runs again on the next call.
     */
    private View contentViewGroup;
    protected void setFitSystemWindow(boolean fit) {
        if (contentViewGroup == null) {
            ViewGroup mContentView = (ViewGroup) findViewById(android.R.id.content);
            contentViewGroup = mContentView.getChildAt(0);
        }
        if (contentViewGroup != null) {
            contentViewGroup.setFitsSystemWindows(fit);
        }
    }
}
