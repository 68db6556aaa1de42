/*
 * Holds search suggestions as three lists, starting empty: hot car entries, common car entries and
 * hot keyword tags. CarEntity and HotKeyWordTag each copy selected string fields out of a
 * JSONObject. They also keep the object itself in mJsnObj. Both are inner classes, so creating one
 * needs a SearchSuggestionEntity instance.
 */
package com.oblalor.android.haoche_c.model.entity;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchSuggestionEntity {

    public ArrayList<CarEntity> hot = new ArrayList<SearchSuggestionEntity.CarEntity>();

    public ArrayList<CarEntity> common = new ArrayList<SearchSuggestionEntity.CarEntity>();

    public ArrayList<HotKeyWordTag> hotKeywords = new ArrayList<SearchSuggestionEntity.HotKeyWordTag>();

    public class CarEntity {
        public JSONObject mJsnObj;
        public String text;
        public String pinyin;
        public String type;
        public String value;
        public String minor;
        public String selectType;

        public CarEntity() {

        }

        /**
         * A field whose key is absent or JSON null stays null rather than an empty string. A null
         * argument leaves every field null, mJsnObj included.
         */
        public CarEntity(JSONObject jsnobj) {
            if (jsnobj != null) {
                mJsnObj = jsnobj;
                if (!jsnobj.isNull("text")) {
                    text = jsnobj.optString("text");
                }
                if (!jsnobj.isNull("pinyin")) {
                    pinyin = jsnobj.optString("pinyin");
                }
                if (!jsnobj.isNull("type")) {
                    type = jsnobj.optString("type");
                }
                if (!jsnobj.isNull("value")) {
                    value = jsnobj.optString("value");
                }
                if (!jsnobj.isNull("minor")) {
                    minor = jsnobj.optString("minor");
                }
                if (!jsnobj.isNull("selectType")) {
                    selectType = jsnobj.optString("selectType");
                }
            }
        }
    }

    public class HotKeyWordTag {
        public JSONObject mJsnObj;

        public String filterValue;

        public String displayName;

        public String fieldName;

        public String selectType;

        /**
         * Same pattern as CarEntity. filterValue is read with optString, so an array or object
         * value is kept as its JSON text.
         */
        public HotKeyWordTag(JSONObject jsnobj) {
            if (jsnobj != null) {
                mJsnObj = jsnobj;
                if (!jsnobj.isNull("filterValue")) {
                    filterValue = jsnobj.optString("filterValue");
                }
                if (!jsnobj.isNull("fieldName")) {
                    fieldName = jsnobj.optString("fieldName");
                }
                if (!jsnobj.isNull("displayName")) {
                    displayName = jsnobj.optString("displayName");
                }
                if (!jsnobj.isNull("selectType")) {
                    selectType = jsnobj.optString("selectType");
                }
            }
        }
    }
}
