/*
 * Shows a single destination on a Baidu map and lets the user start turn-by-turn navigation to it
 * in an installed map app. The destination's coordinates and name are read from the launching
 * intent, and the map is centred on that point. An info window offers a navigate button that
 * checks which of the two supported apps is installed. It then either opens the only one found or
 * asks the user to pick, sets the matching strategy on the MapNavigation singleton and hands it
 * the destination. Page shows, navigation clicks and hint toasts each send a tracking event.
 */
package com.oblalor.android.component.map_navigation;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.component.map_navigation.map_strategy.BaiDuMapNavigation;
import com.oblalor.android.component.map_navigation.map_strategy.GaoDeMapNavigation;
import com.oblalor.android.component.map_navigation.map_strategy.MapNavigation;
import com.oblalor.android.component.map_navigation.util.MapNavigationUtils;
import com.oblalor.android.component.map_navigation.view.ChooseMapDialog;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ActivityMapLocationBinding;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.map_navigation_behavior.MapHintShowTrack;
import com.oblalor.android.statistic.track.map_navigation_behavior.MapNavClickTrack;
import com.oblalor.android.statistic.track.map_navigation_behavior.MapShowTrack;
import com.oblalor.android.utils.ToastUtil;

import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示导航地址信息的Activity
 */
public class MapLocationActivity extends GZBaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys the caller must set; a missing latitude or longitude defaults to 0 and a
     * missing name leaves end_name null.
     */
    public static final String END_LON_DES = "endLonDes";
    public static final String END_LAT_DES = "endLatDes";
    public static final String END_NAME_DES = "endNameDes";

    /**
     * Internal event names that statisticTrack maps to the tracking classes.
     */
    private static final String MAP_CLICK = "map_click";
    private static final String MAP_SHOW = "map_show";
    private static final String MAP_HINT = "map_hint";

    private BaiduMap mBaiduMap;
    private double end_lat = 0;
    private double end_lon = 0;
    private String end_name = "";
    private ActivityMapLocationBinding mMapLocationBinding;

    @Override
    protected void initViews(Bundle params) {
        super.initViews(params);

        SystemBarUtils.setTransparentStatusBar(this);
        mMapLocationBinding = DataBindingUtil.setContentView(this, R.layout.activity_map_location);
        // initData must run before initMap, which reads end_lat, end_lon and end_name to place the
        // marker and label.
        initData();
        initMap();
        mMapLocationBinding.ivClose.setOnClickListener(this);

        statisticTrack(MAP_SHOW);
    }


    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            end_lat = intent.getDoubleExtra(END_LAT_DES, 0);
            end_lon = intent.getDoubleExtra(END_LON_DES, 0);
            end_name = intent.getStringExtra(END_NAME_DES);
        }
    }

    /**
     * The destination is given to the map as "my location" data, so the map_point drawable set
     * below marks the destination rather than the device. The zoom is the map's minimum plus 12;
     * for example, a minimum of 4 gives level 16.
     */
    private void initMap() {
        mBaiduMap = mMapLocationBinding.mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationData data = new MyLocationData.Builder().latitude(end_lat).longitude(end_lon).build();

        float zoomLevel = mBaiduMap.getMinZoomLevel();

        mBaiduMap.setMyLocationData(data);

        LatLng ll = new LatLng(end_lat, end_lon);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(ll, zoomLevel + 12);
        mBaiduMap.animateMapStatus(update);

        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                BitmapDescriptorFactory.fromResource(R.drawable.map_point), 0, 0));

        // 创建InfoWindow展示的view
        RelativeLayout infoWindowView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_map_loaction_title, null);
        //定义用于显示该InfoWindow的坐标点
        InfoWindow mInfoWindow = new InfoWindow(infoWindowView, ll, -47);
        TextView navig = (TextView) infoWindowView.findViewById(R.id.navigation_tv);
        TextView name = (TextView) infoWindowView.findViewById(R.id.end_Name_tv);
        name.setText(end_name);
        // The navigate label in the info window is the only entry point to app selection.
        navig.setOnClickListener((view) -> {
            chooseMapAPP();
        });
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Picks the map app to use. With both apps installed the user chooses; with one, that app
     * opens directly; with none, a hint toast is shown. Each isPackageInstalled call scans the
     * full installed-package list again.
     */
    private void chooseMapAPP() {
        if (MapNavigationUtils.isPackageInstalled(this, "com.baidu.BaiduMap")
                && MapNavigationUtils.isPackageInstalled(this, "com.autonavi.minimap")) {
            //    安装了百度地图和高德地图
            List<String> mapList = new ArrayList<>();
            // These labels must match the exact strings openMapApp compares against, or the choice
            // falls through to the "not supported" toast.
            mapList.add("百度地图");
            mapList.add("高德地图");
            showChooseDialog(mapList);

        } else if (MapNavigationUtils.isPackageInstalled(this, "com.baidu.BaiduMap")) {
            //    只安装了百度地图
            openMapApp("百度地图");
        } else if (MapNavigationUtils.isPackageInstalled(this, "com.autonavi.minimap")) {
            //    只安装了高德地图
            openMapApp("高德地图");
        } else {
            //    没有安装地图
            showToast(getResources().getString(R.string.map_navigation_support_des));
        }
    }

    private void showChooseDialog(List<String> mapList) {
        ChooseMapDialog dialog = new ChooseMapDialog(this, mapList, mapChoice -> openMapApp(mapChoice));
        dialog.show();
    }

    /**
     * Checks the chosen app again before using it, so any choice that reaches here is checked. On
     * success it sets the matching strategy on the shared MapNavigation and navigates. Longitude
     * is passed before latitude, and isGCJ02 is false, so the Amap strategy converts the
     * coordinates first.
     */
    private void openMapApp(String map) {
        boolean isInstalled;
        if ("百度地图".equals(map)) {
            isInstalled = MapNavigationUtils.isPackageInstalled(this, "com.baidu.BaiduMap");
            if (!isInstalled) {
                //    百度地图没有安装
                showToast(getResources().getString(R.string.map_navigation_install_des, "百度"));
                return;
            }
            MapNavigation.getInstance().setStrategy(new BaiDuMapNavigation());

        } else if ("高德地图".equals(map)) {
            isInstalled = MapNavigationUtils.isPackageInstalled(this, "com.autonavi.minimap");
            if (!isInstalled) {
                //    高德地图没有安装
                showToast(getResources().getString(R.string.map_navigation_install_des, "高德"));
                return;
            }
            MapNavigation.getInstance().setStrategy(new GaoDeMapNavigation());
        } else {
            //    暂不支持
            showToast(getResources().getString(R.string.map_navigation_support_des));
            return;
        }
        // The click event is sent only after a strategy is set; each early return above shows a
        // toast, which sends a hint event instead.
        statisticTrack(MAP_CLICK);
        MapNavigation.getInstance().navigate(this, end_lon, end_lat, end_name, false);
    }

    /**
     * Every hint toast also sends a MAP_HINT tracking event.
     */
    private void showToast(String msg) {
        ToastUtil.showToast(msg);
        statisticTrack(MAP_HINT);
    }

    /*非车源元统计*/
    private void statisticTrack(String trackName) {
        // Names other than the three constants send nothing.
        if (MAP_CLICK.equals(trackName)) {
            new MapNavClickTrack(this)
                    .asyncCommit();
        } else if (MAP_SHOW.equals(trackName)) {
            new MapShowTrack(this)
                    .asyncCommit();
        } else if (MAP_HINT.equals(trackName)) {
            new MapHintShowTrack(this)
                    .asyncCommit();
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MAP_NAV;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            default:
        }
    }
}
