/*
 * Holds one spot on an image: a part name, X and Y coordinates kept as strings as received, and
 * its list of PointImgModel entries.
 */
package com.oblalor.android.network.model.vr;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PointModel {
    // 短标题
    @JSONField(name = "partName")
    public String partName;

    // 瑕疵原点X坐标
    @JSONField(name = "axisX")
    public String axisX;

    // 瑕疵原点Y坐标
    @JSONField(name = "axisY")
    public String axisY;

    // 瑕疵模型
    @JSONField(name = "imgList")
    public List<PointImgModel> pointImgList;
}
