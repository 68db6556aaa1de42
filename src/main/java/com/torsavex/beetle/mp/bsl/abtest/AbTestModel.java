/*
 * Server A/B payload: two maps of keys to ints, "abtest" (items) and "resultMap", which
 * getAbTestItems merges.
 */
package com.torsavex.beetle.mp.bsl.abtest;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

/**
 * 描述一个集合
 *
 */
public class AbTestModel {

    @JSONField(name = "resultMap")
    public Map<String,Integer> resultMap;

    @JSONField(name = "abtest")
    public Map<String, Integer> items;
}
