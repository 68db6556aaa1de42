/*
 * Declares the city and location service, which is fetched by its interface from the common
 * service registry. loadCityList and startLocation return nothing, so their results are read back
 * later through the has and get methods. selectCity and getDistrictAndNear work on the district
 * data of one city.
 */
package com.oblalor.android.haoche_c.ui.cityService;

import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.cityService.listener.CylavikCityServiceLocationListener;
import com.oblalor.android.network.model.CityDistrictAndNearModel;

import common.base.Service;

import java.util.List;
import java.util.Map;

/**
 * Function: 定位、城市列表等
 */
public interface CylavikCityService extends Service {

    /**
     * 添加回调监听
     */
    void addLocationListener(CylavikCityServiceLocationListener listener);

    /**
     * 获取城市列表数据，用于初始化
     */
    void loadCityList();

    /**
     * 拉取定位
     */
    void startLocation();

    /**
     * 获取城市的区域及周边数据
     */
    CityDistrictAndNearModel getDistrictAndNear(String cityId);

    /**
     * 定位城市
     */
    void updateLocation(String latitude, String longitude);

    /**
     * 选中某个城市，并请求该城市对应的区域数据
     */
    void selectCity(CylavikCityData city);

    boolean hasHotCities();

    boolean hasNearCities();

    boolean hasOtherCities();

    /**
     * In the implementation this is a default nationwide entry (name 全国, id -1) until a location
     * has been resolved into a city.
     */
    CylavikCityData getLocatedCity();

    CylavikCityData getRecentCity();

    Map<String, List<CylavikCityData>> getAllCities();

    List<CylavikCityData> getNearCities();

    List<CylavikCityData> getHotCities();

}
