/*
 * Loads and holds city-service data for the home page: the city list, one city's districts, and
 * the located and nearby cities. Three repositories write into private LiveData. The view model
 * permanently observes the list and district results through onChanged, which sorts them by
 * payload type, and it observes location results in observeLocation. Outcomes reach the UI through
 * the observe* registrations and event-bus posts, and they update shared state in CityInfoHelper
 * and LocationInfoHelper. The city list is also cached on disk: a background read fills the list
 * while it is still empty, and each successful network list is written back.
 */
package com.oblalor.android.haoche_c.ui.cityService.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.oblalor.android.data.event.CityDistrictEvent;
import com.oblalor.android.data.event.CityResultEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.data.event.SelectCityGuideEvent;
import com.oblalor.android.data.event.ShowLocationCityHintEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityServiceImpl;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.cityService.model.CityInfoRespository;
import com.oblalor.android.haoche_c.ui.cityService.model.CylavikCityDistrictRepository;
import com.oblalor.android.haoche_c.ui.cityService.model.CylavikCityListRepository;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.CityListModel;
import com.oblalor.android.network.model.CityLocationModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.loaction.FirstLocationFailTrack;
import com.oblalor.android.statistic.track.loaction.LocationServiceCloseTrack;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.LocationPermissionManager;
import com.oblalor.android.utils.Utils;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelString;
import com.cylavik.bra.Bra;

import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页 -> 城市服务
 */
public class CylavikCityViewModel implements Observer<Resource<ModelString>> {

    /**
     * Receives location-lookup results from requestCityInfo, which are handled by the observer
     * added in observeLocation.
     */
    private final MutableLiveData<Resource<Model<CityLocationModel>>> locationLiveData
            = new MutableLiveData<>();
    /**
     * These are wrapped as Runnables so the load can run on a background thread and the save can
     * be invoked after a network list arrives.
     */
    private Runnable cityListCacheLoader = () -> loadCityListFromCache();
    private Runnable cityListCacheSaver = () -> saveCityListToCache();
    private CylavikCityListRepository cityListRepository;
    private CityInfoRespository cityInfoRepository;
    private CylavikCityDistrictRepository cityDistrictRepository;

    /**
     * Both result LiveData share one value type and this object as observer, so onResourceResult
     * tells them apart by the payload's runtime class.
     */
    private MutableLiveData<Resource<ModelString>> cityListResultLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<ModelString>> districtResultLiveData = new MutableLiveData<>();

    private MutableLiveData<CylavikCityData> locCityLiveData = new MutableLiveData<>();
    private MutableLiveData<CylavikCityData> nearCityLiveData = new MutableLiveData<>();

    /**
     * Holds the last accepted list, whether it came from the disk cache or the network.
     */
    private MutableLiveData<CityListModel> cityList = new MutableLiveData<>();
    /**
     * Holds at most one entry, since each district result replaces the whole map.
     */
    private MutableLiveData<Map<String, CityDistrictAndNearModel>> districtMapLiveData
            = new MutableLiveData<>();

    public CylavikCityViewModel() {
        cityListRepository = new CylavikCityListRepository();
        cityDistrictRepository = new CylavikCityDistrictRepository();
        cityInfoRepository = new CityInfoRespository();
        // observeForever needs no lifecycle owner, so results reach onChanged whatever state the
        // screens are in.
        cityListResultLiveData.observeForever(this);
        districtResultLiveData.observeForever(this);
        observeLocation();
    }

    public void requestCityList() {
        // Only an empty in-memory list triggers the disk read. The network request below always
        // runs, so a fresh list replaces cached data when it arrives.
        if (cityList.getValue() == null || Utils.isEmpty(cityList.getValue().getAllCities())) {
            ThreadManager.runOnBackground(cityListCacheLoader);
        }
        cityListRepository.loadCityList(cityListResultLiveData);
    }

