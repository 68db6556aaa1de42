/*
 * Wraps one shared LocationClient, created through a Singleton and configured once, and lets
 * callers ask for a single location fix. requestOnceLocation registers a listener and then starts
 * the client, or asks for another fix if the client is already running. Every fix passes through
 * LocationListener. It converts the coordinates, publishes them to the city service and
 * LocationInfoHelper, and then calls onCityLocated or onLocationFailed. OnceLocationListener first
 * unregisters itself and stops the client, so the periodic scan ends after one answer.
 */
package com.oblalor.android.haoche_c.ui.cityService.baidu_location;

import android.content.res.Configuration;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.statistic.track.loaction.FirstLocationFailTrack;
import com.oblalor.android.statistic.track.loaction.LocationServiceCloseTrack;
import com.oblalor.android.utils.ConfigHostUtil;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.LocationPermissionManager;
import com.cylavik.bra.Bra;
import com.cylavik.statistic.StatisticHelper;

import common.base.Common;
import common.base.Service;
import common.base.Singleton;

import java.lang.ref.WeakReference;

/**
 * 定位服务
 */
public class LocationService implements Service {

    /**
     * Both getInstance and getSingleton return the instance that this holder builds through
     * createInstance.
     */
    private static final Singleton<LocationService> singleton = new Singleton<LocationService>() {
        @Override
        protected LocationService createInstance() {
            return new LocationService();
        }
    };

    private LocationClient locationClient = null;

    private LocationService() {
        locationClient = new LocationClient(Common.getInstance().getContext());
        configure();
    }

    public static LocationService getInstance() {
        return singleton.get();
    }

    public LocationService getSingleton() {
        return singleton.get();
    }

    /**
     * 百度定位参数配置
     */
    private void configure() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式：高精度
        option.setCoorType("bd09ll"); //设置返回的定位结果坐标系
        // With a 3000 ms span, a started client keeps reporting every 3 s. OnceLocationListener
        // stops it after the first report.
        option.setScanSpan(3000); //设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true); //需要地址信息
        option.setIsNeedLocationDescribe(false); //不需要位置语义化结果
        option.setNeedDeviceDirect(false); //不需要设备方向结果
        option.setIgnoreKillProcess(true); //stop 时不杀死定位进程
        option.setIsNeedLocationDescribe(false); //不需要位置语义化结果
        option.setIsNeedLocationPoiList(false); //不需要POI结果
        locationClient.setLocOption(option);
    }

    private void registerListener(BDLocationListener listener) {
        // A null listener is skipped, but requestOnceLocation still sends its request.
        if (listener != null) {
            locationClient.registerLocationListener(listener);
        }
    }

    /**
     * Synchronized so the started check and the start happen as one step. A stopped client is
     * started, and a running one only gets requestLocation.
     */
    private synchronized void requestLocation() {
        if (locationClient == null) {
            return;
        }
        if (!locationClient.isStarted()) {
            locationClient.start();
        } else {
            locationClient.requestLocation();
        }
    }

    /**
     * 仅定位一次
     */
    public void requestOnceLocation(OnceLocationListener listener) {
        // Registering first means the listener is in place before the fix requested on the next
        // line can arrive.
        registerListener(listener);
        requestLocation();
    }

    private LocationClient getLocationClient() {
        return locationClient;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    /**
     * 仅定位一次回调
     */
    public static abstract class OnceLocationListener extends LocationListener {

        /**
         * Captured at construction, which calls getInstance and so creates the service if it does
         * not exist yet. If the reference has been cleared, onReceiveLocation skips unregistering
         * and stopping.
         */
        private WeakReference<LocationClient> clientRef = new WeakReference<>(getInstance().getLocationClient());

        /**
         * Final, so every subclass keeps the same order: unregister this listener and stop the
         * shared client first, then run the normal handling that ends in onCityLocated or
         * onLocationFailed.
         */
        @Override
        public final void onReceiveLocation(BDLocation bdLocation) {
            if (clientRef != null && clientRef.get() != null) {
                clientRef.get().unRegisterLocationListener(this);
                if (clientRef.get().isStarted()) {
                    clientRef.get().stop();
                }
            }
            super.onReceiveLocation(bdLocation);
        }
    }

    /**
     * 定位结果回调
     */
    public static abstract class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // 纠偏
            BDLocation ll = LocationClient.getBDLocationInCoorType(bdLocation, "bd09ll2gcj");
            // Zero and negative values become "0". For example, a converted latitude of 0.0 or
            // -33.9 gives "0", while 39.9 stays "39.9".
            String lat = ll.getLatitude() > 0 ? String.valueOf(ll.getLatitude()) : "0";
            String lon = ll.getLongitude() > 0 ? String.valueOf(ll.getLongitude()) : "0";
            // On a debug host with the stored switch on, the saved debug strings replace both
            // values, and each falls back to an empty string when unset.
            if (ConfigHostUtil.isDebugHost() && Bra.getInstance("custom_location_key").getBoolean("location_debug_switch", false)) {
                lon = Bra.getInstance("custom_location_key").getString("lon_debug_key", "");
                lat = Bra.getInstance("custom_location_key").getString("lat_debug_key", "");
            }
            // 根据经纬度反向解析城市
            Common.getInstance().getService(CylavikCityService.class).updateLocation(lat, lon);
            // The city service and LocationInfoHelper get these strings for every fix, whether or
            // not it is valid.
            LocationInfoHelper.getInstance().setLatitude(lat);
            LocationInfoHelper.getInstance().setLongitude(lon);

            // 获取定位成功则直接回调，定位失败也回调上去
            if (isLocationValid(bdLocation)) {
                StatisticHelper.getInstance().setLocation(lat, lon);
                // onCityLocated gets the city, the address and the unconverted latitude and
                // longitude from the original fix, while statistics get the converted strings.
                onCityLocated(bdLocation.getCity(), bdLocation.getAddrStr(), bdLocation.getLatitude(), bdLocation.getLongitude());
            } else {
                new FirstLocationFailTrack(1).asyncCommit();
                // The second track is committed when location permission is not lacking or when
                // location is disabled.
                if (!LocationPermissionManager.lacksLocationPermission() || !LocationPermissionManager.isLocationEnabled()) {
                    new LocationServiceCloseTrack(1).asyncCommit();
                }
                onLocationFailed();
            }
        }

        /**
         * 仅定位成功回调
         *
         * @param city          城市
         * @param addressDetail 地址
         * @param latitude      纬度
         * @param longitude     经度
         */
        public abstract void onCityLocated(String city, String addressDetail, double latitude, double longitude);

        /**
         * 定位失败回调
         */
        public void onLocationFailed() {
        }


        /**
         * 定位是否有效
         *
         * @param location 定位对象
         * @return 定位结果码为 GPS、网络或离线定位结果时返回 true
         */
        private boolean isLocationValid(BDLocation location) {
            return location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66;
        }
    }
}
