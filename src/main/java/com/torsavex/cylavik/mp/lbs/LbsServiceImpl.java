/*
 * Implements LbsService as a lazily created singleton that mostly forwards calls. Coordinates and
 * location requests go to GzLocationManager, the selected city's id, name and domain go through
 * CityInfoHelper, and district and city-list data come from cityManager. Permission state is read
 * through PermissionUtil. Whether the location prompt was shown is a boolean under
 * "first_location_permission_shown" in SharePreferenceManager: refreshLocationPermission writes it
 * and isLocationPermissionShowed reads it.
 */
package com.torsavex.cylavik.mp.lbs;

import android.Manifest;
import android.text.TextUtils;
import android.content.Context;
import android.content.res.Configuration;
import android.location.LocationManager;

import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.torsavex.cylavik.mp.lbs.manager.CityManager;
import com.torsavex.cylavik.mp.lbs.manager.GzLocationManager;
import com.torsavex.cylavik.mp.lbs.utils.CityInfoHelper;

import java.util.List;
import java.util.Map;

/**
 * 经纬度service实现类
 */
public class LbsServiceImpl implements LbsService {
    /**
     * Starts as an empty CylavikCityData so that cityData is never null before setCurrentCity is
     * called.
     */
    private CylavikCityData cityData = new CylavikCityData();
    private LbsCityInfoListener cityInfoListener;
    private CityManager cityManager;
    /**
     * Singleton creates the instance on the first get, and the private constructor keeps other
     * code from making a second one.
     */
    private static final Singleton<LbsServiceImpl> instanceHolder = new Singleton<LbsServiceImpl>() {
        @Override
        protected LbsServiceImpl create() {
            return newInstance();
        }

        protected LbsServiceImpl newInstance() {
            return new LbsServiceImpl();
        }
    };
    private LbsServiceImpl() {

    }

    public static LbsServiceImpl getInstance() {
        return instanceHolder.get();
    }
    @Override
    public boolean isCityLocated() {
        boolean gps = false;
        boolean network = false;
        // Reports whether a location provider is switched on, not whether a city was found. It
        // gives true if either GPS or network location is enabled.
        LocationManager locationManager = (LocationManager) Common.getInstance().getAppContext().getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启
        try {
            // An exception while reading the GPS provider is swallowed and leaves gps false, so
            // the network provider alone decides.
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        // 判断网络定位是否开启
        network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    @Override
    public boolean isCityChanged() {
        // The result reflects permissions only: it is true as soon as ACCESS_FINE_LOCATION or
        // ACCESS_COARSE_LOCATION is not granted.
        if (PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionUtil.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void setCurrentCity(CylavikCityData data) {
        // A null city is ignored so cityData keeps its last value. A real city also starts a
        // prefetch of its districts and nearby cities.
        if (data == null) {
            return;
        }
        this.cityData = data;
        cityManager.getDistrictAndNear(data.mCityId);

    }

    @Override
    public CityDistrictAndNearModel getCityDistrictAndNearModel(String cityId) {
        // A cache miss returns null and starts the district lookup, as setCurrentCity does.
        return cityManager.getDistrictAndNear(cityId);
    }

    @Override
    public Map<String, List<CylavikCityData>> getCityGroups() {
        // Returns the map of whatever list cityManager holds at the moment. This may still be the
        // empty initial list or a list merged from the disk cache.
        return cityManager.cityList.getAllCities();
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void saveCityInfo(String cityId, String cityName, String cityDomain) {
        CityInfoHelper.getInstance().saveSelectCity(cityId, cityName, cityDomain, cityInfoListener);
    }

    @Override
    public void selectCityById(String cityId) {
        CityInfoHelper.getInstance().saveSelectCityDomain(cityId);
    }

    @Override
    public String getCityId() {
        return CityInfoHelper.getInstance().getSelectCityId();
    }

    @Override
    public void setCity(String cityId, String cityName, String cityDomain) {
        saveCityInfo(cityId, cityName, cityDomain);
    }

    @Override
    public String getLatitude() {
        return GzLocationManager.getInstance().getLatitude();
    }

    @Override
    public String getLongitude() {
        return GzLocationManager.getInstance().getLongitude();
    }

    @Override
    public String getLatitude(String defaultValue) {
        // Falls back to defaultValue while the coordinates are still "www". For example,
        // getLatitude("0") gives "0" before the first location arrives.
        return isLocationSuccess() ? getLatitude() : defaultValue;
    }

    @Override
    public String getLongitude(String defaultValue) {
        return isLocationSuccess() ? getLongitude() : defaultValue;
    }

    @Override
    public String getCityName() {
        return CityInfoHelper.getInstance().getSelectCityName();
    }

    @Override
    public boolean isLocationSuccess() {
        return GzLocationManager.getInstance().isLocationSuccess();
    }

    /**
     * "reduced" asks for the approximate location only; "full" or "" for the precise one too.
     */
    @Override
    public String[] getLocationPermissions(String accuracy) {
        // Comparing on the literal keeps a null accuracy from throwing; null, like any other
        // value, gets both permissions.
        if ("reduced".equals(accuracy)) {
            return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    @Override
    public void requestLocation(boolean force, LocationListener listener) {
        GzLocationManager.getInstance().requestLocation(force, listener);
    }

    @Override
    public boolean isExistCity() {
        // A city counts as selected only once CityInfoHelper returns a non-empty id; null and ""
        // both count as none.
        return !TextUtils.isEmpty(getCityId());
    }

    @Override
    public void refreshLocationPermission() {
        // Only marks the prompt as shown; no permission is requested here.
        SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putBoolean2("first_location_permission_shown", true);
    }

    @Override
    public void startLocation() {
        GzLocationManager.getInstance().startLocation();
    }

    /**
     * Location is needed when permissions are granted and no request is running, so callers start
     * one rather than doubling up on a request in flight.
     */
    @Override
    public boolean needLocation() {
        // isCityChanged is false only when both location permissions are granted.
        return !isCityChanged() && !GzLocationManager.getInstance().isStarted();
    }

    @Override
    public boolean isLocationPermissionShowed() {
        // Defaults to false until refreshLocationPermission has stored true.
        return SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getBoolean("first_location_permission_shown", false);
    }



}
