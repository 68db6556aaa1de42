/*
 * One entry of a list-pick module, read by fastjson from "fieldName", "selectType" and
 * "filterValue"; its first four fields are filled from the parent ListPickModel.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ListPickItemModel {
    public String moduleTitle;
    public String recommendId;
    public String qpres;
    public int carNum;

    @JSONField(name = "fieldName")
    public String fieldName;
    @JSONField(name = "selectType")
    public String selectType;
    @JSONField(name = "filterValue")
    public NValue nValue;
}
