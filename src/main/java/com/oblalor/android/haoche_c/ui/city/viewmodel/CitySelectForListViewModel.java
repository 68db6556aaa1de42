/*
 * Drives the multi-city picker used for listings. The user's chosen cities are kept in a list
 * owned by the caller; this class labels the district entry, saves recent picks, and turns the
 * choice into request parameters. resetData also reloads filterParams from Options, so it must run
 * before groups are loaded or parameters are built. toggleCity and removeUnselectedCity keep the
 * chosen list and the row flags in step. saveHistory writes the newest picks first into
 * "city_history", and buildParams merges the other filters with a rebuilt city_filter or
 * district_id entry.
 */
package com.oblalor.android.haoche_c.ui.city.viewmodel;

import android.text.TextUtils;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.city.data.CityListCombItemData;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.utils.JsonUtil;
import com.oblalor.android.utils.Utils;

import common.base.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CitySelectForListViewModel extends BaseCitySelectViewModel {

    @Override
    public void resetData() {
        super.resetData();

        filterParams = Options.getInstance().getParams();
    }

    /**
     * Sets selected on rows whose id matches the current city and clears it on all others. If the
     * city appears in several groups, the row from the last group is returned; null is returned
     * when no row matches.
     */
    public CityListItemData getCurrentCityItem() {
        String cityId = CityInfoHelper.getInstance().getCityId();

        CityListItemData currentCityItem = null;
        for(CityListCombItemData combItemData : combItems) {
            for(CityListItemData data : combItemData.items) {
                if (data.city != null && data.city.mCityId.equals(cityId)) {
                    data.selected = true;
                    currentCityItem = data;
                } else {
                    data.selected = false;
                }
            }
        }

        return currentCityItem;
    }

    /**
     * Uses the fallback "下属区县" when there is no district data, when more than one city is
     * selected, or when the single selected city differs from the model's city. Otherwise it shows
     * the first district name, with "等" appended if there are more; for example, districts A and B
     * give "A等".
     */
    public String getDistrictLabel(List<CylavikCityData> mSelectedCities, CityDistrictAndNearModel districtNearData) {
        StringBuilder stringBuilder = new StringBuilder();
        if (districtNearData == null || Utils.isEmpty(districtNearData.mDistricts) ||
                mSelectedCities.size() > 1
                || (mSelectedCities.size() == 1
                && !mSelectedCities.get(0).mCityId.equals(districtNearData.mCityId))) {
            stringBuilder.append("下属区县");
        } else {
            if (districtNearData.mDistricts.size() > 1) {
                stringBuilder.append(districtNearData.mDistricts.get(0).mCityName);
                stringBuilder.append('等');
            } else {
                stringBuilder.append(districtNearData.mDistricts.get(0).mCityName);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Unlike getDistrictLabel, an empty selection keeps the fallback; the district names are used
     * only when exactly one selected city matches cityId.
     */
    public String getDistrictLabelFor(List<CylavikCityData> mSelectedCities, String cityId, CityDistrictAndNearModel districtNearData) {
        String districtLabel = "下属区县";

        if (mSelectedCities.size() == 1 && mSelectedCities.get(0).mCityId.equals(cityId)) {
            StringBuilder stringBuilder = new StringBuilder();
            if (districtNearData == null || Utils.isEmpty(districtNearData.mDistricts)) {
                stringBuilder.append("下属区县");
            } else {
                if (districtNearData.mDistricts.size() == 1) {
                    stringBuilder.append(districtNearData.mDistricts.get(0).mCityName);
                } else {
                    stringBuilder.append(districtNearData.mDistricts.get(0).mCityName);
                    stringBuilder.append('等');
                }
            }

            districtLabel = stringBuilder.toString();
        }

        return districtLabel;
    }

    /**
     * @param mSelectedCities 已选中的城市
     * @param item            当前选中的城市或取消选中的城市
     * @return 返回最后查询选中的城市
     */
    public List<CylavikCityData> toggleCity(List<CylavikCityData> mSelectedCities, CityListItemData item) {
        // Mutates and returns the same list it was given, and item.selected is read as the row's
        // new state.
        CylavikCityData data = item.city;
        boolean selected = item.selected;

        //选择全国的情况下，则清空其他选中城市
        if (data.isQuanGuo()) {
            mSelectedCities.clear();
            mSelectedCities.add(data);

            return mSelectedCities;
        }

        //选中其他城市的情况非全国
        if (mSelectedCities.size() == 1 && mSelectedCities.get(0).isQuanGuo()) {
            mSelectedCities.remove(0);
            mSelectedCities.add(data);

            return mSelectedCities;
        }

        // Adding checks for the city with contains, which uses CylavikCityData.equals, while
        // removal compares mCityId.
        if (!mSelectedCities.contains(data) && selected) {
            mSelectedCities.add(data);
        } else {
            for (int i = 0; i < mSelectedCities.size(); i++) {
                if (mSelectedCities.get(i).mCityId.equals(data.mCityId)) {
                    mSelectedCities.remove(i);
                }
            }
        }

        return mSelectedCities;
    }

    public void removeUnselectedCity(List<CityListItemData> items, List<String> oldSelectedCities, List<String> checkedCityIds) {
        if (Utils.isEmpty(items)) {
            return;
        }

        // Finds an id present in oldSelectedCities but absent from checkedCityIds; if several
        // differ, the last one found is used.
        String unSelectedCity = "";
        for (String checkedCityId : oldSelectedCities) {
            if (!checkedCityIds.contains(checkedCityId)) {
                unSelectedCity = checkedCityId;
            }
        }

        for (int j = 0; j < items.size(); j++) {
            if (unSelectedCity.equals(items.get(j).city.mCityId)) {
                items.remove(j);
            }
        }

        // Clears the flag in every group, since the same city can appear in more than one group.
        for(CityListCombItemData data : combItems) {
            for(CityListItemData itemData : data.items) {
                if (unSelectedCity.equals(itemData.city.mCityId)) {
                    itemData.selected = false;
                }
            }
        }
    }

    /**
     * Example: stored [A, B, C] and data [C, D] become [C, D, A, B]; anything beyond 8 entries is
     * cut from the end.
     */
    public void saveHistory(List<CylavikCityData> data) {
        String hasHistoryJson = prefs.getString("city_history", "");

        List<CylavikCityData> list = null;
        if (!TextUtils.isEmpty(hasHistoryJson)) {
            list = JsonUtil.parseList(hasHistoryJson, CylavikCityData.class);
        }
        if (Utils.isEmpty(list)) {
            list = new ArrayList<>();
        }

        //如果旧的城市历史纪录包含当前选择则删除
        for (int j = list.size() - 1; j >= 0; j--) {
            CylavikCityData msd = list.get(j);
            if (msd == null) {
                list.remove(j);
            } else if (data.contains(msd)) {
                list.remove(j);
            }
        }

        //将城市历史添加到第一个位置，并按时间顺序排列
        list.addAll(0, data);

        // 删除历史记录超过8条的数据
        for (int j = list.size() - 1; j >= 8; j--) {
            list.remove(j);
        }

        prefs.putString("city_history", JsonUtil.toJson(list));
    }

    /**
     * 保存当前城市并重新加载城市列表
     */
    public void selectCity(CylavikCityData item) {
        // Sets the current city, reloads the service's city list, then clears the saved
        // district-and-nearby model so that districts saved for another city are not reused.
        CityInfoHelper.getInstance().setCity(item.mCityId, item.mCityName, item.mCityDomain);

        CylavikCityService cityService = Common.getInstance().getService(CylavikCityService.class);
        cityService.loadCityList();

        //清除区县及周边保存
        CityInfoHelper.getInstance().setDistrictAndNearModel((CityDistrictAndNearModel) null);
    }

    /**
     * Gathers every selected row from every group into model.mNear. The model is then stamped with
     * the current city from CityInfoHelper and stored back there.
     */
    public void saveSelectedCity(CylavikCityData selectedData) {
        CityDistrictAndNearModel model = new CityDistrictAndNearModel();

        if (!Utils.isEmpty(combItems)) {
            for(CityListCombItemData data : combItems) {
                for(CityListItemData itemData : data.items) {
                    addNearCity(itemData, selectedData, model);
                }
            }
        }

        model.mCityName = CityInfoHelper.getInstance().getCityName();
        model.mCityId = CityInfoHelper.getInstance().getCityId();
        model.mCityDomain = CityInfoHelper.getInstance().getCityDomain();
        CityInfoHelper.getInstance().setDistrictAndNearModel(model);
    }

    /**
     * Skips unselected rows, empty ids and isQuanGuo rows. Duplicates are found with contains, so
     * a city shown in two groups is added once, and the city matching selectedData is put at the
     * front.
     */
    private void addNearCity(CityListItemData item, CylavikCityData selectedData, CityDistrictAndNearModel model) {
        if (!item.selected) {
            return;
        }

        if (TextUtils.isEmpty(item.city.mCityId)) {
            return;
        }

        if (item.city.isQuanGuo()) {
            return;
        }

        if (model.mNear.contains(item.city)) {
            return;
        }

        if (item.city.mCityId.equals(selectedData.mCityId)) {
            model.mNear.add(0, item.city);
        } else {
            model.mNear.add(item.city);
        }
    }

    /**
     * Works on a clone so that removing city_filter and district_id leaves filterParams untouched.
     * The rebuilt city entries are added last and override any keys they share with it.
     */
    public HashMap<String, String> buildParams(List<CylavikCityData> mSelectedCities, boolean isSaveRequired) {
        HashMap<String, NValue> params = (HashMap<String, NValue>) filterParams.clone();
        params.remove("city_filter");
        params.remove("district_id");

        HashMap<String, String> cityFilterParams = buildCityFilter(mSelectedCities, isSaveRequired);
        HashMap<String, String> mParams = toStringMap(params);
        mParams.putAll(cityFilterParams);

        return mParams;
    }

    /**
     * Several cities give, for example, "1,2,3" once the trailing comma is cut, and ids that are
     * empty are skipped. A single city with known districts, when no save is required, gives
     * district_id plus an empty city_filter; otherwise it gives just its own id. A null or empty
     * list gives an empty city_filter.
     */
    private HashMap<String, String> buildCityFilter(List<CylavikCityData> cityList, boolean isSaveRequired) {
        HashMap<String, String> cityFilter = new LinkedHashMap<>();

        StringBuilder stringBuilder = new StringBuilder();
        //将选中的城市拼接成字符串，用作查询接口使用
        if (cityList != null && cityList.size() > 1) {
            // 选择多个城市的情况
            for (CylavikCityData cc : cityList) {
                if (!TextUtils.isEmpty(cc.mCityId)) {
                    stringBuilder.append(cc.mCityId);
                    stringBuilder.append(",");
                }
            }
        } else if (cityList != null && cityList.size() == 1) {
            // 选择一个城市的情况，判断是否能查到区县的数据
            Map<String, String> districtFilter = buildDistrictFilter(cityList.get(0).mCityId);
            if (districtFilter.size() > 0 && !isSaveRequired) {
                cityFilter.putAll(districtFilter);
            } else {
                stringBuilder.append(cityList.get(0).mCityId);
                stringBuilder.append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        cityFilter.put("city_filter", stringBuilder.toString());

        return cityFilter;
    }

    /**
     * Joins the district ids of the stored model for this city, so districts 7 and 9 give "7,9".
     * With no model or no districts the map stays empty, and buildCityFilter falls back to the
     * city id.
     */
    private HashMap<String, String> buildDistrictFilter(String selectCityId) {
        HashMap<String, String> mFiltersList = new HashMap<>();

        String districtIdParam = "";
        CityDistrictAndNearModel model = CityInfoHelper.getInstance().getDistrictAndNearModel(selectCityId);
        if (model != null && !Utils.isEmpty(model.mDistricts)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (CylavikCityData dcc : model.mDistricts) {
                stringBuilder.append(dcc.mDistrictId);
                stringBuilder.append(",");
            }

            districtIdParam = stringBuilder.toString();
        }

        if (districtIdParam.endsWith(",")) {
            mFiltersList.put("district_id", districtIdParam.substring(0, districtIdParam.length() - 1));
        }

        return mFiltersList;
    }

}
