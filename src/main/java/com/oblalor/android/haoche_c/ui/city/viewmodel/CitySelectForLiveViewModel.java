/*
 * A picker variant that lists only the per-key city groups, without history, nearby or hot groups,
 * and can mark a city by id. filterParams is set by loadFilterParams rather than resetData, so
 * that call must come before getSelectedItems.
 */
package com.oblalor.android.haoche_c.ui.city.viewmodel;

import com.oblalor.android.haoche_c.ui.city.data.CityListCombItemData;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.utils.CityUtil;

import common.base.Common;

import java.util.List;
import java.util.Map;

public class CitySelectForLiveViewModel extends BaseCitySelectViewModel {

    public void loadFilterParams() {
        filterParams = Options.getInstance().getParams();
    }

    /**
     * Marks every matching row in the first group that contains cityId, then stops after finishing
     * that group. Rows that were already selected elsewhere stay selected, and an empty combItems
     * does nothing.
     */
    public void selectCityById(String cityId) {
        if (combItems == null || combItems.size() <= 0) {
            return;
        }

        boolean selectedCity = false;
        int combItemsSize = combItems.size();
        for(int i = 0; i < combItemsSize; i ++) {
            CityListCombItemData combItem = combItems.get(i);

            int citySize = combItem.items.size();
            for(int j = 0; j < citySize; j ++) {
                CityListItemData cityItem = combItem.items.get(j);

                if (cityId.equals(cityItem.city.mCityId)) {
                    cityItem.selected = true;

                    selectedCity = true;
                }
            }

            if (selectedCity) {
                return;
            }

        }

    }

    /**
     * Ignores viewMode. resetData must still run first so that indexMap exists, and positions
     * start at 0 because no history, nearby or hot group comes first.
     */
    @Override
    public void loadGroups(int viewMode) {

        int index = 0;

        CylavikCityService cityService = Common.getInstance().getService(CylavikCityService.class);
        if (cityService.hasOtherCities()) {
            Map<String, List<CylavikCityData>> map = cityService.getAllCities();
            for(String key : map.keySet()) {
                labels.add(key);

                CityListCombItemData data = new CityListCombItemData(key, CityUtil.toItemList(map.get(key)));
                combItems.add(data);

                indexMap.put(key, index ++);
            }

        }
    }
}
