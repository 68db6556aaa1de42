/*
 * Wraps the two parts of the list top area from JSON: topBrandZone as a ListTopBrandModel and
 * carPartContent as a SelfBrandMindModel card.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ListTopModel implements Serializable {

    @JSONField(name = "topBrandZone")
    public ListTopBrandModel topBrandModel;

    /**
     * card 类
     */
    @JSONField(name = "carPartContent")
    public SelfBrandMindModel selfBrandMindModel;
}
