/*
 * Converts city data between forms: it resolves a city id or name to a subdomain, joins city ids
 * and names into comma-separated strings, builds list rows, and moves the selected city to the
 * front of a filter value. Lists of location-service cities and lists of app city-service cities
 * each have their own join methods. resolveCityDomain also saves the domain it finds as the
 * selected city domain. removeCurrentCity reads the selected city from CityInfoHelper.
 */
package com.oblalor.android.utils;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.network.model.options.NValue;
import com.cylavik.framework.core.service.LocationBasedService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 城市数据工具类
 */
public class CityUtil {

    /**
     * 根据城市 id 或城市名称获取城市二级域名
     */
    public static String resolveCityDomain(String cityId) {
        if (TextUtils.isEmpty(cityId)) {
            return "www";
        }
        // Ids made only of letters, e.g. bj, are taken to be domains already and are returned
        // without a lookup.
        if (isAlphabeticCode(cityId)) {
            // 英文城市编码，直接返回
            return cityId;
        }
        // 从位置服务的城市数据中查找
        Map<String, List<LocationBasedService.CylavikCityData>> cityGroups = Common.getInstance().
                getService(LocationBasedService.class).getCityGroups();
        if (null != cityGroups) {
            // Groups are scanned in map order, and the first city whose id or name matches and
            // that has a domain wins.
            for (List<LocationBasedService.CylavikCityData> data : cityGroups.values()) {
                for (LocationBasedService.CylavikCityData cityData : data) {
                    if ((cityId.equals(cityData.mCityId) || cityId.equals(cityData.mCityName))
                            && !TextUtils.isEmpty(cityData.mCityDomain)) {
                        // Saving here is a side effect: any successful lookup also changes the
                        // stored selected city domain.
                        CityInfoHelper.getInstance().saveSelectCityDomain(cityData.mCityDomain);
                        return cityData.mCityDomain;
                    }
                }
            }
        }
        // 未找到时返回 www
        return "www";
    }

    public static boolean isAlphabeticCode(String cityId) {
        if (TextUtils.isEmpty(cityId)) {
            return false;
        }
        // ASCII letters only: bj matches, while 12, b2 or 北京 do not.
        String regex = "^[A-Za-z]+$";
        // The pattern is compiled anew on every call.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(cityId);
        return matcher.matches();
    }

    /**
     * An empty or null list gives an empty string.
     */
    public static String joinCityIds(List<LocationBasedService.CylavikCityData> cylavikCities) {
        if (EmptyUtil.isEmpty(cylavikCities)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (LocationBasedService.CylavikCityData city : cylavikCities) {
            // A city with no city id contributes its district id, e.g. ids 12 and empty with
            // district 3 give 12,3.
            if (TextUtils.isEmpty(city.mCityId)) {
                stringBuffer.append(city.mDistrictId);
                stringBuffer.append(",");
            } else {
                stringBuffer.append(city.mCityId);
                stringBuffer.append(",");
            }
        }
        // Removes the trailing comma left by the loop.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    /**
     * One unselected list row per city of the app's city service, in the same order.
     */
    public static List<CityListItemData> toItemList(List<CylavikCityData> cities) {
        List<CityListItemData> items = new ArrayList<>();
        if (cities != null) {
            for (CylavikCityData city : cities) {
                items.add(new CityListItemData(city, false));
            }
        }
        return items;
    }

    /**
     * Comma-joined names of the app's city-service cities, e.g. "北京,天津"; empty for none.
     */
    public static String getCityNames(List<CylavikCityData> cities) {
        if (EmptyUtil.isEmpty(cities)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (CylavikCityData city : cities) {
            builder.append(city.mCityName).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Comma-joined ids of the app's city-service cities, as joinCityIds: a city without a city id
     * contributes its district id.
     */
    public static String getCityIds(List<CylavikCityData> cities) {
        if (EmptyUtil.isEmpty(cities)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (CylavikCityData city : cities) {
            builder.append(TextUtils.isEmpty(city.mCityId) ? city.mDistrictId : city.mCityId).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Joins city names with commas, e.g. 北京 and 天津 give 北京,天津.
     */
    public static String joinCityNames(List<LocationBasedService.CylavikCityData> cylavikCityDatas) {
        if (EmptyUtil.isEmpty(cylavikCityDatas)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (LocationBasedService.CylavikCityData city : cylavikCityDatas) {
            stringBuffer.append(city.mCityName);
            stringBuffer.append(",");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    public static NValue removeCurrentCity(NValue nValue) {
        String currentCityId = CityInfoHelper.getInstance().getSelectCityId();
        String currentCityName = CityInfoHelper.getInstance().getSelectCityName();
        // Returns the input unchanged when the selected city or the value is missing.
        if (TextUtils.isEmpty(currentCityId) || TextUtils.isEmpty(currentCityName) || nValue == null
                || TextUtils.isEmpty(nValue.name) || TextUtils.isEmpty(nValue.value)) {
            return nValue;
        }
        // Names and values are split in parallel, index for index; a shorter name list is
        // tolerated by the size check below.
        String values[] = nValue.value.split(",");
        String names[] = nValue.name.split(",");
        List<String> valuesList = new ArrayList<String>(Arrays.asList(values));
        List<String> namesList = new ArrayList<String>(Arrays.asList(names));
        boolean flag = false;
        for (int i = valuesList.size() - 1; i >= 0; i--) {// 倒序遍历，防止删除元素后改变下标值
            if (currentCityId.equals(valuesList.get(i))) {
                valuesList.remove(i);
                if (namesList.size() > i) {
                    namesList.remove(i);
                }
                flag = true;
            }
        }
        // Example: selected id 12, name 北京, value 5,12,7 and names A,B,C. Index 1 is removed from
        // both lists, then the city is prepended, giving value 12,5,7 and names 北京,A,C.
        if (flag) {
            // If the selected city was the only entry, e.g. value 12, null is returned rather than
            // an NValue holding just that city.
            if (EmptyUtil.isEmpty(valuesList)) {
                return null;
            }
            // The result is a new NValue with only name and value set; the input object is not
            // changed.
            NValue newValue = new NValue();
            namesList.add(0, currentCityName);
            valuesList.add(0, currentCityId);
            newValue.name = joinStrings(namesList);
            newValue.value = joinStrings(valuesList);
            return newValue;
        } else {
            return nValue;
        }
    }

    /**
     * Joins with commas and no trailing separator; an empty or null list gives the empty string.
     */
    private static String joinStrings(List<String> strings) {
        if (EmptyUtil.isEmpty(strings)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (String string : strings) {
            stringBuffer.append(string);
            stringBuffer.append(",");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }
}
