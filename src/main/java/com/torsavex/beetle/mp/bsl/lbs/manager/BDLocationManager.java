/*
 * Wraps a location client as a lazily created singleton that fetches one fix per request and keeps
 * the last coordinates. requestLocation stores the caller's listener, creates the client on first
 * use, registers this object with it and starts or restarts it. onReceiveLocation then detaches
 * and stops the client, converts the coordinates, may swap in a mock position, and writes the pair
 * both to memory and to the "bra_location_info" store. It then reports success or failure to the
 * listener. The coordinate getters fall back to the stored values whenever the in-memory strings
 * are empty.
 */
package com.torsavex.beetle.mp.bsl.lbs.manager;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.ServiceDefaults;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.ILocationMockService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;

public class BDLocationManager extends BDAbstractLocationListener implements Service {
    private static String logTag = "BDLocationManager";
    /**
     * In-memory coordinates as strings, empty until a setter receives a non-empty value; while
     * empty, the getters read the store instead.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * Single listener slot: each requestLocation call replaces it, so only the most recent caller
     * hears about the next fix.
     */
    public ILBSService.LocationListener mListener;
    /**
     * Static and built on first use, so every later call returns the same option object.
     */
    private static LocationClientOption defaultLocationOption;
    private Bra braCache = Bra.getInstance("bra_location_info");
    /**
     * Recorded only when the client was not yet started, then handed to saveLocationState on the
     * next fix; a restart keeps the earlier value.
     */
    private boolean forceUpdate;

    /**
     * Null until initLocationClient succeeds; while null, register, start and stop calls do
     * nothing.
     */
    private LocationClient locationClient;

    private BDLocationManager() {
    }

    public static BDLocationManager getInstance() {
        return instance.get();
    }

    /**
     * Creates the one instance lazily on the first get.
     */
    private static final Singleton<BDLocationManager> instance = new Singleton<BDLocationManager>() {
        @Override
        protected BDLocationManager create() {
            return new BDLocationManager();
        }
    };

    /**
     * Does nothing when either the listener or the client is null.
     */
    private void unregisterListener(BDAbstractLocationListener listener) {
        if (null != listener && null != locationClient) {
            locationClient.unRegisterLocationListener(listener);
        }
    }

