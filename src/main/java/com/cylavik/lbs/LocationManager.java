/*
 * Wraps one LocationClient behind a shared instance: locate() registers a listener that handles a
 * single callback, then starts the client or asks it for a new fix. When a fix arrives, the
 * listener unregisters itself, stops the client, and saves latitude and longitude as strings both
 * in fields and in a Bra store, so the getters still work after a restart. It then reports success
 * or failure to the caller's LocationBasedService.LocationListener. Times of the last fix and the
 * last request come in only through the setters and drive the expiry and throttling checks.
 */
package com.cylavik.lbs;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.oblalor.android.statistic.track.loaction.FirstLocationFailTrack;
import com.oblalor.android.statistic.track.loaction.LocationServiceCloseTrack;
import com.oblalor.android.utils.ConfigHostUtil;
import com.cylavik.framework.core.service.LocationBasedService;

/**
 * 定位管理类,locate()是定位的入口
 *
 */
class LocationManager implements Service {
    /**
     * Empty means there is no fix in memory yet, and getLatitude then falls back to the stored
     * value.
     */
    private String latitude = ""; // 纬度
    private String longitude = ""; // 经度
    /**
     * Set only by initSdk and never reset.
     */
    private boolean sdkInitialized = false;// 定位sdk是否初始化
    private static final String KEY_LATITUDE = "latitude_key"; // 纬度键
    private static final String KEY_LONGITUDE = "longitude_key"; // 经度键
    private static final String KEY_LAST_LOCATION_TIME = "last_location_time";
    /**
     * Holds latitude, longitude and the last fix time under the KEY_ constants, so they survive a
     * restart.
     */
    private Bra locationCache; // 存储互相交互需要的数据
    private LocationClient locationClient;
    /**
     * Milliseconds as passed to setLastLocationTime; 0 means unset in memory, so
     * getLastLocationTime reads the store instead.
     */
    private long lastLocationTime;
    /**
     * Kept only in memory, unlike lastLocationTime, so after a restart it is 0 and
     * canRequestLocation returns true.
     */
    private long lastRequestTime;

    // 定位监听
    private abstract static class LocationListener implements BDLocationListener {

        /**
         * Unregistering and stopping the client come first, so each instance handles at most one
         * callback and later fixes reach only listeners registered after it.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            LocationManager.getInstance().getLocationClient().unRegisterLocationListener(this);
            if (LocationManager.getInstance().getLocationClient().isStarted()) {
                LocationManager.getInstance().getLocationClient().stop();
            }
            // The stored strings come from this converted copy, while onLocationSuccess below
            // receives the unconverted location's coordinates.
            BDLocation bdLocation = LocationClient.getBDLocationInCoorType(location, "bd09ll2gcj");
            // A value of zero or below becomes "0"; for example, latitude -33.9 is saved as "0".
            String latitude = bdLocation.getLatitude() > 0 ? String.valueOf(bdLocation.getLatitude()) : "0";
            String longitude;
            // With a debug host and location_debug_switch on, both coordinates are replaced by the
            // strings saved under lon_debug_key and lat_debug_key; if either is empty,
            // saveLatitude or saveLongitude skips it and the older stored value remains.
            if (ConfigHostUtil.isDebug() && Bra.open("custom_location_key").getBoolean("location_debug_switch", false)) { // debug
                longitude = bdLocation.getLongitude() > 0 ? String.valueOf(bdLocation.getLongitude()) : "0";
                longitude = Bra.open("custom_location_key").getString("lon_debug_key", "");
                latitude = Bra.open("custom_location_key").getString("lat_debug_key", "");
            } else { // 非debug
                longitude = bdLocation.getLongitude() > 0 ? String.valueOf(bdLocation.getLongitude()) : "0";
            }

            // City and coordinates are saved before the fix type is checked, so a failed fix is
            // stored as well.
            LocationBasedService service = Common.getInstance().getService(LocationBasedService.class);
            service.saveCity(latitude, longitude);
            LocationManager.getInstance().saveLatitude(latitude);
            LocationManager.getInstance().saveLongitude(longitude);

            // Only GPS, network and offline fix types count as success; any other type sends the
            // failure tracks and calls onLocationFailed.
            if (!isValidLocType(location)) {// 定位失败
                // 定位失败埋点
                FirstLocationFailTrack track = new FirstLocationFailTrack(1);
                track.send();
                if (!LocationBasedService.isLocationPermissionDenied() || !LocationBasedService.isLocationEnabled()) {
                    new LocationServiceCloseTrack(1).send();
                }
                onLocationFailed();
            } else { // 定位成功
                StatisticHelper.getInstance().setLocation(latitude, longitude);
                onLocationSuccess(location.getCity(), location.getAddrStr(), location.getLatitude(), location.getLongitude());
            }
            LogHelper.withTag("lbs").error("Latitude %s, Longitude %s, LocType %d, LocTypeDescription %s", latitude,
                    longitude, location.getLocType(), location.getLocTypeDescription());
        }

        private boolean isValidLocType(BDLocation location) {
            return location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation;
        }

        /**
         * Gets raw doubles from the SDK result, not the strings saved above.
         */
        public abstract void onLocationSuccess(String city, String address, double latitude, double longitude);

        /**
         * Does nothing by default, so subclasses that ignore failure need not override it.
         */
        public void onLocationFailed() {

        }
    }

    /**
     * Supplies the object returned by getInstance; create delegates to createLocationManager,
     * which calls the private constructor.
     */
    private static final Singleton<LocationManager> instanceHolder = new Singleton<LocationManager>() {

        @Override
        protected LocationManager create() {
            return createLocationManager();
        }

        protected LocationManager createLocationManager() {
            return new LocationManager();
        }
    };

