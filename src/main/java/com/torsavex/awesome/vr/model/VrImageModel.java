/*
 * Describes one image, with its URL, pixel size and the flaw spots placed on it, bound to the JSON
 * keys img, imgWidth, imgHeight and spotInfo.
 */
package com.torsavex.awesome.vr.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VrImageModel {

    @JSONField(name = "img")
    public String imgUrl;

    /**
     * As int fields, width and height stay 0 when the JSON omits them.
     */
    @JSONField(name = "imgWidth")
    public int imgWidth;
    @JSONField(name = "imgHeight")
    public int imgHeight;
    @JSONField(name = "spotInfo")
    public List<VrFlawPointModel> pointModelList;

    public VrImageModel() {

    }

    public VrImageModel(String imgUrl,int imgWidth,int imgHeight,List<VrFlawPointModel> pointModelList) {
        this.imgUrl = imgUrl;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        this.pointModelList = pointModelList;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public static VrImageModel fromAttribute(String imgUrl,int imgWidth,int imgHeight, List<VrFlawPointModel> pointModelList) {
        return new VrImageModel(imgUrl,imgWidth,imgHeight, pointModelList);
    }

    public static VrImageModel fromJson(String json) {
        // Null or empty text gives null; otherwise fastjson builds the instance together with its
        // nested spot and picture lists.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, VrImageModel.class);
    }
}
