/*
 * Extends the city picker model with loading of city page entries into LiveData and with selecting
 * a city. loadCityIm requests entries for a page id into the LiveData that observeCityIm exposes.
 * selectCity saves the city to the three-entry history, records the switch in the city service and
 * clears the pending pop-up city. It also clears the city cache when no grouped cities are known.
 */
package com.torsavex.cylavik.bl.customer.city.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.customer.city.RepositoryGetCityIm;
import com.torsavex.cylavik.bl.customer.city.model.CityImModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CitySelectViewModel extends BaseCitySelectViewModel {

    /**
     * The same LiveData is handed to the repository on every load, so all observers share one
     * stream.
     */
    private final MutableLiveData<Resource<Model<Map<String, List<CityImModel>>>>> cityImLiveData = new MutableLiveData<>();

    public void observeCityIm(LifecycleOwner lifecycleOwner, Observer<Resource<Model<Map<String, List<CityImModel>>>>> observer) {
        cityImLiveData.observe(lifecycleOwner, observer);
    }

    public void loadCityIm(String pageId) {
        // The page id is sent under adKey as the only extra param.
        Map<String, String> extraParams = new HashMap<>(1);
        extraParams.put("adKey", pageId);
        new RepositoryGetCityIm().loadCityIm(cityImLiveData, extraParams);
    }

    public void saveHistory(@NonNull CityService.CityListItemData itemData) {
        // Ids of -1 and the www domain are never saved; when the city service has a non-empty id
        // list, ids outside it are skipped as well.
        if (itemData != null && itemData.mCityData != null && !"-1".equals(itemData.mCityData.mCityId) && !"www".equals(itemData.mCityData.mCityDomain)) {
            if (!Common.getService(CityService.class).getCityIds().isEmpty()) {
                if (!Common.getService(CityService.class).getCityIds().contains(itemData.mCityData.mCityId)) {
                    return;
                }
            }
            List<CityService.CylavikCityData> cityDataList = getHistory();
            if (EmptyUtil.isEmpty(cityDataList)) {
                //若未存储过数据，则直接实例化并存储
                cityDataList = new ArrayList<>();
            } else {
                //已存储于数据列表，则剔除data并在顶部重新插入
                for (Iterator<CityService.CylavikCityData> iterator = cityDataList.iterator(); iterator.hasNext(); ) {
                    CityService.CylavikCityData data = iterator.next();
                    // A stored copy of the same id is removed so the city moves to the front
                    // instead of appearing twice; for example, [B, A, C] plus A gives [A, B, C],
                    // and [B, C, D] plus A gives [A, B, C].
                    if (data.mCityId.equals(itemData.mCityData.mCityId)) {
                        iterator.remove();
                    }
                }
            }
            //插入当前最新数据，并仅取最近3个历史数据
            cityDataList.add(0, itemData.mCityData);
            List<CityService.CylavikCityData> historyCityList = cityDataList.subList(0, cityDataList.size() <= 3 ? cityDataList.size() : 3);
            // Writes the same city_history key the router services read, so cities picked here
            // show up there too.
            bra.putString("city_history", JsonUtil.toJson(historyCityList));
        }
    }

    public void selectCity(@NonNull CityService.CityListItemData itemData) {
        // History is saved before the switch is recorded; a city that saveHistory skips is still
        // recorded as the switch.
        saveHistory(itemData);
        Common.getService(CityService.class).recordCitySwitch(itemData.mCityData.mCityId, itemData.mCityData.mCityName,
                itemData.mCityData.mCityDomain);
        Common.getService(CityService.class).clearPopCityStatus();
        // The city cache is cleared only when the grouped city map is empty.
        if(Common.getService(CityService.class).getGroupedCities().isEmpty()){
            //城市分组数据为空时清除城市缓存
            Common.getService(CityService.class).clearCityCache();
        }
    }

}
