/*
 * Drives the main city-selection screen on top of the shared list model: it loads filter options,
 * titles and district labels, then turns the user's choice into request parameters, stored state
 * and an event. Once selection flags are set on cityGroups, buildFilterParams produces string
 * parameters with "city_filter" rebuilt from the selected ids. applyFilter writes the selected
 * names and ids back into filterParams, stores them through Options.setCloneParams and posts a
 * CityListEvent. saveCity puts a single chosen city into the three-entry history in the shared
 * cache and makes it the current city.
 */
package com.cylavik.lbs.city.viewmodel;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.data.event.CityListEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.JsonUtil;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.LocationBasedService.CityDistrictAndNearModel;
import com.cylavik.framework.core.service.LocationBasedService.CityListItemData;
import com.cylavik.framework.core.service.LocationBasedService.CylavikCityData;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.lbs.city.CityListCombItemData;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描述: 城市选择页面
 */

public class CitySelectViewModel extends BaseCitySelectViewModel {

    /**
     * 加载筛选项数据集
     *
     * @param cityListType 当前城市列表类型
     */
    public void loadParams(int cityListType) {
        // Type 103 works on the result of cloneParams(), and every other type works on
        // getParams().
        if (cityListType == 103) {
            //克隆参数
            filterParams = Options.getInstance().cloneParams();
        } else {
            //加载筛选项数据集
            filterParams = Options.getInstance().getParams();
        }
    }

    /**
     * 获取标题
     *
     * @param cityListType 当前城市列表类型
     * @param cityData     当前选中的城市（选城市模式）
     */
    public String getTitle(int cityListType, CylavikCityData cityData) {
        // Types 104 and 106 get fixed titles; otherwise the title uses the passed city's name, or
        // the current city name from CityInfoHelper when none is passed.
        if (cityListType == 104) {
            return "城市列表";
        } else if (cityListType == 106) {
            return "服务城市";
        }
        if (cityData == null) {
            return "当前选择城市—" + CityInfoHelper.getInstance().getCityName();
        }
        return "当前选择城市—" + cityData.mCityName;
    }

    /**
     * 构建区县标签
     *
     * @param cities        选择的城市数据集
     * @param districtModel 区县数据
     * @return 根据用户选择格式化处理后的标签
     */
    public String buildDistrictLabel(List<CylavikCityData> cities, CityDistrictAndNearModel districtModel) {
        StringBuilder label = new StringBuilder();
        // Falls back to "下属区县" when there are no districts, more than one city, or a single city
        // other than the model's; one matching city with districts X and Y gives "X等", and with
        // only X gives "X".
        if (districtModel == null || EmptyUtil.isEmpty(districtModel.mDistricts) || cities.size() > 1 ||
                (cities.size() == 1 && !cities.get(0).mCityId.equals(districtModel.mCityId))) {
            label.append("下属区县");
        } else if (districtModel.mDistricts.size() > 1) {
            label.append(districtModel.mDistricts.get(0).mCityName).append('等');
        } else {
            label.append(districtModel.mDistricts.get(0).mCityName);
        }
        return label.toString();
    }

    /**
     * 查找选中的城市
     *
     * @param citys 城市集合
     */
    public CityListItemData findSelectedItem(List<CityListItemData> citys) {
        for (CityListItemData item : citys) {
            if (item.selected) {
                // Requests the selected item's district and nearby data from the location service
                // before returning; the call's result is not used here.
                Common.getInstance().getService(LocationBasedService.class).getDistrictAndNear(item.cityData.mCityId);
                return item;
            }
        }
        return null;
    }

    /**
     * 用户选中城市之后，执行的后续操作
     *
     * @param item 城市item
     */
    public void saveCity(CityListItemData item) {
        // History is written before the current city changes, and the nearby and district data is
        // cleared before the new city is saved.
        saveHistory(item);
        //清理历史的区县、周边数据
        CityInfoHelper.getInstance().saveNearAndDistrict((CityDistrictAndNearModel) null);
        CityInfoHelper.getInstance().saveSelectCity(item.cityData.mCityId, item.cityData.mCityName, item.cityData.mCityDomain);

        //城市列表为空时重新加载
        if (Common.getInstance().getService(LocationBasedService.class).getCityGroups().isEmpty()) {
            Common.getInstance().getService(LocationBasedService.class).refreshLocation();
        }
    }

    /**
     * 构建请求参数（城市筛选项由选中的城市重新生成）
     */
    public HashMap<String, String> buildFilterParams() {

        // Works on a shallow copy so the shared filterParams keeps its city and district entries;
        // the cast relies on filterParams being a LinkedHashMap, which is a subclass of HashMap.
        HashMap<String, NValue> filterParamsCloned = (HashMap) filterParams.clone();
        filterParamsCloned.remove("city_filter");
        filterParamsCloned.remove("district_id");

        HashMap<String, String> cityFilterParams = buildCityFilter();
        HashMap<String, String> otherFilterParams = toStringParams(filterParamsCloned);
        // City entries are put last, so the rebuilt "city_filter" overrides anything left in the
        // other parameters.
        otherFilterParams.putAll(cityFilterParams);
        return otherFilterParams;
    }

