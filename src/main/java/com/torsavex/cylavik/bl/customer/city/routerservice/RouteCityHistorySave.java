/*
 * Router API at /city/saveHistory that moves the city given in the params to the front of the
 * stored city_history list and keeps at most three entries. It loads the stored list through
 * getValidHistory, which drops invalid or unknown cities, then removes any entry with the same id.
 * Next it inserts the new city at index 0 and writes the trimmed list back to Bra as JSON. The
 * reply is an empty JSON object.
 */
package com.torsavex.cylavik.bl.customer.city.routerservice;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bl.customer.city.viewmodel.BaseCitySelectViewModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Route(path = "/city/saveHistory")
public class RouteCityHistorySave extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String className, String methodName, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(className, methodName, params, result);

        // A param missing from the map leaves the matching field null.
        CityService.CylavikCityData data = new CityService.CylavikCityData();
        data.mCityId = params.get("city_id");
        data.mCityDomain = params.get("domain");
        data.mCityName = params.get("name");


        Bra bra = Bra.getInstance(BaseCitySelectViewModel.CITY_SELECT_VIEW_MODEL);
        List<CityService.CylavikCityData> cityDataList = getValidHistory(bra);
        if (EmptyUtil.isEmpty(cityDataList)) {
            //若未存储过数据，则直接实例化并存储
            cityDataList = new ArrayList<>();
        } else {
            //已存储于数据列表，则剔除data并在顶部重新插入
            for (Iterator<CityService.CylavikCityData> iterator = cityDataList.iterator(); iterator.hasNext(); ) {
                CityService.CylavikCityData sData = iterator.next();
                // Removing the old copy keeps each city id at most once, so saving a stored city
                // just moves it to the top; for example, stored [B, A, C] plus A gives [A, B, C].
                if (sData.mCityId.equals(data.mCityId)) {
                    iterator.remove();
                }
            }
        }
        //插入当前最新数据，并仅取最近3个历史数据
        cityDataList.add(0, data);
        // The list is cut to its first three before writing; for example, [D, A, B, C] is stored
        // as [D, A, B].
        bra.putString("city_history", JsonUtil.toJson(cityDataList.subList(0, cityDataList.size() <= 3 ? cityDataList.size() : 3)));

        result.onComplete(com.torsavex.beetle.mp.bsl.utils.JsonUtil.toJson(new HashMap<String,Object>()));
    }

    /**
     * Returns null when nothing is stored or nothing parses. Otherwise it drops null entries and
     * entries with id -1, domain www or an empty name. When the city service knows any city ids,
     * it also drops ids not among them, then keeps the first three.
     */
    public List<CityService.CylavikCityData> getValidHistory(Bra bra) {
        String src = bra.getString("city_history", "");

        if (TextUtils.isEmpty(src)) {
            return null;
        }

        List<CityService.CylavikCityData> list = JsonUtil.parseList(src,
                CityService.CylavikCityData.class);

        if (EmptyUtil.isEmpty(list)) {
            return null;
        }

        for (Iterator<CityService.CylavikCityData> iterator = list.iterator(); iterator.hasNext(); ) {
            CityService.CylavikCityData data = iterator.next();
            if (data == null || "-1".equals(data.mCityId) || "www".equals(data.mCityDomain)
                    || TextUtils.isEmpty(data.mCityName)) {
                iterator.remove();
            } else {
                if (!Common.getService(CityService.class).getCityIds().isEmpty()) {
                    if (!Common.getService(CityService.class).getCityIds().contains(data.mCityId)) {
                        iterator.remove();
                    }
                }
            }
        }

        // subList returns a view of the parsed list, so the removals and the insert at index 0
        // done in invokeApi act on that list too.
        return list.subList(0, list.size() <= 3 ? list.size() : 3);
    }

}
