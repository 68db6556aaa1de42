/*
 * Builds the grouped city list shown by the city pickers and tracks which rows are selected.
 * resetData clears combItems and labels and creates indexMap, which loadGroups writes to, so
 * resetData must run first. loadHistory fills historyItems from stored JSON. loadGroups then
 * appends the history, nearby, hot and per-key city groups in that order, recording each group's
 * position in indexMap and its short label in labels. indexOfGroup maps a label back to a
 * position, and getSelectedItems marks the rows whose ids appear in the city_filter entry of
 * filterParams, which a subclass must assign beforehand.
 */
package com.oblalor.android.haoche_c.ui.city.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.city.data.CityListCombItemData;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.options.viewmodel.OptionsViewModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.JsonUtil;
import com.oblalor.android.utils.Utils;
import com.cylavik.bra.Bra;

import common.base.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseCitySelectViewModel extends OptionsViewModel {

    protected ArrayList<CityListCombItemData> combItems = new ArrayList<>();
    protected ArrayList<CityListItemData> historyItems = new ArrayList<>();
    protected HashMap<String, Integer> indexMap; //标题字母中每个索引对应的位置
    protected ArrayList<String> labels = new ArrayList<>(); //所有标题字母
    /**
     * Named store holding the "city_history" JSON that loadHistory reads.
     */
    protected Bra prefs = Bra.getInstance("base_city_select_view_model");

    /**
     * Filter entries keyed by parameter name; this class leaves it null, so a subclass assigns it
     * before getSelectedItems reads it.
     */
    protected LinkedHashMap<String, NValue> filterParams;

    public ArrayList<CityListCombItemData> getCombItems() {
        return combItems;
    }

    public HashMap<String, Integer> getIndexMap() {
        return indexMap;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public boolean hasHistory() {
        return (historyItems != null && historyItems.size() > 0);
    }

    public void resetData() {
        if (combItems == null) {
            combItems = new ArrayList<>();
        } else {
            combItems.clear();
        }

        if (indexMap == null) {
            indexMap = new HashMap<>();
        } else {
            indexMap.clear();
        }

        labels.clear();
    }

    /**
     * The short labels "热", "周" and "历" are turned into the full group titles used as indexMap
     * keys, while other labels, such as the keys from getAllCities, are looked up as given.
     * Returns -1 for an empty label, an unknown group, or when indexMap has not been created yet.
     */
    public int indexOfGroup(String group) {
        int index = -1;
        if (indexMap != null && !TextUtils.isEmpty(group)) {
            if (group.equals("热")) {
                group = "热门城市";
            } else if (group.equals("周")) {
                group = "周边";
            } else if (group.equals("历")) {
                group = "历史浏览城市";
            }

            index = indexMap.get(group) != null ? indexMap.get(group) : index;
        }
        return index;
    }

    /**
     * 加载城市数据为指定的分组
     */
    public void loadGroups(int viewMode) {
        // index is passed by value into addHistoryGroup and addNearbyGroup, so it is re-read from
        // combItems after each call.
        int index = 0;

        // Modes 101 and 102 add the history group, but only 101 adds its "历" label, so in mode 102
        // the group has a position and no index label.
        if (viewMode == 102 || viewMode == 101) {
            addHistoryGroup(viewMode, index);
            index = combItems.size();
        }

        CylavikCityService cityService = Common.getInstance().getService(CylavikCityService.class);

        // Modes 101 and 103 add the nearby group, and again only 101 adds the "周" label.
        if (viewMode == 103 || viewMode == 101) {
            addNearbyGroup(cityService, index, viewMode);
            index = combItems.size();
        }

        // Example: in mode 101 with both history and nearby present, combItems holds 2 groups, so
        // hot cities get position 2 and the first key group gets position 3.
        if (viewMode != 105 && cityService.hasHotCities()) {
            //将热门城市添加到分组中去
            CityListCombItemData hotCities = new CityListCombItemData("热门城市", CityUtil.toItemList(cityService.getHotCities()), true);
            combItems.add(hotCities);
            indexMap.put("热门城市", index ++);
            labels.add("热");
        }

        if (cityService.hasOtherCities()) {
            //将其他城市添加到分组中去
            Map<String, List<CylavikCityData>> map = cityService.getAllCities();
            // Labels and positions follow the iteration order of the map returned by the service.
            for(String key : map.keySet()) {
                labels.add(key);

                CityListCombItemData data = new CityListCombItemData(key, CityUtil.toItemList(map.get(key)));
                combItems.add(data);

                indexMap.put(key, index ++);
            }
        }

    }

    private void addNearbyGroup(CylavikCityService cityService, int index, int viewMode) {
        if (cityService.hasNearCities()) {
            CityListCombItemData nearCities = new CityListCombItemData("周边", CityUtil.toItemList(cityService.getNearCities()));
            combItems.add(nearCities);
            indexMap.put("周边", index ++);
            if (viewMode == 101) {
                labels.add("周");
            }
        }
    }

    /**
     * The group holds the historyItems list itself rather than a copy, so later changes to
     * historyItems appear in the group.
     */
    private void addHistoryGroup(int viewMode, int index) {
        if (historyItems != null && historyItems.size() > 0) {
            //将历史城市添加到分组中去
            CityListCombItemData allCities = new CityListCombItemData("历史浏览城市", historyItems, true);
            combItems.add(allCities);
            indexMap.put("历史浏览城市", index ++);
            if (viewMode == 101) {
                labels.add("历");
            }
        }
    }

    /**
     * Appends to historyItems; nothing in this method clears it first.
     */
    public void loadHistory() {
        String cityJson = prefs.getString("city_history", "");

        // 根据域名判断，全国域名为www，不加入历史
        if (!TextUtils.isEmpty(cityJson)) {
            List<CylavikCityData> cityList = JsonUtil.parseList(cityJson, CylavikCityData.class);
            if (!Utils.isEmpty(cityList)) {
                historyItems.addAll(CityUtil.toItemList(cityList));
            }
        } else {
            //历史为空时，将当前城市加入历史
            if (!containsCity(CityInfoHelper.getInstance().getCityId(), "全国", historyItems)) {
                CylavikCityData city = new CylavikCityData();
                city.mCityId = CityInfoHelper.getInstance().getCityId();
                city.mCityName = CityInfoHelper.getInstance().getCityName();

                CityListItemData item = new CityListItemData(city, false);

                if (!"www".equals(city.mCityDomain)) {
                    historyItems.add(item);
                }
            }
        }
    }

    /**
     * Matches only when both the city id and the district id are equal; TextUtils.equals treats
     * two nulls as equal.
     */
    private boolean containsCity(@NonNull String id, String districtId, ArrayList<CityListItemData> cities) {
        if (cities != null && cities.size() > 0) {
            for(CityListItemData city : cities) {
                if (id.equals(city.city.mCityId)) {
                    if (TextUtils.equals(districtId, city.city.mDistrictId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies each key with the value field of its NValue and drops everything else; null or empty
     * input gives an empty map.
     */
    public HashMap<String, String> toStringMap(HashMap<String, NValue> stringMap) {
        HashMap<String, String> valueMap = new HashMap<>();

        if (stringMap == null || stringMap.isEmpty()) {
            return valueMap;
        }

        Set<Map.Entry<String, NValue>> set = stringMap.entrySet();

        for(Map.Entry<String, NValue> entry : set) {
            String key = entry.getKey();
            NValue value = entry.getValue();

            valueMap.put(key, value.value);
        }

        return valueMap;
    }

    /**
     * Returns the selected rows keyed by city id. Example: a city_filter value of "12,34" marks
     * and returns the rows with ids 12 and 34.
     */
    public Map<String, CityListItemData> getSelectedItems(int viewMode) {
        Map<String, CityListItemData> selectedItems = new HashMap<>();

        NValue cityFilter = filterParams.get("city_filter");
        //如果城市没选择 默认选择本市
        if (cityFilter == null || TextUtils.isEmpty(cityFilter.value) || TextUtils.isEmpty(cityFilter.name)) {
            // Without a usable city_filter, only mode 101 falls back to the current city, built
            // from its name and id; every other mode returns an empty map.
            if (viewMode != 101) {
                return selectedItems;
            }
            cityFilter = new NValue(CityInfoHelper.getInstance().getCityName(),
                    CityInfoHelper.getInstance().getCityId());
        }

        String[] ids = cityFilter.value.split(",");
        if (Utils.isEmpty(ids)) {
            if (viewMode != 101) {
                return selectedItems;
            }
            ids = new String[]{CityInfoHelper.getInstance().getCityId()};
        }

        // Copies the ids into a list so markSelected can receive them as a List.
        List<String> checkIds = new ArrayList<>(Arrays.asList(ids));

        markSelected(checkIds, selectedItems);

        return selectedItems;
    }

    /**
     * Sets selected on every matching row in every group, so a city listed in both the hot group
     * and a key group is marked in each, and the map keeps the last such row for that id. Rows
     * that do not match keep their previous selected state.
     */
    private void markSelected(List<String> ids, Map<String, CityListItemData> selectedItems) {
        for(CityListCombItemData data : combItems) {
            for(CityListItemData itemData : data.items) {
                for(String id : ids) {
                    if (id.equals(itemData.city.mCityId)) {
                        itemData.selected = true;
                        selectedItems.put(itemData.city.mCityId, itemData);
                        break;
                    }
                }
            }
        }
    }

}