    /**
     * 构建城市参数
     */
    private HashMap<String, String> buildCityFilter() {
        HashMap<String, String> cityFilterParams = new LinkedHashMap<>();
        HashMap<String, String> flags = new HashMap<>();
        StringBuilder cityIds = new StringBuilder();
        for (CityListCombItemData group : cityGroups) {
            for (CityListItemData item : group.items) {
                // A city can appear in several groups, and flags keeps each id once: selected ids
                // 1 (in both the hot and letter groups) and 5 give "1,5", while no selection gives
                // an empty string.
                if (item.selected && TextUtils.isEmpty(flags.get(item.cityData.mCityId))) {
                    cityIds.append(item.cityData.mCityId).append(",");
                    flags.put(item.cityData.mCityId, item.cityData.mCityName);
                }
            }
        }
        //去掉最后一个分割符
        if (cityIds.length() > 0) {
            cityIds.deleteCharAt(cityIds.length() - 1);
        }
        cityFilterParams.put("city_filter", cityIds.toString());
        return cityFilterParams;
    }

    /**
     * @param count 车源数量
     * @return 筛选车辆数量格式化后的文案
     */

    public String formatCarCount(String count) {
        BigDecimal countNum = new BigDecimal(count);
        // Groups digits in threes, so "1234567" becomes "1,234,567" and the text reads
        // 已选条件共有1,234,567辆车.
        DecimalFormat format = new DecimalFormat(",###,##0");
        String formattedCarCount = format.format(countNum);
        String content = String.format("已选条件共有%s辆车", formattedCarCount);
        // start locates the number inside the sentence so the color span covers exactly its
        // characters.
        int start = content.indexOf(formattedCarCount);
        SpannableString spString = new SpannableString(content);
        //颜色设置
        spString.setSpan(new ForegroundColorSpan(Color.parseColor("#22ac38")), start, start + formattedCarCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spString.toString();
    }

    /**
     * 应用选中的城市
     */
    public void applyFilter() {

        ArrayList<CylavikCityData> selectData = new ArrayList<>();
        collectSelectedCities(selectData, this.cityGroups);
        // Runs before names and ids are joined, so the nationwide entry is dropped whenever other
        // cities are selected.
        removeNationwide(selectData);
        //保存用户选中的值
        filterParams.remove("city_filter");
        NValue nv = new NValue();
        nv.name = CityUtil.joinCityNames(selectData);
        nv.value = CityUtil.joinCityIds(selectData);
        filterParams.put("city_filter", nv);
        // The updated parameters are stored as the clone parameters and sent to listeners in an
        // event with code 0.
        Options.getInstance().setCloneParams(filterParams);
        EventBusService.getInstance().post(new CityListEvent(0, filterParams));
    }

    private void collectSelectedCities(List<CylavikCityData> collect, ArrayList<CityListCombItemData> citys) {
        HashMap<String, CylavikCityData> flags = new HashMap<>();
        for (CityListCombItemData group : citys) {
            for (CityListItemData item : group.items) {
                // Deduplicates by city id; the collected order follows HashMap iteration, not list
                // order.
                if (item.selected && flags.get(item.cityData.mCityId) == null) {
                    flags.put(item.cityData.mCityId, item.cityData);
                }
            }
        }
        collect.addAll(flags.values());
    }

    private void removeNationwide(List<CylavikCityData> cityData) {
        if (EmptyUtil.isEmpty(cityData)) {
            // An empty selection becomes a single default CylavikCityData.
            cityData.add(new CylavikCityData());
        }
        if (cityData.size() > 1) {
            for (CylavikCityData city : cityData) {
                // Removes only the first nationwide entry, and only when at least one other city
                // remains; breaking right after remove stops iterating over the modified list.
                if (city.isQuanGuo()) {
                    cityData.remove(city);
                    break;
                }
            }
        }
    }

    /**
     * 保存上牌历史城市，使用json数组方式保存，方便调整保存城市数量
     *
     * @param selectedCityItem 用户选择的城市
     */
    private void saveHistory(CityListItemData selectedCityItem) {
        String cacheText = cache.getString("city_history", "");
        List<CylavikCityData> historyCities = null;
        if (!TextUtils.isEmpty(cacheText)) {
            //取本地数据
            historyCities = JsonUtil.parseList(cacheText, CylavikCityData.class);
        }
        if (EmptyUtil.isEmpty(historyCities)) {
            historyCities = new ArrayList<>();
        }
        // Walks backwards so removals do not shift entries still to be visited; null entries and
        // any earlier copy of the chosen city are dropped.
        for (int i = historyCities.size() - 1; i >= 0; i--) {
            CylavikCityData city = historyCities.get(i);
            if (city == null) {
                historyCities.remove(i);
            } else if (city.mCityId.equals(selectedCityItem.cityData.mCityId)) {
                historyCities.remove(i);
            }
        }
        //用户选择城市在第一位
        historyCities.add(0, selectedCityItem.cityData);
        //只保存三个历史城市
        for (int i = historyCities.size() - 1; i >= 3; i--) {
            historyCities.remove(i);
        }
        cache.putString("city_history", JsonUtil.toJson(historyCities));
    }
}
