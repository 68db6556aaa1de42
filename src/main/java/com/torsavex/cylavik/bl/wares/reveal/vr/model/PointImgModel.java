/*
 * One picture attached to a flaw point. fillOutImages reads only imgUrl and desc, and the three
 * index fields have no JSON mapping, so they default to 0.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PointImgModel {

    //瑕点信息返回的数据

    @JSONField(name = "img")
    public String imgUrl;

    @JSONField(name = "showTitle")
    public String desc;

    @JSONField(name = "detail")
    public String detailDesc;

    public int outImgIndex; // 图片所在外观图角标
    public int flawPointIndex; // 瑕点所在外观图角标
    public int flawImgIndex; // 图片所在角标

}
