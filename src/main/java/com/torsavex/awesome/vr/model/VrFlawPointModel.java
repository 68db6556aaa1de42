/*
 * Describes one flaw spot on an image: a part name, its X and Y coordinates kept as strings, and
 * the pictures of that flaw. fastjson maps it to JSON, with the imgList key holding VrFlawImgModel
 * entries.
 */
package com.torsavex.awesome.vr.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VrFlawPointModel {

    @JSONField(name = "partName")
    public String partName;

    /**
     * Coordinates are kept as strings, as in the JSON, so any numeric use needs parsing first.
     */
    @JSONField(name = "axisX")
    public String axisX;

    @JSONField(name = "axisY")
    public String axisY;

    @JSONField(name = "imgList")
    public List<VrFlawImgModel> pointImgList;

    public VrFlawPointModel() {

    }

    public VrFlawPointModel(String partName, String axisX, String axisY, List<VrFlawImgModel> pointImgList) {
        this.partName = partName;
        this.axisX = axisX;
        this.axisY = axisY;
        this.pointImgList = pointImgList;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public static VrFlawPointModel fromAttribute(String partName, String axisX, String axisY, List<VrFlawImgModel> pointImgList) {
        return new VrFlawPointModel(partName, axisX, axisY, pointImgList);
    }

    public static VrFlawPointModel fromJson(String json) {
        // Null or empty text gives null instead of an instance.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, VrFlawPointModel.class);
    }
}
