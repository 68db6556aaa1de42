/*
 * Models the display-area tabs of the sort filter as fastjson parses them. Each area has a code, a
 * name and anchor options, each naming a field and a value. It also has a selected flag that only
 * the accessor methods below change.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 排序的筛选器
 */
public class FilterTabModel implements Serializable {

    /**
     * ListSelectOptionsModel compares an option object's fieldName against this value to route
     * that object into this class. It is package-private, so only code in this package reads it.
     */
    static String FIELD_NAME_DISPLAY_AREAS = "displayAreas";
    /**
     * 文字标题
     */
    @JSONField(name = "displayName")
    public String displayName;
    /**
     * 筛选参数 字段名
     */
    @JSONField(name = "fieldName")
    public String fieldName;
    /**
     * 显示区域
     */
    @JSONField(name = "displayAreaValues")
    public List<DisplayAreaValue> displayAreaValues;

    /**
     * 显示区域
     */
    public static class DisplayAreaValue implements Serializable {
        /**
         * An int that is 0 when the key is absent.
         */
        @JSONField(name = "code")
        public int code;
        /**
         * 文字标题
         */
        @JSONField(name = "name")
        public String name;
        /**
         * 子项
         */
        @JSONField(name = "anchorPointOptions")
        public List<AnchorPointOptions> anchorPointOptions;
        /**
         * 是否选中
         */
        boolean selected;

        /**
         * selected starts false and carries UI state alongside the parsed data.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 锚点选项
     */
    public static class AnchorPointOptions implements Serializable {
        /**
         * 字段名
         */
        @JSONField(name = "fieldName")
        public String fieldName;
        /**
         * 字段值
         */
        @JSONField(name = "fieldValue")
        public String fieldValue;

    }

}
