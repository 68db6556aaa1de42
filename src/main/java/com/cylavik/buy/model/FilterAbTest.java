/*
 * Carries an experiment entry; fieldValue is pre-created, so reading mHistorySearchShowAb gives 0
 * when that key is absent.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 搜索历史展示实验
 */
public class FilterAbTest {
    @JSONField(name = "fieldName")
    public String mFieldName;

    @JSONField(name = "fieldValue")
    public FilterValue mFilterAbValue = new FilterValue();

    public static class FilterValue {
        @JSONField(name = "historySearchShowAb")
        public int mHistorySearchShowAb; // 1 展示搜索历史
    }

}
