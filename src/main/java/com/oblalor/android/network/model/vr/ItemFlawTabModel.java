/*
 * Holds one fastjson-parsed tab entry with title, count and image index kept as strings, plus
 * selected and imgPosition, which carry no @JSONField name.
 */
package com.oblalor.android.network.model.vr;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemFlawTabModel {

    // 按钮文字
    @JSONField(name = "title")
    public String title;

    // 当前按钮状态 默认未选中
    public boolean selected;

    public int imgPosition;

    //瑕疵数
    @JSONField(name = "flawCount")
    public String flawCount;

    // 当前瑕疵所在图片序号
    @JSONField(name = "imgInd")
    public String imgServerInd;
}
