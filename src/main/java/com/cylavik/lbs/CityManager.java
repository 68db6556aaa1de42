/*
 * Keeps the location module's city state: the city list, the city resolved from the device
 * position and its nearby city, and a per-city district cache. Each request method hands a
 * LiveData to a repository. Observers registered forever in the instance initializer handle the
 * results: onChanged stores the list, syncs CityInfoHelper and persists it; the location observer
 * copies cities and posts events; the district observer fills the cache. Status 2 is treated as
 * success and -1 as failure. Because observeForever must be called on the main thread, an instance
 * has to be created there.
 */
package com.cylavik.lbs;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelString;
import com.oblalor.android.data.event.CityResultEvent;
import com.oblalor.android.data.event.ClearBuyListAuthCacheEvent;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.data.event.SelectCityGuideEvent;
import com.oblalor.android.data.event.ShowLocationCityHintEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.CityListModel;
import com.oblalor.android.statistic.track.loaction.FirstLocationFailTrack;
import com.oblalor.android.statistic.track.loaction.LocationServiceCloseTrack;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.lbs.city.CityDistrictEvent;
import com.cylavik.lbs.city.CityLocationModel;
import com.cylavik.lbs.city.RepositoryGetCityInfoByLocation;
import com.cylavik.lbs.city.RepositoryGetCylavikDistrictAndNear;
import com.cylavik.lbs.city.RepositoryNewGetCityList;

import java.util.Map;

/**
 * 城市相关Manager
 */
class CityManager implements Observer<Resource<ModelString>> {

    /** 城市列表LiveData */
    private final MutableLiveData<Resource<ModelString>> cityListLiveData = new MutableLiveData<>();
    /** 根据定位获取的城市信息 */
    private final MutableLiveData<Resource<Model<CityLocationModel>>> cityLocationLiveData = new MutableLiveData<>();
    /** 城市区域 */
    private final MutableLiveData<Resource<Model<LocationBasedService.CityDistrictAndNearModel>>> districtLiveData = new MutableLiveData<>();

    /** 定位城市 */
    final LocationBasedService.CylavikCityData locationCity = new LocationBasedService.CylavikCityData();
    /** 定位所在的就近城市 */
    final LocationBasedService.CylavikCityData nearCity = new LocationBasedService.CylavikCityData();

    /** 城市列表 */
    CityListModel cityList = new CityListModel();
    /** 城市区域缓存 */
    final Map<String, LocationBasedService.CityDistrictAndNearModel> districtCache = new ArrayMap<>();

    {
        //监听变化，刷新界面
        cityListLiveData.observeForever(CityManager.this);
        // These are public, and each further call adds another observer, so every result would be
        // handled once more.
        observeCityLocation();
        observeDistrictResult();
    }

    /**
     * 请求城市列表
     */
    public void requestCityList() {
        // The cache is read only when no list is held yet, but the network request is always sent;
        // applyCachedCityList checks again so a list that arrived first is kept.
        if (cityList == null || EmptyUtil.isEmpty(cityList.getAllCities())) {
            ThreadManager.runOnBackground(loadCacheTask);
        }
        new RepositoryNewGetCityList().loadCityList(cityListLiveData);
    }

    /**
     * 根据城市ID取区域
     */
    public LocationBasedService.CityDistrictAndNearModel getDistrictAndNear(String cityId) {
        // Returns null on a cache miss after starting a request; the data arrives later with a
        // CityDistrictEvent carrying the city id, and repeated misses before that send repeated
        // requests.
        LocationBasedService.CityDistrictAndNearModel model = districtCache.get(cityId);
        if (model == null) {
            requestDistrictAndNear(cityId);
        }
        return model;
    }

    /**
     * 根据城市ID请求区域
     */
    public void requestDistrictAndNear(String cityId) {
        new RepositoryGetCylavikDistrictAndNear().loadDistrictAndNear(districtLiveData, cityId);
    }

