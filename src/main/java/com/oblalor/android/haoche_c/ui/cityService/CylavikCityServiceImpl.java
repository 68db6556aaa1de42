/*
 * Implements the city service as a singleton built by a holder class, and also serves as a
 * one-shot location listener. initialize must run before other calls. It creates the view model,
 * subscribes setters that overwrite locatedCity, recentCity and cityList whenever the view model
 * publishes, and then asks for the city list. Location fixes reach onCityLocated or
 * updateLocation, and both ask the view model to resolve coordinates into a city. The getters only
 * return whatever the subscribed callbacks last stored.
 */
package com.oblalor.android.haoche_c.ui.cityService;

import android.content.res.Configuration;

import com.oblalor.android.haoche_c.ui.cityService.baidu_location.LocationService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.cityService.listener.CylavikCityServiceLocationListener;
import com.oblalor.android.haoche_c.ui.cityService.viewmodel.CylavikCityViewModel;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.CityListModel;

import java.util.List;
import java.util.Map;

/**
 * Function: 定位、城市列表等
 */
public class CylavikCityServiceImpl extends LocationService.OnceLocationListener implements CylavikCityService {

    // 反向解析的城市
    private CylavikCityData locatedCity = new CylavikCityData();
    // 推荐城市
    private CylavikCityData recentCity = new CylavikCityData();
    // 手动选择的城市
    private CylavikCityData selectedCity = new CylavikCityData();
    // 城市列表
    private CityListModel cityList = new CityListModel();

    /**
     * Null until initialize runs, so loadCityList, selectCity, getDistrictAndNear, updateLocation
     * and onCityLocated all need initialize to have been called first.
     */
    private CylavikCityViewModel viewModel;

    private CylavikCityServiceImpl() {

    }

    /**
     * The instance is created on the first getInstance call. Because the class extends
     * OnceLocationListener, building it also creates the LocationService singleton through that
     * listener's field initializer.
     */
    private static class CylavikCityServiceImplSingletonHolder {
        private static final CylavikCityServiceImpl instance = new CylavikCityServiceImpl();
    }

    public static CylavikCityServiceImpl getInstance() {
        return CylavikCityServiceImplSingletonHolder.instance;
    }

    public CylavikCityServiceImpl initialize() {
        viewModel = new CylavikCityViewModel();
        // The setters are bound before the list request on the next steps is sent, so they are in
        // place when its result is published.
        bindLocatedCityCallback();
        bindRecentCityCallback();
        bindCityListCallback();
        loadCityList();
        return CylavikCityServiceImplSingletonHolder.instance;
    }

    @Override
    public void startLocation() {
        // Registers this singleton as the one-shot listener, so the next fix arrives in
        // onCityLocated and the listener then unregisters itself.
        LocationService.getInstance().requestOnceLocation(this);
    }

    @Override
    public void addLocationListener(CylavikCityServiceLocationListener listener) {
        // Each call registers a fresh one-shot listener and triggers a request, so the caller
        // hears only the next fix. Success maps to onLocationChanged and failure to
        // onLocationFinish.
        LocationService.getInstance().requestOnceLocation(new LocationService.OnceLocationListener() {
            @Override
            public void onCityLocated(String city, String addressDetail, double latitude, double longitude) {
                listener.onLocationChanged(city, addressDetail, latitude, longitude);
            }

            @Override
            public void onLocationFailed() {
                super.onLocationFailed();
                listener.onLocationFinish();
            }
        });
    }

    @Override
    public void loadCityList() {
        viewModel.requestCityList();
    }

    @Override
    public void selectCity(CylavikCityData city) {
        // A null city is ignored and the previous selection stays.
        if (city == null) {
            return;
        }
        selectedCity = city;
        // The returned model is not kept here.
        viewModel.getDistrictAndNear(city.mCityId);
    }

    @Override
    public CityDistrictAndNearModel getDistrictAndNear(String cityId) {
        return viewModel.getDistrictAndNear(cityId);
    }

    @Override
    public void updateLocation(String latitude, String longitude) {
        viewModel.requestCityInfo(latitude, longitude);
    }

    @Override
    public void onCityLocated(String city, String addressDetail, double latitude, double longitude) {
        // Uses the raw latitude and longitude of the fix, not the converted strings that the base
        // listener already passed to updateLocation.
        viewModel.requestCityInfo(String.valueOf(latitude), String.valueOf(longitude));
    }

    @Override
    public boolean hasHotCities() {
        // cityList starts as a freshly constructed CityListModel, so these checks can run before
        // any list has been published.
        return cityList.hasHotCities();
    }

    @Override
    public boolean hasNearCities() {
        return cityList.hasNearCities();
    }

    @Override
    public boolean hasOtherCities() {
        return cityList.hasOtherCities();
    }

    //region 定位相关方法

    @Override
    public CylavikCityData getLocatedCity() {
        return locatedCity;
    }

    @Override
    public CylavikCityData getRecentCity() {
        return recentCity;
    }
    // endregion

    //region 城市列表数据相关方法

    @Override
    public Map<String, List<CylavikCityData>> getAllCities() {
        return cityList.getAllCities();
    }

    @Override
    public List<CylavikCityData> getNearCities() {
        return cityList.getNearCities();
    }

    @Override
    public List<CylavikCityData> getHotCities() {
        return cityList.getHotCities();
    }

    /**
     * Replaces the whole model rather than merging, so every getter below reads the new list from
     * then on.
     */
    private void setCityList(CityListModel cityList) {
        this.cityList = cityList;
    }

    private void bindCityListCallback() {
        viewModel.observeCityList(this::setCityList);
    }

    // endregion

    //region 最近城市相关方法
    private void setRecentCity(CylavikCityData recentCity) {
        this.recentCity = recentCity;
    }

    private void bindRecentCityCallback() {
        viewModel.observeNearCity(this::setRecentCity);
    }
    // endregion

    //region 定位城市相关方法
    private void setLocatedCity(CylavikCityData locatedCity) {
        this.locatedCity = locatedCity;
    }

    private void bindLocatedCityCallback() {
        viewModel.observeLocCity(this::setLocatedCity);
    }
    // endregion

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * The service lifecycle hooks do nothing here.
     */
    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
