/*
 * Implements LocationBasedService by forwarding location calls to LocationManager and city-list
 * calls to a CityManager held in a field. getInstance returns the instance held by Singleton,
 * whose create builds it through the private constructor. initCityManager must run before any
 * method that reads cityManager, since that field starts null. Map navigation tries
 * BaiDuMapNavigation, then GaoDeMapNavigation, and shows a toast when neither succeeds.
 */
package com.cylavik.lbs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.lbs.map.strategy.BaiDuMapNavigation;
import com.cylavik.lbs.map.strategy.GaoDeMapNavigation;

import java.util.List;
import java.util.Map;

public class LocationBasedServiceImpl implements LocationBasedService {

    /**
     * With the constructor private, create is the only place in this class that builds a
     * LocationBasedServiceImpl.
     */
    private static final Singleton<LocationBasedServiceImpl> singleton = new Singleton<LocationBasedServiceImpl>() {

        @Override
        protected LocationBasedServiceImpl create() {
            return new LocationBasedServiceImpl();
        }
    };


    private LocationBasedServiceImpl(){

    }

    public static LocationBasedServiceImpl getInstance() {
        return singleton.get();
    }


    private CityManager cityManager;

    /**
     * Starts as an empty CylavikCityData and is replaced by setCurrentCity whenever that method
     * gets a non-null argument.
     */
    private  CylavikCityData cityData = new CylavikCityData();

    /**
     * Replaces cityManager with a new CityManager on every call, dropping any lists the old one
     * held, and returns singleton.get() so calls can chain, e.g.
     * getInstance().initCityManager().refreshLocation().
     */
    public LocationBasedServiceImpl initCityManager() {
        cityManager = new CityManager();
        return singleton.get();
    }

    @Override
    public void startLocating() {
        LocationManager.getInstance().initAndGetInstance();
    }

    @Override
    public void stopLocating() {
        // Acts only when fine-location permission is not denied and the service registered with
        // Common reports hasCityChanged; it then locates once with no listener attached.
        if(!PermissionUtil.isPermissionDenied("android.permission.ACCESS_FINE_LOCATION") &&
                Common.getInstance().getService(LocationBasedService.class).hasCityChanged()){
            LocationManager.getInstance().locate(null);
        }
    }

    @Override
    public void addLocationListener(LocationListener listener) {
        LocationManager.getInstance().locate(listener);
    }

    @Override
    public String getCityName() {
        return LocationManager.getInstance().getLatitude();
    }

    @Override
    public String getAddress() {
        return LocationManager.getInstance().getLongitude();
    }

    @Override
    public String getCityIdByName(String fallback) {
        String cityName = getCityName();
        return TextUtils.isEmpty(cityName) ? fallback : cityName;
    }

    @Override
    public String findCityName(String fallback) {
        String address = getAddress();
        return TextUtils.isEmpty(address) ? fallback : address;
    }

    @Override
    public boolean isLocating() {
        return LocationManager.getInstance().hasLocation();
    }

    @Override
    public boolean hasCityChanged() {
        return LocationManager.getInstance().isLocationExpired();
    }

    @Override
    public boolean isCityChanged() {
        return LocationManager.getInstance().canRequestLocation();
    }

    @Override
    public void clearCityHistory() {
        LocationManager.getInstance().setLastRequestTime(System.currentTimeMillis());
    }

    @Override
    public void refreshLocation() {
        cityManager.requestCityList();
    }

    @Override
    public void setCurrentCity(CylavikCityData cityData) {
        // A null city is ignored, leaving both cityData and cityManager untouched; otherwise the
        // district data is requested for the new city's mCityId.
        if(cityData == null){
            return;
        }
        this.cityData = cityData;
        cityManager.getDistrictAndNear(cityData.mCityId);
    }

    /**
     * Copies the given city into the located city that getCurrentCity returns; null is ignored.
     */
    public void updateLocationCity(CylavikCityData city) {
        if (city == null) {
            return;
        }
        cityManager.locationCity.clone(city);
    }

    @Override
    public CityDistrictAndNearModel getDistrictAndNear(String cityId) {
        return cityManager.getDistrictAndNear(cityId);
    }

    @Override
    public void saveCity(String cityId, String districtId) {
        cityManager.requestCityByLocation(cityId,districtId);
    }

    /**
     * Reads cityList straight from cityManager, so, like the other cityManager methods, it needs
     * initCityManager to have run first.
     */
    public int getOrderType() {
        return cityManager.cityList.orderType;
    }

    @Override
    public CylavikCityData getCurrentCity() {
        return cityManager.locationCity;
    }

    @Override
    public String getLatitude() {
        return LocationManager.getInstance().getLatitude();
    }

    @Override
    public String getLongitude() {
        return LocationManager.getInstance().getLongitude();
    }

    @Override
    public CylavikCityData getDefaultCity() {
        return cityManager.nearCity;
    }

    @Override
    public boolean isCylavikSupported() {
        return cityManager.cityList.hasHotCities();
    }

    @Override
    public boolean isAutoLocateEnabled() {
        return cityManager.cityList.hasNearCities();
    }

    @Override
    public boolean isLocationValid() {
        return cityManager.cityList.hasOtherCities();
    }

    @Override
    public Map<String, List<CylavikCityData>> getCityGroups() {
        return cityManager.cityList.getAllCities();
    }

    @Override
    public List<CylavikCityData> getHotCities() {
        return cityManager.cityList.getNearCities();
    }

    @Override
    public List<CylavikCityData> getNearCities() {
        return cityManager.cityList.getHotCities();
    }

    @Override
    public void updateCoordinates(double lat1, double lon1, double toLat, double toLon) {
        Context mContext = Common.getInstance().getAppContext();
        // The first strategy whose navigate returns true wins, and the empty if bodies only stop
        // the chain there; both strategies receive the destination longitude before its latitude.
        if (new BaiDuMapNavigation().navigate( mContext, toLon, toLat, "", false)) {
        } else if (new GaoDeMapNavigation().navigate( mContext, toLon, toLat, "", false)) {
        } else {
            showToast(getAppResources().getString(R.string.map_navigation_support_des));
        }
    }


    private Resources getAppResources() {
        return Common.getInstance().getAppContext().getResources();
    }

    private void showToast(String message) {
        ToastUtil.showAction(message);
    }

    @Override
    public void reloadCities() {
        // Skips initSdk when LocationManager already reports the SDK as initialized.
        if (!LocationManager.getInstance().isSdkInitialized()) {
            LocationManager.getInstance().initSdk();
        }
    }

    @Override
    public void clearLocation() {
        LocationManager.getInstance().clearLocation();
    }

    /**
     * These lifecycle callbacks are accepted but do nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
