/*
 * Holds an A/B result as two integer maps read from the JSON fields "abtest" and "resultMap";
 * getAbTestItems merges the second into the first.
 */
package com.torsavex.cylavik.mp.abtest;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class AbTestModel {

    @JSONField(name = "abtest")
    public Map<String, Integer> items;

    @JSONField(name = "resultMap")
    public Map<String, Integer> resultMap;

    public AbTestModel() {
    }
}
