/*
 * Parsed A/B switch keyed by field name. mFilterAbValue starts as a new FilterValue whose int flag
 * is 0 until parsing sets it, so it is not null before that.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

public class FilterAbTest {

    // 历史搜索AB
    @JSONField(name = "fieldValue")
    public FilterValue mFilterAbValue = new FilterValue();

    @JSONField(name = "fieldName")
    public String mFieldName;

    public static class FilterValue {
        // 用来控制历史搜索词的显示
        @JSONField(name = "historySearchShowAb")
        public int mHistorySearchShowAb;
    }
}
