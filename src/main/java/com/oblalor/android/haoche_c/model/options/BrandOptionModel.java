/*
 * Reads the brand filter object into two lists of Car. commonList groups brands under the letters
 * A to Z, and hotBrandList is a flat list read from hotBrand in array order. Each Car keeps its
 * raw tag array in tags and a parsed copy as Tag objects in tagList. getBrandModel fills both
 * lists in one pass and replaces the lists from any earlier call.
 */
package com.oblalor.android.haoche_c.model.options;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrandOptionModel {

    private String displayName;
    private String fieldName;
    private ArrayList<Common> commonList;
    /**
     * Fixed lookup order for the common groups. Only these 26 uppercase keys are read, so
     * commonList follows alphabetical order and any other key, such as a lowercase or digit key,
     * is ignored.
     */
    private String[] letters = new String[]{"A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};


    public ArrayList<Car> hotBrandList;

    public ArrayList<Car> getHotBrandList() {
        return hotBrandList;
    }

    public void setHotBrandList(ArrayList<Car> hotBrandList) {
        this.hotBrandList = hotBrandList;
    }

    /**
     * Expects filterValue to be an object holding a hotBrand array, and every car to carry a tag
     * array, because these are used without a null check. Input without them stops with a
     * NullPointerException. A null brandObject leaves the model untouched.
     */
    public void getBrandModel(JSONObject brandObject) {
        if (brandObject != null) {
            setDisplayName(brandObject.optString("displayName"));
            setFieldName(brandObject.optString("fieldName"));
            JSONObject filterValueObject = brandObject.optJSONObject("filterValue");
            JSONObject commonObject = filterValueObject.optJSONObject("common");
            String commonName;
            commonList = new ArrayList<Common>();
            for (int i = 0; i < letters.length; i++) {
                commonName = letters[i];
                // isNull is true for a missing key and for a JSON null, so a letter without brands
                // gets no group. Example: common with keys B, A and aa yields group A, then group
                // B, and aa is skipped.
                if (commonObject != null && !commonObject.isNull(commonName)) {
                    BrandOptionModel.Common common = new BrandOptionModel.Common();
                    common.commonName = commonName;
                    JSONArray carArray = commonObject.optJSONArray(commonName);
                    JSONObject carJSONObject;
                    for (int j = 0; j < carArray.length(); j++) {
                        carJSONObject = carArray.optJSONObject(j);
                        Car car = new Car();
                        car.id = carJSONObject.optString("id");
                        car.name = carJSONObject.optString("name");
                        car.value = carJSONObject.optString("value");
                        car.icon = carJSONObject.optString("icon");
                        JSONArray tagArray = carJSONObject.optJSONArray("tag");
                        // The raw array is kept as it is, alongside the parsed tagList built
                        // below.
                        car.tags = carJSONObject.optJSONArray("tag");
                        for (int k = 0; k < tagArray.length(); k++) {
                            JSONObject tagObject = tagArray.optJSONObject(k);
                            Tag tag = new Tag();
                            tag.id = tagObject.optString("id");
                            tag.name = tagObject.optString("name");
                            tag.value = tagObject.optString("value");
                            tag.icon = tagObject.optString("icon");
                            car.tagList.add(tag);
                        }
                        common.carList.add(car);
                    }
                    commonList.add(common);
                }
            }
            // Hot brands are parsed the same way as the grouped ones but are kept in one list in
            // array order.
            JSONArray hotBrandJSONArray = filterValueObject.optJSONArray("hotBrand");
            hotBrandList = new ArrayList<Car>();
            for (int i = 0; i < hotBrandJSONArray.length(); i++) {
                JSONObject carJSONObject = hotBrandJSONArray.optJSONObject(i);
                Car car = new Car();
                car.id = carJSONObject.optString("id");
                car.icon = carJSONObject.optString("icon");
                car.name = carJSONObject.optString("name");
                car.value = carJSONObject.optString("value");
                car.tags = carJSONObject.optJSONArray("tag");
                JSONArray tagArray = carJSONObject.optJSONArray("tag");
                for (int j = 0; j < tagArray.length(); j++) {
                    JSONObject tagObject = tagArray.optJSONObject(j);
                    Tag tag = new Tag();
                    tag.id = tagObject.optString("id");
                    tag.name = tagObject.optString("name");
                    tag.value = tagObject.optString("value");
                    tag.icon = tagObject.optString("icon");
                    car.tagList.add(tag);
                }
                hotBrandList.add(car);
            }
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public ArrayList<Common> getCommonList() {
        return commonList;
    }

    public void setCommonList(ArrayList<Common> commonList) {
        this.commonList = commonList;
    }

    /**
     * Inner (non-static) class, so each instance is tied to a BrandOptionModel. It is created
     * inside getBrandModel, where the enclosing instance is this.
     */
    public class Common {
        public String commonName;
        public ArrayList<Car> carList = new ArrayList<Car>();
    }

    /**
     * getBrandModel does not fill in commonName; the letter is stored on the Common that holds the
     * car.
     */
    public static class Car {
        public String id;
        public String value;
        public String name;
        public String icon;
        public String commonName;
        public JSONArray tags;
        public ArrayList<Tag> tagList = new ArrayList<Tag>();
    }
}
