/*
 * Builds the grouped city list for a city-selection screen and tracks which cities in it are
 * selected. resetData must run first, because cityIndexMap starts as null. loadHistoryCities then
 * fills historyCities, and loadCityList appends groups in display order (history, nearby, hot,
 * then A-Z). Each group's position goes into cityIndexMap and its sidebar letter into
 * indexLetters. indexOfCity maps a tapped letter back to a group position. getSelectedCities reads
 * the "city_filter" entry of filterParams, which only subclasses assign, and flags the matching
 * items as selected.
 */
package com.cylavik.lbs.city.viewmodel;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.utils.JsonUtil;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.LocationBasedService.CityListItemData;
import com.cylavik.framework.core.service.LocationBasedService.CylavikCityData;
import com.cylavik.lbs.city.CityListCombItemData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseCitySelectViewModel {
    /**
     * Key-value store that holds the browsing history as a JSON array under "city_history";
     * loadHistoryCities reads it and subclasses write it.
     */
    protected Bra cache = Bra.open("base_city_select_view_model");
    /**
     * 城市数据集
     */
    protected ArrayList<CityListCombItemData> cityGroups = new ArrayList<>();
    /**
     * 城市索引
     */
    protected Map<String, Integer> cityIndexMap;
    /**
     * 最近浏览城市
     */
    protected ArrayList<CityListItemData> historyCities = new ArrayList<>();
    /**
     * 索引字母集合
     */
    protected ArrayList<String> indexLetters = new ArrayList<>();
    /**
     * 当前索引(相对cityGroups位置)
     */
    protected int nextIndex = 0;
    /**
     * Filter options keyed by parameter name, where "city_filter" holds the selected city ids as a
     * comma-separated value; only subclasses assign this field, so getSelectedCities needs it set
     * first.
     */
    protected LinkedHashMap<String, NValue> filterParams;

    /**
     * 获取城市分组数据集
     */
    public ArrayList<CityListCombItemData> getCityList() {
        return cityGroups;
    }

    /**
     * 获取城市索引Index
     */
    public Map<String, Integer> getCityIndexMap() {
        return cityIndexMap;
    }

    public ArrayList<String> getIndexLetters() {
        return this.indexLetters;
    }

    /**
     * 重置数据缓存
     */
    public void resetData() {
        // Recreates or clears cityGroups and cityIndexMap, but leaves historyCities and nextIndex
        // untouched; loadCityList resets nextIndex itself.
        if (cityGroups == null) {
            cityGroups = new ArrayList<>();
        } else {
            cityGroups.clear();
        }
        if (cityIndexMap == null) {
            cityIndexMap = new LinkedHashMap<>();
        } else {
            cityIndexMap.clear();
        }
        indexLetters.clear();
    }

    /**
     * 通过索引字母获取城市分组的索引
     */
    public int indexOfCity(String title) {
        // Returns -1 when the map has not been created yet, the title is empty, or nothing
        // matches.
        if (cityIndexMap != null && !TextUtils.isEmpty(title)) {
            //特殊处理，热 -> 热门城市，周 -> 周边
            if (title.equals("热")) {
                // Sidebar letters are turned into the keys used in cityIndexMap: "热" becomes
                // "热门城市" and "周" becomes "周边"; "历" stays as it is and is found by the substring
                // search below against "历史浏览城市".
                title = "热门城市";
            } else if (title.equals("周")) {
                title = "周边";
            } else if (title.equals("历")) {
                title = "历";
            }
            //精确查找
            if (cityIndexMap.get(title) != null) {
                return cityIndexMap.get(title);
            }
            // 模糊查找
            for (Map.Entry<String, Integer> entry : cityIndexMap.entrySet()) {
                // The first key containing the title wins, in the map's insertion order, so "历"
                // resolves to the position stored under "历史浏览城市".
                if (entry.getKey().indexOf(title) >= 0) {
                    return entry.getValue();
                }
            }
        }
        return -1;
    }

    /**
     * 加载城市列表数据
     *
     * @param cityListType 当前城市列表类型
     */
    public void loadCityList(int cityListType) {
        // Group positions restart at zero on every load, so cityGroups is expected to have been
        // cleared by resetData beforehand.
        nextIndex = 0;
        if (cityListType == 102
                || cityListType == 101
                || cityListType == 106) {
            //定位城市
            indexLetters.add("定");
            // Types 101, 102 and 106 get the "定" letter, which has no group or index entry of its
            // own, followed by the history group when history exists.
            addHistoryGroup(cityListType);
        }
        //获取位置服务
        LocationBasedService gbs = Common.getInstance().getService(LocationBasedService.class);
        //周边城市
        if (cityListType == 103) {
            // Only type 103 gets the nearby group.
            addNearbyGroup(gbs, cityListType);
        }
        // Types 105 and 106 never get the hot-city group, even when Cylavik is supported.
        if (cityListType != 105 && cityListType != 106 && gbs.isCylavikSupported()) {
            // 热门上牌城市
            CityListCombItemData item = new CityListCombItemData("热门上牌城市", LocationBasedService.buildCityListItems(gbs.getNearCities()));
            cityGroups.add(item);
            // Stored under "热门城市" rather than the group title, because that is the key indexOfCity
            // maps "热" to.
            cityIndexMap.put("热门城市", nextIndex++);
            indexLetters.add("热");
        }
        if (gbs.isLocationValid()) {
            //A-Z 城市列表
            Map<String, List<CylavikCityData>> cityGroups = gbs.getCityGroups();
            Iterator<String> iterator = cityGroups.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                indexLetters.add(key);
                CityListCombItemData group = new CityListCombItemData(key, LocationBasedService.buildCityListItems(cityGroups.get(key)));
                this.cityGroups.add(group);
                cityIndexMap.put(key, nextIndex++);
            }
        }
    }

    /**
     * 周边城市
     */
    private void addNearbyGroup(LocationBasedService gbs, int cityListType) {
        // The nearby group is added only when auto location is enabled, and its items come from
        // getHotCities.
        if (gbs.isAutoLocateEnabled()) {
            CityListCombItemData nearbyCities = new CityListCombItemData("周边",
                    LocationBasedService.buildCityListItems(gbs.getHotCities()));
            cityGroups.add(nearbyCities);
            cityIndexMap.put("周边", nextIndex++);
            if (cityListType == 101) {
                indexLetters.add("周");
            }
        }
    }

    public void addHistoryGroup(int cityListType) {
        // An empty history adds nothing, so the groups after it start at the same nextIndex.
        if (historyCities != null && historyCities.size() > 0) {
            // 历史上牌城市
            CityListCombItemData historyItem = new CityListCombItemData("历史上牌城市", historyCities);
            cityGroups.add(historyItem);
            // Indexed under "历史浏览城市" while titled "历史上牌城市"; the "历" letter is added only for types
            // 101 and 102, so type 106 gets the group with no sidebar entry.
            cityIndexMap.put("历史浏览城市", nextIndex++);
            if (cityListType == 101 || cityListType == 102) {
                indexLetters.add("历");
            }
        }
    }

    /**
     * 最近浏览的城市
     */
    public void loadHistoryCities(int cityListType, String schedule_cities) {
        // Type 106 takes its cities from the JSON passed in rather than from the cache, copying
        // only the id and name into each CylavikCityData.
        if (cityListType == 106) {
            List<LocationBasedService.CityInfo> cityPassToList = JsonUtil.parseList(schedule_cities, LocationBasedService.CityInfo.class);

            //将接口返回的城市数据转换成城市列表数据
            if (!EmptyUtil.isEmpty(cityPassToList)) {
                List<CylavikCityData> cityList = new ArrayList<CylavikCityData>();
                for (LocationBasedService.CityInfo cityInfo : cityPassToList) {
                    CylavikCityData data = new CylavikCityData();
                    data.mCityId = cityInfo.cityId;
                    data.mCityName = cityInfo.cityName;
                    cityList.add(data);
                }
                // Items are appended, and resetData does not clear historyCities, so each call
                // adds to what earlier calls left.
                historyCities.addAll(LocationBasedService.buildCityListItems(cityList));
            }

        } else {
            String cacheText = cache.getString("city_history", "");
            if (!TextUtils.isEmpty(cacheText)) {
                //取本地数据
                List<CylavikCityData> cityList = JsonUtil.parseList(cacheText, CylavikCityData.class);
                if (!EmptyUtil.isEmpty(cityList)) {
                    // Keeps at most the first three cached entries; with five cached cities,
                    // subList(0, 3) yields the first three.
                    List<CylavikCityData> tops = cityList.subList(0, cityList.size() <= 3 ? cityList.size() : 3);
                    historyCities.addAll(LocationBasedService.buildCityListItems(tops));
                }
            } else {
                //没有本地数据历史记录，当前选择城市作为历史记录
                if (!containsCity(CityInfoHelper.getInstance().getSelectCityId(), "全国", historyCities)) {
                    CylavikCityData gcd = new CylavikCityData();
                    gcd.mCityId = CityInfoHelper.getInstance().getSelectCityId();
                    gcd.mCityName = CityInfoHelper.getInstance().getSelectCityName();
                    CityListItemData cid = new LocationBasedService.CityListItemData(gcd, false);
                    if (!"www".equals(gcd.mCityDomain)) {
                        //历史记录去掉全国数据
                        historyCities.add(cid);
                    }
                }
            }
        }
    }

    /**
     * 是否包含指定城市
     */
    private boolean containsCity(final String cityId, String districtId, ArrayList<CityListItemData> list) {
        // A null or empty list yields false; otherwise an item matches only when both its city id
        // and its district id are equal to the ones given.
        if (list != null && list.size() > 0) {
            for (CityListItemData data : list) {
                if (cityId.equals(data.cityData.mCityId) && TextUtils.equals(districtId, data.cityData.mDistrictId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 转换Map<String, NValue>为Map<String, String>
     */
    public HashMap<String, String> toStringParams(HashMap<String, NValue> map) {
        HashMap<String, String> newMap = new HashMap<>();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, NValue> entry : map.entrySet()) {
                // Only each NValue's value is kept and its name is dropped; a null or empty map
                // gives an empty result.
                newMap.put(entry.getKey(), entry.getValue().value);
            }
        }
        return newMap;
    }

    /**
     * 获取选中城市
     *
     * @param checkCurrentCityWhenEmpty 城市列表类型，为101时在城市为空时选中当前城市
     */
    public Map<String, CityListItemData> getSelectedCities(int checkCurrentCityWhenEmpty) {
        HashMap<String, CityListItemData> selectedCityItemMap = new HashMap<>();
        // Throws if filterParams was never assigned by a subclass's loadParams.
        NValue cityNValue = filterParams.get("city_filter");
        // 当城市为空值时，是否需要默认当前城市
        if (cityNValue == null || TextUtils.isEmpty(cityNValue.value) || TextUtils.isEmpty(cityNValue.name)) {
            // Only list type 101 falls back to the current city when no filter is set; every other
            // type gets an empty map.
            if (checkCurrentCityWhenEmpty != 101) {
                return selectedCityItemMap;
            }
            cityNValue = new NValue(CityInfoHelper.getInstance().getSelectCityName(), CityInfoHelper.getInstance().getSelectCityId());
        }
        // split drops trailing empty strings, so a value such as ",," yields zero ids and takes
        // the same fallback as an empty filter.
        String[] cityIds = cityNValue.value.split(",");
        if (EmptyUtil.isEmpty(cityIds)) {
            if (checkCurrentCityWhenEmpty != 101) {
                return selectedCityItemMap;
            }
            cityIds = new String[]{CityInfoHelper.getInstance().getSelectCityId()};
        }
        List<String> ids = new ArrayList<>(Arrays.asList(cityIds));
        //对已选择的数据进行标记
        markSelected(ids, selectedCityItemMap);
        return selectedCityItemMap;
    }

    private void markSelected(List<String> ids, Map<String, CityListItemData> items) {
        for (CityListCombItemData group : cityGroups) {
            for (CityListItemData item : group.items) {
                for (String id : ids) {
                    // Every group is scanned, so a city shown in both the hot group and its letter
                    // group is flagged in both, while the result map keeps one entry per id.
                    if (id.equals(item.cityData.mCityId)) {
                        item.selected = true;
                        items.put(item.cityData.mCityId, item);
                        break;
                    }
                }
            }
        }
    }
}
