/*
 * Shows a destination on a Baidu map and lets the user hand it off to an external navigation app.
 * initViews binds the layout, initData reads the destination and tracking id from the launching
 * intent, and initMap centres the map on that point. initMap also attaches an info window whose
 * navigation text tries BaiDuMapNavigation first and GaoDeMapNavigation second, and shows a hint
 * toast when both fail. The tracking id is stored under mMtiPageKey so each track committed here
 * can look up its parent, and onStop removes it.
 */
package com.cylavik.lbs.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.statistic.track.map_navigation_behavior.MapHintShowTrack;
import com.oblalor.android.statistic.track.map_navigation_behavior.MapNavClickTrack;
import com.oblalor.android.statistic.track.map_navigation_behavior.MapShowTrack;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.TkPMtiRecordInstance;
import com.cylavik.lbs.R;
import com.cylavik.lbs.databinding.ActivityMapLocationBinding;
import com.cylavik.lbs.map.strategy.BaiDuMapNavigation;
import com.cylavik.lbs.map.strategy.GaoDeMapNavigation;

public class MapLocationActivity extends GZBaseActivity implements View.OnClickListener {

    /**
     * Destination coordinates. They stay 0 when the intent is missing or its coordinate extras
     * fail to parse.
     */
    private double end_lat = 0;
    private double end_lon = 0;
    private String end_name = "";
    private BaiduMap mBaiduMap;
    private ActivityMapLocationBinding mMapLocationBinding;
    private final String mMtiPageKey = "native_map";
    private String mTkPmti;

    private static final String MAP_CLICK = "map_click";
    private static final String MAP_SHOW = "map_show";
    private static final String MAP_HINT = "map_hint";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.setStatusBar(this);
        mMapLocationBinding = DataBindingUtil.setContentView(this, R.layout.activity_map_location);
        // initData must run before initMap, which reads the destination fields, and before the
        // show track, which looks up the parent id that initData records.
        initData();
        initMap();
        mMapLocationBinding.closeImage.setOnClickListener(this);
        statisticTrack(MAP_SHOW);
    }

    @Override
    protected void onStop() {
        super.onStop();
        TkPMtiRecordInstance.getInstance().remove(mMtiPageKey);
    }

    private void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            end_name = intent.getStringExtra("endNameDes");
            mTkPmti = intent.getStringExtra("tk_p_mti");
            TkPMtiRecordInstance.getInstance().put(mMtiPageKey, mTkPmti);
            // A missing extra makes parseDouble throw NullPointerException and a malformed one
            // throws NumberFormatException; both are caught. Latitude is parsed first, so if only
            // longitude fails, end_lat keeps its value and end_lon stays 0.
            try {
                end_lat = Double.parseDouble(intent.getStringExtra("endLatDes"));
                end_lon = Double.parseDouble(intent.getStringExtra("endLonDes"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initMap() {
        mBaiduMap = mMapLocationBinding.mapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The location layer's own marker is placed on the destination, not on the device, so the
        // custom icon set below marks the target.
        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(end_lat)
                .longitude(end_lon)
                .build();
        float minZoom = mBaiduMap.getMinZoomLevel();

        //设置定位数据
        mBaiduMap.setMyLocationData(locationData);
        LatLng latLng = new LatLng(end_lat, end_lon);
        // The zoom is relative to the map's minimum: with a minimum of 4, for example, the camera
        // animates to level 16.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, minZoom + 12);
        mBaiduMap.animateMapStatus(mapStatusUpdate);

        //设置定位图标样式
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_point);
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, descriptor, 0, 0);
        mBaiduMap.setMyLocationConfigeration(configuration);

        //设置顶端信息窗
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        RelativeLayout layoutTitle = (RelativeLayout) layoutInflater.inflate(R.layout.layout_map_loaction_title, null);

        InfoWindow window = new InfoWindow(layoutTitle, latLng, -47);

        TextView tvClick = layoutTitle.findViewById(R.id.navigation_tv);
        TextView tvEndName = layoutTitle.findViewById(R.id.end_Name_tv);
        tvEndName.setText(end_name);
        // Tries the Baidu app first, then the other app with converted coordinates (isBaidu
        // false). Only when both launch attempts fail does it show the hint toast, which also
        // commits the hint track.
        tvClick.setOnClickListener(v -> {
            BaiDuMapNavigation baiDuMapNavigation = new BaiDuMapNavigation();
            boolean bd = baiDuMapNavigation.navigate(this, end_lon, end_lat, end_name, false);
            if (!bd) {
                GaoDeMapNavigation gdNavigation = new GaoDeMapNavigation();
                boolean gd = gdNavigation.navigate(this, end_lon, end_lat, end_name, false);
                if (!gd) {
                    showToast(getResources().getString(R.string.map_navigation_support_des));
                }
            }
        });

        mBaiduMap.showInfoWindow(window);

    }

    /**
     * Every hint toast is paired with a MAP_HINT track, so callers need not track it separately.
     */
    private void showToast(String hintDes) {
        ToastUtil.showAction(hintDes);
        statisticTrack(MAP_HINT);
    }


    @Override
    public PageType getTrackingPageType() {
        return PageType.MAP_NAV;
    }

    @Override
    public void onClick(View v) {
        // Only a view whose id is iv_close closes the page; clicks on any other view are ignored.
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    /**
     * Maps a type constant to its track class. Each track is linked to the parent id stored under
     * mMtiPageKey and committed asynchronously; an unknown type commits nothing.
     */
    private void statisticTrack(String clickType) {

        if (MAP_CLICK.equals(clickType)) {
            new MapNavClickTrack(this).setParentMtiByKey(mMtiPageKey).asyncCommit();
        } else if (MAP_SHOW.equals(clickType)) {
            new MapShowTrack(this).setParentMtiByKey(mMtiPageKey).asyncCommit();
        } else if (MAP_HINT.equals(clickType)) {
            new MapHintShowTrack(this).setParentMtiByKey(mMtiPageKey).asyncCommit();
        }
    }

}
