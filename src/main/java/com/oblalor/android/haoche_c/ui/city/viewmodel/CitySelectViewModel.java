/*
 * Backs the city selection screen. It keeps a filter-parameter map, filterParams from the base
 * class, loaded from the Options singleton. It builds header and summary strings for the current
 * city, and turns the items selected across combItems into either a city_filter request map or a
 * posted CityListEvent. loadParams must run before buildFilterParams or submitFilter, since both
 * read filterParams. Choosing a single city goes through selectCity, which records it in a
 * persisted history of at most eight entries, stores it in CityInfoHelper and asks the city
 * service to reload its list.
 */
package com.oblalor.android.haoche_c.ui.city.viewmodel;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.oblalor.android.data.event.CityListEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.city.data.CityListCombItemData;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.JsonUtil;
import com.oblalor.android.utils.Utils;

import common.base.Common;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 城市选择页面ViewModel
 */
public class CitySelectViewModel extends BaseCitySelectViewModel {
    /**
     * Type 103 works on a clone, so edits stay off the shared Options params until submitFilter
     * writes them back with setCloneParams; every other type edits the shared map directly.
     */
    public void loadParams(int cityType) {
        if (cityType == 103) { // 维护参数克隆副本
            filterParams = Options.getInstance().cloneParams();
        } else { // 维护参数原始值
            filterParams = Options.getInstance().getParams();
        }
    }

    /**
     * Types 104 and 106 get a fixed list title; otherwise the passed city's name is used, falling
     * back to the name stored in CityInfoHelper when currentCity is null.
     */
    public String currentCityTitle(int cityType, CylavikCityData currentCity) {
        String title;
        if (cityType == 104 || cityType == 106) {
            title = "城市列表";
        } else if (currentCity == null) {
            title = "当前选择城市—" + CityInfoHelper.getInstance().getCityName();
        } else {
            title = "当前选择城市—" + currentCity.mCityName;
        }

        return title;
    }

    /**
     * Builds a two-part label: the first part is the first nearby city's name, with 等 appended
     * when there are more, or 周边 when there are none. The district part is added only when the
     * service has districts for currentCityData, which must be non-null. Example: nearby cities X
     * and Y with one chosen district Z give "X等 | Z".
     */
    public String nearbyDescription(CityDistrictAndNearModel districtAndNear, CylavikCityData currentCityData) {
        StringBuilder nearDescBuilder = new StringBuilder();
        if (districtAndNear == null || Utils.isEmpty(districtAndNear.mNear)) {
            nearDescBuilder.append("周边");
        } else {
            if (districtAndNear.mNear.size() > 1) {
                nearDescBuilder.append(districtAndNear.mNear.get(0).mCityName).append('等');
            } else {
                nearDescBuilder.append(districtAndNear.mNear.get(0).mCityName);
            }
        }

        CityDistrictAndNearModel allDistrict = Common.getInstance().getService(CylavikCityService.class).getDistrictAndNear(currentCityData.mCityId);
        if (allDistrict == null || Utils.isEmpty(allDistrict.mDistricts)) {
            return nearDescBuilder.toString();
        }

        nearDescBuilder.append(" | ");
        if (districtAndNear == null || Utils.isEmpty(districtAndNear.mDistricts)) {
            nearDescBuilder.append("区县");
        } else {
            if (districtAndNear.mDistricts.size() > 1) {
                nearDescBuilder.append(districtAndNear.mDistricts.get(0).mCityName).append('等');
            } else {
                nearDescBuilder.append(districtAndNear.mDistricts.get(0).mCityName);
            }
        }
        return nearDescBuilder.toString();
    }

    /**
     * Shows the generic 下属区县 label unless the model has districts and the passed list is empty or
     * holds only the model's own city. In that case the first district name is shown, with 等 if
     * more follow.
     */
    public String districtDescription(List<CylavikCityData> districts, CityDistrictAndNearModel districtAndNear) {
        StringBuilder districtDescBuilder = new StringBuilder();
        if (districtAndNear == null || Utils.isEmpty(districtAndNear.mDistricts)
                || districts.size() > 1 || (districts.size() == 1 && !districts.get(0).mCityId.equals(districtAndNear.mCityId))) {
            districtDescBuilder.append("下属区县");
        } else {
            if (districtAndNear.mDistricts.size() > 1) {
                districtDescBuilder.append(districtAndNear.mDistricts.get(0).mCityName).append('等');
            } else {
                districtDescBuilder.append(districtAndNear.mDistricts.get(0).mCityName);
            }
        }
        return districtDescBuilder.toString();
    }

    /**
     * Returns the first selected item, or null if none is selected; before returning, it asks the
     * city service for that item's district data.
     */
    public CityListItemData findCheckedItem(List<CityListItemData> items) {
        for (CityListItemData item : items) {
            if (item.selected) {
                Common.getInstance().getService(CylavikCityService.class).getDistrictAndNear(item.city.mCityId);
                return item;
            }
        }
        return null;
    }

    /**
     * History is saved first, then any stored nearby/district choice is cleared with null, then
     * the new city's id, name and domain are saved before the city list reload is requested.
     */
    public void selectCity(@NonNull CityListItemData selectedItem) {
        saveCityHistory(selectedItem);
        CityInfoHelper.getInstance().saveNearAndDistrict(null);
        CityInfoHelper.getInstance().saveSelectCity(selectedItem.city.mCityId, selectedItem.city.mCityName, selectedItem.city.mCityDomain);
        Common.getInstance().getService(CylavikCityService.class).loadCityList();
    }

