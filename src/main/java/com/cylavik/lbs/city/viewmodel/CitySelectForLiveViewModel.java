/*
 * Shows only the A-Z letter groups of the shared city list and reads its filter options from
 * Options.getParams(). Callers must run resetData before loadCityList, because the override writes
 * into cityIndexMap directly. It also counts group positions from zero with a local index instead
 * of nextIndex.
 */
package com.cylavik.lbs.city.viewmodel;

import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.network.model.options.Options;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.LocationBasedService.CityListItemData;
import com.cylavik.framework.core.service.LocationBasedService.CylavikCityData;
import com.cylavik.lbs.city.CityListCombItemData;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CitySelectForLiveViewModel extends BaseCitySelectViewModel {

    /**
     * 加载筛选项数据集
     */
    public void loadParams() {
        filterParams = Options.getInstance().getParams();
    }

    /**
     * 城市选中
     */
    public void markCitySelected(String cityId) {
        // Does nothing when the list is empty or not yet loaded.
        if (cityGroups == null || cityGroups.size() <= 0) {
            return;
        }
        boolean hasSelected = false;
        int length = cityGroups.size();
        for (int i = 0; i < length; i++) {
            CityListCombItemData group = cityGroups.get(i);
            int subLength = group.items.size();
            for (int j = 0; j < subLength; j++) {
                CityListItemData data = group.items.get(j);
                if (cityId.equals(data.cityData.mCityId)) {
                    data.selected = true;
                    hasSelected = true;
                }
            }
            // Stops after the first group that contains the id; every match inside that group is
            // flagged, and the groups after it are left alone.
            if (hasSelected) {
                break;
            }
        }
    }

    /**
     * 加载城市列表数据
     */
    @Override
    public void loadCityList(int cityListType) {
        LocationBasedService gbs = Common.getInstance().getService(LocationBasedService.class);
        // Without a valid location nothing is added, so the list stays empty.
        if (gbs.isLocationValid()) {
            //A-Z 城市列表
            int index = 0;
            Map<String, List<CylavikCityData>> cityGroups = gbs.getCityGroups();
            Iterator<String> iterator = cityGroups.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                indexLetters.add(key);
                CityListCombItemData group = new CityListCombItemData(key, LocationBasedService.buildCityListItems(cityGroups.get(key)));
                this.cityGroups.add(group);
                cityIndexMap.put(key, index++);
            }
        }
    }
}
