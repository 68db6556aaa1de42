/*
 * Carries a car-list filter selection (brand, tag, years and vehicles) and converts it to and from
 * a map of NValue entries keyed "minor", "tag", "car_year" and "car_id". mapToNValueMap builds a
 * fresh map, mapToNValueMap2 updates a caller's map in place by removing the keys of absent
 * values, and mapNValueMapToObject rebuilds a model from such a map. Year and vehicle lists are
 * joined into comma-separated strings on the way in and split on commas on the way out, so their
 * entries round-trip by position.
 */
package com.torsavex.cylavik.bls.common.model;

import com.torsavex.awesome.utils.EmptyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarListBrandChangeBusModel implements Serializable {

    /**
     * Static, so it belongs to the class and is not part of an instance's serialised state.
     */
    public static String key = "kCarListBrandDidChange";

    public String jumpUrl;
    public String source;

    public FilterModel brandValue;
    public FilterModel tagValue;
    public List<FilterModel> yearValue;
    public List<FilterModel> vehicleValue;

    public static class FilterModel implements Serializable {
        /**
         * filterID and filterId are distinct fields; the mapping methods read only filterId, and
         * only for brand and tag.
         */
        public String filterID;
        public String filterId;
        public String filterValue;
        public String filterNames;//筛选项名字
        public String displayName;
    }


    /**
     * Builds a new map and leaves out any key whose source is null; brand and tag copy filterId,
     * displayName and filterValue into an NValue, while years and vehicles are joined. Example:
     * years with values 2019 and 2020 and names A and B give the strings "2019,2020" and "A,B".
     */
    public HashMap<String, NValue> mapToNValueMap() {
        HashMap<String, NValue> mergeMap = new HashMap<>();
        if (brandValue != null) {
            NValue nValueBrand = new NValue(brandValue.filterId, brandValue.displayName, brandValue.filterValue);
            mergeMap.put("minor", nValueBrand);
        }
        if (tagValue != null) {
            NValue nValueTag = new NValue(tagValue.filterId, tagValue.displayName, tagValue.filterValue);
            mergeMap.put("tag", nValueTag);
        }
        if (yearValue != null) {
            StringBuilder car_year_value = new StringBuilder();
            StringBuilder car_year_name = new StringBuilder();
            for (FilterModel yearFilter : yearValue) {
                car_year_value.append(yearFilter.filterValue).append(",");
                car_year_name.append(yearFilter.displayName).append(",");
            }
            // Each element adds a trailing comma, so the builders are empty only for an empty
            // list; in that case no car_year entry is made, and otherwise the last comma is cut.
            if (car_year_value.length() > 0 && car_year_name.length() > 0) {
                car_year_value.deleteCharAt(car_year_value.length() - 1);
                car_year_name.deleteCharAt(car_year_name.length() - 1);
                // The joined values fill both the first and the third NValue argument, whereas the
                // brand case passes filterId first.
                NValue nYearValue = new NValue(car_year_value.toString(), car_year_name.toString(), car_year_value.toString());
                mergeMap.put("car_year", nYearValue);
            }
        }
        if (vehicleValue != null) {
            StringBuilder car_id_value = new StringBuilder();
            StringBuilder car_id_name = new StringBuilder();
            for (FilterModel vehicleFilter : vehicleValue) {
                car_id_value.append(vehicleFilter.filterValue).append(",");
                car_id_name.append(vehicleFilter.displayName).append(",");
            }
            if (car_id_value.length() > 0 && car_id_name.length() > 0) {
                car_id_value.deleteCharAt(car_id_value.length() - 1);
                car_id_name.deleteCharAt(car_id_name.length() - 1);
                NValue nValueVehicle = new NValue(car_id_value.toString(), car_id_name.toString(), car_id_value.toString());
                mergeMap.put("car_id", nValueVehicle);
            }
        }
        return mergeMap;
    }

    //如果值为null 则清除原有条件
    public void mapToNValueMap2(HashMap<String, NValue> mergeMap) {
        if (brandValue != null) {
            NValue nValueBrand = new NValue(brandValue.filterId, brandValue.displayName, brandValue.filterValue);
            mergeMap.put("minor", nValueBrand);
        } else {
            mergeMap.remove("minor");
        }
        if (tagValue != null) {
            NValue nValueTag = new NValue(tagValue.filterId, tagValue.displayName, tagValue.filterValue);
            mergeMap.put("tag", nValueTag);
        } else {
            mergeMap.remove("tag");
        }
        if (yearValue != null && !EmptyUtil.isEmpty(yearValue)) {
            StringBuilder car_year_value = new StringBuilder();
            StringBuilder car_year_name = new StringBuilder();
            for (FilterModel yearFilter : yearValue) {
                car_year_value.append(yearFilter.filterValue).append(",");
                car_year_name.append(yearFilter.displayName).append(",");
            }
            if (car_year_value.length() > 0 && car_year_name.length() > 0) {
                car_year_value.deleteCharAt(car_year_value.length() - 1);
                car_year_name.deleteCharAt(car_year_name.length() - 1);
                NValue nYearValue = new NValue(car_year_value.toString(), car_year_name.toString(), car_year_value.toString());
                mergeMap.put("car_year", nYearValue);
            }
        } else {
            mergeMap.remove("car_year");
        }
        if (vehicleValue != null && !EmptyUtil.isEmpty(vehicleValue)) {
            StringBuilder car_id_value = new StringBuilder();
            StringBuilder car_id_name = new StringBuilder();
            for (FilterModel vehicleFilter : vehicleValue) {
                car_id_value.append(vehicleFilter.filterValue).append(",");
                car_id_name.append(vehicleFilter.displayName).append(",");
            }
            if (car_id_value.length() > 0 && car_id_name.length() > 0) {
                car_id_value.deleteCharAt(car_id_value.length() - 1);
                car_id_name.deleteCharAt(car_id_name.length() - 1);
                NValue nValueVehicle = new NValue(car_id_value.toString(), car_id_name.toString(), car_id_value.toString());
                mergeMap.put("car_id", nValueVehicle);
            }
        } else {
            mergeMap.remove("car_id");
        }
    }


    /**
     * Reverses the mapping. A missing key leaves brandValue or tagValue null, while yearValue and
     * vehicleValue are always lists, empty when their key is absent. filterNames records the key
     * each FilterModel came from; filterId is not set.
     */
    public static CarListBrandChangeBusModel mapNValueMapToObject(HashMap<String, NValue> mergeMap) {
        CarListBrandChangeBusModel busModel = new CarListBrandChangeBusModel();
        FilterModel brandModel = null;
        NValue minor = mergeMap.get("minor");
        if (minor != null) {
            brandModel = new FilterModel();
            NValue nValueBrand = mergeMap.get("minor");
            if (nValueBrand != null) {
                brandModel.filterNames = "minor";
                brandModel.filterValue = nValueBrand.value;
                brandModel.displayName = nValueBrand.name;
            }
        }
        FilterModel tagModel = null;
        NValue tag = mergeMap.get("tag");
        if (tag != null) {
            tagModel = new FilterModel();
            NValue nValueTag = mergeMap.get("tag");
            if (nValueTag != null) {
                tagModel.filterNames = "tag";
                tagModel.filterValue = nValueTag.value;
                tagModel.displayName = nValueTag.name;
            }
        }
        List<FilterModel> yearValueList = new ArrayList<>();
        NValue car_year = mergeMap.get("car_year");
        if (car_year != null) {
            NValue nYearValue = mergeMap.get("car_year");
            if (nYearValue != null) {
                // Names and values are split separately and paired by index, stopping at the
                // shorter array. Example: name "A,B,C" with value "1,2" gives two entries, A→1 and
                // B→2, and C is dropped.
                String[] names = nYearValue.name.split(",");
                String[] values = nYearValue.value.split(",");
                int minLen = 0;
                if (names.length <= values.length) {
                    minLen = names.length;
                } else {
                    minLen = values.length;
                }
                for (int i = 0; i < minLen; i++) {
                    FilterModel filterModel = new FilterModel();
                    filterModel.filterNames = "car_year";
                    filterModel.displayName = names[i];
                    filterModel.filterValue = values[i];
                    yearValueList.add(filterModel);
                }
            }
        }
        List<FilterModel> vehicleValueList = new ArrayList<>();
        NValue car_id = mergeMap.get("car_id");
        if (car_id != null) {
            NValue nValueVehicle = mergeMap.get("car_id");
            if (nValueVehicle != null) {
                // Same index pairing as for years, with each entry tagged car_id.
                String[] names = nValueVehicle.name.split(",");
                String[] values = nValueVehicle.value.split(",");
                int minLen = 0;
                if (names.length <= values.length) {
                    minLen = names.length;
                } else {
                    minLen = values.length;
                }
                for (int i = 0; i < minLen; i++) {
                    FilterModel filterModel = new FilterModel();
                    filterModel.filterNames = "car_id";
                    filterModel.displayName = names[i];
                    filterModel.filterValue = values[i];
                    vehicleValueList.add(filterModel);
                }
            }
        }
        // jumpLogin-related fields aside, every other field, including jumpUrl and source, stays
        // null in the returned model.
        busModel.brandValue = brandModel;
        busModel.tagValue = tagModel;
        busModel.yearValue = yearValueList;
        busModel.vehicleValue = vehicleValueList;
        return busModel;
    }

}
