/*
 * Holds one image entry of a spot with its title and detail text; the three int index fields carry
 * no @JSONField mapping.
 */
package com.oblalor.android.network.model.vr;

import com.alibaba.fastjson.annotation.JSONField;

public class PointImgModel {

    // 瑕疵
    @JSONField(name = "img")
    public String imgUrl;

    // 瑕疵描述
    @JSONField(name = "showTitle")
    public String desc;

    // 瑕疵详细描述
    @JSONField(name = "detail")
    public String detailDesc;

    // 采用图片
    public int outImgIndex;

    // 瑕疵原点所属序列
    public int flawPointIndex;

    // 瑕疵图片所在序列
    public int flawImgIndex;
}