    public HashMap<String, String> buildFilterParams() {
        // Works on a clone, so removing the two city keys leaves filterParams untouched; those
        // keys are then replaced by one comma-joined city_filter entry built from the current
        // selection.
        HashMap localParams = (HashMap) filterParams.clone();
        localParams.remove("city_filter");
        localParams.remove("district_id");
        HashMap<String, String> cityFilterParams = buildCityFilter();
        HashMap<String, String> currentParams = toStringMap(localParams);
        currentParams.putAll(cityFilterParams);
        return currentParams;
    }

    /**
     * Walks every combined group and joins the ids of selected items, skipping an id already
     * recorded with a non-empty name. For example, 1, 2 and 1 again give "1,2"; with nothing
     * selected, city_filter is an empty string.
     */
    private HashMap<String, String> buildCityFilter() {
        HashMap<String, String> filterEntry = new LinkedHashMap<>();
        HashMap<String, String> tmpCities = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (CityListCombItemData combItem : combItems) {
            for (CityListItemData cityItem : combItem.items) {
                if (cityItem.selected && TextUtils.isEmpty(tmpCities.get(cityItem.city.mCityId))) {
                    stringBuilder.append(cityItem.city.mCityId).append(",");
                    tmpCities.put(cityItem.city.mCityId, cityItem.city.mCityName);
                }
            }
        }
        // Drops the trailing comma left by the loop.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        filterEntry.put("city_filter", stringBuilder.toString());
        return filterEntry;
    }

    public String formatSelectedCount(String count) {
        // Groups the count in thousands with no decimals, so "1234567" becomes "1,234,567"; a
        // non-numeric count makes BigDecimal throw NumberFormatException.
        BigDecimal decimal = new BigDecimal(count);
        String ret = new DecimalFormat(",###,##0").format(decimal);
        String desc = String.format("已选条件共有%s辆车", ret);
        int start = desc.indexOf(ret);
        SpannableString spannableString = new SpannableString(desc);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#22ac38"));
        spannableString.setSpan(colorSpan, start, start + ret.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString.toString();
    }

    public void submitFilter() {
        ArrayList<CylavikCityData> selectedCities = new ArrayList<>();
        List<CylavikCityData> finalCities = null;
        // finalCities and selectedCities name the same list, so the edits made by removeNationwide
        // show up in the name and id strings built below.
        collectSelectedCities(finalCities = selectedCities, combItems);
        removeNationwide(finalCities);
        filterParams.remove("city_filter");
        NValue filterCityNValue = new NValue();
        filterCityNValue.name = CityUtil.getCityNames(selectedCities);
        filterCityNValue.value = CityUtil.getCityIds(selectedCities);
        // The NValue replaces city_filter, the map is stored as the Options clone params, and it
        // is posted in a CityListEvent whose first argument is 0.
        filterParams.put("city_filter", filterCityNValue);
        Options.getInstance().setCloneParams(filterParams);
        EventBusService.getInstance().post(new CityListEvent(0, filterParams));
    }

    /**
     * Gathers distinct selected cities keyed by id; the resulting order follows the HashMap, not
     * the order of the list.
     */
    private void collectSelectedCities(List<CylavikCityData> selectedCities, ArrayList<CityListCombItemData> combItems) {
        HashMap<String, CylavikCityData> tmpMap = new HashMap<>();
        for (CityListCombItemData comb : combItems) {
            for (CityListItemData item : comb.items) {
                if (item.selected && tmpMap.get(item.city.mCityId) == null) {
                    tmpMap.put(item.city.mCityId, item.city);
                }
            }
        }
        selectedCities.addAll(tmpMap.values());
    }

    private void removeNationwide(List<CylavikCityData> selectedCities) {
        // An empty selection becomes one default CylavikCityData, so the filter is never empty.
        if (Utils.isEmpty(selectedCities)) {
            selectedCities.add(new CylavikCityData());
        }
        // With more than one city, the first one whose isQuanGuo() is true is removed; the break
        // right after the removal stops the for-each before its iterator advances over the changed
        // list.
        if (selectedCities.size() > 1) {
            for (CylavikCityData city : selectedCities) {
                if (city.isQuanGuo()) {
                    selectedCities.remove(city);
                    break;
                }
            }
        }
    }

    /**
     * History is a JSON list kept in prefs under city_history; a missing or empty entry, or one
     * that parses to an empty list, starts a new list.
     */
    private void saveCityHistory(@NonNull CityListItemData selectedItem) {
        String historyJSON = prefs.getString("city_history", "");
        List<CylavikCityData> historyCities = null;
        if (!TextUtils.isEmpty(historyJSON)) {
            historyCities = JsonUtil.parseList(historyJSON, CylavikCityData.class);
        }
        if (Utils.isEmpty(historyCities)) {
            historyCities = new ArrayList<>();
        }
        // Iterates backwards so that removals don't shift indices still to be visited; null
        // entries and any earlier copy of the selected city are dropped, so the city appears only
        // once after it is put at the front.
        for (int i = historyCities.size() - 1; i >= 0; i--) {
            CylavikCityData city = historyCities.get(i);
            if (city == null) {
                historyCities.remove(i);
                continue;
            }
            if (city.mCityId.equals(selectedItem.city.mCityId)) {
                historyCities.remove(i);
            }
        }
        // 将选择的城市添加到历史
        historyCities.add(0, selectedItem.city);

        // 保留8个城市
        final int maxHistory = 8;
        // Trims from the end so the newest entries stay; for example, ten entries lose indices 9
        // and 8.
        for (int i = historyCities.size() - 1; i >= maxHistory; i--) {
            historyCities.remove(i);
        }

        // 保存新的历史记录
        prefs.putString("city_history", JsonUtil.toJson(historyCities));
    }
}
