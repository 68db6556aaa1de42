/*
 * Describes one marketing tag filter from JSON: field name, display name, style, select type and
 * its name/value options. Each MarketingTagValue also carries a selection flag and field name, set
 * through its setters and given no @JSONField name.
 */
package com.oblalor.android.network.model.options;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class MarketingTagModel {
    @JSONField(name = "fieldName")
    public String mFieldName;

    @JSONField(name = "filterValue")
    public List<MarketingTagValue> mMarketingTagValues = new ArrayList<>();

    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "style")
    public String mStyle;

    @JSONField(name = "selectType")
    public String mSelectType;

    public static class MarketingTagValue {
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "value")
        public String mValue;

        public boolean mIsSelect;

        public String mFieldName;

        public MarketingTagValue() {
        }

        public MarketingTagValue(String name, String value) {
            mName = name;
            mValue = value;
        }

        public void setSelect(boolean select) {
            mIsSelect = select;
        }

        public void setFieldName(String fieldName) {
            mFieldName = fieldName;
        }
    }
}