    /**
     * Builds and configures the one LocationClient that every locate call and listener reuses.
     */
    private LocationManager() {
        this.locationCache = Bra.open("location_info_helper");
        this.locationClient = new LocationClient(Common.getInstance().getAppContext());
        configureOption();
    }

    /**
     * 是否初始化了定位SDK
     */
    public boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static LocationManager getInstance() {
        return instanceHolder.get();
    }

    /**
     * Runs SDK initialization on every call before returning the shared instance.
     */
    public LocationManager initAndGetInstance() {
        initSdk();
        return instanceHolder.get();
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
     * 初始化百度地图SDK
     */
    public void initSdk() {
        SDKInitializer.initialize(Common.getInstance().getAppContext());
        sdkInitialized = true;
    }

    /**
     * 请求定位
     *
     * @param listener 监听器
     */
    public void locate(final LocationBasedService.LocationListener listener) {
        // Each call registers a new wrapper that maps success to onLocationUpdated and failure to
        // onLocationError; with a null listener the request still runs and its result is only
        // stored.
        registerListener(new LocationListener() {
            @Override
            public void onLocationSuccess(String city, String address, double latitude, double longitude) {
                if (listener != null) {
                    listener.onLocationUpdated(city, address, latitude, longitude);
                }
            }

            @Override
            public void onLocationFailed() {
                if (listener != null) {
                    listener.onLocationError();
                }
            }
        });
        // Runs after registration, so the listener is already attached when the fix comes back.
        startOrRequestLocation();
    }

    public String getLatitude() {
        // Returns the persisted value when the field is empty, and "" when neither holds one.
        return !TextUtils.isEmpty(latitude) ? latitude : locationCache.getString(KEY_LATITUDE, "");
    }

    public String getLongitude() {
        return !TextUtils.isEmpty(longitude) ? longitude : locationCache.getString(KEY_LONGITUDE, "");
    }

    public boolean hasLocation() {
        // Checks only the in-memory fields, so after a restart it is false until a new fix is
        // saved, even though getLatitude may already return a stored value.
        return !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
    }

    public boolean isLocationExpired() {
        // Expired when the current city is the nationwide entry "全国", when no fix time is known,
        // or when the last fix is over 300000 ms (5 minutes) old; a fix at t checked at t+299999
        // still counts as fresh.
        if ("全国".equals(LocationBasedServiceImpl.getInstance().getCurrentCity().mCityName)) {
            return true;
        }
        if (getLastLocationTime() <= 0) {
            return true;
        }
        return (System.currentTimeMillis() - getLastLocationTime() > 300000L);
    }

    public boolean canRequestLocation() {
        // Allows one request per 1000 ms: with lastRequestTime 5000, a call at 5800 returns false
        // and one at 6001 returns true.
        if (lastRequestTime <= 0) {
            return true;
        }
        return System.currentTimeMillis() - lastRequestTime > 1000;
    }

    /**
     * 清除定位
     */
    public void clearLocation() {
        // Clears memory and store but keeps the last fix time, so isLocationExpired gives the same
        // answer as before.
        latitude = "";
        locationCache.put(KEY_LATITUDE, latitude);
        longitude = "";
        locationCache.put(KEY_LONGITUDE, longitude);
    }

    private void saveLatitude(String latitude) {
        // Empty input is ignored, so a blank value never erases a stored coordinate; only
        // clearLocation erases.
        if (TextUtils.isEmpty(latitude)) {
            return;
        }
        this.latitude = latitude;
        locationCache.put(KEY_LATITUDE, latitude);
    }

    private void saveLongitude(String longitude) {
        if (TextUtils.isEmpty(longitude)) {
            return;
        }
        this.longitude = longitude;
        locationCache.put(KEY_LONGITUDE, longitude);
    }

    private long getLastLocationTime() {
        if (lastLocationTime > 0) {
            return lastLocationTime;
        }
        return locationCache.getLong(KEY_LAST_LOCATION_TIME, 0);
    }

    public void setLastLocationTime(long time) {
        // Non-positive times are ignored, so this setter can replace the stored time but never
        // reset it.
        if (time <= 0) {
            return;
        }
        lastLocationTime = time;
        locationCache.put(KEY_LAST_LOCATION_TIME, time);
    }

    public void setLastRequestTime(long time) {
        if (time <= 0) {
            return;
        }
        // Not persisted, unlike setLastLocationTime.
        lastRequestTime = time;
    }

    /**
     * 配置定位参数
     */
    private void configureOption() {
        // The address option is what lets onReceiveLocation read getCity and getAddrStr; location
        // descriptions, device direction and POI lists are switched off.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 高经度模式
        option.setCoorType("bd09ll"); // 设置返回的定位结果坐标系
        option.setIsNeedAddress(true); // 定位结果返回地址信息
        option.setIsNeedLocationDescribe(false); // 位置信息描述
        option.setNeedDeviceDirect(false); // 设备方向参数
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(false); // 不需要
        option.setIsNeedLocationPoiList(false); // 不需要
        locationClient.setLocOption(option);
    }

    private void registerListener(BDLocationListener listener) {
        // A null listener is silently skipped.
        if (listener != null) {
            locationClient.registerLocationListener(listener);
        }
    }

    /**
     * 如果未启动则开始定位，如果已启动则重新定位
     */
    private synchronized void startOrRequestLocation() {
        // Synchronized so two concurrent locate calls cannot both see an unstarted client and both
        // call start; once the client is running, a fresh fix is requested instead.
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
     * Used by the listener to unregister itself and stop the client.
     */
    private LocationClient getLocationClient() {
        return locationClient;
    }
}
