/*
 * Holds a comparison description and a list of tag entries parsed by fastjson. Both classes bind
 * different JSON keys, tagsDes and des, to fields named mTitle.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 相同车源对比Model
 */
public class DetailCarComparisonModel {

    /**
     * tags对比描述
     */
    @JSONField(name = "tagsDes")
    public String mTitle;

    /**
     * tags列表
     */
    @JSONField(name = "tagList")
    public List<TabModel> mTabList;

    public static class TabModel {
        @JSONField(name = "des")
        public String mTitle;
    }
}