    /**
     * Returns the stored model when it matches cityId; otherwise it starts a request and returns
     * null, and the result arrives later with a CityDistrictEvent. Because the map keeps one city,
     * asking for A, then B, then A again fetches A twice.
     */
    public CityDistrictAndNearModel getDistrictAndNear(String cityId) {
        CityDistrictAndNearModel districtAndNearModel = null;
        if (districtMapLiveData.getValue() != null
                && districtMapLiveData.getValue().get(cityId) != null) {
            districtAndNearModel = districtMapLiveData.getValue().get(cityId);
        } else {
            requestDistricts(cityId);
        }
        return districtAndNearModel;
    }

    public void requestDistricts(@NonNull String cityId) {
        cityDistrictRepository.loadDistricts(districtResultLiveData, cityId);
    }

    public void requestCityInfo(String lat, String lng) {
        cityInfoRepository.loadCityLocation(locationLiveData, lat, lng);
    }

    public void observeCityList(Observer<CityListModel> observer) {
        cityList.observeForever(observer);
    }

    public void observeLocCity(Observer<CylavikCityData> observer) {
        locCityLiveData.observeForever(observer);
    }

    public void observeNearCity(Observer<CylavikCityData> observer) {
        nearCityLiveData.observeForever(observer);
    }

    public void observeLocation() {
        locationLiveData.observeForever(new BaseObserver<Resource<Model<CityLocationModel>>>() {
            @Override
            protected void onResourceChanged(@NonNull Resource<Model<CityLocationModel>> resource) {
                // Statuses other than -1 and 2 are ignored.
                switch (resource.status) {
                    case -1:
                        // 错误
                        EventBusService.getInstance().postSticky(
                                new LocationResponseEvent(false));
                        new FirstLocationFailTrack(2).asyncCommit();
                        // The service-close track is committed in addition to the failure track
                        // when permission is missing or location is switched off.
                        if (!LocationPermissionManager.hasLocationPermission()
                                || !LocationPermissionManager.isLocationEnabled()) {
                            // 没有定位权限或定位服务没打开
                            new LocationServiceCloseTrack(2)
                                    .asyncCommit();
                        }
                        break;
                    case 2:
                        // 成功
                        CylavikCityData locCity = resource.data.data.mLocCity;
                        // 记录定位的时间
                        long time = System.currentTimeMillis();
                        // The time is stored before any branch, so every status-2 result updates
                        // it even if no city ends up set.
                        LocationInfoHelper.getInstance().setLastLocationTime(time);
                        // Becomes true only in the www branch, where it is also passed to
                        // ShowLocationCityHintEvent, so that event always carries true.
                        boolean isLocSame = false;
                        // Only while the current domain is "www" and a city was located is the
                        // located city applied as the selected city, and then the generic
                        // LocationResponseEvent below is skipped.
                        if ("www".equals(CityInfoHelper.getInstance().getCityDomain())
                                && locCity != null) {
                            // 如果是www的城市选择器，更新域名与handler
                            isLocSame = true;
                            // locCity is known to be non-null on the "www" path here.
                            CylavikCityServiceImpl.getInstance().selectCity(locCity);
                            // Current and selected city are both set to the located city, so the
                            // helper holds the same id, name and domain in each.
                            CityInfoHelper.getInstance()
                                    .setCurrentCity(locCity.mCityId,
                                            locCity.mCityName, locCity.mCityDomain);
                            CityInfoHelper.getInstance()
                                    .setSelectedCity(locCity.mCityId, locCity.mCityName, locCity.mCityDomain);
                            // 通知首页切换城市
                            EventBusService.getInstance().post(new CylavikFilterCityChangeEvent());
                            // 显示 toast（x城的车源）
                            EventBusService.getInstance().postSticky(
                                    new ShowLocationCityHintEvent(isLocSame));
                        }

                        // A located city with an empty id is not published to observers, though
                        // the www branch above may already have selected it.
                        if (locCity != null
                                && !TextUtils.isEmpty(locCity.mCityId)) {
                            // 更新定位并刷新筛选条件
                            LocationInfoHelper.getInstance().setAddress(
                                    resource.data.data.mLocCity.mCityDomain);
                            locCityLiveData.setValue(locCity);
                        }

                        CylavikCityData nearCity = resource.data.data.mNearCity;
                        // The nearby city is published independently of the located one, under the
                        // same non-empty-id rule.
                        if (nearCity != null
                                && !TextUtils.isEmpty(nearCity.mCityId)) {
                            nearCityLiveData.setValue(nearCity);
                        }

                        // 如果不是www的城市选择器，通知发起位置请求的orders去更改筛选器
                        if (!isLocSame) {
                            // 通知发起位置请求的orders去更改筛选器
                            EventBusService.getInstance().postSticky(
                                    new LocationResponseEvent(true));
                        }
                        // 定位成功，但是没必要显示引导页
                        EventBusService.getInstance().post(new SelectCityGuideEvent(false));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onChanged(@Nullable Resource<ModelString> resource) {
        // Single entry point for both the city-list and district LiveData registered in the
        // constructor.
        onResourceResult(resource);
    }

    public void onResourceResult(@Nullable Resource<ModelString> resource) {
        // Null results and ones without a payload are dropped, and only status 2 is acted on.
        if (resource == null || resource.data == null) {
            return;
        }
        switch (resource.status) {
            case 2:
                // A list result sets cityList, copies its cities into CityInfoHelper, writes the
                // disk cache, then posts CityResultEvent. The value must be set before the save
                // because saveCityListToCache reads cityList, and run() performs the save on the
                // calling thread.
                if (resource.data.object instanceof CityListModel) {
                    cityList.setValue((CityListModel) resource.data.object);
                    CityInfoHelper.getInstance().setAllCities(cityList.getValue().getAllCities());
                    // 缓存城市列表
                    cityListCacheSaver.run();
                    EventBusService.getInstance().post(new CityResultEvent());
                } else if (resource.data.object instanceof CityDistrictAndNearModel) {
                    CityDistrictAndNearModel cityDistrictAndNearModel = (CityDistrictAndNearModel) resource.data.object;
                    // A new single-entry map replaces the old one, dropping the districts of any
                    // previously loaded city.
                    Map<String, CityDistrictAndNearModel> map = new HashMap<>();
                    map.put(cityDistrictAndNearModel.mCityId, cityDistrictAndNearModel);
                    districtMapLiveData.setValue(map);
                    // Listeners learn which city's districts are ready and can then fetch them via
                    // getDistrictAndNear.
                    EventBusService.getInstance().post(new CityDistrictEvent(cityDistrictAndNearModel.mCityId));
                }
                break;
            default:
                break;
        }

    }

    /**
     * 从缓存文件中读取城市列表
     */
    private void loadCityListFromCache() {
        // The instance name and key are shared with saveCityListToCache, so both must change
        // together.
        Bra bra = Bra.getInstance("CylavikCityServiceImpl");
        if (bra == null) {
            return;
        }
        CityListModel allCityGroup = bra.getObject("CylavikCityServiceImplcity_list_cache",
                CityListModel.class);
        // A missing or empty cached list leaves the LiveData untouched.
        if (allCityGroup == null || Utils.isEmpty(allCityGroup.getAllCities())) {
            return;
        }
        // 在主线程更新城市列表数据
        ThreadManager.runOnUiThread(() -> updateCityList(allCityGroup));
    }

    /**
     * 更新界面城市列表数据
     */
    private void updateCityList(CityListModel allCityGroup) {
        // Runs on the UI thread because setValue requires the main thread. The cache is applied
        // only while no list is held, so a network list that arrived first is kept.
        if (cityList.getValue() == null
                || Utils.isEmpty(cityList.getValue().getAllCities())) {
            cityList.setValue(allCityGroup);
        }
    }

    /**
     * 保存城市列表
     */
    private void saveCityListToCache() {
        Bra bra = Bra.getInstance("CylavikCityServiceImpl");
        if (bra == null) {
            return;
        }
        // Empty lists are never written, so the cache keeps the last non-empty list.
        if (cityList.getValue() == null
                || Utils.isEmpty(cityList.getValue().getAllCities())) {
            return;
        }
        bra.putObject("CylavikCityServiceImplcity_list_cache", cityList.getValue());
    }


}
