/*
 * Builds the grouped list for a city picker: a recent history group, an optional hot city group
 * and key-named groups of all cities, with index titles and a map from group key to position.
 * refresh must run before groups, titles or indexes are read. It clears them, reloads history from
 * the Bra city_history entry and rebuilds the groups in order. The fields are shared with
 * subclasses, which write the same history key.
 */
package com.torsavex.cylavik.bl.customer.city.viewmodel;

import android.text.TextUtils;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.customer.city.CityListCombItemData;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseCitySelectViewModel {
    /**
     * Name of the Bra instance that holds city_history; the router services open the same instance
     * to read and save history.
     */
    public static final String CITY_SELECT_VIEW_MODEL = "base_city_select_view_model";
    /**
     * Replaced only when the stored history is non-empty.
     */
    protected final ArrayList<CityService.CityListItemData> historyItems = new ArrayList<>();
    protected ArrayList<String> titles = new ArrayList<>();
    protected ArrayList<CityListCombItemData> groups = new ArrayList<>();
    /**
     * Created in resetData as a LinkedHashMap, so it is null until the first refresh, and
     * findGroupIndex walks it in insertion order.
     */
    protected Map<String, Integer> groupIndexes;
    /**
     * Next position given to a group; addCityGroups resets it to 0.
     */
    protected int groupCount = 0;
    protected Bra bra = Bra.getInstance(CITY_SELECT_VIEW_MODEL);

    /**
     * 获取当前历史信息
     */
    private void loadHistory() {
        List<CityService.CylavikCityData> list = getHistory();

        if (!EmptyUtil.isEmpty(list)) {
            historyItems.clear();
            historyItems.addAll(Common.getService(CityService.class).convertToListItems(list));
        }
    }

    private void resetData() {
        if (groups == null) {
            groups = new ArrayList<>();
        } else {
            groups.clear();
        }

        if (groupIndexes == null) {
            groupIndexes = new LinkedHashMap<>();
        } else {
            groupIndexes.clear();
        }
        titles.clear();
    }

    //添加城市组信息
    private void addCityGroups() {
        // Groups are numbered in the order added: history, then hot cities, then each key of the
        // grouped map. For example, with history and hot cities present, history is 0, hot is 1
        // and the first key group is 2.
        groupCount = 0;
        addHistoryGroup();
        CityService cityService = Common.getService(CityService.class);
        // As written, the hot group depends on isHistoryEnabled and the key groups depend on
        // isLocationSupported.
        if (cityService.isHistoryEnabled()) {
            String title = GlobleConfigService.getInstance().getHotTitle();
            CityListCombItemData data = new CityListCombItemData(title,
                    cityService.convertToListItems(cityService.getHotCities()));
            groups.add(data);
            // The hot group is indexed under the fixed 热门城市 key while its shown title comes from
            // config; findGroupIndex maps 热 to this key.
            groupIndexes.put("热门城市", groupCount++);
            titles.add("热");
        }
        if (cityService.isLocationSupported()) {
            Map<String, List<CityService.CylavikCityData>> allCities = cityService.getGroupedCities();
            for (String key : allCities.keySet()) {
                titles.add(key);
                CityListCombItemData data = new CityListCombItemData(key,
                        cityService.convertToListItems(allCities.get(key)));
                groups.add(data);
                groupIndexes.put(key, groupCount++);
            }
        }
    }

    private void addHistoryGroup() {
        if (!EmptyUtil.isEmpty(historyItems)) {
            String title = GlobleConfigService.getInstance().getHistoryTitle();
            CityListCombItemData data = new CityListCombItemData(title, historyItems);
            groups.add(data);
            // The history group is indexed by its configured title but listed as 历 in titles.
            // findGroupIndex reaches it only if that title is 历 or contains 历.
            groupIndexes.put(title, groupCount++);
            titles.add("历");
        }
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    /**
     * Returns null when nothing is stored or parsed. Otherwise it drops null entries and entries
     * with id -1, domain www or an empty name. When the city service has a non-empty id list, it
     * also drops ids outside it. At most the first three are returned, as a view of the parsed
     * list.
     */
    public List<CityService.CylavikCityData> getHistory() {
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

        return list.subList(0, list.size() <= 3 ? list.size() : 3);
    }

    public ArrayList<CityListCombItemData> getGroups() {
        return groups;
    }

    /**
     * 据组标题查组索引
     *
     * @param titleChar title
     * @return index
     */
    public int findGroupIndex(String titleChar) {
        // Returns -1 before the first refresh or for an empty title.
        if (groupIndexes == null || TextUtils.isEmpty(titleChar)) {
            return -1;
        }
        // Index letters 热 and 周 map to full group keys; 历 maps to itself and relies on the search
        // below.
        if (titleChar.equals("热")) {
            titleChar = "热门城市";
        } else if (titleChar.equals("周")) {
            titleChar = "周边";
        } else if (titleChar.equals("历")) {
            titleChar = "历";
        }
        if (groupIndexes.get(titleChar) != null) {
            return groupIndexes.get(titleChar);
        }
        // Falls back to the first key, in insertion order, that contains the title, so a short
        // letter can still match a longer key.
        for (Map.Entry<String, Integer> entry : groupIndexes.entrySet()) {
            if (entry.getKey().indexOf(titleChar) >= 0) {
                return entry.getValue();
            }
        }
        return -1;
    }

    /**
     * Order matters: resetData clears the old groups, loadHistory fills historyItems, and
     * addCityGroups reads it to put the history group first.
     */
    public void refresh() {
        resetData();
        loadHistory();
        addCityGroups();
    }
}
