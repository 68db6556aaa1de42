/*
 * Suggested filter item parsed from JSON, holding a type, a field name, a selection type, tracking
 * data and a FilterValue. getTrackingMap turns the loosely typed trackInfo map into a
 * string-to-string map.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;

public class ListSuggestFilterItemModel implements Serializable {
    @JSONField(name = "type")
    public int type;

    @JSONField(name = "service_tracking_info")
    public String serviceTrackingInfo;

    @JSONField(name = "trackInfo")
    public HashMap<Object, Object> trackInfo;

    @JSONField(name = "fieldName")
    public String fieldName;

    @JSONField(name = "selectType")
    public String selectType;

    @JSONField(name = "filterValue")
    public FilterValue nValue;

    /**
     * Inner non-static class; it inherits id, name and value from NValue, and NValue.equals
     * compares only those three, so icon, subTitle and jumpUrl do not affect equality.
     */
    public class FilterValue extends NValue {
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "subTitle")
        public String subTitle;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
    }

    public HashMap<String, String> getTrackingMap() {
        // A new map is built on every call, so changes to the result never reach trackInfo.
        HashMap<String, String> map = new HashMap<>();
        try {
            for (Object key : this.trackInfo.keySet()) {
                // String.valueOf turns each key and value into text, so a null value becomes
                // "null"; for example {1: true} becomes {"1": "true"}.
                map.put(String.valueOf(key), String.valueOf(this.trackInfo.get(key)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