    /**
     * Handles one fix per request: unregistering and stopping first keeps the client from going on
     * to deliver fixes at the 2000 ms scan interval after this one.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        unregisterListener(this);
        stopLocationClient();

        // Converts the fix from the bd09ll type set in the options into the type named by
        // "bd09ll2gcj"; the raw bdLocation still decides success below.
        BDLocation mBdLocation = LocationClient.getBDLocationInCoorType(bdLocation, "bd09ll2gcj");
        // Each coordinate stays "0" unless the converted value is positive: a converted latitude
        // of 31.23 becomes "31.23", while 0.0 or -33.8 is stored as "0".
        String latitude = "0";
        String longitude = "0";
        double latitudeCoverted = mBdLocation.getLatitude();
        if (latitudeCoverted > 0) {
            latitude = String.valueOf(mBdLocation.getLatitude());
        }
        double longitudeCoverted = mBdLocation.getLongitude();
        if (longitudeCoverted > 0) {
            longitude = String.valueOf(mBdLocation.getLongitude());
        }
        //增加模拟定位开关
        int switching = Common.getService(IGlobalService.class).getGlobalConfig().getMockLocationSwitch();
        // Mock values replace the real ones only when the global config allows mocking (the
        // allowed flag, or a switch value of 1) and the mock service also reports mocking enabled.
        boolean mockLocationEnabled = switching == 1;
        if (Common.getService(IGlobalService.class).getGlobalConfig().isMockLocationAllowed() || mockLocationEnabled) {
            if (Common.getService(ILocationMockService.class).getMockLocation().isMockEnabled()) {
                ILocationMockService.MockLocation.LocationInfo locationInfo = Common.getService(ILocationMockService.class).getMockLocation().getLocationInfo();
                //如果开关和当前设备均支持位置模拟，则使用模拟的位置
                longitude = locationInfo.lng;
                // Taken as given, with no range check, from the mock service.
                latitude = locationInfo.lat;
            }
        }

        // The setters ignore null or empty strings, so an empty mock value leaves the previous
        // coordinate in place.
        getInstance().setLatitude(latitude);
        getInstance().setLongitude(longitude);
        // Passes on the forceUpdate flag that startLocation recorded.
        Common.getService(ILBSService.class).saveLocationState(forceUpdate, latitude, longitude);

        Log.i(logTag, "onReceiveLocation(" + latitude + ", " + longitude + ")");
        if (null != mListener) {
            // Success is judged from the raw fix's type (GPS, network or offline); any other type
            // counts as a failure, even though coordinates were already saved above.
            if (isLocationSuccessful(bdLocation)) {
                mListener.onLocationSuccess(latitude, longitude);
            } else {
                //添加定位失败打点
                Common.getService(ITrackingMonitorService.class).trackEvent("92141670", "", new ITrackingService.ParamsBuilder()
                        .put("state", "1").getParams());
                // A failure event is always tracked, and a second one is added only when location
                // services are off or permission is missing.
                if (!Common.getService(ILBSService.class).isLocationEnabled() || !Common.getService(ILBSService.class).isLocationPermitted()) {
                    Common.getService(ITrackingMonitorService.class).trackEvent("92619171", "", new ITrackingService.ParamsBuilder()
                            .put("state", "1").getParams());//定位未开启或无权限时单独打点
                }
                if (mListener != null) {
                    // Failure is reported with code -1000 and a null second argument.
                    mListener.onLocationFail(-1000, null);
                }
            }
        }
    }

    /**
     * Picks battery-saving mode only when the configured model's name matches Battery_Saving
     * ignoring case, otherwise high accuracy. The option is cached in a static field, so the mode
     * chosen on the first call is the one applied.
     */
    private LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
        ILBSService.BDLocationModel locationModel = Common.getService(ILBSService.class).getLocationModel();
        if (locationModel != null && locationModel.name().equalsIgnoreCase(LocationClientOption.LocationMode.Battery_Saving.name())) {
            locationMode = LocationClientOption.LocationMode.Battery_Saving;
        }
        Log.e("BDLocationManager", "getDefaultLocationClientOption>>" + locationMode.name());
        if (defaultLocationOption == null) {
            defaultLocationOption = new LocationClientOption();

            defaultLocationOption.setLocationMode(locationMode);//设置定位模式
            // Results come back as bd09ll, the type that onReceiveLocation converts from.
            defaultLocationOption.setCoorType("bd09ll");//设置返回经纬度坐标类型
            defaultLocationOption.setScanSpan(2000);//设置发起定位请求的间隔，单位ms
            defaultLocationOption.setIsNeedAddress(false);//设置是否需要地址信息
            defaultLocationOption.setIsNeedLocationDescribe(false);//设置是否需要地址描述
            defaultLocationOption.setNeedDeviceDirect(false);//设置是否需要设备方向
            defaultLocationOption.setLocationNotify(false);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
            defaultLocationOption.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
            defaultLocationOption.setIsNeedLocationDescribe(false);//设置是否需要位置语义化结果
            defaultLocationOption.setIsNeedLocationPoiList(true);//设置是否需要POI结果
            defaultLocationOption.SetIgnoreCacheException(false);//设置是否收集CRASH信息
            defaultLocationOption.setOpenGnss(true);//设置是否使用gps
            defaultLocationOption.setIsNeedAltitude(false);//设置定位时是否需要海拔信息
        }
        return defaultLocationOption;
    }

    private boolean isLocationSuccessful(BDLocation bdLocation) {
        return bdLocation.getLocType() == BDLocation.TypeGpsLocation
                || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                || bdLocation.getLocType() == BDLocation.TypeOffLineLocation;
    }


    /**
     * Adds the listener only when both it and the client exist.
     */
    private void registerListener(BDAbstractLocationListener listener) {
        if (null != listener && null != locationClient) {
            locationClient.registerLocationListener(listener);
        }
    }

    /**
     * Returns the in-memory value when non-empty, otherwise the last stored value, or "" if
     * nothing was ever stored.
     */
    public String getLongitude() {
        if (!TextUtils.isEmpty(longitude)) {
            return longitude;
        }

        return braCache.getString("longitude_key", "");
    }

    /**
     * Swallows any exception from the client; unlike stopLocationClient it neither checks
     * isStarted nor synchronizes.
     */
    public void stopLocation() {
        try {
            if (locationClient != null) {
                locationClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input is ignored, so this setter can never clear a coordinate; a non-empty
     * value updates both memory and the store.
     */
    public void setLongitude(String longitude) {
        if (TextUtils.isEmpty(longitude)) {
            return;
        }
        this.longitude = longitude;
        braCache.putString("longitude_key", longitude);
    }

    public String getLatitude() {
        if (!TextUtils.isEmpty(latitude)) {
            return latitude;
        }
        return braCache.getString("latitude_key", "");
    }

    public void setLatitude(String latitude) {
        if (TextUtils.isEmpty(latitude)) {
            return;
        }
        this.latitude = latitude;
        braCache.putString("latitude_key", latitude);
    }

    /**
     * Order matters: the client must exist before registerListener, which does nothing on null,
     * and registration comes before start so that the fix reaches onReceiveLocation. If the client
     * could not be created, the listener is stored but never called.
     */
    public void requestLocation(boolean forceUpdate, final ILBSService.LocationListener listener) {
        this.mListener = listener;
        initLocationClient();
        registerListener(this);
        startLocation(forceUpdate);
    }

    /**
     * Privacy consent is set before construction; a failed construction is swallowed and leaves
     * the client null, so the next request tries again.
     */
    private void initLocationClient() {
        if (locationClient == null) {
            LocationClient.setAgreePrivacy(true);//获取位置之前需要同意的合规化接口
            try {
                locationClient = new LocationClient(Common.getInstance().getContext());
                locationClient.setLocOption(getDefaultLocationClientOption());
            } catch (Exception ignored) {
                //初始化LocationClient时可能没有权限，仅做捕获，避免闪退
            }
        }
    }

    /**
     * Synchronized with startLocation so their isStarted checks and state changes do not
     * interleave.
     */
    private synchronized void stopLocationClient() {
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    /**
     * A stopped client is started and forceUpdate recorded; a running one is restarted and keeps
     * the earlier forceUpdate.
     */
    private synchronized void startLocation(boolean forceUpdate) {
        if (locationClient == null) {
            return;
        }
        if (!locationClient.isStarted()) {
            this.forceUpdate = forceUpdate;
            locationClient.start();
        } else {
            locationClient.restart();
        }
    }

    /**
     * The lifecycle callbacks delegate to the shared defaults, and initialize returns this same
     * singleton.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public Service initialize() {
        return this;
    }
}
