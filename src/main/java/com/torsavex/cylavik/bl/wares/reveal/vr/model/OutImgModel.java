/*
 * One exterior image parsed by fastjson, with its size and flaw points. fillOutImages drops the
 * points when imgWidth or imgHeight is 0, which is also their value when the keys are absent.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class OutImgModel {

    @JSONField(name = "ind")
    public String imgServerIndex; // 标记图片在哪个索引Tab下

    @JSONField(name = "img")
    public String imgUrl;

    @JSONField(name = "imgWidth")
    public int imgWidth;

    @JSONField(name = "imgHeight")
    public int imgHeight;

    @JSONField(name = "spotInfo")
    public ArrayList<PointModel> pointModelList;
}
