/*
 * Maps location data for an evaluation from JSON: the operator's coordinates as one string and a
 * formatted address.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * description: 评估定位数据模型
 */
public class EvaluatorLocationMsgModel {

    @JSONField(name = "operator_latlng")
    public String mLocationCoordinate;

    @JSONField(name = "format_address")
    public String mLocationMsg;
}
