/*
 * Starts navigation to a destination in one of two supported external map apps, through the shared
 * MapNavigation strategy holder. startNavigation stores the coordinates in this singleton's
 * fields. It then shows a chooser dialog when both apps are installed, launches the only installed
 * app, or shows a toast when neither is installed. launchMapApp checks the chosen app again, sets
 * the matching strategy and navigates from the currently resumed activity to the stored
 * destination. The coordinates live in the shared instance, so a later startNavigation call
 * replaces the values that a chooser still on screen will use.
 */
package com.oblalor.android.haoche_c.ui.html5;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.oblalor.android.component.map_navigation.map_strategy.BaiDuMapNavigation;
import com.oblalor.android.component.map_navigation.map_strategy.GaoDeMapNavigation;
import com.oblalor.android.component.map_navigation.map_strategy.MapNavigation;
import com.oblalor.android.component.map_navigation.util.MapNavigationUtils;
import com.oblalor.android.component.map_navigation.view.ChooseMapDialog;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.utils.ToastUtil;

import common.base.Common;
import common.base.Singleton;

import java.util.ArrayList;
import java.util.List;

public class RefuelingNavigationHelper {

    /**
     * Built lazily by Singleton.create; the private constructor keeps other code from making a
     * second instance.
     */
    private static final Singleton<RefuelingNavigationHelper> instance = new Singleton<RefuelingNavigationHelper>() {
        @Override
        protected RefuelingNavigationHelper create() {
            return new RefuelingNavigationHelper();
        }
    };

    public static RefuelingNavigationHelper getInstance() {
        return instance.get();
    }

    private RefuelingNavigationHelper() {
    }

    /**
     * Written by each startNavigation call and read later by launchMapApp, possibly only after the
     * user picks from the dialog.
     */
    private double originLatitude, originLongitude, destLatitude, destLongitude;        //起始、目的地经纬度
    /**
     * Filled by setDestinationInfo; empty until then.
     */
    public String destinationName = "";      //加油站目的地名称
    public String destinationAddress = "";     //加油站目的地地址

    public void startNavigation(double originLatitude, double originLongitude, double destLatitude, double destLongitude) {
        Context context = Common.getInstance().getContext();
        // With both packages installed the user picks from two menu titles. launchMapApp matches
        // these same title strings, so a changed title must be changed in both places.
        if (MapNavigationUtils.isPackageInstalled(context, "com.baidu.BaiduMap") && MapNavigationUtils.isPackageInstalled(context, "com.autonavi.minimap")) {   //百度和高德都安装了，弹窗选择地图
            List<String> menuTitles = new ArrayList<>();
            menuTitles.add("百度地图");
            menuTitles.add("高德地图");
            this.originLatitude = originLatitude;
            this.originLongitude = originLongitude;
            this.destLatitude = destLatitude;
            this.destLongitude = destLongitude;
            showMapChooser(menuTitles);
        } else {
            // Stored before launching because launchMapApp reads the destination from these
            // fields, not from parameters.
            this.originLatitude = originLatitude;
            this.originLongitude = originLongitude;
            this.destLatitude = destLatitude;
            this.destLongitude = destLongitude;
            if (MapNavigationUtils.isPackageInstalled(context, "com.baidu.BaiduMap")) {   //调用百度地图导航
                launchMapApp("百度地图");
            } else if (MapNavigationUtils.isPackageInstalled(context, "com.autonavi.minimap")) {   //调用高德地图导航
                launchMapApp("高德地图");
            } else {
                // With neither app installed, only a toast is shown and nothing navigates.
                showToast(context.getResources().getString(R.string.map_navigation_support_des));
            }
        }

    }

    private void showMapChooser(List<String> menuTitles) {
        Activity activity = Common.getInstance().getResumedActivity();
        // The dialog is shown on the resumed activity, and the selected title is passed on to
        // launchMapApp.
        new ChooseMapDialog(activity, menuTitles, mapName -> onMapChosen(mapName)).show();
    }

    private void onMapChosen(String mapName) {
        launchMapApp(mapName);
    }

    private Resources getAppResources() {
        return Common.getInstance().getContext().getResources();
    }

    private void launchMapApp(String mapName) {
        Context context = Common.getInstance().getContext();
        // Installation is checked again because the choice can arrive after the dialog has been
        // open for a while. A missing app shows the install toast with its short name and returns
        // before the strategy is changed.
        if ("百度地图".equals(mapName)) {   //百度地图
            if (!MapNavigationUtils.isPackageInstalled(context, "com.baidu.BaiduMap")) {
                showToast(getAppResources().getString(R.string.map_navigation_install_des, "百度"));
                return;
            }
            MapNavigation.getInstance().setStrategy(new BaiDuMapNavigation());
        } else if ("高德地图".equals(mapName)) { //高德地图
            if (!MapNavigationUtils.isPackageInstalled(context, "com.autonavi.minimap")) {
                showToast(getAppResources().getString(R.string.map_navigation_install_des, "高德"));
                return;
            }
            MapNavigation.getInstance().setStrategy(new GaoDeMapNavigation());
        } else {
            showToast(getAppResources().getString(R.string.map_navigation_support_des));
            return;
        }

        Activity activity = Common.getInstance().getResumedActivity();
        // Only the destination coordinates are passed, with an empty string and true as the
        // remaining arguments.
        MapNavigation.getInstance().navigate(activity, destLatitude, destLongitude, "", true);
    }

    private void showToast(String message) {
        ToastUtil.showToast(message);
    }

    public void setDestinationInfo(String name, String address) {

        this.destinationName = name;
        this.destinationAddress = address;
    }


}
