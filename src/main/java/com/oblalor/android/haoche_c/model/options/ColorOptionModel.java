/*
 * Parses the color filter object into ColorItem entries, each with an id, name, color code and
 * icon, and appends them to colorItemList. Items compare and hash by colorId alone.
 */
package com.oblalor.android.haoche_c.model.options;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ColorOptionModel {

    public static final String fieldName = "car_color";
    public String displayName;
    /**
     * Never cleared, so calling parseFromJSON twice on one model appends the colors a second time.
     */
    public List<ColorItem> colorItemList = new ArrayList<>();

    public boolean parseFromJSON(String json) {
        try {
            JSONObject root = new JSONObject(json);
            displayName = root.optString("displayName");

            if (!root.isNull("filterValue")) {
                JSONArray filterValue = root.optJSONArray("filterValue");
                if (filterValue != null) {
                    JSONObject jo;
                    int len = filterValue.length();
                    for (int i = 0; i < len; i++) {
                        // Every filterValue element must be a JSON object: the cast fails on other
                        // types, and a null element fails at toString.
                        jo = (JSONObject) filterValue.opt(i);
                        ColorItem colorItem = new ColorItem();
                        colorItem.parseFromJSON(jo.toString());
                        colorItemList.add(colorItem);
                    }
                }
            }

        } catch (JSONException e) {
            return false;
        }
        return true;
    }


    public static class ColorItem {
        /**
         * These defaults hold only until parseFromJSON succeeds; then missing keys become empty
         * strings. colorIcon has no default and stays null before that.
         */
        public String colorId = "1";
        public String colorName = "黑色";
        public String colorTag = "#232323";
        public String colorIcon;

        public boolean isChecked = false;

        public boolean parseFromJSON(String json) {
            try {
                JSONObject root = new JSONObject(json);
                colorId = root.optString("value");
                colorName = root.optString("name");
                colorTag = root.optString("color");
                colorIcon = root.optString("icon");
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return false;
        }

        /**
         * Compares ids the same way as equals, but TextUtils.equals tolerates null ids.
         */
        public boolean isSameCity(ColorItem colorItem) {
            return TextUtils.equals(colorId, colorItem.colorId);
        }

        /**
         * Hash and equality use colorId only, so the name, the color code and isChecked play no
         * part.
         */
        @Override
        public int hashCode() {
            return colorId.hashCode();
        }

        @Override
        public String toString() {
            return colorId + "_" + colorName;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o){
                return true;
            }

            if(o == null || !(o instanceof ColorItem)){
                return false;
            }
            ColorItem colorItem = (ColorItem)o;
            return colorId.equals(colorItem.colorId);
        }
    }
}
