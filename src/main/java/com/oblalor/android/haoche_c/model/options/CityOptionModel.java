/*
 * Parses the city filter into three collections: hot and near cities as flat lists, and all other
 * cities grouped under uppercase letter keys in sorted order. Each city element is handed over as
 * JSON text to CityItem, which keeps an id and a name and compares cities by id alone. The has
 * methods let callers test which sections have data. The constructor creates all three
 * collections, so they are never null.
 */
package com.oblalor.android.haoche_c.model.options;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityOptionModel {

    public static final String fieldName = "city_filter";
    public String displayName;

    private LinkedHashMap<String, ArrayList<CityItem>> allCities;
    private ArrayList<CityItem> nearCities;
    private ArrayList<CityItem> hotCities;

    public boolean hasHotCities() {
        return !(hotCities.isEmpty());
    }
    public boolean hasNearCities() {
        return !(nearCities.isEmpty());
    }
    public boolean hasOtherCities() {
        return !(allCities.isEmpty());
    }

    public CityOptionModel() {
        allCities = new LinkedHashMap<String, ArrayList<CityItem>>();
        nearCities = new ArrayList<CityItem>();
        hotCities = new ArrayList<CityItem>();
    }

    /**
     * Returns false only on a JSONException, which can leave the lists partly filled. The hot and
     * near lists are cleared first, but allCities is not, so a second call keeps the old letter
     * groups and replaces only those whose key appears again.
     */
    public boolean parseFromJSON(String json) {

        long start = System.currentTimeMillis();

        nearCities.clear();
        hotCities.clear();
        try {
            JSONObject root = new JSONObject(json);
            displayName = root.optString("displayName");

            if (!root.isNull("filterValue")) {
                JSONObject filterValue = root.optJSONObject("filterValue");
                // 解析热门城市
                JSONArray hotArray = filterValue.optJSONArray("hot");
                if (hotArray != null) {
                    int len = hotArray.length();
                    CityItem cityItem;
                    for (int i = 0; i < len; i++) {
                        cityItem = new CityItem();
                        // getString hands over each element as JSON text. A CityItem that fails to
                        // parse keeps its default id and name and is still added.
                        cityItem.parseFromJSON(hotArray.getString(i));
                        hotCities.add(cityItem);
                    }
                }

                // 解析附近城市
                JSONArray nearArray = filterValue.optJSONArray("near");
                if (nearArray != null) {
                    int len = nearArray.length();
                    CityItem cityItem;
                    for (int i = 0; i < len; i++) {
                        cityItem = new CityItem();
                        cityItem.parseFromJSON(nearArray.getString(i));
                        nearCities.add(cityItem);
                    }
                }

                // 解析其他城市
                JSONObject commonCities = filterValue.optJSONObject("common");
                if (commonCities != null) {
                    Iterator<String> iterator =  commonCities.keys();
                    ArrayList<String> keys = new ArrayList<>();
                    while(iterator.hasNext()){
                        keys.add(iterator.next());
                    }
                    // Keys are sorted in natural String order, which puts uppercase before
                    // lowercase, and the LinkedHashMap keeps that insertion order. Example: keys
                    // b, A and c sort to A, b, c and are stored as A, B, C.
                    Collections.sort(keys);

                    int num = keys.size();
                    for (int i = 0; i < num; i++) {
                        String char_key = keys.get(i);
                        JSONArray cities = commonCities.optJSONArray(char_key);
                        ArrayList<CityItem> cityItems = new ArrayList<CityItem>();
                        if (cities != null) {
                            int len = cities.length();
                            for (int j = 0; j < len; j++) {
                                CityItem cityItem = new CityItem();
                                cityItem.parseFromJSON(cities.getString(j));
                                cityItems.add(cityItem);
                            }
                        }
                        // Uppercasing can merge keys. With both A and a present, A is stored
                        // first, and a, which sorts after it, replaces its list under A.
                        allCities.put(char_key.toUpperCase(), cityItems);
                    }
                }
            }

        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    public LinkedHashMap<String, ArrayList<CityItem>> getAllCities() {
        return allCities;
    }

    public ArrayList<CityItem> getNearCities() {
        return nearCities;
    }

    public ArrayList<CityItem> getHotCities() {
        return hotCities;
    }

    public static class CityItem {
        /**
         * These defaults hold only until parseFromJSON succeeds; after that, a missing value or
         * name becomes an empty string.
         */
        public String cityId = "12";
        public String cityName = "北京市";
        public boolean isChecked = false;

        public boolean isQuanGuo(){
            return TextUtils.equals("全国", cityName);
        }

        public boolean parseFromJSON(String json) {
            try {
                JSONObject root = new JSONObject(json);
                cityId = root.optString("value");
                cityName = root.optString("name");

                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return false;
        }

        /**
         * Uses the same id test as equals, but TextUtils.equals also accepts null ids.
         */
        public boolean isSameCity(CityItem city) {
            return TextUtils.equals(cityId, city.cityId);
        }

        /**
         * hashCode and equals use cityId only, so items with the same id but a different name or
         * check state count as equal, for example as HashSet members.
         */
        @Override
        public int hashCode() {
            return cityId.hashCode();
        }

        @Override
        public String toString() {
            return cityId + "_" + cityName;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o){
                return true;
            }

            if(o == null || !(o instanceof CityItem)){
                return false;
            }
            CityItem cityItem = (CityItem)o;
            return cityId.equals(cityItem.cityId);
        }
    }

}
