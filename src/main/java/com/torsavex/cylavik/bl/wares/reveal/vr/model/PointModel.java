/*
 * One flaw point on an exterior image: its part name, its pictures, and its axisX and axisY
 * position, kept as strings as parsed.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PointModel {

    @JSONField(name = "partName")
    public String partName; // 点名称

    @JSONField(name = "imgList")
    public List<PointImgModel> pointImgList; // 点数据

    @JSONField(name = "axisX")
    public String axisX;

    @JSONField(name = "axisY")
    public String axisY;

}
