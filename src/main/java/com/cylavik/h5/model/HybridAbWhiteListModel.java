/*
 * Serializable model that fastjson fills from JSON whose "other" object holds a white list string,
 * a newHybridAb value and an integer ituSwitch. isNewHyBird is true only for exactly "B", so null
 * or "b" give false.
 */
package com.cylavik.h5.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HybridAbWhiteListModel implements Serializable {

    @JSONField(name = "other")
    public OtherModel otherModel;

    public static class OtherModel implements Serializable {
        @JSONField(name = "whiteList")
        public String whiteList;

        @JSONField(name = "newHybridAb")
        public String newHybridAb;

        @JSONField(name = "ituSwitch")
        public int ituSwitch;

        public boolean isNewHyBird() {
            return "B".equals(newHybridAb);
        }
    }
}