    /**
     * 根据定位获取城市信息
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void requestCityByLocation(String latitude, String longitude) {
        new RepositoryGetCityInfoByLocation().loadCityInfoByLocation(cityLocationLiveData, latitude, longitude);
    }

    /**
     * 观察定位回复结果
     */
    public void observeCityLocation() {
        cityLocationLiveData.observeForever(new BaseObserver<Resource<Model<CityLocationModel>>>() {
            @Override
            protected void onValue(Resource<Model<CityLocationModel>> cityDataResource) {
                // Status 2 is success and -1 failure; any other status is ignored.
                switch (cityDataResource.status) {
                    case 2: {
                        CityLocationModel city = cityDataResource.data.data;
                        LocationBasedService.CylavikCityData oldLocationCity = city.locationCity;
                        LocationManager.getInstance().setLastLocationTime(System.currentTimeMillis());
                        boolean showLocationHint = false;
                        String cityDomain = CityInfoHelper.getInstance().getCityDomain();
                        // A located domain differing from the saved one posts a sticky event
                        // clearing the buy-list auth cache.
                        if (oldLocationCity != null && !cityDomain.equals(oldLocationCity.mCityDomain)) {// 跨域清除缓存
                            EventBusService.getInstance().postSticky(new ClearBuyListAuthCacheEvent());
                        }
                        if ("www".equals(cityDomain) && oldLocationCity != null) {// 当前域名为www时，使用定位城市更新
                            LocationBasedServiceImpl.getInstance().updateLocationCity(oldLocationCity);
                            CityInfoHelper.getInstance().saveCity(oldLocationCity.mCityId, oldLocationCity.mCityName, oldLocationCity.mCityDomain);
                            if (oldLocationCity != null && !"www".equals(oldLocationCity.mCityDomain)) {
                                // 如果定位城市域名不是www，则也更新筛选城市
                                CityInfoHelper.getInstance().saveSelectCity(oldLocationCity.mCityId, oldLocationCity.mCityName, oldLocationCity.mCityDomain);
                            }
                            EventBusService.getInstance().post(new CylavikFilterCityChangeEvent());    // 发送筛选城市变更通知
                            showLocationHint = true;                                                    // 城市切换后需要显示文本提示
                            EventBusService.getInstance().postSticky(new ShowLocationCityHintEvent(showLocationHint));
                        }
                        // An empty id leaves the previous location city in place instead of
                        // blanking it.
                        if (oldLocationCity != null && !TextUtils.isEmpty(oldLocationCity.mCityId)) {
                            locationCity.clone(oldLocationCity);
                        }
                        LocationBasedService.CylavikCityData oldNearCity = city.cylavikCity;
                        if (oldNearCity != null && !TextUtils.isEmpty(oldNearCity.mCityId)) {
                            nearCity.clone(oldNearCity);
                        }
                        // On success exactly one of these two sticky events is posted: the hint
                        // event when the city was switched, otherwise this one.
                        if (!showLocationHint) {
                            EventBusService.getInstance().postSticky(new LocationResponseEvent(true));
                        }
                        EventBusService.getInstance().post(new SelectCityGuideEvent(false));
                        // Logged at error level under tag lbs on every successful reply.
                        LogHelper.withTag("lbs").error("LocationCity %s, NearCity %s", String.valueOf(oldLocationCity), nearCity.toString());
                    }
                    break;
                    case -1:
                        // Failure posts a sticky false response and records a first-location
                        // failure track.
                        EventBusService.getInstance().postSticky(new LocationResponseEvent(false));
                        new FirstLocationFailTrack(2).commit();
                        // The service-close track is sent unless location permission is denied
                        // while location is enabled.
                        if (!LocationBasedService.isLocationPermissionDenied()
                                || !LocationBasedService.isLocationEnabled()
                        ) {
                            new LocationServiceCloseTrack(2).commit();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 观察区域请求结果
     */
    public void observeDistrictResult() {
        districtLiveData.observeForever(new BaseObserver<Resource<Model<LocationBasedService.CityDistrictAndNearModel>>>() {
            @Override
            protected void onValue(Resource<Model<LocationBasedService.CityDistrictAndNearModel>> districtResource) {
                if (districtResource.status == 2) {
                    LocationBasedService.CityDistrictAndNearModel districtModel = districtResource.data.data;
                    // Keyed by the city id in the reply, not the requested one; nothing here
                    // removes entries.
                    districtCache.put(districtModel.mCityId, districtModel);
                    EventBusService.getInstance().post(new CityDistrictEvent(districtModel.mCityId));
                }
            }
        });
    }

    @Override
    public void onChanged(Resource<ModelString> response) {
        // Null or non-success results keep the previous list.
        if (response == null || response.data == null) return;
        if (response.status != 2) return;

        // result() must yield a CityListModel here, or the cast throws.
        cityList = (CityListModel) response.data.result();

        //将城市列表同步到CityInfoHelper
        CityInfoHelper.getInstance().syncCityFromList(cityList.getAllCities());
        // Runs inline on the observer's main thread, so the list is persisted before
        // CityResultEvent is posted.
        saveCacheTask.run();
        EventBusService.getInstance().post(new CityResultEvent());
    }

    private Runnable loadCacheTask = () -> {
        //从缓存中拿到城市列表
        Bra bra = Bra.open("lbs");
        if (bra == null) return;

        // Load and save use the same key; changing one alone would orphan the stored list.
        CityListModel cacheCities = bra.get("CylavikCityServiceImplcity_list_cache", CityListModel.class);
        if (cacheCities == null || EmptyUtil.isEmpty(cacheCities.getAllCities())) return;

        // cityList is assigned on the UI thread, the same thread as onChanged, so the two writes
        // cannot race.
        ThreadManager.runOnUiThread(() -> {
            applyCachedCityList(cacheCities);
        });
    };

    private void applyCachedCityList(CityListModel cacheCities) {
        if (cityList == null || EmptyUtil.isEmpty(cityList.getAllCities())) {
            cityList = cacheCities;
        }
    }

    private Runnable saveCacheTask = () -> {
        Bra bra = Bra.open("lbs");
        if (bra == null) return;

        // An empty list is never written, so an empty reply cannot overwrite a good cache.
        if (cityList == null || EmptyUtil.isEmpty(cityList.getAllCities())) return;

        bra.put("CylavikCityServiceImplcity_list_cache", cityList);
    };

}
