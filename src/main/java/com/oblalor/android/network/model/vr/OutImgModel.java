/*
 * Holds one image parsed by fastjson: its URL, pixel height and width, an index kept as a string,
 * and the PointModel spots placed on it.
 */
package com.oblalor.android.network.model.vr;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class OutImgModel {
    // URL
    @JSONField(name = "img")
    public String imgUrl;

    // 图片高度
    @JSONField(name = "imgHeight")
    public int imgHeight;

    // 图片宽度
    @JSONField(name = "imgWidth")
    public int imgWidth;

    // 图片所属序列
    @JSONField(name = "ind")
    public String imgServerIndex;

    // 原点模型
    @JSONField(name = "spotInfo")
    public ArrayList<PointModel> pointModelList;
}
